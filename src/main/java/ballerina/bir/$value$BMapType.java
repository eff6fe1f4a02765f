/*
 * Represents a map whose typeName and constraint keys live in dedicated fields, while other keys
 * use the inherited MapValueImpl storage. The static init routine sets typeName to "map" after
 * checking it against a one-member finite type and leaves constraint unset. The overridden map
 * operations consult the two fixed keys before deferring to the superclass; clear is rejected and
 * neither fixed key can be removed.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$BMapType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object typeName;
    /**
     * Not set by the init routine, so it reads as null until stored, while containsKey still
     * reports it present.
     */
    Object constraint;

    /**
     * Throws a cancelled-future error if the strand is cancelled, otherwise pops and restores a
     * saved frame when resumeIndex is above zero. A fresh call stores typeName, falls through
     * cases 1 to 3 to state 3 and returns null; only a state outside 0 to 3 reaches the default
     * branch, which pushes the locals as a new frame.
     */
    public static Object BMapType__init_(Strand __strand, MapValue mapValue) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object typeNameValue = null;
        String typeNameString = null;
        String typeNameLS = null;
        Set set = null;
        int state = 0;
        // Restore the locals saved when the strand was suspended
        if (__strand.resumeIndex > 0) {
            BMapType__init_Frame frame = (BMapType__init_Frame)
                    __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            mapValue = frame.$__self;
            typeNameValue = frame._2;
            typeNameString = frame._3;
            typeNameLS = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                typeNameValue = "map";
                set = new LinkedHashSet();
                set.add("map");
                // The cast fails if typeNameValue stops matching the single "map" member of the
                // finite type.
                MapUtils.handleMapStore(mapValue, "typeName",
                        TypeChecker.checkCast(typeNameValue,
                                new BFiniteType(
                                        "$anonType$111", set, 6)));
                result = null;
            case 1:
                state = 1;
            case 2:
                state = 2;
            case 3:
                state = 3;
                break;
            default:
                BMapType__init_Frame frame = new BMapType__init_Frame();
                frame._1 = result;
                frame.$__self = mapValue;
                frame._2 = typeNameValue;
                frame._3 = typeNameString;
                frame._5 = typeNameLS;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    @Override
    public V get(Object key) {

        // A non-String key throws ClassCastException, and a null key makes the String switch throw
        // NullPointerException.
        String stringKey = (String) key;

        switch (stringKey) {
            case "typeName":
                return (V) this.typeName;
            case "constraint":
                return (V) this.constraint;
            default:
                return super.get(stringKey);
        }
    }

    @Override
    protected V putValue(K key, V value) {


        String stringKey = (String) key;
        V oldValue;

        switch (stringKey) {
            case "typeName":
                oldValue = (V) typeName;
                typeName = value;
                break;
            case "constraint":
                oldValue = (V) constraint;
                constraint = value;
                break;
            default:
                // Keys other than the two fixed ones are stored by the superclass.
                return super.putValue(key, value);
        }

        return oldValue;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {

        // Builds a new set with the fixed entries first and the inherited entries after them.
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("typeName", typeName));
        entrySet.add(new AbstractMap.SimpleEntry<>("constraint", constraint));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {

        String stringKey = (String) key;

        switch (stringKey) {
            case "typeName":
                return true;
            case "constraint":
                return true;
            default:
                return super.containsKey(stringKey);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(typeName);
        values.add(constraint);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Both fixed keys are counted whatever their value; with three extra keys the size is 2 +
        // 3 = 5.
        return 2 + super.size();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        // Called before the key is examined, so it runs for every key.
        super.validateFreezeStatus();

        V oldValue = null;

        switch (stringKey) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "constraint":
                throw new UnsupportedOperationException();
            default:
                oldValue = super.remove(stringKey);
        }
        return oldValue;
    }

    public K[] getKeys() {
        // The LinkedHashSet keeps the fixed keys first and drops duplicates before the result is
        // copied to a String[] and cast to K[].
        Set<String> tempKeys = new LinkedHashSet<>();
        tempKeys.add("typeName");
        tempKeys.add("constraint");
        tempKeys.addAll((Set<String>) super.keySet());
        return (K[]) tempKeys.toArray(new String[tempKeys.size()]);
    }

    /**
     * Both fields start null until the init routine or putValue fills them.
     */
    public $value$BMapType(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        BMapType__init_(strand, self);
    }
}
