/*
 * Stores a UnaryOp record as a map whose four known keys, pos, kind, lhsOp and rhsOp, live in
 * plain fields, while any other key falls through to the inherited map storage. The lookup, store,
 * membership and listing methods handle those four keys first and then delegate, so every listing
 * puts the fixed keys ahead of the extra ones. The static initializer runs a resumable state
 * machine on the Strand that touches no field and returns null.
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

/**
 * Record value for the BIR UnaryOp type; its known fields are held directly
 * and cannot be removed, other keys go to the backing map.
 */
public class $value$UnaryOp<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {


    public $value$UnaryOp(BType type){
        super(type);
    }

    /**
     * pos, lhsOp and rhsOp must hold MapValue instances because putValue casts to that type, while
     * kind accepts any object; all four start null yet still count as present keys.
     */
    MapValue pos;
    Object kind;
    MapValue lhsOp;
    MapValue rhsOp;

    public V get(Object key) {
        // A non-String key fails this cast with ClassCastException, and a null key makes the
        // string switch throw NullPointerException.
        String name = (String) key;
        switch(name) {
            case "pos":
                return (V) this.pos;
            case "kind":
                return (V) this.kind;
            case "lhsOp":
                return (V) this.lhsOp;
            case "rhsOp":
                return (V) this.rhsOp;
        }
        return super.get(name);
    }

    protected V putValue(K key, V value) {
        String name = (String) key;
        switch(name) {
            case "pos":
                V previousPos = (V) this.pos;
                // If value is not a MapValue, this cast throws before the assignment, so the old
                // pos stays in place.
                this.pos = (MapValue) value;
                return previousPos;
            case "kind":
                V previousKind = (V) this.kind;
                this.kind = value;
                return previousKind;
            case "lhsOp":
                V previousLhsOp = (V) this.lhsOp;
                this.lhsOp = (MapValue) value;
                return previousLhsOp;
            case "rhsOp":
                V previousRhsOp = (V) this.rhsOp;
                this.rhsOp = (MapValue) value;
                return previousRhsOp;
        }
        // Any other key is stored by the inherited putValue, which returns its own previous value
        // for that key.
        return super.putValue(key, value);
    }

    public Set<Map.Entry<K,V>> entrySet() {
        // The LinkedHashSet keeps the four fixed entries first, null ones included, and then the
        // backing entries; each SimpleEntry is a copy, so setValue on it does not change the
        // fields.
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("pos", this.pos));
        entries.add(new AbstractMap.SimpleEntry("kind", this.kind));
        entries.add(new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
        entries.add(new AbstractMap.SimpleEntry("rhsOp", this.rhsOp));
        entries.addAll(super.entrySet());
        return entries;
    }

    public boolean containsKey(Object key) {
        String name = (String) key;
        // The fixed keys report true even when their field is null, which matches size and
        // getKeys.
        switch(name) {
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
            case "rhsOp":
                return true;
        }
        return super.containsKey(name);
    }

    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.pos);
        values.add(this.kind);
        values.add(this.lhsOp);
        values.add(this.rhsOp);
        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();
        // With two extra keys in the backing map this returns 2 + 4 = 6, because the fixed fields
        // are counted whether or not they are set.
        return size + 4;
    }

    public void clear() {
        // clear is rejected outright, just as remove rejects each of the fixed keys.
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the key switch, so it is applied even when the key is a
        // fixed one.
        super.validateFreezeStatus();
        switch(name) {
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
            case "rhsOp":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("pos");
        keys.add("kind");
        keys.add("lhsOp");
        keys.add("rhsOp");
        keys.addAll(super.keySet());
        // Callers get a String array with the fixed keys first in declaration order and the
        // backing keys after them.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public static Object UnaryOp__init_(Strand _strand, MapValue self) {
        // A cancelled strand throws before any saved frame is popped, so a pending frame stays on
        // the stack.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object result = null;
            int _state = 0;
            // A positive resumeIndex means a frame is pending; it is popped (index 2 becomes 1,
            // reading frames[1]) and its state, result and self replace the fresh values.
            if (_strand.resumeIndex > 0) {
                UnaryOp__init_Frame _frame = (UnaryOp__init_Frame)_strand.frames[--_strand.resumeIndex];
                _state = _frame.state;
                result = _frame._1;
                self = _frame.$__self;
            }

            // Cases 0 to 2 only advance _state and fall through to case 3, so a fresh call
            // starting at state 0 reaches break with result still null.
            switch(_state) {
                case 0:
                    _state = 0;
                    result = null;
                case 1:
                    _state = 1;
                case 2:
                    _state = 2;
                case 3:
                    break;
                default:
                    // Unknown state: push the frame back so the strand can resume later
                    UnaryOp__init_Frame _frame = new UnaryOp__init_Frame();
                    _frame._1 = result;
                    _frame.$__self = self;
                    _frame.state = _state;
                    _strand.frames[_strand.resumeIndex++] = _frame;
                    return result;
            }

            _state = 3;
            return result;
        }
    }

    public static void $init(Strand strand, MapValue self) {
        // The result of the state machine is discarded.
        UnaryOp__init_(strand, self);
    }


}
