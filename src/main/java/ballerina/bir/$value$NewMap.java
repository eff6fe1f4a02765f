/*
 * Models a record value with five fixed keys, pos, kind, lhsOp, bType and typeRef, each stored in
 * its own Java field, while every other key lives in the inherited MapValueImpl storage. Lookups,
 * writes, membership tests and removals switch on the key name, serve the five names from the
 * fields and delegate the rest to super. The views built by entrySet, values and getKeys list the
 * five fixed entries first and then append the inherited ones, and size adds five to the inherited
 * count. Fixed keys are never removable, and clear is always rejected. NewMap__init_ is the
 * initializer invoked by $init; it saves and restores state through frames on the strand.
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

public class $value$NewMap<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Stores the "pos" key; putValue casts incoming values to MapValue, so any other type is
     * rejected with ClassCastException.
     */
    MapValue pos;

    Object kind;

    MapValue lhsOp;

    /**
     * bType and typeRef are plain Objects and take any value through putValue without a cast.
     */
    Object bType;

    Object typeRef;


    public static Object NewMap__init_(Strand _strand, MapValue self) {
        // Cancellation is checked on entry, so a cancelled strand never touches its frame stack
        // here.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int __state__ = 0;

        // Restore the frame saved when this strand last yielded
        if (_strand.resumeIndex > 0) {
            // resumeIndex counts the frames on the strand, and decrementing it first reads the
            // topmost saved frame and leaves the slot free for a later push.
            NewMap__init_Frame frame =
                    (NewMap__init_Frame) _strand.frames[--_strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            __state__ = frame.state;
        }

        // Each case from 0 through 3 falls into the next, and state 0 also resets result to null.
        // Any state in that range therefore ends at the break, with state set to 3. A state
        // outside it goes to default, which records result, self and state in a new frame, pushes
        // it at resumeIndex and returns the current result.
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
                NewMap__init_Frame frame = new NewMap__init_Frame();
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
     * The cast fails for a non-String key, and a null key makes the string switch throw
     * NullPointerException; any of the five names returns its field directly, null included.
     */
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("typeRef"):
            return (V) typeRef;
          case ("pos"):
            return (V) pos;
          case ("kind"):
            return (V) kind;
          case ("bType"):
            return (V) bType;
          case ("lhsOp"):
            return (V) lhsOp; 
          default:
            break;
        }
        return super.get(fieldName);
    }
    
    /**
     * Returns the value being replaced for a fixed key; pos and lhsOp require MapValue, and
     * unknown keys pass through to super.putValue unchanged.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("typeRef"):
            V oldTypeRef = (V) this.typeRef;
            this.typeRef = value;
            return oldTypeRef;
          case ("pos"):
            V oldPos = (V) this.pos;
            this.pos = ((MapValue) value);
            return oldPos;
          case ("kind"):
            V oldKind = (V) this.kind;
            this.kind = value;
            return oldKind;
          case ("bType"):
            V oldBType = (V) this.bType;
            this.bType = value;
            return oldBType;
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
        // Insertion order is preserved, so iteration always yields pos, kind, lhsOp, bType and
        // typeRef before any inherited entry, nulls included.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("pos", pos));
        entries.add(new AbstractMap.SimpleEntry("kind", kind));
        entries.add(new AbstractMap.SimpleEntry("lhsOp", lhsOp));
        entries.add(new AbstractMap.SimpleEntry("bType", bType));
        entries.add(new AbstractMap.SimpleEntry("typeRef", typeRef));
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Fixed names report true even when their field is still null, because they are permanent
     * members of this record.
     */
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
          case ("typeRef"):
            return true;
          case ("pos"):
            return true;
          case ("kind"):
            return true;
          case ("bType"):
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
        // An ArrayList keeps the same order as entrySet and does no de-duplication, so equal
        // values all appear.
        List values = new ArrayList();
        values.add(pos);
        values.add(kind);
        values.add(lhsOp);
        values.add(bType);
        values.add(typeRef);
        values.addAll(super.values());
        return values;
    }

    /**
     * The five fixed keys are counted unconditionally: an inherited map holding three keys yields
     * 8.
     */
    public int size() {
      int size = super.size();
      size += 5;
      return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public V remove(Object key) {
      String fieldName = (String) key;
      // Freeze validation precedes the key switch, so it covers removals of both fixed and
      // inherited keys; only inherited keys go on to super.remove.
      this.validateFreezeStatus();
      switch (fieldName) {
          case ("typeRef"):
            throw new UnsupportedOperationException();
          case ("pos"):
            throw new UnsupportedOperationException();
          case ("kind"):
            throw new UnsupportedOperationException();
          case ("bType"):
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
        fields.add("lhsOp");
        fields.add("bType");
        fields.add("typeRef");
        fields.addAll(super.keySet());
        
        // The linked set removes any repeated name and keeps fixed keys first; the resulting
        // String array is cast to K[].
        return (K[]) ((String[])fields.toArray(new String[fields.size()]));
    }

    
    public $value$NewMap(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Runs the initializer and ignores what it returns.
        NewMap__init_(strand, self);
    }
}
