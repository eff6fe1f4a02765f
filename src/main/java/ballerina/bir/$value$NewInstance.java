/*
 * Represents a record value with four fixed keys, pos, kind, typeDefRef and lhsOp, held in Java
 * fields, while any other key goes to the map storage inherited from MapValueImpl. Every keyed
 * operation switches on the key string first. get, putValue, containsKey and remove handle the
 * four names directly and pass anything else to super. entrySet, values, getKeys and size put the
 * fixed fields ahead of the inherited entries. The fixed keys can be neither removed nor cleared,
 * so they stay present for the object's whole life. NewInstance__init_, reached through $init, is
 * the initializer and follows the strand's save-and-resume frame protocol.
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

public class $value$NewInstance<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing storage for the "pos" key; putValue casts to MapValue, so storing a value of any
     * other type under this key throws ClassCastException.
     */
    MapValue pos;

    /**
     * Holds the "kind" key as a plain Object, so putValue accepts any value for it.
     */
    Object kind;

    Object typeDefRef;

    MapValue lhsOp;


    public static Object NewInstance__init_(Strand _strand, MapValue self) {
        // A cancelled strand fails here, before any frame is restored or pushed.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int __state__ = 0;

        // Restore the frame saved when this strand last yielded
        if (_strand.resumeIndex > 0) {
            // The pre-decrement pops the most recently pushed frame, so frames come back in
            // last-in, first-out order from the strand's stack.
            NewInstance__init_Frame frame =
                    (NewInstance__init_Frame) _strand.frames[--_strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            __state__ = frame.state;
        }

        // Cases 0 to 3 fall through on purpose: state 0 clears result, and every in-range state
        // reaches the break with state set to 3, so a fresh call returns null. Only a state
        // outside 0..3 reaches default, which pushes a frame holding result, self and state at
        // resumeIndex and returns early.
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
                NewInstance__init_Frame frame = new NewInstance__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = __state__;
                _strand.frames[_strand.resumeIndex++] = frame;
                return result;
        }
        __state__ = 3 ;
        return result;
    }
    
    /**
     * A null key throws NullPointerException in the string switch, and a non-String key fails the
     * cast; each fixed name returns its field even when it is null, so super never sees these four
     * names.
     */
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("typeDefRef"):
            return (V) typeDefRef;
          case ("pos"):
            return (V) pos;
          case ("kind"):
            return (V) kind;
          case ("lhsOp"):
            return (V) lhsOp; 
          default:
            break;
        }
        return super.get(fieldName);
    }
    
    /**
     * For a fixed key this returns the previous field value, as Map.put does; pos and lhsOp accept
     * only MapValue instances, and any other key goes to super with its original value.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("typeDefRef"):
            V oldTypeDefRef = (V) this.typeDefRef;
            this.typeDefRef = value;
            return oldTypeDefRef;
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
          default:
            break;
        }
      return super.putValue((K) fieldName, value);
    }

    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps the four fixed entries first, in this order, followed by the
        // inherited ones; a fixed entry appears even when its field is null.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("pos", pos));
        entries.add(new AbstractMap.SimpleEntry("kind", kind));
        entries.add(new AbstractMap.SimpleEntry("typeDefRef", typeDefRef));
        entries.add(new AbstractMap.SimpleEntry("lhsOp", lhsOp));
        entries.addAll(super.entrySet());
        return entries;
    }

    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("typeDefRef"):
            return true;
          case ("pos"):
            return true;
          case ("kind"):
            return true;
          case ("lhsOp"):
            return true; 
          default:
            break;
        }
        return super.containsKey(fieldName);
    }

    @SuppressWarnings("unchecked")
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(pos);
        values.add(kind);
        values.add(typeDefRef);
        values.add(lhsOp);
        values.addAll(super.values());
        return values;
    }

    /**
     * The four fixed keys always count, whether set or not: with two extra keys in the inherited
     * map, this returns 6.
     */
    public int size() {
      int size = super.size();
      size += 4;
      return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public V remove(Object key) {
      String fieldName = (String) key;
      // The freeze check runs before the key is examined, so it applies to fixed and extra keys
      // alike; only extra keys ever reach super.remove.
      this.validateFreezeStatus();
      switch (fieldName) {
          case ("typeDefRef"):
            throw new UnsupportedOperationException();
          case ("pos"):
            throw new UnsupportedOperationException();
          case ("kind"):
            throw new UnsupportedOperationException();
          case ("lhsOp"):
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
        fields.add("typeDefRef");
        fields.add("lhsOp");
        fields.addAll(super.keySet());
        
        // The set drops duplicate names and keeps insertion order, fixed keys first; the String
        // array is then cast to K[].
        return (K[]) ((String[])fields.toArray(new String[fields.size()]));
    }

    
    public $value$NewInstance(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // The initializer's returned value is discarded.
        NewInstance__init_(strand, self);
    }
}
