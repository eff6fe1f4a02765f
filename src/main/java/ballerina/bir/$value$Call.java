/*
 * Keeps eight fixed keys (pos, args, kind, lhsOp, pkgID, name, isVirtual and thenBB) in Java
 * fields, and any other key falls through to the inherited MapValueImpl storage. get and putValue
 * dispatch on the key name, while entrySet, values and getKeys list the fixed fields in
 * declaration order before appending the superclass content. The init function only clears its
 * return value, so the fields keep their Java defaults (null, or false for isVirtual) until
 * something stores into them. It still saves and restores a frame on the strand.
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
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$Call<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Fields typed MapValue or ArrayValue take a checked cast in putValue, so storing a value of
     * another type throws ClassCastException.
     */
    MapValue pos; 
    ArrayValue args; 
    /**
     * kind and lhsOp are typed Object, so putValue stores any value for them without a cast.
     */
    Object kind; 
    Object lhsOp; 
    MapValue pkgID; 
    MapValue name; 
    /**
     * A primitive: get and values box it to Boolean, and entrySet autoboxes it.
     */
    boolean isVirtual; 
    MapValue thenBB; 
    
    public static Object Call__init_(Strand _ballerinaStrand, MapValue self)  {
        if (_ballerinaStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object _ballerinaInvokeReturnValue = null;
        int state = 0;
        // restore the suspended frame when the strand resumes
        if (_ballerinaStrand.resumeIndex > 0) {
            // Pops the frame pushed by the default branch; only the return value, self and state
            // are saved for this function.
            Call__init_Frame frame = (Call__init_Frame) _ballerinaStrand.frames[--_ballerinaStrand.resumeIndex];
            _ballerinaInvokeReturnValue = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        // State 0 only resets the return value, so a normal call leaves every field untouched.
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
            Call__init_Frame frame = new Call__init_Frame();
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
        // Each fixed key returns its field directly, without consulting the inherited storage,
        // even when the field is still null.
        switch ((String) key) {
            case "pos":
                return (V) pos;
            case "args":
                return (V) args;
            case "kind":
                return (V) kind;
            case "lhsOp":
                return (V) lhsOp;
            case "pkgID":
                return (V) pkgID;
            case "name":
                return (V) name;
            case "isVirtual":
                return (V) (Boolean) isVirtual;
            case "thenBB":
                return (V) thenBB;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        switch ((String) key) {
            case "pos": {
                MapValue prevValue = pos;
                pos = (MapValue) value;
                return (V) prevValue;
            }
            case "args": {
                ArrayValue prevValue = args;
                args = (ArrayValue) value;
                return (V) prevValue;
            }
            case "kind": {
                Object prevValue = kind;
                kind = value;
                return (V) prevValue;
            }
            case "lhsOp": {
                Object prevValue = lhsOp;
                lhsOp = value;
                return (V) prevValue;
            }
            case "pkgID": {
                MapValue prevValue = pkgID;
                pkgID = (MapValue) value;
                return (V) prevValue;
            }
            case "name": {
                MapValue prevValue = name;
                name = (MapValue) value;
                return (V) prevValue;
            }
            case "isVirtual": {
                // The old value is boxed before the new one is unboxed from Boolean, so the
                // returned previous value reflects the state before the write.
                Boolean prevValue = isVirtual;
                isVirtual = (Boolean) value;
                return (V) prevValue;
            }
            case "thenBB": {
                MapValue prevValue = thenBB;
                thenBB = (MapValue) value;
                return (V) prevValue;
            }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order of the LinkedHashSet fixes iteration: the eight fields first, in
        // declaration order, then inherited entries.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("pos", pos));
        entrySet.add(new AbstractMap.SimpleEntry("args", args));
        entrySet.add(new AbstractMap.SimpleEntry("kind", kind));
        entrySet.add(new AbstractMap.SimpleEntry("lhsOp", lhsOp));
        entrySet.add(new AbstractMap.SimpleEntry("pkgID", pkgID));
        entrySet.add(new AbstractMap.SimpleEntry("name", name));
        entrySet.add(new AbstractMap.SimpleEntry("isVirtual", isVirtual));
        entrySet.add(new AbstractMap.SimpleEntry("thenBB", thenBB));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "pos":
            case "args":
            case "kind":
            case "lhsOp":
            case "pkgID":
            case "name":
            case "isVirtual":
            case "thenBB":
                return true;
        }
        // A fixed key is reported present even while its field is null, because presence is
        // decided by name alone.
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<V>();
        values.add((V) pos);
        values.add((V) args);
        values.add((V) kind);
        values.add((V) lhsOp);
        values.add((V) pkgID);
        values.add((V) name);
        values.add((V) (Boolean) isVirtual);
        values.add((V) thenBB);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int superSize = super.size();
        // The eight fixed keys always count; for example, three inherited entries give a size of
        // 11.
        return 8 + superSize;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, since the field-backed keys cannot be dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        validateFreezeStatus();

        // Removing any fixed key throws after the freeze check; only inherited keys reach
        // super.remove.
        switch (keyName) {
            case "pos":
                throw new UnsupportedOperationException();
            case "args":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
            case "lhsOp":
                throw new UnsupportedOperationException();
            case "pkgID":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "isVirtual":
                throw new UnsupportedOperationException();
            case "thenBB":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("pos");
        keys.add("args");
        keys.add("kind");
        keys.add("lhsOp");
        keys.add("pkgID");
        keys.add("name");
        keys.add("isVirtual");
        keys.add("thenBB");
        keys.addAll((Set<String>) super.keySet());
        // The set drops duplicates, so a key also held by the superclass appears once, in its
        // fixed position.
        return keys.toArray((K[])new String[keys.size()]);
    }

    public $value$Call(BType type) {
        super(type);
    }
    /**
     * Entry point that delegates to Call__init_ and ignores its result.
     */
    public static void $init(Strand _ballerinaStrand, MapValue self) {
        Call__init_(_ballerinaStrand, self);
    }
}
