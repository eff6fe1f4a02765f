/*
 * Stores a NewArray record as a map, keeping five fixed keys in fields and all other keys in the
 * inherited map storage. get, putValue, containsKey and remove check the fixed names before
 * passing a key to the parent. entrySet, values and getKeys list the fixed keys first, in one
 * shared order, and then the parent's contents. size adds the fixed count to the parent's count.
 * NewArray__init_ is a resumable initializer that keeps its progress in strand frames, and $init
 * calls it.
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

// Record value for NewArray: pos, kind, lhsOp, sizeOp, typeValue are stored as fields, other keys go to the map
public class $value$NewArray<K, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // NewArray fields
    MapValue  pos;
    /**
     * kind and typeValue are typed Object and accept any value. pos, lhsOp and sizeOp are cast to
     * MapValue when written.
     */
    Object kind;
    MapValue  lhsOp;
    MapValue  sizeOp;
    Object typeValue;
        
    public static Object NewArray__init_(Strand _strand_, MapValue self) {
        // A cancelled strand stops here with a cancelled-future error, before any frame is
        // touched.
        if (_strand_.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object _result_ = null;
        int _state_ = 0;
        
        // Restore the suspended frame when resuming
        if (_strand_.resumeIndex > 0) {
            // Decrementing before the read pops the frame that the default branch pushed after
            // incrementing, so suspends and resumes match in stack order.
            NewArray__init_Frame _frame_ = (NewArray__init_Frame) _strand_.frames[--_strand_.resumeIndex];
            _result_ = _frame_._1;
            self = _frame_.$__self;
            _state_ = _frame_.state;
        }
        
        // State 0 clears the result and falls through to case 1, which breaks. States 1 to 3
        // break, state then becomes 3, and the result is returned. Any other state saves the
        // result, self and state in a frame and returns early.
        switch (_state_) {
            case 0:
                _state_ = 0;
                
                
                _result_ = null;
            // State ends for NewArray._init
            case 1:
                _state_ = 1;
                break;
            case 2:
                _state_ = 2;
                break;
            case 3:
                break;
            default:
                NewArray__init_Frame _frame_ = new NewArray__init_Frame();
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
        String keyStr = (String) key;
        // The order of the switch cases does not affect the result. Iteration order is set only by
        // entrySet, values and getKeys. A non-String key fails the cast and a null key fails the
        // switch.
        switch (keyStr) {
        case "sizeOp":
            return (V) sizeOp;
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
        case "sizeOp": {
                MapValue oldValue = sizeOp;
                // A value that is not a MapValue throws ClassCastException here. Null is stored as
                // is. The old field value is returned, as Map.put does.
                sizeOp = (MapValue) value;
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
        // The snapshot lists pos, kind, lhsOp, sizeOp and typeValue, then the parent's entries. A
        // returned entry holds its own value, so editing it leaves the field unchanged.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        entrySet.add(new AbstractMap.SimpleEntry("pos", pos));
        entrySet.add(new AbstractMap.SimpleEntry("kind", kind));
        entrySet.add(new AbstractMap.SimpleEntry("lhsOp", lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry("sizeOp", sizeOp));
        entrySet.add(new AbstractMap.SimpleEntry("typeValue", typeValue));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    public boolean containsKey(Object key) {
        String keyStr = (String) key;
        switch (keyStr) {
        // Fixed keys report true whether or not their field has been set.
        case "sizeOp":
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
        List<V> values = new ArrayList<V>();
        // The values come in the same order as the entries in entrySet, with field values first
        // even when they are null.
        values.add((V) pos);
        values.add((V) kind);
        values.add((V) lhsOp);
        values.add((V) sizeOp);
        values.add((V) typeValue);
        values.addAll(super.values());
        return values;
    }
    
    public int size() {
        int size = super.size();
        // The five fixed keys always count. For example, three extra keys give 3 + 5 = 8.
        size += 5;
        return size;
    }
    
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String keyStr = (String) key;
        // The freeze check runs before the key is looked at, so a frozen record fails the same way
        // for fixed and extra keys.
        super.validateFreezeStatus();
        switch (keyStr) {
        case "sizeOp":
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
        Set<K> keys = new LinkedHashSet<K>();
        // The LinkedHashSet puts the five fixed names first and silently drops any repeated name
        // from the parent's key set.
        keys.add((K) "pos");
        keys.add((K) "kind");
        keys.add((K) "lhsOp");
        keys.add((K) "sizeOp");
        keys.add((K) "typeValue");
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new String[keys.size()]);
    }
    
    public $value$NewArray(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        NewArray__init_(strand, self);
    }
}
