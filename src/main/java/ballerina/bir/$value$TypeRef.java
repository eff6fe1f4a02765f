/*
 * Map value with two fixed keys, name and externalPkg, stored in MapValue fields, with every other
 * key delegated to MapValueImpl. The map methods route those two names to the fields and list or
 * count them ahead of super's contents. Removing either field key, or clearing the map, throws
 * UnsupportedOperationException. TypeRef__init_, reached through $init, gives name a fresh
 * $value$Name and leaves externalPkg null, saving or restoring its locals on the Strand's frame
 * stack when needed.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$TypeRef<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Both fields accept only MapValue: putValue casts to it, so other types throw
     * ClassCastException.
     */
    MapValue name;

    MapValue externalPkg;

    /**
     * Checks the strand's cancel flag first, then sets only the name default and returns null;
     * externalPkg is not touched here.
     */
    public static Object TypeRef__init_(Strand __strand, MapValue value) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap = null;
        String tempString = null;
        Object result = null;
        int state = 0;
        // Pops a saved frame when resumeIndex is positive and restores result, the map, the
        // temporaries and state; the frame fields read here must match those written in the
        // default branch.
        if (__strand.resumeIndex > 0) {
            TypeRef__init_Frame frame = ((TypeRef__init_Frame) __strand.frames[--__strand.resumeIndex]);
            result = frame._1;
            value = frame.$__self;
            tempMap = frame._2;
            tempString = frame._6;
            state = frame.state;
        }
        // Any state from 0 to 3 ends at a break; only an unknown state reaches the default branch,
        // which saves the locals.
        switch (state) {
            case 0:
                {
                    // The name value is created and initialised on the same strand before being
                    // stored under "name".
                    $value$Name nameValue = new $value$Name<>(___init.$type$Name);
                    $value$Name.$init(__strand, nameValue);
                    result = nameValue;
                    MapUtils.handleMapStore(value, "name", result);
                    result = null;
                    // falls through to the common exit
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                {
                    break;
                }
            default:
                {
                    // Stores the frame at resumeIndex and then increments it, mirroring the
                    // pre-decrement in the restore block.
                    TypeRef__init_Frame frame = new TypeRef__init_Frame();
                    frame._1 = result;
                    frame.$__self = value;
                    frame._2 = tempMap;
                    frame._6 = tempString;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Only forwards the type; both fields stay null until $init or a put assigns them.
     */
    public $value$TypeRef(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue value) {
        TypeRef__init_(strand, value);
    }

    /**
     * Non-String keys throw ClassCastException and a null key throws NullPointerException from the
     * switch; an unset field returns null.
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return (V) this.name;
            case "externalPkg":
                return (V) this.externalPkg;
        }
        return super.get(fieldName);
    }

    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        V oldVal;
        switch (fieldName) {
            case "name":
                oldVal = (V) this.name;
                this.name = (MapValue) value;
                return oldVal;
            case "externalPkg":
                oldVal = (V) this.externalPkg;
                this.externalPkg = (MapValue) value;
                return oldVal;
        }
        return super.putValue((K) fieldName, value);
    }

    /**
     * Field entries come first, then super's, in a fresh set built on each call; changing an entry
     * does not write back to the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<String, Object>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("name", this.name));
        entrySet.add(new AbstractMap.SimpleEntry("externalPkg", this.externalPkg));
        entrySet.addAll((Set) super.entrySet());
        return (Set) entrySet;
    }

    /**
     * Lists name and externalPkg first, then super's keys, with any repeated name kept once by the
     * LinkedHashSet.
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("name");
        keys.add("externalPkg");
        keys.addAll((Set) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Both field names report true even when their fields are null.
     */
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return true;
            case "externalPkg":
                return true;
        }
        return super.containsKey(fieldName);
    }

    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) this.name);
        list.add((V) this.externalPkg);
        list.addAll(super.values());
        return (Collection) list;
    }

    /**
     * Always adds 2 for the fields, so a map with nothing stored in super reports size 2.
     */
    public int size() {
        int size = 0;
        size = super.size();
        size += 2;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs first; both field names then always throw, and only other keys are
     * removed from super.
     */
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "name":
                throw new UnsupportedOperationException();
            case "externalPkg":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }
}
