/*
 * Holds a record value whose four fixed keys, pos, kind, lhsOp and typeValue, live in Java fields,
 * while any other key is kept by the inherited MapValueImpl storage. Every map operation tests the
 * fixed names first and otherwise defers to the superclass. The fixed keys therefore always count
 * as present, even when null, and can never be removed or cleared. The static initializer runs on
 * a Strand and saves and restores its locals through the strand's frame stack. $init is the entry
 * that calls it.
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

public class $value$NewTypeDesc<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>
{

    MapValue pos;
    Object kind;
    MapValue lhsOp;
    Object typeValue;

    /**
     * Returns null on each path through the switch below; a strand already marked cancelled throws
     * before any frame is touched.
     */
    public static Object NewTypeDesc__init_(Strand __strand, MapValue self)
    {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;

        // resume from a previously yielded frame, if any
        if (__strand.resumeIndex > 0)
        {
            // Popping pre-decrements resumeIndex, so it reads the frame most recently pushed by
            // the default branch and restores result, self and state from it.
            NewTypeDesc__init_Frame f = (NewTypeDesc__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = f._1;
            self = f.$__self;
            state = f.state;
        }

        switch (state)
        {
            case 0:
            {
                // Case 0 has no break, so control falls into case 1 and leaves the switch; a fresh
                // strand with resumeIndex 0 thus returns null at once.
                result = null;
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
                break;
            default:
            {
                // unknown state: save the frame so the strand can resume later
                NewTypeDesc__init_Frame frame = new NewTypeDesc__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        // A non-String key fails this cast with ClassCastException, and a null key makes the
        // string switch throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                return (V) pos;
            case "kind":
                return (V) kind;
            case "lhsOp":
                return (V) lhsOp;
            case "typeValue":
                return (V) typeValue;
            default:
                break;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K k, V v) {
        String fieldName = (String) k;
        V oldValue = null;
        switch (fieldName) {
            case "pos":
                oldValue = (V) this.pos;
                // The cast runs before the assignment, so a non-MapValue value throws and leaves
                // pos unchanged; otherwise the old value, null on first set, is returned.
                this.pos = (MapValue) v;
                return oldValue;
            case "kind":
                oldValue = (V) this.kind;
                this.kind = v;
                return oldValue;
            case "lhsOp":
                oldValue = (V) this.lhsOp;
                this.lhsOp = (MapValue) v;
                return oldValue;
            case "typeValue":
                oldValue = (V) this.typeValue;
                this.typeValue = v;
                return oldValue;
            default:
                break;
        }
        return super.putValue(k, v);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order is kept, so iteration yields the fixed fields first in declaration
        // order, then the base map's entries; null fields still appear.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "pos", (V) this.pos));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "kind", (V) this.kind));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "lhsOp", (V) this.lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "typeValue", (V) this.typeValue));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
            case "typeValue":
                return true;
            default:
                break;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> valueList = new ArrayList<>();
        valueList.add((V) this.pos);
        valueList.add((V) this.kind);
        valueList.add((V) this.lhsOp);
        valueList.add((V) this.typeValue);
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        // The four fixed keys are always counted, so a base map holding 2 keys gives a size of 6.
        int size = super.size();
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String)key;
        // The freeze check comes before the name test, so its outcome takes precedence over the
        // fixed-field refusal below.
        validateFreezeStatus();
        switch (fieldName) {
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "pos");
        keySet.add((K) "kind");
        keySet.add((K) "lhsOp");
        keySet.add((K) "typeValue");
        keySet.addAll(super.keySet());
        // The array is a String[] viewed as K[]; fixed names come first, and the set drops a
        // duplicate should the base map also hold one.
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    public $value$NewTypeDesc(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        NewTypeDesc__init_(strand, self);
    }
}
