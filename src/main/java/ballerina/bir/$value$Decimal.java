/*
 * Implements a map value whose one fixed key, value, holds a String in a field, while other keys
 * use the inherited MapValueImpl storage. Every key-based override checks "value" first and falls
 * back to the superclass. The enumerating methods put it first and count it in size.
 * Decimal__init_ stores nothing and only returns null or saves and restores a frame on the strand;
 * $init runs it.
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

public class $value$Decimal<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Stays null until a put under "value"; it is reported as present anyway.
     */
    String value;

    /**
     * A fresh call enters at stage 0, sets result to null and falls into case 1's break; only a
     * restored stage outside 0 to 3 pushes a frame.
     */
    public static Object Decimal__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        int stage = 0;
        Object result = null;
        {
            // Resuming a suspended strand: restore the saved frame
            if (__strand.resumeIndex > 0) {
                // Pops the frame that the default branch pushed; the cast assumes it was saved by
                // this method.
                Decimal__init_Frame __f = (Decimal__init_Frame) __strand.frames[--__strand.resumeIndex];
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
                    Decimal__init_Frame __f = new Decimal__init_Frame();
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
    
    public V get(Object key) {
        switch ((String) key) {
            case "value":
                return (V) this.value;
            default:
                return super.get(key);
        }
    }

    /**
     * Casting to String before assigning means a non-String value throws and leaves the old value
     * in place.
     */
    protected V putValue(K key, V propValue) {
        switch ((String) key) {
            case "value":
                 V existingValue = (V) this.value;
                 this.value = (String) propValue;
                 return existingValue;
            default:
                return super.putValue(key, propValue);
        }
    }     

    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "value", (V) this.value));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "value":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.value);
        values.addAll(super.values());
        return values;
    }

    /**
     * Always adds 1 for the fixed key, so an otherwise empty map reports size 1.
     */
    public int size() {
        int size = super.size();
        size = size + 1;
        return size;
    }

    /**
     * Always throws, because the fixed key cannot be dropped.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        // The freeze check runs before deciding whether the key is the fixed one.
        super.validateFreezeStatus();
        switch ((String) key) {
            case "value":
                throw new UnsupportedOperationException();
            default:
                return super.remove((K) key);
        }
    }

    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "value");
        keySet.addAll(super.keySet());
        // The array's runtime type is String[]; a superclass "value" key, if any, is not listed
        // twice.
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    public $value$Decimal(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Decimal__init_(strand, self);
    }
}
