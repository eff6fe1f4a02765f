/*
 * Represents a record-type description as a Ballerina map. Eight fixed keys (typeName, moduleId,
 * name, sealed, restFieldType, fields, initFunction, typeFlags) live in Java fields, and any other
 * key falls back to the inherited map storage. get, putValue, containsKey and remove switch on the
 * key string to reach a field before delegating. entrySet, values, getKeys and size report the
 * fixed keys first and then the inherited entries. The static initializer, reached through $init,
 * fills typeName, moduleId, name and fields on a fresh instance, and can save or restore its
 * locals on the strand's frame stack.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * get, putValue, containsKey and remove cast the key to String. A key of any other class throws
 * ClassCastException there, and a null key throws NullPointerException at the switch.
 */
public class $value$BRecordType<K, V> extends MapValueImpl<K,V> implements MapValue<K,V> {
    Object typeName;
    MapValue  moduleId;
    MapValue  name;
    /**
     * The initializer never touches sealed, restFieldType, initFunction or typeFlags, so they keep
     * Java defaults (false, null, null, 0) until a caller stores them.
     */
    boolean sealed;
    Object restFieldType; 
    ArrayValue fields;
    MapValue  initFunction;
    /**
     * Held as a primitive long. putValue converts whatever is stored through TypeChecker.anyToInt,
     * and readers get it boxed as Long.
     */
    long typeFlags;
    /**
     * Runs the record-type initializer on self within the given strand. A cancelled strand throws
     * before any store. State 0 is the only path that does work and returns null. States 1 to 3
     * return whatever return value was restored.
     */
    public static Object BRecordType__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _2_ = null;
        String _3_ = null;
        String _5_ = null;
        MapValue _6_ = null;
        String _10_ = null;
        MapValue _11_ = null;
        String _15_ = null;
        ArrayValue _16_ = null;
        long _17_ = 0L;
        String _19_ = null;
        Object __return_value__ = null;
        int __state__ = 0;

        // Restore the saved locals when the strand resumes this call
        if (__strand.resumeIndex > 0) {
            // resumeIndex above zero means an earlier suspension pushed a frame. The pre-decrement
            // pops the topmost one, matching the post-increment push in the default branch.
            BRecordType__init_Frame __frame__ = (BRecordType__init_Frame)__strand.frames[--__strand.resumeIndex];
            __return_value__ =__frame__._1;
            self =__frame__.$__self;
            _2_ =__frame__._2;
            _3_ =__frame__._3;
            _5_ =__frame__._5;
            _6_ =__frame__._6;
            _10_ =__frame__._10;
            _11_ =__frame__._11;
            _15_ =__frame__._15;
            _16_ =__frame__._16;
            _17_ =__frame__._17;
            _19_ =__frame__._19;
            // The restored state picks the switch case, so a resumed call skips work that an
            // earlier run already did.
            __state__ =__frame__.state;
        }

        switch (__state__) {
            case 0: {
                // The checked cast confirms "record" belongs to a finite type whose only member is
                // "record" before it is stored under typeName.
                String typeNameValue = "record";
                Set typeNameSet = new LinkedHashSet<>();
                typeNameSet.add("record");
                MapUtils.handleMapStore(self, "typeName",
                    (TypeChecker.checkCast(typeNameValue, (new BFiniteType("$anonType$110", typeNameSet, 6)))));

                // The ModuleID value is initialized on the same strand before it is stored, so
                // readers of moduleId see a filled value. The Name value below follows the same
                // order.
                $value$ModuleID moduleIdValue = new $value$ModuleID<>(___init.$type$ModuleID);
                $value$ModuleID.$init(__strand, moduleIdValue);
                MapUtils.handleMapStore(self, "moduleId", moduleIdValue);

                $value$Name nameValue = new $value$Name<>(___init.$type$Name);
                $value$Name.$init(__strand, nameValue);
                MapUtils.handleMapStore(self, "name", nameValue);

                // fields starts as a new array value whose element type is the union of
                // BRecordField and nil, so its entries may be record fields or null.
                MapUtils.handleMapStore(self, "fields",
                    new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{___init.$type$BRecordField, BTypes.typeNull}, 7), -1), -1L));
                // Falls into case 1, whose break leads to the final return of null.
                __return_value__ = null;
            }
            // falls through
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Reached only when a restored state lies outside 0 to 3. The frame is stored at
            // resumeIndex and the index advanced, so the next resume pops it.
            default: {
                // Save the locals so the strand can resume this call later
                BRecordType__init_Frame __frame__ = new BRecordType__init_Frame();
                __frame__._1 = __return_value__;
                __frame__.$__self = self;
                __frame__._2 = _2_;
                __frame__._3 = _3_;
                __frame__._5 = _5_;
                __frame__._6 = _6_;
                __frame__._10 = _10_;
                __frame__._11 = _11_;
                __frame__._15 = _15_;
                __frame__._16 = _16_;
                __frame__._17 = _17_;
                __frame__._19 = _19_;
                __frame__.state = __state__;
                __strand.frames[__strand.resumeIndex++] = __frame__;
                return __return_value__;
            }
        }
        return __return_value__;
    }
       
    @Override
    public V get(Object key) {
        // A fixed key returns its field even when null, with sealed boxed as Boolean and typeFlags
        // boxed as Long. Any other key is read from the inherited map.
        String k_ = (String) key;
        switch (k_) {
            case "restFieldType":
                return (V) this.restFieldType;
            case "fields":
                return (V) this.fields;
                
            case "sealed":
                return (V) (Boolean)this.sealed;
            case "typeName":
                return (V) this.typeName;
            case "initFunction":
                    return (V) this.initFunction;
                case "moduleId":
                    return (V) this.moduleId;
                case "name":
                    return (V) this.name;        
           case "typeFlags":
                return (V) (Long)this.typeFlags;

                
                
        }
		return super.get(k_);
    }

    @Override
    protected V putValue(K key, V value) {
        // Returns the previous value, as Map.put does. Fixed keys cast the value to the field's
        // type, so a non-ArrayValue under fields or a non-MapValue under moduleId throws
        // ClassCastException. Other keys go to the inherited storage.
        String k_ = (String) key;
        switch (k_) {
            case "restFieldType":
                {
                  Object oldValue = this.restFieldType;
                  this.restFieldType=value;
                  return  (V) oldValue ; }
            case "fields":
            { 
                ArrayValue oldValue = this.fields;  
                this.fields=(ArrayValue)value;
                return (V) oldValue; }
              
            case "sealed":    
            {  Boolean oldValue = this.sealed;  
               // The cast value is unboxed into a primitive, so storing null under sealed throws
               // NullPointerException.
               this.sealed=(Boolean)value;
            return (V) oldValue; }
            case "typeName":
            {  Object oldValue = this.typeName;  
               this.typeName=value;
			   return (V) oldValue;  }
           
            case "initFunction":
            {
                MapValue oldValue = this.initFunction;  
                this.initFunction=(MapValue)value;
                return (V) oldValue; }
               

           
            case "moduleId":
            {   MapValue oldValue = this.moduleId;  
                this.moduleId=(MapValue )value;
                return (V) oldValue; }
                
            case "name":
            {  MapValue oldValue = this.name;
                this.name=(MapValue )value;
                    return (V) oldValue; }
                      
                    case "typeFlags":
                    {  Long oldValue = this.typeFlags;
                        // anyToInt turns the stored value into a long, and the previous value is
                        // handed back boxed.
                        typeFlags=TypeChecker.anyToInt(value);
                        
                            return (V) oldValue; }
                              
        }
		return super.putValue(key,value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh snapshot rather than a live view: fixed keys first, then inherited
        // entries. Because SimpleEntry equality uses key and value, an inherited entry equal to a
        // fixed one appears once.
        LinkedHashSet  entries = new LinkedHashSet<>();
    entries.add (new AbstractMap.SimpleEntry<>("typeName",(V)this.typeName));
    entries.add (new AbstractMap.SimpleEntry<>("moduleId",(V)this.moduleId));
    entries.add (new AbstractMap.SimpleEntry<>("name",(V)this.name));
    entries.add (new AbstractMap.SimpleEntry<>("sealed", (V)(Boolean)this.sealed));
    entries.add (new AbstractMap.SimpleEntry<>("restFieldType",(V)this.restFieldType));
    entries.add (new AbstractMap.SimpleEntry<>("fields",(V)this.fields));
    entries.add (new AbstractMap.SimpleEntry<>("initFunction",(V)this.initFunction));
    entries.add (new AbstractMap.SimpleEntry<>("typeFlags",(V)(Long)this.typeFlags));
    
    entries.addAll(super.entrySet());
    return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // Every fixed key reports true even while its field is still null.
        String k_ = (String) key;
        switch (k_) {
        case "restFieldType":
                return true;
            case "fields":
            return true;
              
            case "sealed":
            return true;    
            case "typeName":
                return true;
            case "initFunction":
            return true;       
            case "moduleId":
            return true;

            case "name":
            return true;       

           case "typeFlags":
          return true;         
                
        }
		return super.containsKey(k_);
    }

    @Override
    public Collection<V> values() {
        // Uses the same order as entrySet, but in a list, so an inherited value equal to a fixed
        // one is kept twice.
        List<V>  values = new ArrayList<>();
        values.add((V)this.typeName);
        values.add((V)this.moduleId);
        values.add((V)this.name);
        values.add((V) (Boolean)this.sealed);
        values.add((V) this.restFieldType);
        values.add((V)this.fields);
        values.add((V)this.initFunction);
        values.add((V)(Long)this.typeFlags);
        values.addAll(super.values());
        
        return values;
    }

    @Override
    public int size() {
        // Counts the eight fixed keys on top of the inherited count. For example, with two extra
        // keys in the inherited map, size is 2 + 8 = 10.
        int size = super.size();
        size += 8;
        return size;
    }

    @Override
    public void clear() {
        // Refused outright, even when only inherited entries exist, because the fixed keys cannot
        // be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String k_ = (String) key;
        // The inherited freeze check runs before the key switch, for fixed and other keys alike.
        // After it, fixed keys always throw, and other keys are removed from the inherited map.
        super.validateFreezeStatus();
        switch (k_) {
            case "restFieldType":
            {
               throw new UnsupportedOperationException();
            }   
            case "fields":
            { 
                throw new UnsupportedOperationException();

            }
                  
            case "sealed":
            {  throw new UnsupportedOperationException(); }
            case "typeName":
            {   throw new UnsupportedOperationException(); }
                        
           
            case "initFunction":
            { throw new UnsupportedOperationException(); }
                
            case "moduleId":
            {  throw new UnsupportedOperationException(); }
                  
            case "name":
            { throw new UnsupportedOperationException(); }
                    
            case "typeFlags":
            { throw new UnsupportedOperationException(); }    
        }
		return  super.remove(k_);
    }
    public K[] getKeys() {
        // Fixed keys come first, in entrySet order. The LinkedHashSet drops an inherited key that
        // repeats one of them. The array is built as String[] and cast to K[].
        LinkedHashSet  keyslist = new LinkedHashSet<>();
        
      
        keyslist.add("typeName");
        keyslist.add("moduleId");
        keyslist.add("name");
        keyslist.add("sealed");
        keyslist.add("restFieldType");
        keyslist.add("fields");
        keyslist.add("initFunction");
        keyslist.add("typeFlags");
        
     
            
        keyslist.addAll(super.keySet());
        return (K[]) keyslist.toArray(new String[keyslist.size()]);
    }
    /**
     * recType goes to the inherited map. The fields stay at defaults until $init runs.
     */
    public $value$BRecordType(BType recType) {
        super(recType);
    }
    /**
     * Runs the initializer on a newly built instance and discards its return value.
     */
    public static void $init(Strand __strand, MapValue self)  {
        BRecordType__init_(__strand, self);
    }
}
