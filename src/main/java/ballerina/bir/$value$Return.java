/*
 * A map value whose keys pos and kind live in two Java fields, while any other key is stored by
 * the inherited MapValueImpl. Every accessor checks those two names first and falls back to the
 * superclass on a miss. Both keys therefore always count toward size and containsKey, and neither
 * can be removed. Return__init_ is an initializer the strand can resume: it restores a
 * Return__init_Frame when resumeIndex is positive, returns at once for states 0 to 3, and saves a
 * frame for any other state. $init delegates to it.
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

public class $value$Return<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the key "pos"; values put under it are cast to MapValue.
     */
    MapValue pos;

    /**
     * Backs the key "kind" and accepts any Object.
     */
    Object kind;

    public static Object Return__init_(Strand __strand, MapValue $__self) {
    
        if (__strand.cancel) {
            // A cancelled strand fails here, before the frame stack is read or changed.
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the suspended frame when resuming
        if (__strand.resumeIndex > 0) {
        // Pops the top saved frame: with resumeIndex 2 it reads frames[1] and leaves resumeIndex
        // at 1. A frame of any other class throws ClassCastException.
        Return__init_Frame frame = (Return__init_Frame) __strand.frames[--__strand.resumeIndex];
        {
            result = frame._1;
            $__self = frame.$__self;
            state = frame.state;
            
        }}
        // Cases 0 to 3 fall through to the single return in case 3; only state 0 resets result to
        // null first.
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
        // Reached only with a state greater than 3 or negative, which can only have come from a
        // restored frame.
        default: {
            {
                {
                    // save the state so the strand can resume here
                    Return__init_Frame frame = new Return__init_Frame();
                    
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame.state = state;
                    // Pushes the frame where the pop above will find it on the next call, at
                    // frames[resumeIndex], then advances the index.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                    
                }
            }
            
        }}
        
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // when the switch runs.
        String k = (String) key;
        
        switch (k) {
        
            case "pos":
                return (V)pos;
            
            case "kind":
                return (V)kind;
            
        }
        
        return super.get(k);
    }

    @Override
    protected V putValue(K key, V value) {
        String k = (String) key;
        
        switch (k) {
        
            case "pos":
                // The previous value is returned, as Map.put requires; the cast below rejects
                // anything but a MapValue or null.
                MapValue oldPos = this.pos;
                this.pos = (MapValue) value;
                return (V) oldPos;
                    
            
            case "kind":
                Object oldKind = this.kind;
                this.kind = value;
                return (V) oldKind;
                    
        }
        
        // Keys other than pos and kind are stored in the inherited map.
        return super.putValue((K) k, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order is kept, so pos and kind precede the inherited entries; each field entry
        // is a detached snapshot of the field.
        Set entries = new LinkedHashSet<>();
        
        
        entries.add(new AbstractMap.SimpleEntry<>("pos", pos));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("kind", kind));
        
        
        
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String k = (String) key;
        
            // Field keys are reported present even when their field is null.
            switch (k) {
            
            case "pos":
                return true;
                
            case "kind":
                return true;
                
            }
            
        return super.containsKey(k);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V)pos);
        values.add((V)kind);
        // Inherited values follow the two field values, giving the same order as entrySet.
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Adds the two field keys regardless of their values: an empty inherited map gives a size
        // of 2.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Refused, because the field keys cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = (String) key;
        // Called before the key is matched, so it runs even for pos and kind.
        super.validateFreezeStatus();
        switch (k) {
        
            case "pos":
                
                    throw new UnsupportedOperationException();
                
                
            case "kind":
                
                    throw new UnsupportedOperationException();
                
                
        }
        
        return super.remove(k);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"pos");
        keys.add((K)"kind");
        // Inherited keys that repeat pos or kind are dropped by the set, and the rest must be
        // Strings to fit the String[] below.
        keys.addAll(super.keySet());
        return keys.toArray((K[])(new String[keys.size()]));
    }

    public $value$Return(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue $__self) {
        // Delegates to Return__init_ and ignores its result.
        Return__init_(strand, $__self);
    }

}
