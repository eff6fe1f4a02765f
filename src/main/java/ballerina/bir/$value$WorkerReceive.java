/*
 * Presents a record with six named entries as a map. pos, kind, lhsOp, channelName, isSameStrand
 * and thenBB live in Java fields, and every other key is routed to the MapValueImpl superclass
 * storage. get, putValue, containsKey and remove switch on the key string, while entrySet, values
 * and getKeys put the six fields ahead of the superclass contents and size adds six to the
 * superclass count. isSameStrand is a primitive boolean, so it is boxed on the way out and unboxed
 * on the way in. The static initializer, reached through $init, checks for cancellation, restores
 * a saved frame when resuming and returns null.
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

/**
* Record value for a worker receive instruction.
*
*/
public class $value$WorkerReceive<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * putValue casts incoming values to MapValue, so only map values can be stored under "pos".
     */
    MapValue pos;


    /**
     * Declared as Object, so "kind" accepts any value without a cast.
     */
    Object kind;


    MapValue lhsOp;


    MapValue channelName;


    /**
     * A primitive that reads as false until set; putValue unboxes into it, so storing null throws
     * NullPointerException and a non-Boolean throws ClassCastException.
     */
    boolean isSameStrand;


    MapValue thenBB;

    
    /**
     * With no saved frame, state is 0 and control falls through cases 0 to 3 to return null;
     * $__self is never read or modified.
     */
    public static Object WorkerReceive__init_(Strand __strand, MapValue $__self) {
        // A cancelled strand gets the cancelled-future error before any frame is popped.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        //Init class frame
        if (__strand.resumeIndex > 0) {
            {
                // Pops the frame at the top of the strand stack; resumeIndex 2 becomes 1 and
                // frames[1] supplies result, $__self and state.
                WorkerReceive__init_Frame f = (WorkerReceive__init_Frame) __strand.frames[--__strand.resumeIndex];
                result = f._1;
                $__self = f.$__self;
                state = f.state;
            }
        }
        // Cases 0, 1 and 2 have no break, so each one continues into case 3 and returns.
        switch (state) {
            //state based jump
            case 0:
                //Resume from state 0
                {
                    result = null;
                }
            case 1:
                //Resume from state 1
                {
                }
            case 2:
                //Resume from state 2
                {
                }
            case 3:
                //Resume from state 3
                {
                    return result;
                }
            default:
                //Save the frame so the strand can resume here
                {
                    // Reached only for a state outside 0 to 3; it stores the current values in a
                    // new frame at frames[resumeIndex] and then increments the index.
                    WorkerReceive__init_Frame f = new WorkerReceive__init_Frame();
                    f._1 = result;
                    f.$__self = $__self;
                    f.state = state;
                    __strand.frames[__strand.resumeIndex++] = f;
                    return result;
                }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        // The key must be a String; a null key makes the string switch throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                return (V) this.pos;
            case "kind":
                return (V) this.kind;
            case "lhsOp":
                return (V) this.lhsOp;
            case "channelName":
                return (V) this.channelName;
            case "isSameStrand":
                // The primitive is boxed here, so callers always get a Boolean, never null.
                return (V) Boolean.valueOf(isSameStrand);
            case "thenBB":
                return (V) this.thenBB;
            default:
                // Names other than the six fields are looked up in the superclass storage.
                return super.get(fieldName);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos": {
                V oldValue = (V) this.pos;
                this.pos = (MapValue) value;
                return oldValue;
            }
            case "kind": {
                V oldValue = (V) this.kind;
                this.kind = value;
                return oldValue;
            }
            case "lhsOp": {
                V oldValue = (V) this.lhsOp;
                this.lhsOp = (MapValue) value;
                return oldValue;
            }
            case "channelName": {
                V oldValue = (V) this.channelName;
                this.channelName = (MapValue) value;
                return oldValue;
            }
            case "isSameStrand": {
                // The old value is boxed before the unboxing assignment below replaces the field.
                V oldValue = (V) Boolean.valueOf(isSameStrand);
                this.isSameStrand = (Boolean) value;
                return oldValue;
            }
            case "thenBB": {
                V oldValue = (V) this.thenBB;
                this.thenBB = (MapValue) value;
                return oldValue;
            }
            default:
                // Unknown names are stored in the superclass map rather than in a field.
                return super.putValue((K) fieldName, value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order puts the six fields first, with superclass entries appended after them.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<String, MapValue>("pos", this.pos));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<String, Object>("kind", this.kind));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<String, MapValue>("lhsOp", this.lhsOp));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<String, MapValue>("channelName", this.channelName));
        // The boolean is autoboxed into the entry value.
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<String, Boolean>("isSameStrand", this.isSameStrand));
        entries.add((Map.Entry<K, V>) new AbstractMap.SimpleEntry<String, MapValue>("thenBB", this.thenBB));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        // Returns true for the six field names regardless of their values, including null
        // references.
        switch (fieldName) {
            case "pos":
                return true;
            case "kind":
                return true;
            case "lhsOp":
                return true;
            case "channelName":
                return true;
            case "isSameStrand":
                return true;
            case "thenBB":
                return true;
            default:
                return super.containsKey(fieldName);
        }
    }

    @Override
    public Collection<V> values() {
        // Raw list, so the boolean is added as a boxed Boolean alongside the object fields.
        List values = new ArrayList<V>();
        values.add(this.pos);
        values.add(this.kind);
        values.add(this.lhsOp);
        values.add(this.channelName);
        values.add(Boolean.valueOf(this.isSameStrand));
        values.add(this.thenBB);
        values.addAll(super.values());
        return (Collection<V>) values;
    }

    @Override
    public int size() {
        int size = super.size();
        // A record with two extra superclass entries reports 2 + 6 = 8.
        size += 6;
        return size;
    }

    @Override
    public void clear() {
        // The fixed fields cannot be emptied, so clearing is refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // Runs before the field check, so it applies even to keys that would be refused below.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "pos":
                throw new UnsupportedOperationException();
        case "kind":
                throw new UnsupportedOperationException();
        case "lhsOp":
                throw new UnsupportedOperationException();
        case "channelName":
                throw new UnsupportedOperationException();
        case "isSameStrand":
                throw new UnsupportedOperationException();
        case "thenBB":
                throw new UnsupportedOperationException();
            default:
                // Only superclass-held entries can be removed; the six fields always remain.
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<String> keySet = new LinkedHashSet<>();
        keySet.add("pos");
        keySet.add("kind");
        keySet.add("lhsOp");
        keySet.add("channelName");
        keySet.add("isSameStrand");
        keySet.add("thenBB");
        keySet.addAll((Set<String>) super.keySet());
        // The result is a String array cast to K[], so K must be String for callers to use it.
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    public $value$WorkerReceive(BType type) {
        super(type);
    }

    
    public static void $init(Strand strand, MapValue $__self) {
        // Calls the initializer and ignores its result.
        WorkerReceive__init_(strand, $__self);
    }

}
