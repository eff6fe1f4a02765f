/*
 * Exposes a record of seven fields through the map interface. pos, fp and thenBB hold map values,
 * kind and lhsOp hold any object, args holds an array value, and isAsync holds a boolean. Reads
 * and writes for these seven keys switch on the key string and use Java fields, while any other
 * key falls back to the inherited MapValueImpl storage. Listing methods return the fixed keys
 * first in declaration order, then the inherited entries. The static init routine checks
 * cancellation and restores a saved frame when resuming. On a fresh run it returns null without
 * setting any field.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FPCall<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    MapValue pos;
    /**
     * kind and lhsOp are typed Object, so putValue stores any value for them without a cast.
     */
    Object kind;
    MapValue fp;
    Object lhsOp;
    ArrayValue args;
    /**
     * isAsync is a primitive, so it reads back as Boolean false until set. The other fields start
     * null instead.
     */
    boolean isAsync;
    MapValue thenBB;

    public static Object FPCall__init_(Strand strand,
                                                 MapValue self) {

        if (strand.cancel) {
            // Cancellation is checked before the frame stack is touched.
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object result = null;
        // restore the suspended state saved by a previous yield
        if (strand.resumeIndex > 0) {
            // Pops the frame at the decremented index. The default branch pushes with a
            // post-increment, so saves and restores pair up as a stack.
            FPCall__init_Frame frame = (FPCall__init_Frame)
                                          strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        // State 0 falls through to the break and returns null; states 1 to 3 return result
        // unchanged.
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame so execution can resume later
                FPCall__init_Frame frame
                        = new FPCall__init_Frame();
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
        // at the switch. The same holds in the other key methods.
        String fieldName = (String) key;
        switch (fieldName) {
            case "thenBB":
                return (V) this.thenBB;
            case "fp":
                return (V) this.fp;
            case "pos":
                return (V) this.pos;
            case "args":
                return (V) this.args;
            case "kind":
                return (V) this.kind;
            case "lhsOp":
                return (V) this.lhsOp;
            case "isAsync":
                // The boolean field is boxed so that the generic return type can carry it.
                return (V) (Boolean) this.isAsync;
            default:
                return super.get(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "thenBB": {
                V oldVal = (V) this.thenBB;
                this.thenBB = (MapValue) value;
                return oldVal;
            }
            case "fp": {
                V oldVal = (V) this.fp;
                this.fp = (MapValue) value;
                return oldVal;
            }
            case "pos": {
                V oldVal = (V) this.pos;
                this.pos = (MapValue) value;
                return oldVal;
            }
            case "args": {
                V oldVal = (V) this.args;
                this.args = (ArrayValue) value;
                return oldVal;
            }
            case "kind": {
                V oldVal = (V) this.kind;
                // No type check is made for kind or lhsOp. Whatever value arrives is stored, and
                // the previous one is returned.
                this.kind = value;
                return oldVal;
            }
            case "lhsOp": {
                V oldVal = (V) this.lhsOp;
                this.lhsOp = value;
                return oldVal;
            }
            case "isAsync": {
                Boolean oldVal = this.isAsync;
                // The value must be a non-null Boolean. The cast and the unboxing throw for
                // anything else, and the field is left unchanged.
                this.isAsync = (Boolean) value;
                return (V) oldVal;
            }
            default:
                // Other keys are stored in the inherited map and listed after the seven fixed
                // keys.
                return super.putValue((K) fieldName, value);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps pos, kind, fp, lhsOp, args, isAsync and thenBB first. Because
        // entries are SimpleEntry copies, setValue on an entry leaves the fields as they are.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet();
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("pos", this.pos));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("kind", this.kind));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("fp", this.fp));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("args", this.args));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("isAsync", this.isAsync));
        entrySet.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry("thenBB", this.thenBB));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "thenBB":
                return true;
            case "fp":
                return true;
            case "pos":
                return true;
            case "args":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
            case "isAsync":
                return true;
            default:
                return super.containsKey(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.pos);
        values.add((V) this.kind);
        values.add((V) this.fp);
        values.add((V) this.lhsOp);
        values.add((V) this.args);
        values.add((V) (Boolean) this.isAsync);
        values.add((V) this.thenBB);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // putValue never hands the seven fixed keys to the inherited map, so they are added to its
        // count. One extra key stored through putValue gives 8.
        size += 7;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused for every instance, whatever keys it holds.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs first, so a frozen map fails for any key before the fixed-key
        // refusal is reached.
        validateFreezeStatus();
        switch (fieldName) {
            case "thenBB":
                throw new UnsupportedOperationException();
            case "fp":
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
            case "args":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
            case "isAsync":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet();
        keys.add((K) "pos");
        keys.add((K) "kind");
        keys.add((K) "fp");
        keys.add((K) "lhsOp");
        keys.add((K) "args");
        keys.add((K) "isAsync");
        keys.add((K) "thenBB");
        keys.addAll(super.keySet());
        // The array is sized from the set after any inherited key equal to a fixed one is dropped.
        // For example, seven fixed keys plus two distinct extras give nine elements.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$FPCall(BType type) {
        super(type);
    }

    public static void $init(Strand strand,
                             MapValue self) {
        // The routine's return value is dropped here.
        FPCall__init_(strand, self);
    }

}
