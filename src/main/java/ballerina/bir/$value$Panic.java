/*
 * A map value that keeps its keys errorOp, pos and kind in three Java fields and leaves every
 * other key to the inherited MapValueImpl. get, putValue, containsKey, entrySet, values, size,
 * getKeys and remove each match the key against those three names first and use the superclass
 * only on a miss. As a result, the field keys count as present even while their fields are null.
 * Panic__init_ is an initializer that a Strand can resume: it may pop a saved frame, switches on
 * the restored state, and pushes a frame back for states outside 0 to 3. $init only calls it.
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

public class $value$Panic<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the key "pos"; putValue casts whatever is stored here to MapValue.
     */
    MapValue pos;

    /**
     * Backs "kind" as a plain Object, so unlike pos and errorOp it accepts a value of any type.
     */
    Object kind;

    /**
     * Backs "errorOp"; like pos, it takes only a MapValue or null.
     */
    MapValue errorOp;

    public static Object Panic__init_(Strand __strand, MapValue $__self) {
    
        // The cancel check runs before the restore below, so a cancelled strand throws without
        // popping any saved frame.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the suspended frame when resuming
        if (__strand.resumeIndex > 0) {
        // The pre-decrement pops the top frame: with resumeIndex 1 the frame is read from
        // frames[0] and resumeIndex drops to 0. That slot must hold a Panic__init_Frame, or the
        // cast throws ClassCastException.
        Panic__init_Frame frame = (Panic__init_Frame) __strand.frames[--__strand.resumeIndex];
        {
            result = frame._1;
            $__self = frame.$__self;
            state = frame.state;
            
        }}
        // Cases 0 to 3 fall through into one another, so states 0 to 3 all end by returning
        // result. State 0 first clears the result, which makes a fresh call return null.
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
        // Reached only with a state outside 0 to 3, and state is set to anything but 0 only from a
        // restored frame.
        default: {
            {
                {
                    // save the state so the strand can resume here
                    Panic__init_Frame frame = new Panic__init_Frame();
                    
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame.state = state;
                    // The post-increment pushes the frame at frames[resumeIndex] and raises the
                    // index by one, mirroring the pop above, so the next call on this strand
                    // restores this same frame.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                    
                }
            }
            
        }}
        
    }

    @Override
    public V get(Object key) {
        // The key must be a String: another type throws ClassCastException, and a null key throws
        // NullPointerException at the switch.
        String k = (String) key;
        
        switch (k) {
        
            case "errorOp":
                return (V)errorOp;
            
            case "pos":
                return (V)pos;
            
            case "kind":
                return (V)kind;
            
        }
        
        // A name other than the three field keys is looked up in the inherited map.
        return super.get(k);
    }

    @Override
    protected V putValue(K key, V value) {
        // Each field case returns the field's previous value, which matches the Map contract for
        // put.
        String k = (String) key;
        
        switch (k) {
        
            case "errorOp":
                MapValue old_mv = this.errorOp;
                // The value must be a MapValue or null; anything else throws ClassCastException
                // before the field changes.
                this.errorOp = (MapValue) value;
                return (V) old_mv;
                    
            
            case "pos":
                old_mv = this.pos;
                this.pos = (MapValue) value;
                return (V) old_mv;
                    
            
            case "kind":
                Object old_ob = this.kind;
                this.kind = value;
                return (V) old_ob;
                    
        }
        
        // Only a non-field key reaches the inherited map's storage.
        return super.putValue((K) k, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the result lists pos, kind and errorOp first,
        // followed by the inherited entries.
        Set entries = new LinkedHashSet<>();
        
        
        // Each field entry is a new SimpleEntry, so calling setValue on it changes only the entry
        // and not the field.
        entries.add(new AbstractMap.SimpleEntry<>("pos", pos));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("kind", kind));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("errorOp", errorOp));
        
        
        
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String k = (String) key;
        
            // Field keys report true whatever their field holds, including null.
            switch (k) {
            
            case "errorOp":
                return true;
                
            case "pos":
                return true;
                
            case "kind":
                return true;
                
            }
            
        return super.containsKey(k);
    }

    @Override
    public Collection<V> values() {
        // Field values come first, in the same order as entrySet, and a null field adds a null
        // element.
        List<V> values = new ArrayList<>();
        values.add((V)pos);
        values.add((V)kind);
        values.add((V)errorOp);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // The three field keys are counted unconditionally: with two inherited entries, the size
        // is 2 + 3 = 5.
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, in line with remove, which rejects the field keys.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = (String) key;
        // Runs before the switch, so it applies to every key, including the field keys that then
        // throw.
        super.validateFreezeStatus();
        switch (k) {
        
            case "errorOp":
                
                    throw new UnsupportedOperationException();
                
                
            case "pos":
                
                    throw new UnsupportedOperationException();
                
                
            case "kind":
                
                    throw new UnsupportedOperationException();
                
                
        }
        
        // Only keys outside the three fields can actually be removed.
        return super.remove(k);
    }

    public K[] getKeys() {
        // The set drops a duplicate if the inherited map also holds one of the field names,
        // keeping the field's position.
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"pos");
        keys.add((K)"kind");
        keys.add((K)"errorOp");
        keys.addAll(super.keySet());
        // The target array is a String[] at runtime, so every inherited key must be a String, or
        // toArray throws ArrayStoreException.
        return keys.toArray((K[])(new String[keys.size()]));
    }

    public $value$Panic(BType type) {
        // The type goes only to the superclass, and the three fields start out null.
        super(type);
    }

    public static void $init(Strand strand, MapValue $__self) {
        // Runs the initializer on the given strand and discards the Object it returns.
        Panic__init_(strand, $__self);
    }

}
