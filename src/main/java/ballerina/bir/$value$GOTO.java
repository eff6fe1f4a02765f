/*
 * Holds a map value whose keys "pos", "kind" and "targetBB" live in Java fields, while any other
 * key falls through to the MapValueImpl storage it extends. Each map method checks the three fixed
 * keys first and then adds or defers to the parent's contents. The fixed keys can be read and
 * overwritten but never removed, and clear is refused. GOTO__init_, run by $init on a Strand,
 * stores nothing and only walks its states to the end.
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

public class $value$GOTO<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue pos;
    Object kind;
    MapValue targetBB;
    /**
     * Runs as a resumable routine. It throws at once if the strand is cancelled, and when
     * resumeIndex is positive it restores result, self and state from the strand's frame stack. It
     * then enters the switch at that state. Cases 0 to 3 have no breaks between them, so a fresh
     * call starts at 0, falls through to 3 and returns null.
     */
    public static Object GOTO__init_(Strand __strand, MapValue self) {
        // Function variables
        Object result = null;
        int state = 0;
        
        // Function body
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        // Resume point
        if (__strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame: with resumeIndex 1 it reads frames[0] and leaves
            // the index at 0.
            GOTO__init_Frame f = (GOTO__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = f._1;
            self = f.$__self;
            state = f.state;
        }
        
        // Resume point mapping
        switch (state) {
            case 0: L0:
            {
                state = 0;
                result = null;
            }
            case 1: L1:
            {
                state = 1;
            }
            case 2: L2:
            {
                state = 2;
            }
            case 3: L3:
            {
                state = 3;
                break;
            }
            // Reached only for a state outside 0 to 3. It saves result, self and state into a new
            // frame at frames[resumeIndex] and increments the index, the mirror of the pop above.
            default: 
            {
                GOTO__init_Frame f = new GOTO__init_Frame();
                f._1 = result;
                f.$__self = self;
                f.state = state;
                __strand.frames[__strand.resumeIndex++] = f;
                return result;
            }
        }
        
        // Function end
        return result;
    }
    public V get(Object key) {
        // A non-String key throws ClassCastException here, and a null key makes the string switch
        // throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "targetBB":
                return (V) targetBB;
            case "pos":
                return (V) pos;
            case "kind":
                return (V) kind;
        }
        return super.get(fieldName);
    }
    /**
     * Returns the previous value for the key. The MapValue fields cast the incoming value, so a
     * value of another class for "targetBB" or "pos" throws ClassCastException before the field
     * changes.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "targetBB":
                MapValue oldTargetBB = targetBB;
                targetBB = (MapValue) value;
                return (V) oldTargetBB;
            case "pos":
                MapValue oldPos = pos;
                pos = (MapValue) value;
                return (V) oldPos;
            case "kind":
                Object oldKind = kind;
                kind = value;
                return (V) oldKind;
        }
        return super.putValue(key, value);
    }
    
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry("pos",pos));
        set.add(new AbstractMap.SimpleEntry("kind",kind));
        set.add(new AbstractMap.SimpleEntry("targetBB",targetBB));
        set.addAll(super.entrySet());
        return set;
    }
    
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "targetBB":
                return true;
            case "pos":
                return true;
            case "kind":
                return true;
        }
        return super.containsKey(fieldName);
    }
    
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(pos);
        values.add(kind);
        values.add(targetBB);
        values.addAll(super.values());
        return (Collection<V>) values;
    }
    
    /**
     * The three fields always count, even while null, so an instance with no other keys reports 3.
     */
    public int size() {
        int size = super.size();
        size += 3;
        return size;
    }
    
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * validateFreezeStatus runs before the key is examined, so it applies to every key, fixed or
     * not; the fixed keys are then refused regardless.
     */
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "targetBB":
                 throw new UnsupportedOperationException();
            case "pos":
                 throw new UnsupportedOperationException();
            case "kind":
                 throw new UnsupportedOperationException();
        }
        return  super.remove(fieldName);
    }
    
    public K[] getKeys() {
        Set set = new LinkedHashSet();
        set.add("pos");
        set.add("kind");
        set.add("targetBB");
        set.addAll(super.keySet());
        // toArray is given a String array, so the returned K[] is a String[] at run time.
        return (K[]) set.toArray(new String[set.size()]);
    }
    public $value$GOTO(BType type) {
        super(type);
    }
    
    public static void $init(Strand strand, MapValue self) {
        GOTO__init_(strand, self);
    }
}
