/*
 * Map value with five fixed keys (pos, kind, lhsOp, rhsOp, typeValue) kept in Java fields,
 * delegating every other key to MapValueImpl. Lookups, puts and membership tests switch on the key
 * string, while the entry, key and value listings put the five fields first and then append
 * super's contents. TypeTest__init_ assigns no field, so after $init every field is still null; it
 * only checks cancellation and handles the strand frame stack.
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

public class $value$TypeTest<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * pos, lhsOp and rhsOp are cast to MapValue on put, while kind and typeValue take any Object.
     */
    MapValue pos;

    Object kind;

    MapValue lhsOp;

    MapValue rhsOp;

    Object typeValue;

    /**
     * Throws a cancelled-future error if the strand is cancelled; otherwise returns null without
     * changing self.
     */
    public static Object TypeTest__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Only the result, self and the state are saved, because this method has no other
        // locals.
        if (__strand.resumeIndex > 0) {
            TypeTest__init_Frame frame = ((TypeTest__init_Frame) __strand.frames[--__strand.resumeIndex]);
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        // States 0 to 3 all end at a break; the default branch runs only for any other restored
        // state and pushes a frame holding result, self and state.
        switch (state) {
            case 0:
                {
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
                    // Stores the frame at resumeIndex and then increments it, so the restore
                    // block's pre-decrement finds this frame next time.
                    TypeTest__init_Frame frame = new TypeTest__init_Frame();
                    frame._1 = result;
                    frame.$__self = self;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Leaves all five fields null; $init does not assign them either.
     */
    public $value$TypeTest(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        TypeTest__init_(strand, self);
    }

    /**
     * Unset fields return null; a non-String key throws ClassCastException and a null key throws
     * NullPointerException in the switch.
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                return (V) this.pos;
            case "kind":
                return (V) this.kind;
            case "lhsOp":
                return (V) this.lhsOp;
            case "rhsOp":
                return (V) this.rhsOp;
            case "typeValue":
                return (V) this.typeValue;
        }
        return super.get(fieldName);
    }

    /**
     * Returns the old value of the matched field. A value of the wrong type for pos, lhsOp or
     * rhsOp throws ClassCastException after the old value has been read but before the field
     * changes.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        V oldVal;
        switch (fieldName) {
            case "pos":
                oldVal = (V) this.pos;
                this.pos = (MapValue) value;
                return oldVal;
            case "kind":
                oldVal = (V) this.kind;
                this.kind = value;
                return oldVal;
            case "lhsOp":
                oldVal = (V) this.lhsOp;
                this.lhsOp = (MapValue) value;
                return oldVal;
            case "rhsOp":
                oldVal = (V) this.rhsOp;
                this.rhsOp = (MapValue) value;
                return oldVal;
            case "typeValue":
                oldVal = (V) this.typeValue;
                this.typeValue = value;
                return oldVal;
        }
        return super.putValue((K) fieldName, value);
    }

    /**
     * Builds a fresh LinkedHashSet on each call, with the five field entries in fixed order
     * followed by super's entries. These SimpleEntry copies do not write back to the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<String, Object>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("pos", this.pos));
        entrySet.add(new AbstractMap.SimpleEntry("kind", this.kind));
        entrySet.add(new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry("rhsOp", this.rhsOp));
        entrySet.add(new AbstractMap.SimpleEntry("typeValue", this.typeValue));
        entrySet.addAll((Set) super.entrySet());
        return (Set) entrySet;
    }

    /**
     * The five field names come first, and a name also returned by super.keySet() is kept only
     * once.
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("pos");
        keys.add("kind");
        keys.add("lhsOp");
        keys.add("rhsOp");
        keys.add("typeValue");
        keys.addAll((Set) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * The five field names report true even while their fields are null.
     */
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
            case "rhsOp":
                return true;
            case "typeValue":
                return true;
        }
        return super.containsKey(fieldName);
    }

    /**
     * Always begins with five elements, nulls included, before super's values.
     */
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) this.pos);
        list.add((V) this.kind);
        list.add((V) this.lhsOp);
        list.add((V) this.rhsOp);
        list.add((V) this.typeValue);
        list.addAll(super.values());
        return (Collection) list;
    }

    /**
     * Counts the five fields as always present; for example, three keys in super give a size of 8.
     */
    public int size() {
        int size = super.size();
        size += 5;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Freeze status is checked first; field names then always throw, and other keys go to
     * super.remove.
     */
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
            case "rhsOp":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }
}
