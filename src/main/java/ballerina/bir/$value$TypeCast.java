/*
 * A map value whose six keys, pos, kind, lhsOp, rhsOp, castType and checkType, are stored in Java
 * fields, while any other key is kept by the inherited MapValueImpl. Every accessor tests the key
 * against the six names first and defers to the superclass otherwise. The six keys therefore
 * always count toward size and containsKey and cannot be removed. checkType is a primitive
 * boolean, boxed when read and unboxed when written. TypeCast__init_ is the strand-resumable
 * initializer that saves and restores TypeCast__init_Frame objects, and $init delegates to it.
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

public class $value$TypeCast<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * pos, lhsOp and rhsOp are typed MapValue, so putValue rejects any other object for them.
     */
    MapValue pos;

    /**
     * kind and castType are plain Objects and accept a value of any type.
     */
    Object kind;

    MapValue lhsOp;

    MapValue rhsOp;

    Object castType;

    /**
     * A primitive, so it starts false and can never hold null.
     */
    boolean checkType;

    public static Object TypeCast__init_(Strand __strand, MapValue $__self) {
    
        if (__strand.cancel) {
            // Cancellation is checked before the frame stack is touched, so a pending frame stays
            // saved.
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // restore the suspended frame when resuming
        if (__strand.resumeIndex > 0) {
        // Pops the top frame: resumeIndex 1 becomes 0, and frames[0] is read. It must be a
        // TypeCast__init_Frame, or ClassCastException is thrown.
        TypeCast__init_Frame frame = (TypeCast__init_Frame) __strand.frames[--__strand.resumeIndex];
        {
            result = frame._1;
            $__self = frame.$__self;
            state = frame.state;
            
        }}
        // States 0 to 3 fall through to a single return; state 0 first clears result to null.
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
        // Reached only with a state outside 0 to 3, which a fresh call never has.
        default: {
            {
                {
                    // save the state so the strand can resume here
                    TypeCast__init_Frame frame = new TypeCast__init_Frame();
                    
                    frame._1 = result;
                    frame.$__self = $__self;
                    frame.state = state;
                    // Pushes the frame at the current index and increments it, so the next call
                    // pops this frame.
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                    
                }
            }
            
        }}
        
    }

    @Override
    public V get(Object key) {
        // A non-String key fails the cast, and a null key throws NullPointerException in the
        // switch.
        String k = (String) key;
        
        switch (k) {
        
            case "pos":
                return (V)pos;
            
            case "kind":
                return (V)kind;
            
            case "castType":
                return (V)castType;
            
            case "lhsOp":
                return (V)lhsOp;
            
            case "rhsOp":
                return (V)rhsOp;
            
            case "checkType":
                // Boxed on every read, so "checkType" returns Boolean.FALSE rather than null
                // before it is set.
                return (V)Boolean.valueOf(checkType);
            
        }
        
        // Any name outside the six fields is read from the inherited map.
        return super.get(k);
    }

    @Override
    protected V putValue(K key, V value) {
        String k = (String) key;
        
        switch (k) {
        
            case "pos":
                MapValue old_mv = this.pos;
                // Each field case returns the previous value; the MapValue cast runs before the
                // assignment, so a bad value leaves the field unchanged.
                this.pos = (MapValue) value;
                return (V) old_mv;
                    
            
            case "kind":
                Object old_ob = this.kind;
                this.kind = value;
                return (V) old_ob;
                    
            
            case "castType":
                old_ob = this.castType;
                this.castType = value;
                return (V) old_ob;
                    
            
            case "lhsOp":
                old_mv = this.lhsOp;
                this.lhsOp = (MapValue) value;
                return (V) old_mv;
                    
            
            case "rhsOp":
                old_mv = this.rhsOp;
                this.rhsOp = (MapValue) value;
                return (V) old_mv;
                    
            
            case "checkType":
                // The old primitive is boxed here so it can be returned as V.
                Boolean old_b = this.checkType;
                // The cast and the unboxing need a non-null Boolean: a null value throws
                // NullPointerException, and another type throws ClassCastException.
                this.checkType = (Boolean) value;
                return (V) old_b;
                    
        }
        
        // Keys outside the six fields are stored in the inherited map.
        return super.putValue((K) k, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order yields pos, kind, lhsOp, rhsOp, castType and checkType, then the
        // inherited entries. This differs from the order of the cases in get.
        Set entries = new LinkedHashSet<>();
        
        
        entries.add(new AbstractMap.SimpleEntry<>("pos", pos));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("kind", kind));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("lhsOp", lhsOp));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("rhsOp", rhsOp));
        
        
        
        entries.add(new AbstractMap.SimpleEntry<>("castType", castType));
        
        
        
        // The boolean is boxed, so this entry's value is never null; like the others, it is a
        // detached copy of the field.
        entries.add(new AbstractMap.SimpleEntry<>("checkType", Boolean.valueOf(checkType)));
        
        
        
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String k = (String) key;
        
            // The six field keys are reported present unconditionally, even when a field is null
            // or false.
            switch (k) {
            
            case "pos":
                return true;
                
            case "kind":
                return true;
                
            case "castType":
                return true;
                
            case "lhsOp":
                return true;
                
            case "rhsOp":
                return true;
                
            case "checkType":
                return true;
                
            }
            
        return super.containsKey(k);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V)pos);
        values.add((V)kind);
        values.add((V)lhsOp);
        values.add((V)rhsOp);
        values.add((V)castType);
        // The values list follows the entrySet order, with checkType boxed and the inherited
        // values last.
        values.add((V)Boolean.valueOf(checkType));
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // All six field keys are counted: two inherited entries give a size of 2 + 6 = 8.
        size += 6;
        return size;
    }

    @Override
    public void clear() {
        // Refused outright, since the six field keys cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k = (String) key;
        // Runs for every key before the switch, including the six field keys that are then
        // rejected.
        super.validateFreezeStatus();
        switch (k) {
        
            case "pos":
                
                    throw new UnsupportedOperationException();
                
                
            case "kind":
                
                    throw new UnsupportedOperationException();
                
                
            case "castType":
                
                    throw new UnsupportedOperationException();
                
                
            case "lhsOp":
                
                    throw new UnsupportedOperationException();
                
                
            case "rhsOp":
                
                    throw new UnsupportedOperationException();
                
                
            case "checkType":
                
                    throw new UnsupportedOperationException();
                
                
        }
        
        // Only keys stored in the inherited map can be removed.
        return super.remove(k);
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K)"pos");
        keys.add((K)"kind");
        keys.add((K)"lhsOp");
        keys.add((K)"rhsOp");
        keys.add((K)"castType");
        keys.add((K)"checkType");
        // Inherited keys follow the six field names, and any duplicate of a field name is dropped.
        // Every key must be a String to fit the String[] below, or toArray throws
        // ArrayStoreException.
        keys.addAll(super.keySet());
        return keys.toArray((K[])(new String[keys.size()]));
    }

    public $value$TypeCast(BType type) {
        // The type goes only to the superclass; the object fields start null and checkType starts
        // false.
        super(type);
    }

    public static void $init(Strand strand, MapValue $__self) {
        // Runs TypeCast__init_ on the strand and ignores its result.
        TypeCast__init_(strand, $__self);
    }

}
