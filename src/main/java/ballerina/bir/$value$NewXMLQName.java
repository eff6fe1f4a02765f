/*
 * Keeps a record-like map value whose six fixed keys (pos, kind, lhsOp, localnameOp, nsURIOp,
 * prefixOp) live in Java fields, layered over the generic MapValueImpl storage used for any other
 * key. Lookups, stores, presence checks and removals cast the key to String and switch on it: a
 * fixed key is handled through its field, and every other key is passed to the superclass. Fixed
 * keys count as always present and can't be removed, so the size, key, value and entry views list
 * them first, in declaration order, before the superclass contents. NewXMLQName__init_, reached
 * through $init, assigns none of the fields, so they stay null until stored.
 */
package ballerina.bir;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$NewXMLQName<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue pos;
    /**
     * This is the only fixed field typed Object, so putValue stores any value for kind without a
     * cast.
     */
    Object kind;
    MapValue lhsOp;
    MapValue localnameOp;
    MapValue nsURIOp;
    MapValue prefixOp;

    public static Object NewXMLQName__init_(Strand $strand, MapValue $self) {
        // Cancellation is checked before any frame is restored or any state is run, so a cancelled
        // strand raises an error instead.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object $retVal = null;
        int $state = 0;
        // Restore the saved frame when the strand resumes after yielding.
        if ($strand.resumeIndex > 0) {
            // The pre-decrement pops the frame that the default branch pushed with a
            // post-increment, which leaves resumeIndex at that frame's slot.
            NewXMLQName__init_Frame $frame = 
            ((NewXMLQName__init_Frame) $strand.frames[--$strand.resumeIndex]);
            $retVal = $frame._1;
            $self = $frame.$__self;
            $state = $frame.state;
        }
        // State 0 clears $retVal and falls into case 1's break. Only a state outside 0 to 3
        // reaches default and parks a frame.
        switch ($state) {
            case 0:
                {
                    $retVal = null;
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Park the frame on the strand so the function can be resumed.
                    NewXMLQName__init_Frame $frame = new NewXMLQName__init_Frame();
                    $frame._1 = $retVal;
                    $frame.$__self = $self;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return $retVal;
                }
        }
        return $retVal;
    }
    
    /**
     * A fixed key returns its field even when that field is null, and any other key goes to the
     * superclass. A null key makes the String switch throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        String fieldName = ((String)key);
        switch(fieldName) {
            case "localnameOp":
                return (V) localnameOp;
            case "nsURIOp":
                return (V) nsURIOp;
            case "prefixOp":
                return (V) prefixOp;
            case "pos":
                return (V) pos;
            case "kind":
                return (V) kind;
            case "lhsOp":
                return (V) lhsOp;
        }
        return super.get(fieldName);
    }

    /**
     * Returns the previous value. Every fixed field except kind is assigned through a MapValue
     * cast, so storing another type under those keys throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        String fieldName = ((String)key);
        V oldValue;
        switch(fieldName) {
            case "localnameOp":
                oldValue = (V) localnameOp;
                localnameOp = (MapValue) value;
                return oldValue;
            case "nsURIOp":
                oldValue = (V) nsURIOp;
                nsURIOp = (MapValue) value;
                return oldValue;
            case "prefixOp":
                oldValue = (V) prefixOp;
                prefixOp = (MapValue) value;
                return oldValue;
            case "pos":
                oldValue = (V) pos;
                pos = (MapValue) value;
                return oldValue;
            case "kind":
                oldValue = (V) kind;
                kind = value;
                return oldValue;
            case "lhsOp":
                oldValue = (V) lhsOp;
                lhsOp = (MapValue) value;
                return oldValue;
        }
        return super.putValue((K) fieldName, value);
    }

    /**
     * Builds a new set on each call. The SimpleEntry objects are copies, so calling setValue on
     * one does not change the field.
     */
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet() ;
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "pos", (V) pos));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "kind", (V) kind));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "lhsOp", (V) lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "localnameOp", (V) localnameOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "nsURIOp", (V) nsURIOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "prefixOp", (V) prefixOp));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    /**
     * Returns true for fixed keys even when the field is still null.
     */
    public boolean containsKey(Object key) {
        String fieldName = ((String)key);
        switch(fieldName) {
            case "localnameOp":
                return true;
            case "nsURIOp":
                return true;
            case "prefixOp":
                return true;
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
        }
        return super.containsKey(key);
    }

    /**
     * Unset fixed fields add null elements, so the list always begins with six values.
     */
    public Collection<V> values() {
        ArrayList values = new ArrayList() ;
        values.add(pos);
        values.add(kind);
        values.add(lhsOp);
        values.add(localnameOp);
        values.add(nsURIOp);
        values.add(prefixOp);
        values.addAll(super.values());
        return values;
    }
    /**
     * For example, a record with no extra keys reports 0 + 6 = 6.
     */
    public int size() {
        int size = super.size();
        size += 6;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the key switch, so it applies to fixed and extra keys
     * alike. Only extra keys reach the superclass removal.
     */
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((String)key);
        super.validateFreezeStatus();
        switch(fieldName) {
            case "localnameOp":
                throw new UnsupportedOperationException();
            case "nsURIOp":
                throw new UnsupportedOperationException();
            case "prefixOp":
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * The set drops any superclass key equal to a fixed one, so each key appears once. The array
     * is built as String[].
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet() ;
        keys.add("pos");
        keys.add("kind");
        keys.add("lhsOp");
        keys.add("localnameOp");
        keys.add("nsURIOp");
        keys.add("prefixOp");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }


    public $value$NewXMLQName(BType type) {
        super(type);
    }

    /**
     * Takes a value that has already been constructed; the constructor itself assigns no fields.
     */
    public static void $init(Strand $strand, MapValue $self) {
        NewXMLQName__init_($strand, $self);
    }
}
