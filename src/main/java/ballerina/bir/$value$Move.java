/*
 * Stores a Move record as a map, keeping four fixed keys in typed fields and all other keys in the
 * inherited map storage. Lookups, writes, membership checks and removals test the key against the
 * fixed names first and hand any other key to the parent. Iteration, key listing and size join
 * both stores, with the fixed part first. Move__init_ is a resumable initializer that keeps its
 * progress in frames on the strand, and $init is the entry point that calls it.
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

// Record value for Move: pos, kind, lhsOp, rhsOp are stored as fields, other keys go to the map
public class $value$Move<K, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // Move fields
    MapValue  pos;
    /**
     * kind is typed Object, so putValue stores any value in it, while writes to pos, lhsOp and
     * rhsOp are cast to MapValue.
     */
    Object kind;
    MapValue  lhsOp;
    MapValue  rhsOp;
        
    public static Object Move__init_(Strand _strand_, MapValue self) {
        // A cancelled strand fails at once with a cancelled-future error, before any frame is
        // popped.
        if (_strand_.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _result_ = null;
        int _state_ = 0;
        
        // Restore the suspended frame when resuming
        if (_strand_.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame that the default branch pushed with a
            // post-increment, so saves and restores pair up last-in, first-out.
            Move__init_Frame _frame_ = (Move__init_Frame) _strand_.frames[--_strand_.resumeIndex];
            _result_ = _frame_._1;
            self = _frame_.$__self;
            _state_ = _frame_.state;
        }
        
        // State 0 sets the result to null and falls through to case 1, which breaks. States 1 to 3
        // also break, after which state becomes 3 and the result is returned. Any other state goes
        // to default, which saves the result, self and state in a new frame and returns early.
        switch (_state_) {
            case 0:
                _state_ = 0;
                
                
                _result_ = null;
            // State ends for Move._init
            case 1:
                _state_ = 1;
                break;
            case 2:
                _state_ = 2;
                break;
            case 3:
                break;
            default:
                Move__init_Frame _frame_ = new Move__init_Frame();
                _frame_._1 = _result_;
                _frame_.$__self = self;
                _frame_.state = _state_;
                _strand_.frames[_strand_.resumeIndex++] = _frame_;
                return _result_;
        }
        _state_ = 3;
        
        
        return _result_;
    }
    
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // The key is cast to String before the switch, so a non-String key throws
        // ClassCastException and a null key throws NullPointerException.
        String keyStr = (String) key;
        switch (keyStr) {
        case "pos":
            return (V) pos;
        case "kind":
            return (V) kind;
        case "lhsOp":
            return (V) lhsOp;
        case "rhsOp":
            return (V) rhsOp;
        }
        return super.get(keyStr);
    }
    
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        String keyStr = (String) key;
        switch (keyStr) {
        case "pos": {
                // Each fixed case swaps the field and returns the previous value, as Map.put does.
                // The cast rejects a non-MapValue value but lets null through.
                MapValue oldValue = pos;
                pos = (MapValue) value;
                return (V) oldValue;
        }
        case "kind": {
                Object oldValue = kind;
                kind = value;
                return (V) oldValue;
        }
        case "lhsOp": {
                MapValue oldValue = lhsOp;
                lhsOp = (MapValue) value;
                return (V) oldValue;
        }
        case "rhsOp": {
                MapValue oldValue = rhsOp;
                rhsOp = (MapValue) value;
                return (V) oldValue;
        }
        }
        return super.putValue((K) keyStr, value);
    }
    
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot with the four fixed entries first, in a fixed order, then the
        // parent's entries. Setting a value on a returned entry does not write back to the field.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry("pos", pos));
        entrySet.add(new AbstractMap.SimpleEntry("kind", kind));
        entrySet.add(new AbstractMap.SimpleEntry("lhsOp", lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry("rhsOp", rhsOp));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    public boolean containsKey(Object key) {
        String keyStr = (String) key;
        // Fixed keys report true even while their field is still null.
        switch (keyStr) {
        case "pos":
            return true;
        case "kind":
            return true;
        case "lhsOp":
            return true;
        case "rhsOp":
            return true;
        }
        return super.containsKey(keyStr);
    }
    
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) pos);
        values.add((V) kind);
        values.add((V) lhsOp);
        values.add((V) rhsOp);
        values.addAll(super.values());
        return values;
    }
    
    public int size() {
        int size = super.size();
        // The four fixed keys always count, set or not. For example, a record with two extra keys
        // reports 2 + 4 = 6.
        size += 4;
        return size;
    }
    
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String keyStr = (String) key;
        // The freeze check runs before the key is looked at, so it applies to fixed and extra keys
        // alike.
        super.validateFreezeStatus();
        switch (keyStr) {
        case "pos":
            throw new UnsupportedOperationException();
        case "kind":
            throw new UnsupportedOperationException();
        case "lhsOp":
            throw new UnsupportedOperationException();
        case "rhsOp":
            throw new UnsupportedOperationException();
        }
        return super.remove(keyStr);
    }
    
    public K[] getKeys() {
        // The LinkedHashSet keeps the fixed names first and drops any duplicate that comes from
        // the parent's key set.
        Set<K> keys = new LinkedHashSet<K>();
        keys.add((K) "pos");
        keys.add((K) "kind");
        keys.add((K) "lhsOp");
        keys.add((K) "rhsOp");
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new String[keys.size()]);
    }
    
    public $value$Move(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Move__init_(strand, self);
    }
}
