/*
 * A map value with two keys, pos and kind, stored in Java fields, and any further keys kept by the
 * inherited MapValueImpl. Lookups, writes, membership, iteration, sizing and removal all test for
 * the two field names before deferring to the superclass. This makes both keys permanently present
 * and unremovable. Terminator__init_ is the initializer the strand can suspend and resume through
 * Terminator__init_Frame objects on its frame stack. Fresh calls return null, and $init forwards
 * to it.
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

public class $value$Terminator<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs "pos"; putValue accepts only a MapValue or null for it.
     */
    MapValue pos;

    /**
     * Backs "kind"; any Object is accepted.
     */
    Object kind;

    public static Object Terminator__init_(Strand __strand, MapValue $__self) {
    
        if (__strand.cancel) {
            // Checked first, so cancellation leaves resumeIndex and the frames untouched.
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the suspended frame when resuming
        if (__strand.resumeIndex > 0) {
        // Pops the top frame when resumeIndex is positive: 3 becomes 2, and frames[2] is read. A
        // frame of another class fails the cast.
        Terminator__init_Frame frame = (Terminator__init_Frame) __strand.frames[--__strand.resumeIndex];
        {
            result = frame._1;
            $__self = frame.$__self;
            state = frame.state;
            
        }}
        // States 0 to 3 share one return through fall-through; only state 0 resets result before
        // it.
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
        // Entered only for a restored state outside 0 to 3.
        default: {
            {
                {
                    // save the state so the strand can resume here
                    Terminator__init_Frame frame = new Terminator__init_Frame();
                    
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame.state = state;
                    // Pushes at frames[resumeIndex] and then increments, the inverse of the pop
                    // above.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                    
                }
            }
            
        }}
        
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // at the switch.
        String fieldName = (String) key;
        
        switch (fieldName) {
        
            case "pos":
                return (V)pos;
            
            case "kind":
                return (V)kind;
            
        }
        
        // Names other than pos and kind are read from the inherited map.
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        
        switch (fieldName) {
        
            case "pos":
                // Returns the old value; the cast rejects a non-MapValue before the field is
                // overwritten.
                MapValue oldPos = this.pos;
                this.pos = (MapValue) value;
                return (V) oldPos;
                    
            
            case "kind":
                Object oldKind = this.kind;
                this.kind = value;
                return (V) oldKind;
                    
        }
        
        // Non-field keys are stored through the superclass.
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts pos, then kind, then the inherited entries. Field entries are
        // copies, so changing one does not write back.
        Set entries = new LinkedHashSet<>();
        
        
        entries.add(new AbstractMap.SimpleEntry<>("pos", pos));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("kind", kind));
        
        
        
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        
            // Both field keys are always reported present, even with a null field.
            switch (fieldName) {
            
            case "pos":
                return true;
                
            case "kind":
                return true;
                
            }
            
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V)pos);
        values.add((V)kind);
        // Inherited values follow the two field values, matching the entrySet order.
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The two field keys are always counted: four inherited entries give a size of 6.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Refused, since pos and kind cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // Called for every key before the switch, so a field key reaches it before it is rejected.
        super.validateFreezeStatus();
        switch (fieldName) {
        
            case "pos":
                
                    throw new UnsupportedOperationException();
                
                
            case "kind":
                
                    throw new UnsupportedOperationException();
                
                
        }
        
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"pos");
        keys.add((K)"kind");
        // Inherited duplicates of pos or kind are dropped; every key must be a String to fit the
        // String[] array.
        keys.addAll(super.keySet());
        return keys.toArray((K[])(new String[keys.size()]));
    }

    public $value$Terminator(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $__self) {
        // Forwards to Terminator__init_ and discards the returned Object.
        Terminator__init_(strand, $__self);
    }

}
