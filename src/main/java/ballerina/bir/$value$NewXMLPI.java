/*
 * Holds a record value with five fixed keys, pos, kind, lhsOp, dataOp and targetOp, stored in Java
 * fields, with the inherited MapValueImpl map holding any further keys. Lookups, writes,
 * membership and removal handle the fixed names in their own branches and defer every other name
 * to the superclass. As a result those five always appear in the size and the entry, value and key
 * views, and they refuse removal. The initializer is strand-aware: it restores a frame when the
 * strand has one saved and otherwise starts at state 0, and $init calls it.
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

public class $value$NewXMLPI<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>
{

    /**
     * Unset fields stay null yet still count as present keys; all but kind hold MapValue
     * instances.
     */
    MapValue pos;
    Object kind;
    MapValue lhsOp;
    MapValue dataOp;
    MapValue targetOp;

    public static Object NewXMLPI__init_(Strand __strand, MapValue self)
    {
        // A cancelled strand throws here, before any frame is restored or saved.
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;

        // resume from a previously yielded frame, if any
        if (__strand.resumeIndex > 0)
        {
            // With resumeIndex at 1, the pre-decrement reads frames[0] and leaves the index at 0.
            NewXMLPI__init_Frame f = (NewXMLPI__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = f._1;
            self = f.$__self;
            state = f.state;
        }

        switch (state)
        {
            case 0:
            {
                // No break follows, so state 0 falls into case 1 and exits the switch with result
                // null.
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
                NewXMLPI__init_Frame frame = new NewXMLPI__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                // Using resumeIndex before incrementing puts the frame where the decrementing pop
                // above will look for it; for example, index 0 stores at frames[0] and leaves 1.
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        // Non-String keys fail this cast with ClassCastException, and a null key makes the string
        // switch throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "dataOp":
                return (V) dataOp;
            case "targetOp":
                return (V) targetOp;
            case "pos":
                return (V) pos;
            case "kind":
                return (V) kind;
            case "lhsOp":
                return (V) lhsOp;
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
            case "dataOp":
                oldValue = (V) this.dataOp;
                // The MapValue cast precedes the write, so a wrong-typed value throws and dataOp
                // keeps its old value.
                this.dataOp = (MapValue) v;
                return oldValue;
            case "targetOp":
                oldValue = (V) this.targetOp;
                this.targetOp = (MapValue) v;
                return oldValue;
            case "pos":
                oldValue = (V) this.pos;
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
            default:
                break;
        }
        // Other names are stored and returned by the base map.
        return super.putValue(k, v);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Fixed entries come first in declaration order, then the base map's; changing an entry
        // does not write back into a field.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "pos", (V) this.pos));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "kind", (V) this.kind));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "lhsOp", (V) this.lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "dataOp", (V) this.dataOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "targetOp", (V) this.targetOp));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "dataOp":
                return true;
            case "targetOp":
                return true;
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
            default:
                break;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> valueList = new ArrayList<>();
        // Values follow the same order as entrySet, fixed fields first, nulls included.
        valueList.add((V) this.pos);
        valueList.add((V) this.kind);
        valueList.add((V) this.lhsOp);
        valueList.add((V) this.dataOp);
        valueList.add((V) this.targetOp);
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        int size = super.size();
        // Five fixed keys are always added, so a base map of 3 keys gives 8.
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        // Fixed keys are not removable, so clearing always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String)key;
        // validateFreezeStatus runs for every key before the fixed-name check.
        validateFreezeStatus();
        switch (fieldName) {
            case "dataOp":
                throw new UnsupportedOperationException();
            case "targetOp":
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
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
        keySet.add((K) "dataOp");
        keySet.add((K) "targetOp");
        keySet.addAll(super.keySet());
        // The resulting array is a String[] cast to K[], holding fixed names first and then the
        // base keys.
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    public $value$NewXMLPI(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Delegates to the initializer and discards its result.
        NewXMLPI__init_(strand, self);
    }
}
