/*
 * Represents a service-type description as a map with two fixed keys, typeName and oType, held in
 * Java fields, while any other key uses the inherited map storage. The key-based methods switch on
 * the String key to reach a field before delegating, and the bulk views list the fixed keys ahead
 * of the inherited entries. $init runs a resumable initializer that stores the literal "service"
 * as typeName. oType stays null until a caller stores it.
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

public class $value$BServiceType<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {
    Object typeName;
    MapValue oType;
    /**
     * Returns null after a single store. A cancelled strand throws before self is changed.
     */
    public static Object BServiceType__init_(Strand __strand, MapValue self) { 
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
            // Pops the frame that the default branch pushed. The pre-decrement here and the
            // post-increment there keep the stack balanced.
            BServiceType__init_Frame __frame__ = (BServiceType__init_Frame)__strand.frames[--__strand.resumeIndex];
            __return_value__ =__frame__._1;
            self =__frame__.$__self;
            checkedTypeName =__frame__._2;
            typeNameLiteral =__frame__._3;
            typeNameKey =__frame__._5;
            __state__ =__frame__.state;
        }

        switch (__state__) {
            case 0: {
                String typeNameValue = "service";
                Set typeNameSet = new LinkedHashSet<>();
                typeNameSet.add("service");
                
                // The cast checks "service" against a finite type whose only member is that
                // literal, then stores it under typeName.
                MapUtils.handleMapStore(self, "typeName", (TypeChecker.checkCast(typeNameValue, (new BFiniteType("$anonType$108", typeNameSet, 6)))));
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
                BServiceType__init_Frame __frame__ = new BServiceType__init_Frame();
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
        // A fixed key returns its field even when null. Other keys are read from the inherited
        // map, and a null key throws NullPointerException at the switch.
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V)typeName;
            case "oType":
                return (V)oType;
        }
		return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName": {
                Object oldValue = this.typeName;
                this.typeName=value;
                return (V) oldValue;
               }
            // The value is cast to MapValue, so storing anything else under oType throws
            // ClassCastException. The previous field value is returned.
            case "oType":{ MapValue oldValue = this.oType;
                this.oType=(MapValue)value;
                return (V) oldValue;}
               
        }
		return super.putValue(key,value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A new set on each call: changing it does not change this map. Fixed entries come before
        // inherited ones.
        LinkedHashSet  entries = new LinkedHashSet<>();
        entries.add (new AbstractMap.SimpleEntry<>("typeName",(V)typeName));
        entries.add (new AbstractMap.SimpleEntry<>("oType",(V)oType));
    
    
    entries.addAll(super.entrySet());
    return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
            return true;
            case "oType":
            return true;          
        }
		return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V>  values = new ArrayList<>();
        values.add((V)typeName);
        values.add((V)oType);
        // Inherited values follow the two fixed ones, with no removal of duplicates.
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Adds the two fixed keys to the inherited count. With no inherited entries the size is 2.
        int size = super.size();
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        // Refused even with only inherited entries present, since the fixed keys cannot go.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check comes first for any key. typeName and oType then always throw, and
        // other keys are removed from the inherited map.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "typeName":
            {   throw new UnsupportedOperationException(); }
            case "oType":
            { throw new UnsupportedOperationException(); }
            
        }
		return super.remove(fieldName); 
    }
    public K[] getKeys() {
        // typeName and oType come first. The set drops an inherited key equal to either, and the
        // String[] result is cast to K[].
        LinkedHashSet keyslist = new LinkedHashSet<>();
        keyslist.add("typeName");
        keyslist.add("oType");
        keyslist.addAll(super.keySet());
        return (K[]) keyslist.toArray(new String[keyslist.size()]);
    }
    /**
     * The fields stay null until $init runs the initializer.
     */
    public $value$BServiceType(BType recType) {
        super(recType);
    }
    /**
     * Runs the initializer on a new instance and ignores its return value.
     */
    public static void $init(Strand __strand, MapValue self) {
        BServiceType__init_(__strand, self);
    }
}
