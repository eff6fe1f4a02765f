/*
 * Represents a table-type description as a map with two fixed keys, typeName and tConstraint, held
 * in Java fields, while any other key lives in the inherited map storage. The key-based methods
 * switch on the String key to reach a field before delegating, and the bulk views and getKeys list
 * the fixed keys ahead of inherited data. $init runs a resumable initializer that stores "table"
 * as typeName. tConstraint is left null until a caller stores it.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$BTableType<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {
    Object typeName;
    Object tConstraint;

 

    /**
     * Returns null after storing typeName. A cancelled strand throws before the store, and a
     * restored state of 1 to 3 skips it.
     */
    public static Object BTableType__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object checkedTypeName = null;
        String typeNameLiteral = null;
        String typeNameKey = null;
        Object __return_value__ = null;
        int __state__ = 0;

        // Restore the saved locals when the strand resumes this call
        if (__strand.resumeIndex > 0) {
            // Pops the frame pushed by the default branch. This matters only when resumeIndex
            // shows a saved frame.
            BTableType__init_Frame __frame__ = (BTableType__init_Frame)__strand.frames[--__strand.resumeIndex];
            __return_value__ =__frame__._1;
            self =__frame__.$__self;
            checkedTypeName =__frame__._2;
            typeNameLiteral =__frame__._3;
            typeNameKey =__frame__._5;
            __state__ =__frame__.state;
        }

        switch (__state__) {
            case 0: {
                String typeNameValue = "table";
                Set typeNameSet = new LinkedHashSet<>();
                typeNameSet.add("table");
                
                // The literal is cast to a finite type whose only member is "table" before it is
                // stored under typeName.
                MapUtils.handleMapStore(self,"typeName",(TypeChecker.checkCast(typeNameValue, (new BFiniteType("$anonType$114", typeNameSet, 6)))));
                __return_value__ = null;
            }
            // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only for a restored state outside 0 to 3. It pushes the locals and returns
            // the current return value.
            default: {
                // Save the locals so the strand can resume this call later
                BTableType__init_Frame __frame__ = new BTableType__init_Frame();
                __frame__._1 = __return_value__;
                __frame__.$__self = self;
                __frame__._2 = checkedTypeName;
                __frame__._3 = typeNameLiteral;
                __frame__._5 = typeNameKey;
                __frame__.state = __state__;
                __strand.frames[__strand.resumeIndex++] = __frame__;
                return __return_value__;
            }
        }
        return __return_value__;
    }
    @Override
    public V get(Object key) {
        // A fixed key returns its field even when null. Other keys come from the inherited map,
        // and a null key throws NullPointerException at the switch.
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V)typeName;
            case "tConstraint":
                return (V)(tConstraint);
        }
		return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // Both fields are typed Object, so any value is stored without a cast and the previous
        // value is returned. Other keys go to the inherited storage.
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName": {
                 Object oldValue = this.typeName;
                 this.typeName=value;
                 return (V) oldValue;
                }
            case "tConstraint": {
                 Object oldValue = this.tConstraint;
                 this.tConstraint=value;
                 return (V) oldValue;
                }
              
        }
		return super.putValue(key,value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new snapshot on each call. Changes to it do not reach this map, and an inherited entry
        // equal to a fixed one appears once.
        LinkedHashSet  entries = new LinkedHashSet<>();
        entries.add (new AbstractMap.SimpleEntry<>("typeName",(V)typeName));
        entries.add (new AbstractMap.SimpleEntry<>("tConstraint",(V)tConstraint));
    
    
    entries.addAll(super.entrySet());
    return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
            return true;
            case "tConstraint":
            return true;
         
        }
		return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V>  values = new ArrayList<>();
        // Same order as entrySet, but as a list, so duplicate values are kept.
        values.add((V)typeName);
        values.add((V)tConstraint);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Adds the two fixed keys to the inherited count. With three inherited entries, size is 3
        // + 2 = 5.
        int size = super.size();
        size += 2;
        return size;
    }
    @Override
    public void clear() {
        // Refused even when only inherited entries exist, since the fixed keys cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs first for every key. typeName and tConstraint then always throw,
        // and other keys are removed from the inherited map.
        super.validateFreezeStatus();
        switch (fieldName) {

            case "typeName":
            {   throw new UnsupportedOperationException(); }
            case "tConstraint":
            { throw new UnsupportedOperationException(); }
          
            
        }
		return super.remove(fieldName); 
    }
    public K[] getKeys() {
        // The fixed keys come first. The set drops an inherited duplicate, and the String[] result
        // is cast to K[].
        LinkedHashSet keys = new LinkedHashSet<>();
        keys.add("typeName");
        keys.add("tConstraint");

        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    /**
     * The fields stay null until $init runs.
     */
    public $value$BTableType(BType recType) {
        super(recType);
    }
    /**
     * Runs the initializer on a new instance and ignores its return value.
     */
    public static void $init(Strand __strand, MapValue self) {
        BTableType__init_(  __strand, self);
    }
}
