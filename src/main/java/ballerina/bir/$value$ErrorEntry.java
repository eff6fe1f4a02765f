/*
 * Exposes a record of four fields, each holding a nested map value, through the map interface.
 * Reads and writes for the four fixed keys use Java fields, and any other key goes to the
 * inherited MapValueImpl storage. Listing methods return trapBB, endBB, errorOp and targetBB
 * first, followed by the inherited entries. The static init routine sets no field. It checks
 * cancellation, restores a saved frame when resuming, and returns null on a fresh run.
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

public class $value$ErrorEntry<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * All four fields start null, and the init routine assigns none of them. They stay null until
     * putValue stores a value.
     */
    MapValue trapBB;
    MapValue endBB;
    MapValue errorOp;
    MapValue targetBB;

    public static Object ErrorEntry__init_(Strand strand,
                                                     MapValue self) {

        // A cancelled strand fails before any frame is popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        // restore the suspended state saved by a previous yield
        if (strand.resumeIndex > 0) {
            // Pops the frame that the default branch pushed, restoring only the result, the map
            // and the state.
            ErrorEntry__init_Frame frame = (ErrorEntry__init_Frame)
                                          strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            // A fresh run only clears the result, so the routine returns null. States 1 to 3
            // return the restored result instead.
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame so execution can resume later
                ErrorEntry__init_Frame frame
                        = new ErrorEntry__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // at the switch. The same holds in every key method here.
        String fieldName = (String) key;
        switch (fieldName) {
            case "errorOp":
                return (V) this.errorOp;
            case "trapBB":
                return (V) this.trapBB;
            case "targetBB":
                return (V) this.targetBB;
            case "endBB":
                return (V) this.endBB;
            default:
                return super.get(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "errorOp": {
                V oldVal = (V) this.errorOp;
                // Each fixed field accepts only a MapValue or null. Any other value throws
                // ClassCastException before the field changes, so the old value stays.
                this.errorOp = (MapValue) value;
                return oldVal;
            }
            case "trapBB": {
                V oldVal = (V) this.trapBB;
                this.trapBB = (MapValue) value;
                return oldVal;
            }
            case "targetBB": {
                V oldVal = (V) this.targetBB;
                this.targetBB = (MapValue) value;
                return oldVal;
            }
            case "endBB": {
                V oldVal = (V) this.endBB;
                this.endBB = (MapValue) value;
                return oldVal;
            }
            default:
                // Other keys go to the inherited storage and are listed after the fixed ones.
                return super.putValue((K) fieldName, value);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet();
        // Entries are SimpleEntry copies kept in a LinkedHashSet. The order is therefore fixed,
        // and setValue on an entry does not reach the field.
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("trapBB", this.trapBB));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("endBB", this.endBB));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("errorOp", this.errorOp));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("targetBB", this.targetBB));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "errorOp":
                return true;
            case "trapBB":
                return true;
            case "targetBB":
                return true;
            case "endBB":
                return true;
            default:
                // The fixed keys count as present even while their fields are null.
                return super.containsKey(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.trapBB);
        values.add((V) this.endBB);
        values.add((V) this.errorOp);
        values.add((V) this.targetBB);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // putValue keeps the four fixed keys in fields, not in the inherited map, so they are
        // added on top. With no other keys the size is 4.
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check comes before the key switch, so a frozen map fails for any key.
        validateFreezeStatus();
        switch (fieldName) {
            case "errorOp":
                throw new UnsupportedOperationException();
            case "trapBB":
                throw new UnsupportedOperationException();
            case "targetBB":
                throw new UnsupportedOperationException();
            case "endBB":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet();
        keys.add((K) "trapBB");
        keys.add((K) "endBB");
        keys.add((K) "errorOp");
        keys.add((K) "targetBB");
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$ErrorEntry(BType type) {
        super(type);
    }

    public static void $init(Strand strand,
                             MapValue self) {
        // The return value is dropped. For this record the routine only checks cancellation and
        // manages frames.
        ErrorEntry__init_(strand, self);
    }

}
