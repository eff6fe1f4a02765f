/*
 * Stores a Name record as a map with one fixed key held in a String field and all other keys kept
 * in the inherited map storage. Each map operation handles the fixed key itself and passes any
 * other key to the parent. Counts and iteration combine both stores, with the fixed key first.
 * Name__init_ is a resumable initializer that stores an empty string under the fixed key and can
 * park or restore its progress in frames on the strand. $init is the entry point that runs it.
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
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

// Record value for Name: value is stored as a field, other keys go to the map
public class $value$Name<K, V extends Object> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // Name fields
    String value;
        
    public static Object Name__init_(Strand _strand_, MapValue self) {
        // A cancelled strand throws a cancelled-future error before any frame is restored or any
        // value is stored.
        if (_strand_.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String storedValue = null;
        String tempValue = null;
        
        Object _result_ = null;
        int _state_ = 0;
        
        // Restore the suspended frame when resuming
        if (_strand_.resumeIndex > 0) {
            // Pops the most recently pushed frame and restores the local values that the default
            // branch saved into it.
            Name__init_Frame _frame_ = (Name__init_Frame) _strand_.frames[--_strand_.resumeIndex];
            _result_ = _frame_._1;
            self = _frame_.$__self;
            storedValue = _frame_._2;
            tempValue = _frame_._4;
            _state_ = _frame_.state;
        }
        
        switch (_state_) {
            case 0:
                _state_ = 0;
                
                
                // Writes an empty string into self through the runtime's map-store helper, then
                // falls through to the cases below.
                MapUtils.handleMapStore(self, "value", "");
                _result_ = null;
            // State ends for Name._init
            case 1:
                _state_ = 1;
                break;
            case 2:
                _state_ = 2;
                break;
            case 3:
                break;
            // Any state outside 0 to 3 saves the locals and state in a frame, pushes it at
            // resumeIndex, and returns before state 3 is set.
            default:
                Name__init_Frame _frame_ = new Name__init_Frame();
                _frame_._1 = _result_;
                _frame_.$__self = self;
                _frame_._2 = storedValue;
                _frame_._4 = tempValue;
                _frame_.state = _state_;
                _strand_.frames[_strand_.resumeIndex++] = _frame_;
                return _result_;
        }
        _state_ = 3;
        
        
        return _result_;
    }
    
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // Casting to String means a non-String key throws ClassCastException, and the string
        // switch throws NullPointerException on a null key.
        String keyStr = (String) key;
        switch (keyStr) {
        case "value":
            return (V) value;
        }
        return super.get(keyStr);
    }
    
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        String keyStr = (String) key;
        switch (keyStr) {
        case "value": {
                // The parameter named value hides the field, so this.value is required here;
                // without it the code would reassign the parameter and leave the field unchanged.
                String oldValue = this.value;
                // A non-String value fails this cast. Null is accepted.
                this.value = (String) value;
                return (V) oldValue;
        }
        }
        return super.putValue((K) keyStr, value);
    }
    
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<Map.Entry<K, V>>();
        // The fixed entry is copied into a fresh set ahead of the parent's entries, so later
        // changes to the field do not show up in a set that has already been returned.
        entrySet.add(new AbstractMap.SimpleEntry("value", value));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    public boolean containsKey(Object key) {
        String keyStr = (String) key;
        switch (keyStr) {
        case "value":
            return true;
        }
        return super.containsKey(keyStr);
    }
    
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) value);
        values.addAll(super.values());
        return values;
    }
    
    public int size() {
        int size = super.size();
        // The fixed key is always counted. An empty parent map therefore reports a size of 1.
        size += 1;
        return size;
    }
    
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String keyStr = (String) key;
        // The freeze check comes first, so it runs for the fixed key as well as for extra keys.
        super.validateFreezeStatus();
        switch (keyStr) {
        case "value":
            throw new UnsupportedOperationException();
        }
        return super.remove(keyStr);
    }
    
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<K>();
        keys.add((K) "value");
        keys.addAll(super.keySet());
        // The array is sized to match the set exactly, so toArray fills and returns this same
        // array.
        String[] keyArr = new String[keys.size()];
        return keys.toArray((K[]) keyArr);
    }
    
    public $value$Name(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        Name__init_(strand, self);
    }
}
