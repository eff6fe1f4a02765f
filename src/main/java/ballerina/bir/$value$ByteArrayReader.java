/*
 * Represents a map value whose two keys "buf" (an array) and "pos" (an integer) live in Java
 * fields, while every other key is kept by the inherited MapValueImpl storage. Each map operation
 * checks the two fixed keys first and then defers to or merges in the superclass result, so fixed
 * keys always come first when iterating. The init function, reached through $init, stores an empty
 * byte array under "buf" and 0 under "pos". It can also push or pop its locals as a frame on the
 * strand, so a suspended call can resume.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$ByteArrayReader<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backs the "buf" key; it stays null until init stores the empty byte array.
     */
    ArrayValue buf; 
    /**
     * Backs the "pos" key as a primitive, so reads box it to Long and writes convert the incoming
     * value with TypeChecker.anyToInt.
     */
    long pos; 
    
    public static Object ByteArrayReader__init_(Strand _ballerinaStrand, MapValue self)  {
        // Cancellation is checked before any state is touched, so a cancelled strand throws
        // without changing self.
        if (_ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue ___ballerina_buf = null;
        long ___ballerina_pos = 0L;
        String _tempString5 = null;
        long _tempLong6 = 0L;
        String _tempString8 = null;
        Object _ballerinaInvokeReturnValue = null;
        int state = 0;
        // restore the suspended frame when the strand resumes
        if (_ballerinaStrand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the most recently pushed frame, matching the
            // post-increment push in the default branch.
            ByteArrayReader__init_Frame frame = (ByteArrayReader__init_Frame) _ballerinaStrand.frames[--_ballerinaStrand.resumeIndex];
            _ballerinaInvokeReturnValue = frame._1;
            self = frame.$__self;
            ___ballerina_buf = frame._2;
            ___ballerina_pos = frame._3;
            _tempString5 = frame._5;
            _tempLong6 = frame._6;
            _tempString8 = frame._8;
            state = frame.state;
        }
        // A fresh call runs with state 0 and executes the body; states 1 to 3 return directly, and
        // only another state value saves a frame.
        switch (state) {
        case 0:
            MapUtils.handleMapStore(self, "buf", new ArrayValueImpl(new BArrayType(BTypes.typeByte, -1), -1L));
            MapUtils.handleMapStore(self, "pos", 0L);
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
            ByteArrayReader__init_Frame frame = new ByteArrayReader__init_Frame();
            frame._1 = _ballerinaInvokeReturnValue;
            frame.$__self = self;
            frame._2 = ___ballerina_buf;
            frame._3 = ___ballerina_pos;
            frame._5 = _tempString5;
            frame._6 = _tempLong6;
            frame._8 = _tempString8;
            frame.state = state;
            _ballerinaStrand.frames[_ballerinaStrand.resumeIndex++] = frame;
            return _ballerinaInvokeReturnValue;
        }
        return _ballerinaInvokeReturnValue;
    }

    @Override
    public V get(Object key) {
        // The key is cast to String before the switch, so a non-String key throws
        // ClassCastException and a null key throws NullPointerException.
        switch ((String) key) {
            case "buf":
                return (V) buf;
            case "pos":
                return (V) (Long) pos;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "buf": {
                ArrayValue prevValue = buf;
                buf = (ArrayValue) value;
                // Returns the replaced value, as Map.put does.
                return (V) prevValue;
            }
            case "pos": {
                Long prevValue = pos;
                pos = TypeChecker.anyToInt(value);
                return (V) prevValue;
            }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order: buf, then pos, then the inherited entries.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("buf", buf));
        entrySet.add(new AbstractMap.SimpleEntry("pos", pos));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "buf":
            case "pos":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) buf);
        values.add((V) (Long) pos);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int superSize = super.size();
        // The fixed keys are always counted, even before init, so an instance with no other
        // entries reports 2.
        return 2 + superSize;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check runs before the key dispatch, so it applies to fixed and inherited keys
        // alike.
        validateFreezeStatus();

        switch (keyName) {
            case "buf":
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("buf");
        keys.add("pos");
        keys.addAll((Set<String>) super.keySet());
        // The result is a String array typed as K[], with the fixed keys first.
        return keys.toArray((K[])new String[keys.size()]);
    }

    public $value$ByteArrayReader(BType type) {
        super(type);
    }
    public static void $init(Strand _ballerinaStrand, MapValue self) {
        // Runs the init function and discards its return value.
        ByteArrayReader__init_(_ballerinaStrand, self);
    }
}
