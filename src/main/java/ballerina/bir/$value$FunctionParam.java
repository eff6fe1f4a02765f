/*
 * Represents a function parameter record as a map with six always-present keys held in fields,
 * plus an optional moduleId tracked by a presence flag; any other key falls through to the
 * inherited map. $init first runs $value$VariableDcl.$init on the same map, then
 * FunctionParam__init_, which only sets its result to null. Every map operation consults
 * moduleIdPresent, so moduleId shows up in get, containsKey, entrySet, values, size and getKeys
 * only after a store, and it disappears again after remove.
 */
package ballerina.bir;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FunctionParam<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    boolean hasDefaultExpr;
    Object kind;
    Object varScope;
    MapValue name;
    MapValue meta;
    Object typeValue;

    /**
     * moduleId is the one optional key; moduleIdPresent, not a null check, decides whether it
     * exists, so a stored null still counts as present.
     */
    MapValue moduleId;
    boolean moduleIdPresent;

    /**
     * Checks for cancellation, then state 0 sets result to null and falls through to return it;
     * this step stores no keys itself.
     */
    public static Object FunctionParam__init_(Strand __strand, MapValue map) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object result = null;
        int state = 0;

        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            // Pops the most recently saved frame and restores result, map and state from it.
            FunctionParam__init_Frame frame = (FunctionParam__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            map = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;

            case 1:

            case 2:

            case 3:
                return result;

            // Only a state outside 0 to 3 reaches here; it pushes result, map and state so a later
            // call on the same strand can restore them.
            default:
                // Save locals so the strand can resume here
                FunctionParam__init_Frame data = new FunctionParam__init_Frame();
                data._1 = result;
                data.$__self = map;
                data.state = state;
                __strand.frames[__strand.resumeIndex++] = data;
                return result;
        }
    }

    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "hasDefaultExpr":
                return (V) Boolean.valueOf(hasDefaultExpr);
            case "kind":
                return (V) kind;
            case "varScope":
                return (V) varScope;
            case "moduleId":
                // An absent moduleId reads as null without consulting the inherited map.
                if (moduleIdPresent) {
                    return (V) moduleId;
                }
                return null;
            case "name":
                return (V) name;
            case "meta":
                return (V) meta;
            case "typeValue":
                return (V) typeValue;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "hasDefaultExpr":
                Boolean oldHasDefaultExpr = Boolean.valueOf(this.hasDefaultExpr);
                // Unboxing the Boolean means a null value throws NullPointerException here.
                this.hasDefaultExpr = (Boolean) value;
                return (V) oldHasDefaultExpr;
            case "kind":
                Object oldKind = this.kind;
                this.kind = value;
                return (V) oldKind;
            case "varScope":
                Object oldVarScope = this.varScope;
                this.varScope = value;
                return (V) oldVarScope;
            case "moduleId":
                MapValue oldModuleId = this.moduleId;
                this.moduleId = (MapValue) value;
                // The flag is set on every store, null included, and this is what makes moduleId
                // appear in containsKey, size and the iteration methods.
                this.moduleIdPresent = true;
                return (V) oldModuleId;
            case "name":
                MapValue oldName = this.name;
                this.name = (MapValue) value;
                return (V) oldName;
            case "meta":
                MapValue oldMeta = this.meta;
                this.meta = (MapValue) value;
                return (V) oldMeta;
            case "typeValue":
                Object oldTypeValue = this.typeValue;
                this.typeValue = value;
                return (V) oldTypeValue;
        }
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<>("hasDefaultExpr", Boolean.valueOf(hasDefaultExpr)));
        entries.add(new AbstractMap.SimpleEntry<>("kind", kind));
        entries.add(new AbstractMap.SimpleEntry<>("varScope", varScope));
        entries.add(new AbstractMap.SimpleEntry<>("name", name));
        entries.add(new AbstractMap.SimpleEntry<>("meta", meta));
        entries.add(new AbstractMap.SimpleEntry<>("typeValue", typeValue));
        // When present, moduleId comes last among the fixed keys, after typeValue, here and in
        // values and getKeys alike.
        if (moduleIdPresent) {
            entries.add(new AbstractMap.SimpleEntry<>("moduleId", moduleId));
        }
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "hasDefaultExpr":
            case "kind":
            case "varScope":
            case "name":
            case "meta":
            case "typeValue":

                return true;
            // The answer for moduleId is the presence flag, whatever value the field holds.
            case "moduleId":
                return moduleIdPresent;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(Boolean.valueOf(hasDefaultExpr));
        values.add(kind);
        values.add(varScope);
        values.add(name);
        values.add(meta);
        values.add(typeValue);
        if (moduleIdPresent) {
            values.add(moduleId);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        if (moduleIdPresent) {
            size += 1;
        }
        // With no extra keys, size is 6 before moduleId is stored and 7 after; a later remove of
        // moduleId brings it back to 6.
        size += 6;
        return size;

    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs first; among fixed keys, only moduleId can be removed, and the others
     * throw.
     */
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "hasDefaultExpr":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "varScope":
                throw new UnsupportedOperationException();
            case "moduleId":
                // Clearing the flag and the field together returns the record to its absent state;
                // removing an absent moduleId returns null.
                moduleIdPresent = false;
                MapValue oldModuleId = this.moduleId;
                this.moduleId = null;
                return (V) oldModuleId;
            case "name":
                throw new UnsupportedOperationException();
            case "meta":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("hasDefaultExpr");
        keys.add("kind");
        keys.add("varScope");
        keys.add("name");
        keys.add("meta");
        keys.add("typeValue");
        if (moduleIdPresent) {
            keys.add("moduleId");
        }
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$FunctionParam(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue map) {
        // The $value$VariableDcl initializer runs on this same map before this type's own step, so
        // its work comes first.
        $value$VariableDcl.$init(strand, map);
        FunctionParam__init_(strand, map);
    }
}
