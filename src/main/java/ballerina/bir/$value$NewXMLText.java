/*
 * Keeps a record-like map value with four fixed keys, pos, kind, lhsOp and textOp, stored in Java
 * fields, while any other key is kept by the MapValueImpl superclass. Keyed operations cast the
 * key to String and switch on it, serving fixed keys from their fields and delegating the rest.
 * The size, getKeys, values and entrySet views put the four fixed keys first in declaration order,
 * then append the superclass contents. NewXMLText__init_ stores nothing, so the fields remain null
 * until written.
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

public class $value$NewXMLText<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue pos;
    /**
     * Unlike the MapValue fields, kind is typed Object, so any value can be stored under it.
     */
    Object kind;
    MapValue lhsOp;
    MapValue textOp;

    public static Object NewXMLText__init_(Strand $strand, MapValue $self) {
        // This check runs first, before any saved frame is popped.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object $retVal = null;
        int $state = 0;
        // Restore the saved frame when the strand resumes after yielding.
        if ($strand.resumeIndex > 0) {
            // Takes the most recently parked frame; the pre-decrement undoes the post-increment
            // used when the frame was saved.
            NewXMLText__init_Frame $frame = 
            ((NewXMLText__init_Frame) $strand.frames[--$strand.resumeIndex]);
            $retVal = $frame._1;
            $self = $frame.$__self;
            $state = $frame.state;
        }
        // Case 0 falls through to case 1 without a break, so a fresh call just sets $retVal to
        // null and returns it.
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
                    NewXMLText__init_Frame $frame = new NewXMLText__init_Frame();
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
     * Fixed keys are answered from their fields with no superclass lookup, so an unset field
     * yields null.
     */
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        String fieldName = ((String)key);
        switch(fieldName) {
            case "textOp":
                return (V) textOp;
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
     * Returns the replaced value. A non-MapValue stored under textOp, pos or lhsOp fails the cast
     * with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        String fieldName = ((String)key);
        V oldValue;
        switch(fieldName) {
            case "textOp":
                oldValue = (V) textOp;
                textOp = (MapValue) value;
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
     * Fixed entries are added first, so the LinkedHashSet keeps them ahead of the superclass
     * entries in iteration order.
     */
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet() ;
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "pos", (V) pos));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "kind", (V) kind));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "lhsOp", (V) lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "textOp", (V) textOp));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    /**
     * Fixed keys answer true without looking at their field values.
     */
    public boolean containsKey(Object key) {
        String fieldName = ((String)key);
        switch(fieldName) {
            case "textOp":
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

    public Collection<V> values() {
        ArrayList values = new ArrayList() ;
        values.add(pos);
        values.add(kind);
        values.add(lhsOp);
        values.add(textOp);
        values.addAll(super.values());
        return values;
    }
    /**
     * Fixed fields are always counted; for example, two extra keys give 2 + 4 = 6.
     */
    public int size() {
        int size = super.size();
        size += 4;
        return size;
    }

    /**
     * Always refused, because the four fixed keys can't be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The superclass freeze validation runs even for fixed keys, before they are rejected with
     * UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((String)key);
        super.validateFreezeStatus();
        switch(fieldName) {
            case "textOp":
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
     * Returns a fresh String[] of keys with the fixed ones first; the set removes any duplicate
     * that comes from the superclass.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet() ;
        keys.add("pos");
        keys.add("kind");
        keys.add("lhsOp");
        keys.add("textOp");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }


    public $value$NewXMLText(BType type) {
        super(type);
    }

    public static void $init(Strand $strand, MapValue $self) {
        NewXMLText__init_($strand, $self);
    }
}
