/*
 * Stores a record value with seven fixed keys, pos, kind, lhsOp, columnsOp, dataOp, keyColOp and
 * typeValue, in dedicated Java fields, and keeps any further keys in the map inherited from
 * MapValueImpl. get, putValue, containsKey and remove switch on the key name: the seven names go
 * to their fields and all other names go to super. entrySet, values and getKeys assemble the seven
 * fixed entries first and then append the inherited data. size adds seven to the inherited count.
 * The fixed keys can never be removed, and clear always throws. NewTable__init_, invoked through
 * $init, is the initializer and cooperates with the strand's frame stack so that a suspended call
 * can resume where it stopped.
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

public class $value$NewTable<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Five of the seven fields, pos, lhsOp, columnsOp, dataOp and keyColOp, are MapValue, so
     * putValue casts their values and a value of another type throws ClassCastException.
     */
    MapValue pos;

    /**
     * kind and typeValue are declared Object and accept any value.
     */
    Object kind;

    MapValue lhsOp;

    MapValue columnsOp;

    MapValue dataOp;

    MapValue keyColOp;

    Object typeValue;


    public static Object NewTable__init_(Strand _strand, MapValue self) {
        // Cancellation is detected on entry and raised as a cancelled-future error before the
        // frame stack is touched.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int __state__ = 0;

        // Restore the frame saved when this strand last yielded
        if (_strand.resumeIndex > 0) {
            // resumeIndex is both the frame count and the next free slot; decrementing before the
            // read takes the last saved frame and leaves that slot free for the next push.
            NewTable__init_Frame frame =
                    (NewTable__init_Frame) _strand.frames[--_strand.resumeIndex];
            result  = frame._1;
            self = frame.$__self;
            __state__ = frame.state;
        }

        // Cases 0 to 3 fall through into one another, and case 0 also resets result to null. So
        // from any of these states control reaches the break with state 3, and the method returns
        // result, which is null on a first call. Any other state takes default: a frame capturing
        // result, self and state is stored at resumeIndex, the index is incremented, and the
        // method returns early so a later call can restore it.
        switch (__state__) {
            case 0:
                __state__ = 0;
                result = null;
            case 1:
                __state__ = 1;
            case 2:
                __state__ = 2;
            case 3:
                break;

            default:
                NewTable__init_Frame frame = new NewTable__init_Frame();
                frame._1 = result;;
                frame.$__self = self;
                frame.state = __state__;
                _strand.frames[_strand.resumeIndex++] = frame;
                return result;
        }
        __state__ = 3 ;
        return result;
    }
    
    /**
     * A key that is not a String fails the cast, and a null key makes the string switch throw
     * NullPointerException. The seven fixed names return their fields even when null, so the
     * inherited map is consulted only for other names.
     */
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("columnsOp"):
            return (V) columnsOp;
          case ("dataOp"):
            return (V) dataOp;
          case ("pos"):
            return (V) pos;
          case ("kind"):
            return (V) kind;
          case ("lhsOp"):
            return (V) lhsOp; 
          case ("keyColOp"):
            return (V) keyColOp;
          case ("typeValue"):
            return (V) typeValue;       
          default:
            break;
        }
        return super.get(fieldName);
    }
    
    /**
     * Works like Map.put for fixed names and returns the replaced value. The five MapValue fields
     * reject other value types through the cast. Every other key is forwarded to super.putValue.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("columnsOp"):
            V oldColumnsOp = (V) this.columnsOp;
            this.columnsOp = ((MapValue) value);
            return oldColumnsOp;
          case ("dataOp"):
            V oldDataOp = (V) this.dataOp;
            this.dataOp = ((MapValue) value);
            return oldDataOp;
          case ("pos"):
            V oldPos = (V) this.pos;
            this.pos = ((MapValue) value);
            return oldPos;
          case ("kind"):
            V oldKind = (V) this.kind;
            this.kind = value;
            return oldKind;
          case ("lhsOp"):
            V oldLhsOp = (V) this.lhsOp;
            this.lhsOp = ((MapValue) value);
            return oldLhsOp;
          case ("keyColOp"):
            V oldKeyColOp = (V) this.keyColOp;
            this.keyColOp = ((MapValue) value);
            return oldKeyColOp;
          case ("typeValue"):
            V oldTypeValue = (V) this.typeValue;
            this.typeValue = value;
            return oldTypeValue;    
          default:
            break;
        }
      return super.putValue((K) fieldName, value);
    }

    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // Iteration order is fixed: pos, kind, lhsOp, columnsOp, dataOp, keyColOp, typeValue, then
        // inherited entries. Entries for unset fields still appear with null values.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("pos", pos));
        entries.add(new AbstractMap.SimpleEntry("kind", kind));
        entries.add(new AbstractMap.SimpleEntry("lhsOp", lhsOp));
        entries.add(new AbstractMap.SimpleEntry("columnsOp", columnsOp));
        entries.add(new AbstractMap.SimpleEntry("dataOp", dataOp));
        entries.add(new AbstractMap.SimpleEntry("keyColOp", keyColOp));
        entries.add(new AbstractMap.SimpleEntry("typeValue", typeValue));
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Membership is true for the seven fixed names whatever their field holds; other names are
     * answered by the inherited map.
     */
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case ("columnsOp"):
              return true;
            case ("dataOp"):
              return true;
            case ("pos"):
              return true;
            case ("kind"):
              return true;
            case ("lhsOp"):
              return true; 
            case ("keyColOp"):
              return true;
            case ("typeValue"):
              return true;         
            default:
              break;
        }
        return super.containsKey(fieldName);
    }

    @SuppressWarnings("unchecked")
    public Collection<V> values() {
        // This is a list, not a set, so repeated values are all kept, in the same order as
        // entrySet.
        List values = new ArrayList();
        values.add(pos);
        values.add(kind);
        values.add(lhsOp);
        values.add(columnsOp);
        values.add(dataOp);
        values.add(keyColOp);
        values.add(typeValue);
        values.addAll(super.values());
        return values;
    }

    /**
     * The seven fixed keys are counted even when unset: an inherited map with two keys gives 9.
     */
    public int size() {
      int size = super.size();
      size += 7;
      return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public V remove(Object key) {
      String fieldName = (String) key;
      // Freeze validation runs before the key switch and covers every removal. After it, any fixed
      // name is refused, and only other names reach super.remove.
      this.validateFreezeStatus();
      switch (fieldName) {
          case ("columnsOp"):
            throw new UnsupportedOperationException();
          case ("dataOp"):
            throw new UnsupportedOperationException();
          case ("pos"):
            throw new UnsupportedOperationException();
          case ("kind"):
            throw new UnsupportedOperationException();
          case ("lhsOp"):
            throw new UnsupportedOperationException();
          case ("keyColOp"):
            throw new UnsupportedOperationException();
          case ("typeValue"):
            throw new UnsupportedOperationException();        
          default:
            break;       
      }
      return super.remove(fieldName);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set fields = new LinkedHashSet();
        fields.add("pos");
        fields.add("kind");
        fields.add("lhsOp");
        fields.add("columnsOp");
        fields.add("dataOp");
        fields.add("keyColOp");
        fields.add("typeValue");
        fields.addAll(super.keySet());
        
        // The linked set drops duplicate names and keeps the seven fixed keys first; the String
        // array it yields is cast to K[].
        return (K[]) ((String[])fields.toArray(new String[fields.size()]));
    }

    
    public $value$NewTable(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Delegates to the initializer; its returned result is not used.
        NewTable__init_(strand, self);
    }
}
