/*
 * Represents a map value that keeps typeName and typeConstraint in Java fields and every other key
 * in the inherited MapValueImpl storage. get and putValue switch on the key name to reach the
 * fields. entrySet, values, getKeys, size and containsKey merge the two fields with the inherited
 * entries. BTypeDesc__init_, called through $init, stores "typedesc" as typeName and leaves
 * typeConstraint untouched, so it stays null until a caller sets it. Both field keys resist
 * removal, and clear is always refused.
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

public class $value$BTypeDesc<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    Object typeName;
    Object typeConstraint;

    public static Object BTypeDesc__init_(Strand strand, MapValue self) {
        // A cancelled strand throws here, before self is touched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Function variables, kept in the strand frame while yielded
        Object $funcRetVal = null;
        Object checkedTypeName = null;
        String typeNameLiteral = null;
        String typeNameKey = null;
        int state = 0;
        // When resumeIndex is above zero, the top frame holds what a previous yield saved; popping
        // it restores self, the three locals and state.
        if (strand.resumeIndex > 0) {
            BTypeDesc__init_Frame frame = (BTypeDesc__init_Frame) strand.frames[--strand.resumeIndex];
            $funcRetVal = frame._1;
            self = frame.$__self;
            checkedTypeName = frame._2;
            typeNameLiteral = frame._3;
            typeNameKey = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                {
                    String typeNameValue = "typedesc";
                    Set<Object> finiteValues = new LinkedHashSet<>();
                    finiteValues.add("typedesc");
                    // The literal is cast against a finite type holding only "typedesc" before it
                    // is stored, so the stored value has passed the same type check as any other
                    // store.
                    MapUtils.handleMapStore(self, "typeName", TypeChecker.checkCast(typeNameValue, new BFiniteType("$anonType$121", finiteValues, 6)));
                    $funcRetVal = null;
                }
            // Case 0 falls through into case 1's break; states 1 to 3 leave the switch at once and
            // the method returns null.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                {
                    // Unknown state: save the frame on the strand and yield
                    BTypeDesc__init_Frame frame = new BTypeDesc__init_Frame();
                    frame._1 = $funcRetVal;
                    frame.$__self = self;
                    frame._2 = checkedTypeName;
                    frame._3 = typeNameLiteral;
                    frame._5 = typeNameKey;
                    frame.state = state;
                    // The push mirrors the pop at the top: the frame goes to the current index,
                    // which then advances so the next call finds it.
                    strand.frames[strand.resumeIndex++] = frame;
                    return $funcRetVal;
                }
        }
        return $funcRetVal;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // The key must be a String: any other type throws ClassCastException here, and null throws
        // NullPointerException in the string switch.
        final String fieldName = (String) key;
        switch (fieldName) {
            case "typeConstraint":
                return (V) this.typeConstraint;
            case "typeName":
                return (V) this.typeName;
            default:
                return super.get(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeConstraint":
                V oldValue = (V) this.typeConstraint;
                this.typeConstraint = value;
                return oldValue;
            case "typeName":
                oldValue = (V) this.typeName;
                this.typeName = value;
                return oldValue;
            default:
                // Keys other than the two fields are stored by the inherited map, which keeps its
                // own entries apart from the fields.
                return super.putValue((K) fieldName, value);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // typeName then typeConstraint, then the inherited entries; values and getKeys follow the
        // same order.
        Set<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry("typeName", this.typeName));
        entries.add(new AbstractMap.SimpleEntry("typeConstraint", this.typeConstraint));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "typeConstraint":
                // The field keys always exist, even when the field is null, matching the fixed
                // count added in size.
                return true;
            case "typeName":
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
        values.add((V) this.typeConstraint);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // Both fields are counted whether set or not; a map with three inherited entries reports 3
        // + 2 = 5.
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
        // The freeze check precedes the key switch, so it covers field keys and inherited keys
        // alike.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "typeConstraint":
                throw new UnsupportedOperationException();
            case "typeName":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) "typeName");
        keys.add((K) "typeConstraint");
        keys.addAll(super.keySet());
        // The String array sets the runtime element type; duplicate names keep their first
        // position in the LinkedHashSet.
        return keys.toArray((K[]) new String[keys.size()]);
    }

    /**
     * Create a new BTypeDesc value.
     *
     * @param type type of the map.
     */
    public $value$BTypeDesc(BType type) {
        // The type is passed to MapValueImpl as is; both fields start as null.
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        // The returned value is discarded; the call matters only for what it stores into self.
        BTypeDesc__init_(strand, self);
    }
}
