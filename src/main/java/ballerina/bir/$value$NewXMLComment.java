/*
 * Holds a record value with four fixed keys, pos, kind, lhsOp and textOp, stored in Java fields
 * and laid over the inherited map that keeps every other key. Reads, writes, membership tests and
 * removal dispatch on the key name and reach the superclass only for names outside that set. Views
 * and size always prepend or add the fixed keys. The strand-aware initializer can suspend by
 * pushing a frame and resume by popping it, and $init simply invokes it.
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

public class $value$NewXMLComment<K, V> extends MapValueImpl<K, V> implements MapValue<K, V>
{

    /**
     * pos, lhsOp and textOp accept only MapValue instances through putValue; kind accepts any
     * object.
     */
    MapValue pos;
    Object kind;
    MapValue lhsOp;
    MapValue textOp;

    public static Object NewXMLComment__init_(Strand __strand, MapValue self)
    {
        if (__strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        Object result = null;
        int state = 0;

        // resume from a previously yielded frame, if any
        if (__strand.resumeIndex > 0)
        {
            // Resumption takes the top frame of the strand's stack, so pushes and pops must stay
            // paired for a frame to reach the call that saved it.
            NewXMLComment__init_Frame f = (NewXMLComment__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = f._1;
            self = f.$__self;
            state = f.state;
        }

        switch (state)
        {
            case 0:
            {
                // Clears result and falls through into case 1, whose break ends the switch, so
                // state 0 returns null.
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
                NewXMLComment__init_Frame frame = new NewXMLComment__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                // The frame is stored at resumeIndex before the increment, which is the slot the
                // pop above reads after its decrement.
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "textOp":
                return (V) textOp;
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
            case "textOp":
                oldValue = (V) this.textOp;
                // Assigning anything but a MapValue throws at this cast, before the field changes.
                this.textOp = (MapValue) v;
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
        // Keys outside the fixed four go to the base map's own storage.
        return super.putValue(k, v);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Each entry is a SimpleEntry snapshot, so calling setValue on it changes only the entry,
        // not the record's field.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "pos", (V) this.pos));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "kind", (V) this.kind));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "lhsOp", (V) this.lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "textOp", (V) this.textOp));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "textOp":
                // Fixed names answer true without inspecting the field, so a null textOp still
                // counts as a key.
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
        valueList.add((V) this.pos);
        valueList.add((V) this.kind);
        valueList.add((V) this.lhsOp);
        valueList.add((V) this.textOp);
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        int size = super.size();
        size += 4;
        return size;
    }

    @Override
    public void clear() {
        // Fixed keys cannot be removed, so clearing is refused outright, even when the base map
        // holds no extra keys.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String)key;
        validateFreezeStatus();
        switch (fieldName) {
            case "textOp":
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
        keySet.add((K) "textOp");
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    public $value$NewXMLComment(BType type) {
        // The fixed fields start at Java's default of null; only the BType goes to the base map.
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the initializer and drops its return value.
        NewXMLComment__init_(strand, self);
    }
}
