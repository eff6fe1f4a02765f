/*
 * Holds a map value for an imported module whose keys "modOrg", "modName" and "modVersion" live in
 * MapValue fields, with other keys left to the MapValueImpl parent. Each map method handles the
 * three fixed keys first and then adds or defers to the parent's contents. The fixed keys can be
 * read and replaced but not removed, and clear is refused outright. ImportModule__init_, called by
 * $init, stores no defaults, so the three fields stay null until put.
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

public class $value$ImportModule<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue modOrg;
    MapValue modName;
    MapValue modVersion;
    /**
     * Throws on a cancelled strand; otherwise, when resumeIndex is positive, it restores result,
     * self and state from the top frame. Cases 0 to 3 fall through without breaks, so a fresh call
     * returns null at state 3.
     */
    public static Object ImportModule__init_(Strand __strand, MapValue self) {
        // Function variables
        Object result = null;
        int state = 0;
        
        // Function body
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        // Resume point
        if (__strand.resumeIndex > 0) {
            ImportModule__init_Frame f = (ImportModule__init_Frame) __strand.frames[--__strand.resumeIndex];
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
            // Only for states outside 0 to 3: pushes a frame at frames[resumeIndex] and increments
            // the index, the reverse of the pop at the top.
            default: 
            {
                ImportModule__init_Frame f = new ImportModule__init_Frame();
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
        // Non-String keys throw ClassCastException; a null key throws NullPointerException from
        // the string switch.
        String fieldName = (String) key;
        switch (fieldName) {
            case "modOrg":
                return (V) modOrg;
            case "modName":
                return (V) modName;
            case "modVersion":
                return (V) modVersion;
        }
        return super.get(fieldName);
    }
    /**
     * Returns the replaced value. Each fixed field casts to MapValue, so a value of any other
     * class throws ClassCastException and leaves the field as it was.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "modOrg":
                MapValue oldModOrg = modOrg;
                modOrg = (MapValue) value;
                return (V) oldModOrg;
            case "modName":
                MapValue oldModName = modName;
                modName = (MapValue) value;
                return (V) oldModName;
            case "modVersion":
                MapValue oldModVersion = modVersion;
                modVersion = (MapValue) value;
                return (V) oldModVersion;
        }
        return super.putValue(key, value);
    }
    
    /**
     * The three fields lead in declaration order, followed by the parent's entries, in the
     * LinkedHashSet's insertion order.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry("modOrg",modOrg));
        set.add(new AbstractMap.SimpleEntry("modName",modName));
        set.add(new AbstractMap.SimpleEntry("modVersion",modVersion));
        set.addAll(super.entrySet());
        return set;
    }
    
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "modOrg":
                return true;
            case "modName":
                return true;
            case "modVersion":
                return true;
        }
        return super.containsKey(fieldName);
    }
    
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(modOrg);
        values.add(modName);
        values.add(modVersion);
        values.addAll(super.values());
        return (Collection<V>) values;
    }
    
    /**
     * The fixed keys always count, even while null, so an instance with no other keys reports 3.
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
     * validateFreezeStatus runs first for every key. The fixed keys are then refused, and only
     * other keys reach the parent.
     */
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "modOrg":
                 throw new UnsupportedOperationException();
            case "modName":
                 throw new UnsupportedOperationException();
            case "modVersion":
                 throw new UnsupportedOperationException();
        }
        return  super.remove(fieldName);
    }
    
    public K[] getKeys() {
        Set set = new LinkedHashSet();
        set.add("modOrg");
        set.add("modName");
        set.add("modVersion");
        set.addAll(super.keySet());
        // Passing a String array makes the returned K[] a String[] at run time.
        return (K[]) set.toArray(new String[set.size()]);
    }
    public $value$ImportModule(BType type) {
        super(type);
    }
    
    public static void $init(Strand strand, MapValue self) {
        ImportModule__init_(strand, self);
    }
}
