/*
 * Holds a record value with two fixed fields, typeName and returnType, kept in Java fields while
 * any other key lives in the inherited MapValueImpl storage. The map overrides answer those two
 * keys from the fields and delegate the rest, so both keys are always present, cannot be removed,
 * and are listed first. The static init method checks for cancellation, restores saved locals when
 * resuming, and in state 0 stores only the "future" typeName; returnType stays null until set.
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

public class $value$BFutureType<K,V> extends MapValueImpl<K,V>  implements MapValue<K,V>{

    Object typeName;
    /**
     * The init method never sets returnType, so get returns null for it until something is stored.
     */
    Object returnType;

    public static  Object BFutureType__init_(Strand  strand,MapValue $__self){
        if (strand.cancel){
            throw BallerinaErrors.createCancelledFutureError();
        }

        // locals that are carried in the suspension frame
        Object checkedTypeName = null;
        String typeNameLiteral = null;
        String typeNameKey = null;
        Object result = null;
        int state = 0;

        if(strand.resumeIndex > 0){
            // The popped frame must be this method's frame type; its saved receiver, locals and
            // state replace the ones passed in.
            BFutureType__init_Frame frame=(BFutureType__init_Frame)strand.frames[--strand.resumeIndex];
            result=frame._1;
            $__self=frame.$__self;
            checkedTypeName=frame._2;
            typeNameLiteral=frame._3;
            typeNameKey=frame._5;
            state=frame.state;
        }

        switch(state){
            case 0:
            {
                // The cast target's only member is "future", so this literal passes the check.
                String typeName="future";
                Set typeNameValues=new LinkedHashSet<>();
                typeNameValues.add("future");
                MapUtils.handleMapStore( $__self,  "typeName" ,
                        TypeChecker.checkCast(typeName, new BFiniteType("$anonType$119", typeNameValues, 6)));
                result=null;
            }
            // falls through
            case 1:
            case 2:
            case 3:
                break;
            // States other than 0 to 3 save the locals and state in a new frame at resumeIndex,
            // advance the index, and return the current result.
            default:
            {
                // unknown state: park the frame so the strand can resume it
                BFutureType__init_Frame frame=new BFutureType__init_Frame();
                frame._1=result;
                frame.$__self=$__self;
                frame._2=checkedTypeName;
                frame._3=typeNameLiteral;
                frame._5=typeNameKey;
                frame.state=state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }
    @Override
    public V get(Object keyObj){
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // at the switch.
        String key=(String) keyObj;
        switch(key){
             case "typeName":
            return (V)typeName;
            case "returnType":
            return (V)returnType;
            default:
        }
        return  super.get(key);
    }

    
    @Override
    protected  V putValue(K keyObj, V value){
        String key=(String) keyObj;
        // Both fixed keys take any Object value without conversion and return the value they
        // replace.
        switch(key){
    
            case "typeName":{
                Object prev= this.typeName;
                this.typeName=value;
                
                return (V)prev;
            }
            case "returnType":{
                Object prev= this.returnType;
                this.returnType=value;
                
                return (V)prev;
            }
            default:
    
        }
        return   super.putValue(keyObj,value);
    }
    @Override
    public Set<Map.Entry<K,V>> entrySet(){
    
        Set result= new LinkedHashSet<Map.Entry<K,V>>();
        // Entries hold the field references at call time, so setValue on an entry does not change
        // this record.
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("typeName",this.typeName));
    
        result.add((Map.Entry<K,V>)new AbstractMap.SimpleEntry("returnType",this.returnType));
        result.addAll(super.entrySet());
    
        return result;
    }
    @Override
    public boolean containsKey(Object keyObj) {
    
        String key=(String) keyObj;
        switch(key){
            case "typeName":
                return true;
            case "returnType":
                return true;
            default:
    
        }
        return  super.containsKey(key);
    }

    @Override
    public Collection<V>values(){
    
        List res= new ArrayList();
        res.add(this.typeName);
    
        res.add(this.returnType);
        res.addAll(super.values());
    
        return (Collection<V>)res;
    }
    @Override
    public int size(){
        int size=super.size();
        // The two fixed fields always count, so with no inherited entries the size is 2.
        size+=2;
    
        return size;
    }
    @Override
    public void clear(){
        // Clearing is refused outright because the fixed fields cannot be removed.
        throw new UnsupportedOperationException();
    }
    @Override
    public V remove(Object keyObj){
            String key=(String) keyObj;
    
            // The freeze check happens before the key test, so it applies to every key.
            super.validateFreezeStatus();
            switch(key){
    
                 case "typeName":
                throw new UnsupportedOperationException();
                case "returnType":
                throw new UnsupportedOperationException();
                default:
    
            }
            return super.remove(key);
    }
    
    public K[] getKeys(){
        Set keys= new LinkedHashSet<>();
        keys.add("typeName");
    
        keys.add("returnType");
        keys.addAll(super.keySet());
        // typeName and returnType lead, followed by any inherited keys not equal to either, in a
        // String[] cast to K[].
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    public $value$BFutureType(BType type) {
        
        super(type);
        
    }

    public static void $init(Strand  strand,MapValue $__self){
       BFutureType__init_(strand,$__self);
    }
    


}
