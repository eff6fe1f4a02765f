/*
 * Represents a stream-type description as a map with three fixed keys, typeName, sConstraint and
 * sError, kept in Java fields, while any other key is stored by the inherited map. get, putValue,
 * containsKey and remove switch on the String key before delegating, and entrySet, values, getKeys
 * and size put the fixed keys ahead of inherited data. $init runs a resumable initializer that
 * stores "stream" as typeName and an explicit nil as sError, leaving sConstraint null.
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

public class $value$BStreamType<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {
    Object typeName;
    Object sConstraint;
    Object sError; 
    /**
     * Returns null once both stores are done. A cancelled strand throws before any store, and a
     * restored state of 1 to 3 skips the stores.
     */
    public static Object BStreamType__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object checkedTypeName = null;
        String typeNameLiteral = null;
        String typeNameKey = null;
        Object nilValue = null;
        Object sErrorValue = null;
        String sErrorKey = null;
        Object __return_value__ = null;
        int __state__ = 0;

        // Restore the saved locals when the strand resumes this call
        if (__strand.resumeIndex > 0) {
            // Pops the frame that the default branch pushed, restoring the locals and the state
            // that picks the case below.
            BStreamType__init_Frame __frame__ = (BStreamType__init_Frame)__strand.frames[--__strand.resumeIndex];
            __return_value__ =__frame__._1;
            self =__frame__.$__self;
            checkedTypeName =__frame__._2;
            typeNameLiteral =__frame__._3;
            typeNameKey =__frame__._5;
            nilValue =__frame__._6;
            sErrorValue =__frame__._7;
            sErrorKey =__frame__._9;
            __state__ =__frame__.state;
        }

        switch (__state__) {
            case 0: {
                String typeNameValue = "stream";
                Set typeNameSet = new LinkedHashSet<>();
                typeNameSet.add("stream");
                
                // The literal is cast to a finite type whose only member is "stream" before it
                // reaches typeName.
                MapUtils.handleMapStore(self,"typeName",
                     (TypeChecker.checkCast(typeNameValue, (new BFiniteType("$anonType$112", typeNameSet, 6)))));

                // sError is written as nil through the same store path. The field already defaults
                // to null, so reads of sError give the same result either way.
                MapUtils.handleMapStore(self,"sError",null);
                __return_value__ = null;
            }
            // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only for a restored state outside 0 to 3. Its frame is pushed at resumeIndex
            // for the next resume to pop.
            default: {
                // Save the locals so the strand can resume this call later
                BStreamType__init_Frame __frame__ = new BStreamType__init_Frame();
                __frame__._1 = __return_value__;
                __frame__.$__self = self;
                __frame__._2 = checkedTypeName;
                __frame__._3 = typeNameLiteral;
                __frame__._5 = typeNameKey;
                __frame__._6 = nilValue;
                __frame__._7 = sErrorValue;
                __frame__._9 = sErrorKey;
                __frame__.state = __state__;
                __strand.frames[__strand.resumeIndex++] = __frame__;
                return __return_value__;
            }
        }
        return __return_value__;
    }
    @Override
    public V get(Object key) {
        // Each fixed key returns its field, null included. Other keys come from the inherited map,
        // and a non-String key throws ClassCastException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "sError":
                return (V) sError;
            case "typeName":
                return (V)typeName;
            case "sConstraint":
                return (V)sConstraint;
        }
		return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // All three fields are typed Object, so any value, null included, is stored without a cast
        // and the previous value is returned. Other keys go to the inherited storage.
        String fieldName = (String) key;
        switch (fieldName) {
            case "sError": {
                Object oldValue = this.sError;
                this.sError=value;
                return (V) oldValue;
            }
            case "typeName":{ 
                Object oldValue = this.typeName;
                this.typeName=value;
                return (V) oldValue;
               }
            case "sConstraint":{
                Object oldValue = this.sConstraint;
                this.sConstraint=value;
                return (V) oldValue;
            }
               
        }
		return super.putValue(key,value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot in the order typeName, sConstraint, sError, followed by
        // inherited entries. An equal key and value pair is kept once.
        LinkedHashSet  entries = new LinkedHashSet<>();
        entries.add (new AbstractMap.SimpleEntry<>("typeName",(V)typeName));
        entries.add (new AbstractMap.SimpleEntry<>("sConstraint",(V)sConstraint));
        entries.add (new AbstractMap.SimpleEntry<>("sError",(V)sError));
    
    
    entries.addAll(super.entrySet());
    return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            // Fixed keys report true whether or not their field has been set.
            case "sError":
            return true;          
            case "typeName":
            return true;
            case "sConstraint":
            return true;          
        }
		return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // Same order as entrySet. Being a list, it keeps duplicate values.
        List<V>  values = new ArrayList<>();
        values.add((V)typeName);
        values.add((V)sConstraint);
        values.add((V)sError);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Adds the three fixed keys to the inherited count. For example, with one inherited entry,
        // size is 1 + 3 = 4.
        int size = super.size();
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Refused, since the fixed keys have no removal path.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before the key switch. The fixed keys then always throw, and other
        // keys are removed from the inherited map.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "sError":
            { throw new UnsupportedOperationException(); }
            case "typeName":
            {   throw new UnsupportedOperationException(); }
            case "sConstraint":
            { throw new UnsupportedOperationException(); }
            
        }
		return super.remove(fieldName); 
    }
    public K[] getKeys() {
        // The fixed keys come first. The LinkedHashSet drops any inherited duplicate, and the
        // String[] result is cast to K[].
        LinkedHashSet keyslist = new LinkedHashSet<>();
        keyslist.add("typeName");
        keyslist.add("sConstraint");
        keyslist.add("sError");
        keyslist.addAll(super.keySet());
        return (K[]) keyslist.toArray(new String[keyslist.size()]);
    }
    
    /**
     * The fields stay null until $init runs the initializer.
     */
    public $value$BStreamType(BType recType) {
        super(recType);
    }
    /**
     * Runs the initializer on a new instance and discards its return value.
     */
    public static void $init(Strand __strand, MapValue self) {
        BStreamType__init_(__strand, self);
    }
}
