/*
 * Represents a map value holding typeName and constraint in Java fields, with any other key stored
 * in the inherited MapValueImpl map. get and putValue pick the field by key name and otherwise
 * delegate. entrySet, values, getKeys, size and containsKey combine both fields with the inherited
 * entries, fields first. BTypeHandle__init_, run through $init, stores "handle" as typeName and
 * null as constraint, and can save or restore its state on the strand's frame stack. Neither field
 * key can be removed, and clear always throws.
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

public class $value$BTypeHandle<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object typeName;
    Object constraint;

    public static Object BTypeHandle__init_(Strand strand, MapValue self) {
        // The check runs first, so a cancelled strand throws before typeName or constraint is
        // written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Function variables, kept in the strand frame while yielded
        Object $funcRetVal = null;
        Object local2 = null;
        String local3 = null;
        String local5 = null;
        Object local6 = null;
        Object local7 = null;
        String local9 = null;
        int state = 0;
        // A saved frame exists only when resumeIndex is positive; it is popped and its values
        // replace self, the locals and state before the switch runs.
        if (strand.resumeIndex > 0) {
            BTypeHandle__init_Frame frame = (BTypeHandle__init_Frame) strand.frames[--strand.resumeIndex];
            $funcRetVal = frame._1;
            self = frame.$__self;
            local2 = frame._2;
            local3 = frame._3;
            local5 = frame._5;
            local6 = frame._6;
            local7 = frame._7;
            local9 = frame._9;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    String typeNameValue = "handle";
                    Set<Object> finiteValues = new LinkedHashSet<>();
                    finiteValues.add("handle");
                    // "handle" is cast against a finite type with that single value before being
                    // stored under typeName.
                    MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast(typeNameValue, new BFiniteType("$anonType$107", finiteValues, 6)));
                    // constraint is set to null explicitly, so it holds null even if the map had
                    // been given a value for it before init.
                    MapUtils.handleMapStore(self, "constraint", null);
                    $funcRetVal = null;
                }
            // Case 0 has no break and runs on into case 1, which exits the switch; a resumed state
            // of 1, 2 or 3 does nothing and returns null.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame on the strand and yield
                    BTypeHandle__init_Frame frame = new BTypeHandle__init_Frame();
                    frame._1 = $funcRetVal;
                    frame.$__self = self;
                    frame._2 = local2;
                    frame._3 = local3;
                    frame._5 = local5;
                    frame._6 = local6;
                    frame._7 = local7;
                    frame._9 = local9;
                    frame.state = state;
                    // The frame is stored at the current index and the index then advances, so the
                    // pop at the top of the next call returns this frame.
                    strand.frames[strand.resumeIndex++] = frame;
                    return $funcRetVal;
                }
        }
        return $funcRetVal;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // Non-String keys throw ClassCastException at this cast, and a null key throws
        // NullPointerException in the switch.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                return (V) this.typeName;
            case "constraint":
                return (V) this.constraint;
            default:
                return super.get(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                V oldValue = (V) this.typeName;
                this.typeName = value;
                return oldValue;
            case "constraint":
                oldValue = (V) this.constraint;
                // The field takes any value without conversion; the previous value is returned,
                // null if it was never set.
                this.constraint = value;
                return oldValue;
            default:
                return super.putValue((K) fieldName, value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The two field entries are always first, typeName before constraint, in the same order as
        // values and getKeys.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry("typeName", this.typeName));
        entries.add(new AbstractMap.SimpleEntry("constraint", this.constraint));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeName":
                // Field keys report present regardless of their value, keeping this in line with
                // the fixed +2 in size.
                return true;
            case "constraint":
                return true;
            default:
                return super.containsKey(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.typeName);
        values.add((V) this.constraint);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Both fields are counted even when null; with no inherited entries the size is 0 + 2 = 2.
        size += 2;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check comes before the switch, so field and inherited keys are checked the
        // same way.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "constraint":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "typeName");
        keys.add((K) "constraint");
        keys.addAll(super.keySet());
        // Building the array from a String array makes its runtime type String[]; a repeated name
        // appears once, at its first place.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    /**
     * Create a new BTypeHandle value.
     *
     * @param type type of the map.
     */
    public $value$BTypeHandle(BType type) {
        // The given type goes to MapValueImpl unchanged; both fields stay null until init stores
        // into them.
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // Any value returned by the init function is ignored here.
        BTypeHandle__init_(strand, self);
    }
}
