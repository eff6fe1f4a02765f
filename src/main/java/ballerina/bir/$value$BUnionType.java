/*
 * Represents a map value whose keys typeName, members and typeFlags are backed by Java fields,
 * with all other keys in the inherited MapValueImpl storage. get and putValue dispatch by key
 * name, converting typeFlags to and from a primitive long and requiring members to be an
 * ArrayValue. entrySet, values, getKeys, size and containsKey add the three fields to the
 * inherited entries. BUnionType__init_, called through $init, stores "union" as typeName only, so
 * members stays null and typeFlags stays 0 until set. Field keys cannot be removed and clear
 * always throws.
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

public class $value$BUnionType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object typeName;
    ArrayValue members;
    long typeFlags;

    public static Object BUnionType__init_(Strand strand, MapValue self) {
        // A cancelled strand throws before self is changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Function variables, kept in the strand frame while yielded
        Object $funcRetVal = null;
        Object local2 = null;
        String local3 = null;
        String local5 = null;
        int state = 0;
        // A positive resumeIndex marks a frame saved by an earlier yield; it is popped and its
        // self, locals and state replace the defaults above.
        if (strand.resumeIndex > 0) {
            BUnionType__init_Frame frame = (BUnionType__init_Frame) strand.frames[--strand.resumeIndex];
            $funcRetVal = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local3 = frame._3;
            local5 = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    String typeNameValue = "union";
                    Set<Object> finiteValues = new LinkedHashSet<>();
                    finiteValues.add("union");
                    // The cast against a finite type whose sole value is "union" checks the
                    // literal before it is stored; members and typeFlags are not written here.
                    MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast(typeNameValue, new BFiniteType("$anonType$117", finiteValues, 6)));
                    $funcRetVal = null;
                }
            // Case 0 falls through into case 1's break; states 1 to 3 do nothing and the method
            // returns null.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame on the strand and yield
                    BUnionType__init_Frame frame = new BUnionType__init_Frame();
                    frame._1 = $funcRetVal;
                    frame.$__self = self;
                    frame._2 = local2;
                    frame._3 = local3;
                    frame._5 = local5;
                    frame.state = state;
                    // The frame goes to the current index, which then advances, matching the
                    // pre-decrement pop at the top of the method.
                    strand.frames[strand.resumeIndex++] = frame;
                    return $funcRetVal;
                }
        }
        return $funcRetVal;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException here, and a null key throws
        // NullPointerException in the string switch.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V) this.typeName;
            case "typeFlags":
                // The primitive field means an unset typeFlags reads back as 0 boxed to a Long,
                // not null.
                return (V) Long.valueOf(this.typeFlags);
            case "members":
                return (V) this.members;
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
            case "typeFlags":
                oldValue = (V) Long.valueOf(this.typeFlags);
                // anyToInt converts the given value to a long; the old number is returned boxed.
                this.typeFlags = TypeChecker.anyToInt(value);
                return oldValue;
            case "members":
                oldValue = (V) this.members;
                // Anything that is not an ArrayValue throws ClassCastException here and the
                // previous array is kept.
                this.members = (ArrayValue) value;
                return oldValue;
            default:
                return super.putValue((K) fieldName, value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Field entries come first as typeName, members, typeFlags, the same order values and
        // getKeys use, though get and putValue check the names in another order.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry("typeName", this.typeName));
        entries.add(new AbstractMap.SimpleEntry("members", this.members));
        entries.add(new AbstractMap.SimpleEntry("typeFlags", Long.valueOf(this.typeFlags)));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return true;
            // Every field key counts as present, even when members is null or typeFlags is 0,
            // matching the fixed +3 in size.
            case "typeFlags":
                return true;
            case "members":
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
        values.add((V) this.members);
        values.add((V) Long.valueOf(this.typeFlags));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // All three fields are counted whatever they hold; with four inherited entries the result
        // is 4 + 3 = 7.
        size += 3;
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
        // The freeze check runs before the key is examined, for field and inherited keys alike.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "typeFlags":
                throw new UnsupportedOperationException();
            case "members":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "typeName");
        keys.add((K) "members");
        keys.add((K) "typeFlags");
        keys.addAll(super.keySet());
        // The String array fixes the runtime element type; a name repeated in the inherited keys
        // keeps its first place.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    /**
     * Create a new BUnionType value.
     *
     * @param type type of the map.
     */
    public $value$BUnionType(BType type) {
        // The type is handed to MapValueImpl; members starts as null and typeFlags as 0.
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // The init function's return value is discarded; only the typeName it stores into self
        // matters.
        BUnionType__init_(strand, self);
    }
}
