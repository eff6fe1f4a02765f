/*
 * Represents a binary-operation record as a map with five fixed keys, pos, kind, lhsOp, rhsOp1 and
 * rhsOp2, held in Java fields, while any other key uses the inherited map storage. Lookups,
 * stores, presence checks and removals test the fixed keys first and then defer to the parent;
 * listings put the fixed keys first, in declaration order. The initializer, reached through $init,
 * assigns no field, so all five start null until stored. It pops and pushes frames on the strand's
 * frame stack the same way the basic-block initializer does.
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

public class $value$BinaryOp<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue pos;
    /**
     * Unlike the other four fields, kind is held as Object and stored without a cast; the rest are
     * cast to MapValue on every put.
     */
    Object kind;
    MapValue lhsOp;
    MapValue rhsOp1;
    MapValue rhsOp2;

    public static Object BinaryOp__init_(Strand strand, MapValue $__self) {
        // A cancelled strand throws the runtime's cancelled-future error before anything else
        // runs.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
    
        // restore the locals of a suspended call
        if (strand.resumeIndex > 0) {
            // A saved frame is popped by decrementing strand.resumeIndex first; only result, self
            // and state are kept, because this initializer has no other locals.
            BinaryOp__init_Frame poppedFrame = (BinaryOp__init_Frame) strand.frames[--strand.resumeIndex];
            result = poppedFrame._1;
            $__self = poppedFrame.$__self;
            state = poppedFrame.state;
        }
        switch (state) {
        case 0:
        // With no saved frame, state is 0; nothing is assigned, and the fall-through into case 1
        // leaves the switch with a null result.
        result = null;
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        // Taken for any state other than 0 to 3: result, self and state go into a new frame pushed
        // at strand.resumeIndex, which is then advanced, matching the pop above.
        default: {
            // save the locals so the strand can resume here
            BinaryOp__init_Frame newFrame = new BinaryOp__init_Frame();
            newFrame._1 = result;
            newFrame.$__self = $__self;
    
            newFrame.state = state;
            strand.frames[strand.resumeIndex++] = newFrame;
    
            return result;
        }
        }
        return result;
    }


    @Override
    public V get(Object key) {
        // A non-String key fails the cast and a null key makes the string switch throw
        // NullPointerException; other string keys reach the parent.
        String fieldName = (String) key;
        switch (fieldName) {
            case "rhsOp1":
                return (V) this.rhsOp1;
            case "rhsOp2":
                return (V) this.rhsOp2;
            case "pos":
                return (V) this.pos;
            case "kind":
                return (V) this.kind;
            case "lhsOp":
                return (V) this.lhsOp;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the field's previous value as the old value; a non-map value for any fixed key
        // except kind fails the MapValue cast.
        String fieldName = (String) key;
        switch (fieldName) {
            case "rhsOp1":
                Object oldValue = this.rhsOp1;
                this.rhsOp1 = (MapValue) value;
                return (V) oldValue;
            case "rhsOp2":
                oldValue = this.rhsOp2;
                this.rhsOp2 = (MapValue) value;
                return (V) oldValue;
            case "pos":
                oldValue = this.pos;
                this.pos = (MapValue) value;
                return (V) oldValue;
            case "kind":
                oldValue = this.kind;
                this.kind = value;
                return (V) oldValue;
            case "lhsOp":
                oldValue = this.lhsOp;
                this.lhsOp = (MapValue) value;
                return (V) oldValue;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Fixed entries come first in the order pos, kind, lhsOp, rhsOp1, rhsOp2, even when null,
        // followed by the parent's entries.
        Set entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<>("pos", this.pos));
        entries.add(new AbstractMap.SimpleEntry<>("kind", this.kind));
        entries.add(new AbstractMap.SimpleEntry<>("lhsOp", this.lhsOp));
        entries.add(new AbstractMap.SimpleEntry<>("rhsOp1", this.rhsOp1));
        entries.add(new AbstractMap.SimpleEntry<>("rhsOp2", this.rhsOp2));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // Every fixed key reports present even while its field is still null.
        String fieldName = (String) key;
        switch (fieldName) {
            case "rhsOp1":
                return true;
            case "rhsOp2":
                return true;
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(this.pos);
        values.add(this.kind);
        values.add(this.lhsOp);
        values.add(this.rhsOp1);
        values.add(this.rhsOp2);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The five fields always count, so with an empty parent map the size is 5.
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused, since the fixed keys cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The parent's validateFreezeStatus check runs before the key is examined, so it covers
        // fixed and other keys alike.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "rhsOp1":
                throw new UnsupportedOperationException();
            case "rhsOp2":
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("pos");
        keys.add("kind");
        keys.add("lhsOp");
        keys.add("rhsOp1");
        keys.add("rhsOp2");
        keys.addAll(super.keySet());
        // Keys follow the entrySet order and come back as a String array cast to K[].
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$BinaryOp(BType type) {
        super(type);
    }

    /**
     * Runs the initializer on the given strand and drops its result.
     */
    public static void $init(Strand strand, MapValue $__self) {
        BinaryOp__init_(strand, $__self);
    }
}
