/*
 * Represents a map whose name, flags and typeValue keys live in dedicated fields, while other keys
 * use the inherited MapValueImpl storage. flags is held as a primitive long, boxed to Long when
 * read and converted with TypeChecker.anyToInt when stored. The init routine stores no keys; it
 * only checks for cancellation and handles the frame-based resume protocol. The overridden map
 * operations consult the fixed keys before deferring to the superclass, and clear and removal of a
 * fixed key are rejected.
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
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$BObjectField<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * putValue casts into this field, so storing a value that is not a MapValue under "name"
     * throws ClassCastException.
     */
    MapValue        name;
    /**
     * Primitive, so it reads as 0 before any store.
     */
    long            flags;
    Object          typeValue;

    /**
     * Checks for cancellation, then restores a popped frame if the strand has saved ones. A fresh
     * call sets no keys, falls through to state 3 and returns null, while a state outside 0 to 3
     * saves result, self and state in a newly pushed frame.
     */
    public static Object BObjectField__init_(Strand __strand, MapValue self) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the locals saved when the strand was suspended
        if (__strand.resumeIndex > 0) {
            BObjectField__init_Frame frame = (BObjectField__init_Frame)
                    __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
                state = 1;
            case 2:
                state = 2;
            case 3:
                state = 3;
                break;
            default:
                BObjectField__init_Frame frame = new BObjectField__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    @Override
    public V get(Object key) {

        String stringKey = (String) key;

        switch (stringKey) {
            case "name":
                return (V) this.name;
            case "flags":
                // Boxed so the long fits the generic return type.
                return (V) (Long)flags;
            case "typeValue":
                return (V) this.typeValue;
            default:
                return super.get(stringKey);
        }
    }

    @Override
    protected V putValue(K key, V value) {


        String stringKey = (String) key;
        V oldValue;

        switch (stringKey) {
            case "name":
                oldValue = (V) name;
                name = (MapValue) value;
                break;
            case "flags":
                oldValue = (V) (Long) flags;
                // The incoming value is converted to a long rather than cast, and the old value is
                // boxed beforehand so the previous number is returned.
                flags = TypeChecker.anyToInt(value);
                break;
            case "typeValue":
                oldValue = (V) typeValue;
                typeValue = value;
                break;
            default:
                return super.putValue(key, value);
        }

        return oldValue;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {

        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("name", name));
        // flags is autoboxed to Long here, matching what get and values return.
        entrySet.add(new AbstractMap.SimpleEntry<>("flags", flags));
        entrySet.add(new AbstractMap.SimpleEntry<>("typeValue", typeValue));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {

        String stringKey = (String) key;

        switch (stringKey) {
            case "name":
                return true;
            case "flags":
                // All three fixed keys report present regardless of value, since none of them can
                // be removed.
                return true;
            case "typeValue":
                return true;
            default:
                return super.containsKey(stringKey);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(name);
        values.add((V) (Long)flags);
        values.add(typeValue);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The three fixed keys are always counted; with one extra key the size is 3 + 1 = 4.
        return 3 + super.size();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        // Runs for every key, before a fixed key is rejected.
        super.validateFreezeStatus();

        V oldValue = null;

        switch (stringKey) {
            case "name":
                throw new UnsupportedOperationException();
            case "flags":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
            default:
                oldValue = super.remove(stringKey);
        }
        return oldValue;
    }

    public K[] getKeys() {
        Set<String> tempKeys = new LinkedHashSet<>();
        tempKeys.add("name");
        tempKeys.add("flags");
        tempKeys.add("typeValue");
        // The LinkedHashSet keeps the fixed keys first and drops duplicates before the result is
        // copied to a String[] and cast to K[].
        tempKeys.addAll((Set<String>) super.keySet());
        return (K[]) tempKeys.toArray(new String[tempKeys.size()]);
    }


    public $value$BObjectField(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on the strand and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        BObjectField__init_(strand, self);
    }
}
