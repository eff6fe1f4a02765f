/*
 * Keeps three fixed keys (name, onSameStrand and isSend) in Java fields and sends any other key to
 * the inherited MapValueImpl storage. get, putValue, containsKey and remove dispatch on the key
 * name, while entrySet, values and getKeys always list name, onSameStrand, isSend before the
 * superclass content. The init function only nulls its return value, so the two flags stay false
 * and name stays null until stored. Its strand frame holds only the return value, self and state.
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

public class $value$ChannelDetail<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    MapValue name; 
    /**
     * Both flags are primitives that default to false; reads box them to Boolean and writes unbox
     * the stored Boolean.
     */
    boolean onSameStrand; 
    boolean isSend; 
    
    public static Object ChannelDetail__init_(Strand _ballerinaStrand, MapValue self)  {
        // Throws before restoring or running anything when the strand has been cancelled.
        if (_ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _ballerinaInvokeReturnValue = null;
        int state = 0;
        // restore the suspended frame when the strand resumes
        if (_ballerinaStrand.resumeIndex > 0) {
            // Takes the top frame off the strand's stack and restores the return value, self and
            // state from it.
            ChannelDetail__init_Frame frame = (ChannelDetail__init_Frame) _ballerinaStrand.frames[--_ballerinaStrand.resumeIndex];
            _ballerinaInvokeReturnValue = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        // State 0 runs the body once; states 1 to 3 return at once, and any other value pushes a
        // new frame before returning.
        switch (state) {
        case 0:
            _ballerinaInvokeReturnValue = null;
            // fall through
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        default:
            // save the frame so the strand can resume here later
            ChannelDetail__init_Frame frame = new ChannelDetail__init_Frame();
            frame._1 = _ballerinaInvokeReturnValue;
            frame.$__self = self;
            frame.state = state;
            _ballerinaStrand.frames[_ballerinaStrand.resumeIndex++] = frame;
            return _ballerinaInvokeReturnValue;
        }
        return _ballerinaInvokeReturnValue;
    }

    @Override
    public V get(Object key) {
        // The switch order here differs from iteration order, but lookup by name makes that order
        // irrelevant.
        switch ((String) key) {
            case "isSend":
                return (V) (Boolean) isSend;
            case "name":
                return (V) name;
            case "onSameStrand":
                return (V) (Boolean) onSameStrand;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "isSend": {
                // The previous flag is boxed before the new value is unboxed, so the old value is
                // returned.
                Boolean prevValue = isSend;
                isSend = (Boolean) value;
                return (V) prevValue;
            }
            case "name": {
                MapValue prevValue = name;
                name = (MapValue) value;
                return (V) prevValue;
            }
            case "onSameStrand": {
                Boolean prevValue = onSameStrand;
                onSameStrand = (Boolean) value;
                return (V) prevValue;
            }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Iteration order is name, onSameStrand, isSend, then inherited entries, matching values
        // and getKeys.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("name", name));
        entrySet.add(new AbstractMap.SimpleEntry("onSameStrand", onSameStrand));
        entrySet.add(new AbstractMap.SimpleEntry("isSend", isSend));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "isSend":
            case "name":
            case "onSameStrand":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) name);
        values.add((V) (Boolean) onSameStrand);
        values.add((V) (Boolean) isSend);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int superSize = super.size();
        // The three fixed keys always count; an instance with no inherited entries reports 3.
        return 3 + superSize;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check runs first, so its outcome applies before any fixed key throws.
        validateFreezeStatus();

        switch (keyName) {
            case "isSend":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "onSameStrand":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("name");
        keys.add("onSameStrand");
        keys.add("isSend");
        keys.addAll((Set<String>) super.keySet());
        // Fixed keys come first; a duplicate from the superclass keeps its fixed position.
        return keys.toArray((K[])new String[keys.size()]);
    }

    public $value$ChannelDetail(BType type) {
        super(type);
    }
    /**
     * Static entry point that runs the init function for self on the given strand.
     */
    public static void $init(Strand _ballerinaStrand, MapValue self) {
        ChannelDetail__init_(_ballerinaStrand, self);
    }
}
