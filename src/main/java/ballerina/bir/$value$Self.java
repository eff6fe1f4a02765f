/*
 * A map value that holds one key, bType, in a Java field and leaves all other keys to the
 * inherited MapValueImpl. Each accessor tests for "bType" before deferring to the superclass, so
 * that key always counts toward size and containsKey and cannot be removed. Self__init_ is a
 * resumable initializer that restores a Self__init_Frame from the strand when one is pending,
 * returns for states 0 to 3, and pushes a frame for any other state. $init calls it.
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

public class $value$Self<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Holds the value for "bType" as an Object, so any value type can be stored.
     */
    Object bType;

    public static Object Self__init_(Strand __strand, MapValue $__self) {
    
        if (__strand.cancel) {
            // Throws for a cancelled strand before any saved frame is popped.
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the suspended frame when resuming
        if (__strand.resumeIndex > 0) {
        // Pops the top frame by pre-decrementing resumeIndex, for example from 1 to 0, reading
        // frames[0]. The frame must be a Self__init_Frame.
        Self__init_Frame frame = (Self__init_Frame) __strand.frames[--__strand.resumeIndex];
        {
            result = frame._1;
            $__self = frame.$__self;
            state = frame.state;
            
        }}
        // States 0 to 3 fall through to return result; state 0 also clears it to null first.
        switch (state) {
        case 0: {
            result = null;
        }
        case 1: {
        }
        case 2: {
        }
        case 3: {
            return result;
        }
        // Only a restored state outside 0 to 3 gets here.
        default: {
            {
                {
                    // save the state so the strand can resume here
                    Self__init_Frame frame = new Self__init_Frame();
                    
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame.state = state;
                    // Stores the frame at the current index and increments it, so a later call
                    // pops exactly this frame.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                    
                }
            }
            
        }}
        
    }

    @Override
    public V get(Object key) {
        // The key must be a non-null String, or the cast or the switch throws.
        String k = (String) key;
        
        switch (k) {
        
            case "bType":
                return (V)bType;
            
        }
        
        return super.get(k);
    }

    @Override
    protected V putValue(K key, V value) {
        String k = (String) key;
        
        switch (k) {
        
            case "bType":
                Object oldValue = this.bType;
                this.bType = value;
                // Returns the previous bType value, which may be null.
                return (V) oldValue;
                    
        }
        
        // Every key except bType goes to the inherited map.
        return super.putValue((K) k, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet<>();
        
        
        // bType comes first, ahead of the inherited entries; the entry is a copy, and setting its
        // value leaves the field unchanged.
        entries.add(new AbstractMap.SimpleEntry<>("bType", bType));
        
        
        
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String k = (String) key;
        
            switch (k) {
            
            // True even while the field is null.
            case "bType":
                return true;
                
            }
            
        return super.containsKey(k);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        // The bType value leads the list, followed by the inherited values in their own order.
        values.add((V)bType);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // bType is counted unconditionally: three inherited entries give a size of 3 + 1 = 4.
        size += 1;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is not allowed at all, since bType cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = (String) key;
        // Runs for every key, including bType, before the switch rejects it.
        super.validateFreezeStatus();
        switch (k) {
        
            case "bType":
                
                    throw new UnsupportedOperationException();
                
                
        }
        
        return super.remove(k);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"bType");
        // A duplicate "bType" from the inherited map is dropped; all keys must be Strings to fit
        // the String[] below.
        keys.addAll(super.keySet());
        return keys.toArray((K[])(new String[keys.size()]));
    }

    public $value$Self(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $__self) {
        // Runs Self__init_ and discards its result.
        Self__init_(strand, $__self);
    }

}
