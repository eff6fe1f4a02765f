/*
 * Implements a map value with five fixed keys (pos, kind, lhsOp, typeValue and value) held in
 * fields, while any other key falls through to MapValueImpl. The get, putValue, containsKey and
 * remove overrides check the fixed names first. The entrySet, values, getKeys and size overrides
 * add the fixed keys ahead of the inherited ones. ConstantLoad__init_ stores nothing; it only
 * returns null or saves and restores a frame on the strand, and $init runs it.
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

public class $value$ConstantLoad<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * pos and lhsOp are typed as MapValue, while kind, typeValue and value accept any Object.
     */
    MapValue pos;
    Object kind;
    MapValue lhsOp;
    Object typeValue;
    Object value;

    /**
     * Stage 0 just sets result to null and falls through to case 1's break, so a fresh call
     * returns null without changing any field.
     */
    public static Object ConstantLoad__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int stage = 0;
        Object result = null;
        {
            // Resuming a suspended strand: restore the saved frame
            if (__strand.resumeIndex > 0) {
                // Pops the frame that the default branch pushed; the cast assumes the top frame
                // belongs to this method.
                ConstantLoad__init_Frame __f = (ConstantLoad__init_Frame) __strand.frames[--__strand.resumeIndex];
                result = __f._1;
                self = __f.$__self;
                stage = __f.state;
            }
            switch (stage) {
                case 0:
                    result = null;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default:
                {
                    // Suspending: save the frame so the strand can resume here
                    ConstantLoad__init_Frame __f = new ConstantLoad__init_Frame();
                    __f._1 = result;
                    __f.$__self = self;
                    __f.state = stage;
                    __strand.frames[__strand.resumeIndex++] = __f;
                    return result;
                }
            }
            return result;
        }
    }
    
    /**
     * Fixed keys return their field even if it is null; a null key throws NullPointerException
     * from the String switch.
     */
    public V get(Object key) {
        switch ((String) key) {
            case "pos":
                return (V) this.pos;
            case "kind":
                return (V) this.kind;
            case "lhsOp":
                return (V) this.lhsOp;
            case "value":
                return (V) this.value;
            case "typeValue":
                return (V) this.typeValue;
            default:
                return super.get(key);
        }
    }

    /**
     * Returns the old value. Storing a non-MapValue under pos or lhsOp throws ClassCastException
     * before the field changes.
     */
    protected V putValue(K key, V propValue) {
        switch ((String) key) {
            case "pos":
                V existingValue = (V) this.pos;
                this.pos = (MapValue) propValue;
                return existingValue;
            case "kind":
                existingValue = (V) this.kind;
                this.kind = propValue;
                return existingValue;
            case "lhsOp":
                existingValue = (V) this.lhsOp;
                this.lhsOp = (MapValue) propValue;
                return existingValue;
            case "value":
                existingValue = (V) this.value;
                this.value = propValue;
                return existingValue;
            case "typeValue":
                existingValue = (V) this.typeValue;
                this.typeValue = propValue;
                return existingValue;
            default:  
                return super.putValue(key, propValue);
        }
    }    

    /**
     * Fixed entries come first in the order pos, kind, lhsOp, typeValue, value, which is also the
     * order used by values and getKeys.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "pos", (V) this.pos));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "kind", (V) this.kind));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "lhsOp", (V) this.lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "typeValue", (V) this.typeValue));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "value", (V) this.value));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
            case "value":
                return true;
            case "typeValue":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.pos);
        values.add((V) this.kind);
        values.add((V) this.lhsOp);
        values.add((V) this.typeValue);
        values.add((V) this.value);
        values.addAll(super.values());
        return values;
    }

    /**
     * Counts all five fixed keys even when null; for example, one inherited key gives 6.
     */
    public int size() {
        int size = super.size();
        size = size + 5;
        return size;
    }

    /**
     * Always throws, because the fixed keys cannot be dropped.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        // The freeze check runs before the key switch, so it covers fixed and inherited keys
        // alike.
        super.validateFreezeStatus();
        switch ((String) key) {
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
            case "value":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
            default:
                return super.remove((K) key);
        }
    }

    /**
     * A superclass key that repeats a fixed name appears only once, at its fixed position.
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "pos");
        keySet.add((K) "kind");
        keySet.add((K) "lhsOp");
        keySet.add((K) "typeValue");
        keySet.add((K) "value");
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    public $value$ConstantLoad(BType type) {
        super(type);
    }

    /**
     * Runs the initializer and ignores its return value.
     */
    public static void $init(Strand strand, MapValue self) {
        ConstantLoad__init_(strand, self);
    }
}
