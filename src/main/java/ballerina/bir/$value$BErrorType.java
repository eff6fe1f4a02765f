/*
 * Holds a record value with five fixed fields kept in Java fields instead of the inherited map
 * storage, and fills in their defaults on a strand. The map overrides send the keys typeName,
 * moduleId, name, reasonType and detailType to those fields and every other key to MapValueImpl,
 * so reads, writes, iteration, size and key listing see the fixed fields first and inherited
 * entries after. The static init method checks for cancellation and restores saved locals when the
 * strand is resuming. In state 0 it stores the typeName literal and newly initialised ModuleID and
 * Name records, and $init is the entry point that calls it.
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

public class $value$BErrorType<K,V> extends MapValueImpl<K,V>  implements MapValue<K,V>{

    /**
     * Each of these fields is null until something is stored in it; get then returns null while
     * containsKey still reports the key as present.
     */
    Object typeName;
    MapValue moduleId;
    MapValue name;
    Object reasonType;
    Object detailType;

    public static  Object BErrorType__init_(Strand  strand,MapValue $__self){
        if (strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        // locals that are carried in the suspension frame
        Object checkedTypeName = null;
        String typeNameLiteral = null;
        String typeNameKey = null;
        MapValue moduleIdValue = null;
        String moduleIdKey = null;
        MapValue nameValue = null;
        String nameKey = null;
        Object result = null;
        int state = 0;

        // With a positive resumeIndex the top frame is popped, with the index decremented first,
        // and cast to this method's frame type; its saved result, receiver, locals and state
        // replace the fresh ones.
        if(strand.resumeIndex > 0){
            BErrorType__init_Frame frame=(BErrorType__init_Frame)strand.frames[--strand.resumeIndex];
            result=frame._1;
            $__self=frame.$__self;
            checkedTypeName=frame._2;
            typeNameLiteral=frame._3;
            typeNameKey=frame._5;
            moduleIdValue=frame._6;
            moduleIdKey=frame._10;
            nameValue=frame._11;
            nameKey=frame._15;
            state=frame.state;
        }

        switch(state){
            case 0:
            {
                // The cast target is a finite type whose only member is "error", so this literal
                // always satisfies it.
                String typeName="error";
                Set typeNameValues=new LinkedHashSet<>();
                typeNameValues.add("error");
                MapUtils.handleMapStore( $__self,  "typeName" ,
                        TypeChecker.checkCast(typeName, new BFiniteType("$anonType$115", typeNameValues, 6)));

                // Each nested record is built, initialised on the same strand through its own
                // $init, and only then stored, so $__self never receives an uninitialised ModuleID
                // or Name.
                $value$ModuleID moduleIdRecord=new $value$ModuleID<>(___init.$type$ModuleID);
                $value$ModuleID.$init(strand,moduleIdRecord);
                MapUtils.handleMapStore( $__self,  "moduleId" ,(MapValue) moduleIdRecord);

                $value$Name nameRecord=new $value$Name<>(___init.$type$Name);
                $value$Name.$init(strand,nameRecord);
                MapUtils.handleMapStore( $__self,  "name" ,(MapValue) nameRecord);
                // State 0 ends with null and drops into the break below, so a normal call returns
                // null without pushing a frame.
                result=null;
            }
            // falls through
            case 1:
            case 2:
            case 3:
                break;
            // For a state outside 0 to 3, the current locals and state are written to a new frame
            // placed at resumeIndex, and the index is incremented so the next call pops this
            // frame.
            default:
            {
                // unknown state: park the frame so the strand can resume it
                BErrorType__init_Frame frame=new BErrorType__init_Frame();
                frame._1=result;
                frame.$__self=$__self;
                frame._2=checkedTypeName;
                frame._3=typeNameLiteral;
                frame._5=typeNameKey;
                frame._6=moduleIdValue;
                frame._10=moduleIdKey;
                frame._11=nameValue;
                frame._15=nameKey;
                frame.state=state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }
    @Override
    public V get(Object keyObj){
        // A non-String key throws ClassCastException here, and a null key throws
        // NullPointerException at the switch.
        String key=(String) keyObj;
        switch(key){
             case "detailType":
            return (V)detailType;
            case "typeName":
            return (V)typeName;
            case "moduleId":
            return (V)moduleId;
            case "name":
            return (V)name;
            case "reasonType":
            return (V)reasonType;
            default:
        }
        return  super.get(key);
    }

    
    @Override
    protected  V putValue(K keyObj, V value){
        // A fixed key swaps its field and returns the old value without touching inherited
        // storage; moduleId and name are cast to MapValue, so a non-map value for them throws
        // ClassCastException.
        String key=(String) keyObj;
        switch(key){
    
            case "detailType":{
                Object prev= this.detailType;
                this.detailType=value;
                
                return (V)prev;
            }
            case "typeName":{
                Object prev= this.typeName;
                this.typeName=value;
                
                return (V)prev;
            }
            case "moduleId":{
                MapValue prev= this.moduleId;
                this.moduleId=(MapValue)value;
                
                return (V)prev;
            }
            case "name":{
                MapValue prev= this.name;
                this.name=(MapValue)value;
                
                return (V)prev;
            }
            case "reasonType":{
                Object prev= this.reasonType;
                this.reasonType=value;
                
                return (V)prev;
            }
            default:
    
        }
        return   super.putValue(keyObj,value);
    }
    @Override
    public Set<Map.Entry<K,V>> entrySet(){
    
        Set result= new LinkedHashSet<Map.Entry<K,V>>();
        // Each SimpleEntry holds the field's current reference, so calling setValue on a returned
        // entry changes only the entry, not this record.
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("typeName",this.typeName));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("moduleId",this.moduleId));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("name",this.name));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("reasonType",this.reasonType));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("detailType",this.detailType));
        result.addAll(super.entrySet());
    
        return result;
    }
    @Override
    public boolean containsKey(Object keyObj) {
    
        String key=(String) keyObj;
        switch(key){
            case "detailType":
                return true;
            case "typeName":
                return true;
            case "moduleId":
                return true;
            case "name":
                return true;
            case "reasonType":
                return true;
            default:
    
        }
        return  super.containsKey(key);
    }

    @Override
    public Collection<V>values(){
    
        List res= new ArrayList();
        res.add(this.typeName);
    
        res.add(this.moduleId);
    
        res.add(this.name);
    
        res.add(this.reasonType);
    
        res.add(this.detailType);
        res.addAll(super.values());
    
        return (Collection<V>)res;
    }
    @Override
    public int size(){
        int size=super.size();
        // The fixed fields always count, because putValue routes their keys to fields rather than
        // the inherited map; with no other entries the size is 5.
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
    
            // This check runs before the key switch, so it applies to fixed and inherited keys
            // alike.
            super.validateFreezeStatus();
            switch(key){
    
                 case "detailType":
                throw new UnsupportedOperationException();
                case "typeName":
                throw new UnsupportedOperationException();
                case "moduleId":
                throw new UnsupportedOperationException();
                case "name":
                throw new UnsupportedOperationException();
                case "reasonType":
                throw new UnsupportedOperationException();
                default:
    
            }
            return super.remove(key);
    }
    
    public K[] getKeys(){
        Set keys= new LinkedHashSet<>();
        keys.add("typeName");
    
        keys.add("moduleId");
    
        keys.add("name");
    
        keys.add("reasonType");
    
        keys.add("detailType");
        keys.addAll(super.keySet());
        // The array's runtime type is String[], cast to K[]; LinkedHashSet drops any inherited key
        // equal to a fixed one while keeping the fixed keys first.
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$BErrorType(BType type) {
        
        super(type);
        
    }

    public static void $init(Strand  strand,MapValue $__self){
       BErrorType__init_(strand,$__self);
    }
    


}
