/*
 * Holds a map value with five fixed keys (pos, kind, lhsOp, workerChannels, thenBB) stored in Java
 * fields, workerChannels as an ArrayValue, kind as Object and the rest as MapValue. Each map
 * operation handles these names in its own switch or list and hands any other key to the
 * MapValueImpl storage of the superclass, so fixed keys come first when iterating. Fixed keys
 * cannot be removed and clear always throws. The static init routine, called through $init, runs
 * on a Strand and uses the strand's frame stack to save or restore its result, self and state.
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

public class $value$Flush<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue pos;
    Object kind;
    MapValue lhsOp;
    /**
     * putValue casts into ArrayValue, so a map or scalar stored under "workerChannels" throws
     * ClassCastException.
     */
    ArrayValue workerChannels;
    MapValue thenBB;

    public static Object Flush__init_(Strand _strand, MapValue self) {
        // Throws the cancelled-future error before any frame is popped when the strand is
        // cancelled.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Pops the frame the default branch pushed: that branch writes frames[resumeIndex] and
        // then increments, so decrementing first reaches the same slot.
        if (_strand.resumeIndex > 0) {
            Flush__init_Frame frame = (Flush__init_Frame) _strand.frames[--_strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch(state){
            // Case 0 falls through into the break of case 1, so init leaves result null and
            // returns it.
            case 0:
                {
                    result = null;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Unknown state: keep the frame so the strand can resume here
                Flush__init_Frame frame = new Flush__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                _strand.frames[_strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Fixed fields start as null and are filled only by putValue.
     */
    public $value$Flush(BType type) {
        super(type);
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException and a null key throws NullPointerException at
        // the switch.
        String keyName = (String) key;
        switch (keyName) {
        case "thenBB":
            return (V) this.thenBB;
        case "workerChannels":
            return (V) this.workerChannels;
        case "pos":
            return (V) this.pos;
        case "kind":
            return (V) this.kind;
        case "lhsOp":
            return (V) this.lhsOp;
        default:
            return super.get(keyName);
        }
    }

    @Override protected V putValue(K key, V value) {

        // Returns the field's old value like Map.put; any name outside the five fixed keys is
        // stored by the superclass instead.
        String keyName = (String) key;
        switch (keyName) {
        case "thenBB":
            V oldThenBB = (V) this.thenBB;

            this.thenBB = (MapValue) value;

            return oldThenBB;

        case "workerChannels":
            V oldWorkerChannels = (V) this.workerChannels;

            this.workerChannels = (ArrayValue) value;

            return oldWorkerChannels;

        case "pos":
            V oldPos = (V) this.pos;

            this.pos = (MapValue) value;

            return oldPos;

        case "kind":
            V oldKind = (V) this.kind;

            this.kind = value;

            return oldKind;

        case "lhsOp":
            V oldLhsOp = (V) this.lhsOp;

            this.lhsOp = (MapValue) value;

            return oldLhsOp;

        default:
            return super.putValue(key, value);

        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps fixed entries first (pos, kind, lhsOp, workerChannels, thenBB),
        // then inherited ones; the entries are copies of the current field values.
        Set entrySet = new LinkedHashSet();

            entrySet.add(new AbstractMap.SimpleEntry("pos", this.pos));
            entrySet.add(new AbstractMap.SimpleEntry("kind", this.kind));

            entrySet.add(new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
            entrySet.add(new AbstractMap.SimpleEntry("workerChannels", this.workerChannels));
            entrySet.add(new AbstractMap.SimpleEntry("thenBB", this.thenBB));

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String keyName = (String) key;
        switch (keyName) {
        case "thenBB":
            return true;

        case "workerChannels":
            return true;

        case "pos":
            return true;

        case "kind":
            return true;

        case "lhsOp":
            return true;

        default:
            return super.containsKey(keyName);

        }
    }

    @Override
    public Collection<V> values() {
        // Same fixed order as entrySet and getKeys, followed by the inherited values.
        List entries = new ArrayList();

            entries.add(this.pos);
            entries.add(this.kind);

            entries.add(this.lhsOp);
            entries.add(this.workerChannels);
            entries.add(this.thenBB);

    entries.addAll(super.values());
        return entries;
    }

    @Override
    public int size() {
        // Counts each of the five fixed keys unconditionally, so an empty inherited store gives 5.
        int superSize = super.size();

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

        return superSize;
    }

    @Override
    public void clear() {
        // Always throws, for fixed and inherited entries alike.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check runs first for every key; after it, fixed names always throw.
        super.validateFreezeStatus();
        switch (keyName) {
        case "thenBB":
            throw new UnsupportedOperationException();

        case "workerChannels":
            throw new UnsupportedOperationException();

        case "pos":
            throw new UnsupportedOperationException();

        case "kind":
            throw new UnsupportedOperationException();

        case "lhsOp":
            throw new UnsupportedOperationException();

        default:
            return super.remove(keyName);

        }
    }

    public K[] getKeys() {
        // The set keeps a name that also appears among the inherited keys only once.
        Set keys = new LinkedHashSet();

            keys.add("pos");
            keys.add("kind");

            keys.add("lhsOp");
            keys.add("workerChannels");
            keys.add("thenBB");

    keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    
    /**
     * Only forwards the same strand and self to the init routine.
     */
    public static void $init(Strand _strand, MapValue self) {
        Flush__init_(_strand, self);
    }
}
