/*
 * Stores a NewError record as a map with six fixed keys held in fields and all other keys kept in
 * the inherited map storage. get, putValue, containsKey and remove handle the fixed names
 * themselves and pass anything else to the parent. entrySet, values and getKeys return new
 * collections with the fixed keys first, in one shared order, followed by the parent's contents.
 * size is the parent's count plus six. NewError__init_ is a resumable initializer that saves and
 * restores its state through strand frames, and $init is the entry point that runs it.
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

// Record value for NewError: pos, kind, typeValue, lhsOp, reasonOp, detailsOp are stored as fields, other keys go to the map
public class $value$NewError<K, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // NewError fields
    MapValue  pos;
    /**
     * kind and typeValue are typed Object and accept any value on write. The other fixed fields
     * are cast to MapValue.
     */
    Object kind;
    Object typeValue;
    MapValue  lhsOp;
    MapValue  reasonOp;
    MapValue  detailsOp;
        
    public static Object NewError__init_(Strand _strand_, MapValue self) {
        // Cancellation is checked before anything else, so a cancelled strand never restores a
        // frame here.
        if (_strand_.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _result_ = null;
        int _state_ = 0;
        
        // Restore the suspended frame when resuming
        if (_strand_.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame that the default branch pushed with a
            // post-increment, so saves and restores pair up last-in, first-out.
            NewError__init_Frame _frame_ = (NewError__init_Frame) _strand_.frames[--_strand_.resumeIndex];
            _result_ = _frame_._1;
            self = _frame_.$__self;
            _state_ = _frame_.state;
        }
        
        // State 0 sets the result to null and falls through to case 1, which breaks. States 1 to 3
        // break too, after which state becomes 3 and the result is returned. Any other state goes
        // to default, which saves the result, self and state in a new frame, pushes it, and
        // returns before finishing.
        switch (_state_) {
            case 0:
                _state_ = 0;
                
                
                _result_ = null;
            // State ends for NewError._init
            case 1:
                _state_ = 1;
                break;
            case 2:
                _state_ = 2;
                break;
            case 3:
                break;
            default:
                NewError__init_Frame _frame_ = new NewError__init_Frame();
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
        // Casting to String before the switch means a non-String key throws ClassCastException,
        // and a null key throws NullPointerException from the string switch.
        String keyStr = (String) key;
        // The switch checks detailsOp and reasonOp first, but that order does not change any
        // result. Iteration order comes from entrySet, values and getKeys.
        switch (keyStr) {
        case "detailsOp":
            return (V) detailsOp;
        case "reasonOp":
            return (V) reasonOp;
        case "pos":
            return (V) pos;
        case "kind":
            return (V) kind;
        case "lhsOp":
            return (V) lhsOp;
        case "typeValue":
            return (V) typeValue;
        }
        return super.get(keyStr);
    }
    
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        String keyStr = (String) key;
        switch (keyStr) {
        case "detailsOp": {
                MapValue oldValue = detailsOp;
                // A value that is not a MapValue throws ClassCastException. Null is accepted. The
                // returned value is the field's previous content.
                detailsOp = (MapValue) value;
                return (V) oldValue;
        }
        case "reasonOp": {
                MapValue oldValue = reasonOp;
                reasonOp = (MapValue) value;
                return (V) oldValue;
        }
        case "pos": {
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
        case "typeValue": {
                Object oldValue = typeValue;
                typeValue = value;
                return (V) oldValue;
        }
        }
        return super.putValue((K) keyStr, value);
    }
    
    public Set<Map.Entry<K, V>> entrySet() {
        // The set is a snapshot in the order pos, kind, typeValue, lhsOp, reasonOp, detailsOp,
        // followed by the parent's entries. Changing a returned entry does not update the field.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry("pos", pos));
        entrySet.add(new AbstractMap.SimpleEntry("kind", kind));
        entrySet.add(new AbstractMap.SimpleEntry("typeValue", typeValue));
        entrySet.add(new AbstractMap.SimpleEntry("lhsOp", lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry("reasonOp", reasonOp));
        entrySet.add(new AbstractMap.SimpleEntry("detailsOp", detailsOp));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    public boolean containsKey(Object key) {
        String keyStr = (String) key;
        switch (keyStr) {
        // Every fixed key reports true, even while its field is still null.
        case "detailsOp":
            return true;
        case "reasonOp":
            return true;
        case "pos":
            return true;
        case "kind":
            return true;
        case "lhsOp":
            return true;
        case "typeValue":
            return true;
        }
        return super.containsKey(keyStr);
    }
    
    public Collection<V> values() {
        // The list follows the same order as entrySet, so positions line up between the two.
        List<V> values = new ArrayList<V>();
        values.add((V) pos);
        values.add((V) kind);
        values.add((V) typeValue);
        values.add((V) lhsOp);
        values.add((V) reasonOp);
        values.add((V) detailsOp);
        values.addAll(super.values());
        return values;
    }
    
    public int size() {
        int size = super.size();
        // The six fixed keys always count. For example, one extra key gives 1 + 6 = 7.
        size += 6;
        return size;
    }
    
    public void clear() {
        // Clearing always throws, even when the only keys present are extra ones.
        throw new UnsupportedOperationException();
    }
    
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String keyStr = (String) key;
        // The freeze check runs before the key is examined, so it covers fixed and extra keys
        // alike.
        super.validateFreezeStatus();
        switch (keyStr) {
        case "detailsOp":
            throw new UnsupportedOperationException();
        case "reasonOp":
            throw new UnsupportedOperationException();
        case "pos":
            throw new UnsupportedOperationException();
        case "kind":
            throw new UnsupportedOperationException();
        case "lhsOp":
            throw new UnsupportedOperationException();
        case "typeValue":
            throw new UnsupportedOperationException();
        }
        return super.remove(keyStr);
    }
    
    public K[] getKeys() {
        // The LinkedHashSet keeps the six fixed names first and drops any duplicate from the
        // parent's key set.
        Set<K> keys = new LinkedHashSet<K>();
        keys.add((K) "pos");
        keys.add((K) "kind");
        keys.add((K) "typeValue");
        keys.add((K) "lhsOp");
        keys.add((K) "reasonOp");
        keys.add((K) "detailsOp");
        keys.addAll(super.keySet());
        // The String array is sized to the set, so toArray fills and returns that same array.
        return keys.toArray((K[]) new String[keys.size()]);
    }
    
    public $value$NewError(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        NewError__init_(strand, self);
    }
}
