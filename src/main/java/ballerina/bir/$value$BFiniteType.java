/*
 * Holds a record value with five fixed fields, two of them primitive longs, kept in Java fields
 * while any other key goes to the inherited MapValueImpl storage. The map overrides treat
 * typeName, name, flags, values and typeFlags as always present, boxing the longs on the way out
 * and converting on the way in. The static init method checks for cancellation, restores saved
 * locals if the strand is resuming, and in state 0 stores the "finite" typeName and a newly
 * initialised Name record. flags, values and typeFlags are left at their Java defaults.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$BFiniteType<K,V> extends MapValueImpl<K,V>  implements MapValue<K,V>{

    Object typeName;
    MapValue name;
    /**
     * Primitive fields start at 0, so get("flags") and get("typeFlags") return 0L before any
     * store, not null.
     */
    long flags;
    ArrayValue values;
    long typeFlags;

    public static  Object BFiniteType__init_(Strand  strand,MapValue $__self){
        if (strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        // locals that are carried in the suspension frame
        Object checkedTypeName = null;
        String typeNameLiteral = null;
        String typeNameKey = null;
        MapValue nameValue = null;
        String nameKey = null;
        Object result = null;
        int state = 0;

        if(strand.resumeIndex > 0){
            // The top frame is popped, with the index decremented first, and its saved locals and
            // state override the fresh ones; the cast requires that frame to belong to this
            // method.
            BFiniteType__init_Frame frame=(BFiniteType__init_Frame)strand.frames[--strand.resumeIndex];
            result=frame._1;
            $__self=frame.$__self;
            checkedTypeName=frame._2;
            typeNameLiteral=frame._3;
            typeNameKey=frame._5;
            nameValue=frame._6;
            nameKey=frame._10;
            state=frame.state;
        }

        switch(state){
            case 0:
            {
                // Only "finite" is a member of the finite cast type, so this store passes the
                // check.
                String typeName="finite";
                Set typeNameValues=new LinkedHashSet<>();
                typeNameValues.add("finite");
                MapUtils.handleMapStore( $__self,  "typeName" ,
                        TypeChecker.checkCast(typeName, new BFiniteType("$anonType$120", typeNameValues, 6)));

                // The Name record is fully initialised on this strand before it is stored into
                // $__self.
                $value$Name nameVal=new $value$Name<>(___init.$type$Name);
                $value$Name.$init(strand,nameVal);
                MapUtils.handleMapStore( $__self,  "name" ,(MapValue) nameVal);
                result=null;
            }
            // falls through
            case 1:
            case 2:
            case 3:
                break;
            // Only a state above 3 or below 0 reaches here; its locals are saved in a new frame
            // pushed at resumeIndex so a later call can restore them.
            default:
            {
                // unknown state: park the frame so the strand can resume it
                BFiniteType__init_Frame frame=new BFiniteType__init_Frame();
                frame._1=result;
                frame.$__self=$__self;
                frame._2=checkedTypeName;
                frame._3=typeNameLiteral;
                frame._5=typeNameKey;
                frame._6=nameValue;
                frame._10=nameKey;
                frame.state=state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }
    @Override
    public V get(Object keyObj){
        String key=(String) keyObj;
        switch(key){
             case "values":
            return (V)values;
            case "typeName":
            return (V)typeName;
            case "name":
            return (V)name;
            case "flags":
            // The long is boxed on each read, so callers get a Long object rather than the
            // primitive field.
            return (V) Long.valueOf(flags);
            case "typeFlags":
            return (V) Long.valueOf(typeFlags);
            default:
        }
        return  super.get(key);
    }

    
    @Override
    protected  V putValue(K keyObj, V value){
        String key=(String) keyObj;
        switch(key){
            // Key "values" maps to the ArrayValue field, which is separate from the values()
            // method; a non-array value throws ClassCastException.
            case "values":{
                ArrayValue prev=this.values;
                this.values=(ArrayValue)value;
                
                return (V)prev;
            }
            case "typeName":{
                Object prev= this.typeName;
                this.typeName=value;
                
                return (V)prev;
            }
            case "name":{
                MapValue prev= this.name;
                this.name=(MapValue)value;
                
                return (V)prev;
            }
            case "flags":{
                // The old long is boxed before the field is overwritten, so the returned Long is
                // the previous value; anyToInt converts the incoming value to a long.
                Long prev= this.flags;
                this.flags=TypeChecker.anyToInt(value);
                
                return (V)prev;
            }
            case "typeFlags":{
                Long prev= this.typeFlags;
                this.typeFlags=TypeChecker.anyToInt(value);
                
                return (V)prev;
            }
            default:
    
        }
        return   super.putValue(keyObj,value);
    }
    @Override
    public Set<Map.Entry<K,V>> entrySet(){
    
        Set result= new LinkedHashSet<Map.Entry<K,V>>();
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("typeName",this.typeName));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("name",this.name));
    
        // Boxing happens when the set is built, so the entries are a snapshot of flags and
        // typeFlags at this call.
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("flags", Long.valueOf(this.flags)));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("values",this.values));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("typeFlags", Long.valueOf(this.typeFlags)));
        result.addAll(super.entrySet());
    
        return result;
    }
    @Override
    public boolean containsKey(Object keyObj) {
    
        String key=(String) keyObj;
        switch(key){
            case "values":
                return true;
            case "typeName":
                return true;
            case "name":
                return true;
            case "flags":
                return true;
            case "typeFlags":
                return true;
            default:
    
        }
        return  super.containsKey(key);
    }

    @Override
    public Collection<V>values(){
    
        List res= new ArrayList();
        res.add(this.typeName);
    
        res.add(this.name);
    
        res.add(Long.valueOf(this.flags));
    
        res.add(this.values);
    
        res.add(Long.valueOf(this.typeFlags));
        res.addAll(super.values());
    
        return (Collection<V>)res;
    }
    @Override
    public int size(){
        // The five fixed fields are added to the inherited count, so a record with three extra
        // keys reports 8.
        int size=super.size();
        size+=5;
    
        return size;
    }
    @Override
    public void clear(){
        throw new UnsupportedOperationException();
    }
    @Override
    public V remove(Object keyObj){
            String key=(String) keyObj;
    
            // The freeze check comes before the key check, so it runs even for keys that would
            // then be refused.
            super.validateFreezeStatus();
            switch(key){
    
                 case "values":
                throw new UnsupportedOperationException();
                case "typeName":
                throw new UnsupportedOperationException();
                case "name":
                throw new UnsupportedOperationException();
                case "flags":
                throw new UnsupportedOperationException();
                case "typeFlags":
                throw new UnsupportedOperationException();
                default:
    
            }
            return super.remove(key);
    }
    
    public K[] getKeys(){
        Set keys= new LinkedHashSet<>();
        keys.add("typeName");
    
        keys.add("name");
    
        keys.add("flags");
    
        keys.add("values");
    
        keys.add("typeFlags");
        keys.addAll(super.keySet());
        // Keys come out as typeName, name, flags, values, typeFlags, then the inherited keys, in a
        // String[] cast to K[].
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$BFiniteType(BType type) {
        
        super(type);
        
    }

    /**
     * Runs the init method and discards its result, leaving the record's defaults in place.
     */
    public static void $init(Strand  strand,MapValue $__self){
       BFiniteType__init_(strand,$__self);
    }
    


}
