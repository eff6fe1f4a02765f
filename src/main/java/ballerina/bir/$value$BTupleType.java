/*
 * Represents a map value whose keys typeName, tupleTypes, restType and typeFlags live in Java
 * fields, while every other key falls through to the inherited MapValueImpl storage. get and
 * putValue route those four names to the fields. entrySet, values, getKeys, size and containsKey
 * merge the fields with the inherited entries, so callers see one map. BTupleType__init_, reached
 * through $init, sets typeName to "tuple" and restType to null, and can save or restore its locals
 * on the strand's frame stack. The four field keys can be read and overwritten but never removed,
 * and clear is always refused.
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
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$BTupleType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object typeName;
    ArrayValue tupleTypes;
    Object restType;
    long typeFlags;

    public static Object BTupleType__init_(Strand strand, MapValue self) {
        // The cancellation check comes before anything else, so a cancelled strand throws before
        // any key of self is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Function variables, kept in the strand frame while yielded
        Object $funcRetVal = null;
        Object local2 = null;
        String local3 = null;
        String local5 = null;
        Object local6 = null;
        Object local7 = null;
        String local9 = null;
        int state = 0;
        // A positive resumeIndex means an earlier yield saved a frame; popping it restores self,
        // the locals and state, so the switch continues from the saved state instead of from 0.
        if (strand.resumeIndex > 0) {
            BTupleType__init_Frame frame = (BTupleType__init_Frame) strand.frames[--strand.resumeIndex];
            $funcRetVal = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local3 = frame._3;
            local5 = frame._5;
            local6 = frame._6;
            local7 = frame._7;
            local9 = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    String typeNameValue = "tuple";
                    Set<Object> finiteValues = new LinkedHashSet<>();
                    finiteValues.add("tuple");
                    // The cast against a finite type whose only value is "tuple" checks the
                    // literal before it is stored under typeName.
                    MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast(typeNameValue, new BFiniteType("$anonType$118", finiteValues, 6)));
                    MapUtils.handleMapStore(self, "restType", null);
                    $funcRetVal = null;
                }
            // Case 0 has no break, so a fresh run drops into case 1 and leaves the switch; states
            // 1 to 3 do no work and reach the final return of null.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame on the strand and yield
                    BTupleType__init_Frame frame = new BTupleType__init_Frame();
                    frame._1 = $funcRetVal;
                    frame.$__self = self;
                    frame._2 = local2;
                    frame._3 = local3;
                    frame._5 = local5;
                    frame._6 = local6;
                    frame._7 = local7;
                    frame._9 = local9;
                    frame.state = state;
                    // Writing at resumeIndex and then incrementing it is the reverse of the pop at
                    // the top, so the next call on this strand pops this same frame.
                    strand.frames[strand.resumeIndex++] = frame;
                    return $funcRetVal;
                }
        }
        return $funcRetVal;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // A non-String key fails this cast with ClassCastException, and a null key makes the
        // string switch throw NullPointerException, so neither reaches the inherited map.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V) this.typeName;
            case "tupleTypes":
                return (V) this.tupleTypes;
            case "restType":
                return (V) this.restType;
            case "typeFlags":
                // typeFlags is a primitive long, so before any store it reads back as 0 boxed to a
                // Long, never null.
                return (V) Long.valueOf(this.typeFlags);
            default:
                return super.get(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                V oldValue = (V) this.typeName;
                this.typeName = value;
                return oldValue;
            case "tupleTypes":
                oldValue = (V) this.tupleTypes;
                // Only an ArrayValue fits this field; any other value throws ClassCastException
                // and the old array stays in place.
                this.tupleTypes = (ArrayValue) value;
                return oldValue;
            case "restType":
                oldValue = (V) this.restType;
                this.restType = value;
                return oldValue;
            case "typeFlags":
                oldValue = (V) Long.valueOf(this.typeFlags);
                // anyToInt turns the incoming value into a long; the old value returned to the
                // caller is the previous number, boxed.
                this.typeFlags = TypeChecker.anyToInt(value);
                return oldValue;
            default:
                return super.putValue((K) fieldName, value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Field entries come first in a fixed order, then the inherited ones; values and getKeys
        // use the same order, so the three views line up.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry("typeName", this.typeName));
        entries.add(new AbstractMap.SimpleEntry("tupleTypes", this.tupleTypes));
        entries.add(new AbstractMap.SimpleEntry("restType", this.restType));
        entries.add(new AbstractMap.SimpleEntry("typeFlags", Long.valueOf(this.typeFlags)));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                // Each field key reports present even while its field holds null or 0, which keeps
                // containsKey in step with size.
                return true;
            case "tupleTypes":
                return true;
            case "restType":
                return true;
            case "typeFlags":
                return true;
            default:
                return super.containsKey(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.typeName);
        values.add((V) this.tupleTypes);
        values.add((V) this.restType);
        values.add((V) Long.valueOf(this.typeFlags));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The four fields always count, whatever they hold; with two inherited entries the result
        // is 2 + 4 = 6.
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before the key switch, so it applies to field keys and inherited
        // keys alike.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "tupleTypes":
                throw new UnsupportedOperationException();
            case "restType":
                throw new UnsupportedOperationException();
            case "typeFlags":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "typeName");
        keys.add((K) "tupleTypes");
        keys.add((K) "restType");
        keys.add((K) "typeFlags");
        keys.addAll(super.keySet());
        // The String array fixes the runtime element type of the result; the LinkedHashSet keeps
        // only the first place of any repeated name.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    /**
     * Create a new BTupleType value.
     *
     * @param type type of the map.
     */
    public $value$BTupleType(BType type) {
        // The type goes to MapValueImpl unchanged; the fields keep their Java defaults, null and
        // 0, until the init function runs.
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // The init function's return value is dropped; only its stores into self matter.
        BTupleType__init_(strand, self);
    }
}
