/*
 * Represents a branch record as a map with five fixed keys, pos, falseBB, kind, op and trueBB,
 * kept in Java fields, while other keys go to the inherited map storage. Every map operation
 * checks the fixed keys before deferring to the parent, and listings show them first in
 * declaration order. The initializer, reached through $init, sets no field, so all five are null
 * until stored. Its frame handling on the strand matches the other record initializers here.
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

public class $value$Branch<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue pos;
    MapValue falseBB;
    /**
     * kind is the only field kept as Object and stored without a cast; putValue casts the other
     * four to MapValue.
     */
    Object kind;
    MapValue op;
    MapValue trueBB;

    public static Object Branch__init_(Strand strand, MapValue $__self) {
        // A cancelled strand throws the runtime's cancelled-future error before any work.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
    
        // restore the locals of a suspended call
        if (strand.resumeIndex > 0) {
            // The pop decrements strand.resumeIndex before reading the slot, so with resumeIndex 1
            // the frame comes from frames[0]; only result, self and state are restored.
            Branch__init_Frame poppedFrame = (Branch__init_Frame) strand.frames[--strand.resumeIndex];
            result = poppedFrame._1;
            $__self = poppedFrame.$__self;
            state = poppedFrame.state;
        }
        switch (state) {
        case 0:
        // With no saved frame, state is 0; nothing is assigned and the fall-through into case 1
        // ends the switch with a null result.
        result = null;
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        // Taken for any state other than 0 to 3: result, self and state are saved in a new frame
        // at strand.resumeIndex, which is then advanced for the matching pop.
        default: {
            // save the locals so the strand can resume here
            Branch__init_Frame newFrame = new Branch__init_Frame();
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
        // A non-String key fails the cast, and a null key makes the string switch throw
        // NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "falseBB":
                return (V) this.falseBB;
            case "trueBB":
                return (V) this.trueBB;
            case "op":
                return (V) this.op;
            case "pos":
                return (V) this.pos;
            case "kind":
                return (V) this.kind;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // The previous field value is returned as the old value; storing a non-map value under any
        // fixed key except kind fails the MapValue cast.
        String fieldName = (String) key;
        switch (fieldName) {
            case "falseBB":
                Object oldValue = this.falseBB;
                this.falseBB = (MapValue) value;
                return (V) oldValue;
            case "trueBB":
                oldValue = this.trueBB;
                this.trueBB = (MapValue) value;
                return (V) oldValue;
            case "op":
                oldValue = this.op;
                this.op = (MapValue) value;
                return (V) oldValue;
            case "pos":
                oldValue = this.pos;
                this.pos = (MapValue) value;
                return (V) oldValue;
            case "kind":
                oldValue = this.kind;
                this.kind = value;
                return (V) oldValue;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Fixed entries come first in the order pos, falseBB, kind, op, trueBB, even when null,
        // then the parent's entries.
        Set entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<>("pos", this.pos));
        entries.add(new AbstractMap.SimpleEntry<>("falseBB", this.falseBB));
        entries.add(new AbstractMap.SimpleEntry<>("kind", this.kind));
        entries.add(new AbstractMap.SimpleEntry<>("op", this.op));
        entries.add(new AbstractMap.SimpleEntry<>("trueBB", this.trueBB));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // Each fixed key reports present even while its field is null.
        String fieldName = (String) key;
        switch (fieldName) {
            case "falseBB":
                return true;
            case "trueBB":
                return true;
            case "op":
                return true;
            case "pos":
                return true;
            case "kind":
                return true;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(this.pos);
        values.add(this.falseBB);
        values.add(this.kind);
        values.add(this.op);
        values.add(this.trueBB);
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
        // The parent's validateFreezeStatus check runs first, so it applies to fixed and other
        // keys alike; fixed keys are then refused.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "falseBB":
                throw new UnsupportedOperationException();
            case "trueBB":
                throw new UnsupportedOperationException();
            case "op":
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("pos");
        keys.add("falseBB");
        keys.add("kind");
        keys.add("op");
        keys.add("trueBB");
        keys.addAll(super.keySet());
        // Keys follow the entrySet order and are returned as a String array cast to K[].
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$Branch(BType type) {
        super(type);
    }

    /**
     * Runs the initializer on the given strand and drops its result.
     */
    public static void $init(Strand strand, MapValue $__self) {
        Branch__init_(strand, $__self);
    }
}
