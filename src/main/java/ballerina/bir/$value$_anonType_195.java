/*
 * Keeps one record field, type, in a Java field and every other key in the inherited map. Each map
 * method below merges the two, so type looks like an ordinary first entry. Reads and writes of
 * type never touch the backing map, so entries, values and keys have to add it by hand. The
 * initialiser checks for cancellation and, on resume, restores its saved frame from the strand.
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
 * Record value for the error detail of an unsupported literal type: its one field, type, holds the
 * refused type in a Java field; other keys use the backing map.
 */
public class $value$_anonType_195<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object type;

    public static Object _anonType_195__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // A positive resumeIndex means a suspended call is being resumed, so the top frame is
        // popped and its result, self and state replace the fresh ones.
        if (strand.resumeIndex > 0) {
            $anonType$195__init_Frame frame = ($anonType$195__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        // State 0 clears result and falls through to the shared return, and states 1 to 3 return
        // the restored result, so the frame save below runs only for any other state.
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                return result;
        }
        $anonType$195__init_Frame frame = new $anonType$195__init_Frame();
        frame._1 = result;
        frame.$__self = self;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    public static void $init(Strand strand, MapValue self) {
        _anonType_195__init_(strand, self);
    }

    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "type":
                return (V) type;
        }
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "type":
                // Returns the field's old value, as a map put does, so the first put returns null.
                V ret = (V) type;
                type = value;
                return ret;
        }
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        // type always comes first, and the set is built fresh on each call, so changing it does
        // not change the record.
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "type", (V) type));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "type":
                // True even while the field is still null.
                return true;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        List<V> fieldValues = new ArrayList<>();
        fieldValues.add((V) type);
        fieldValues.addAll(super.values());
        return fieldValues;
    }

    @Override
    public int size() {
        return super.size() + 1;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // Freeze validation runs before the key check, so it applies to type as well.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "type":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "type");
        // The LinkedHashSet keeps type first and holds it only once, even if the backing map also
        // has that key.
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    public $value$_anonType_195(BType type) {
        super(type);
    }
}
