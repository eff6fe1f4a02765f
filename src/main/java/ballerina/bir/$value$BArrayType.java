/*
 * Holds an array type descriptor as a map value. Its four keys, typeName, state, size and eType,
 * live in Java fields, and any other key is kept in the storage inherited from MapValueImpl.
 * Lookups, stores, membership checks and removal switch on the key string and fall back to the
 * parent only for unknown keys; the listing methods put the four fields ahead of the parent's
 * entries. After construction, $init runs BArrayType__init_ on a strand, which sets typeName to
 * the checked value "array".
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

/**
 * Type of an array.
 */
public class $value$BArrayType<K,V extends Object> extends MapValueImpl<K,V>  implements MapValue<K,V>  {

    Object typeName;
    Object state;
    /**
     * The size field is a primitive long, so get reports 0 before any store, and putValue converts
     * each incoming value with TypeChecker.anyToInt.
     */
    long size;
    Object eType;

    /**
     * Sets typeName on a fresh run. A cancelled strand throws a cancelled-future error first. A
     * positive resumeIndex restores a parked frame and its state before the switch runs.
     */
    public static  Object BArrayType__init_(Strand strand, MapValue $self) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object  instance0_0 = null;
        String  flag0_0 = null;
        String  _pos = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            BArrayType__init_Frame frame = (BArrayType__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            instance0_0 = frame._2;
            flag0_0 = frame._3;
            _pos = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String typeNameValue = "array";
                // Builds a finite type whose only member is "array". Checking the literal against
                // it succeeds, and the checked value is what gets stored under typeName, so the
                // field matches that single-member type.
                Set finiteValues = new LinkedHashSet<>( );
                finiteValues.add("array");
                BFiniteType finiteType = new BFiniteType("$anonType$113" , finiteValues, 6);
                Object checkedTypeName = TypeChecker.checkCast(typeNameValue, finiteType);
                MapUtils.handleMapStore($self, String.valueOf("typeName"), checkedTypeName);
                // Case 0 falls through to the empty cases and breaks, so a fresh run returns null
                // without saving a frame.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Save the locals so the strand can resume here later
                BArrayType__init_Frame cpFr = new BArrayType__init_Frame();
                cpFr._1 = result;
                cpFr.$__self = $self;
                cpFr._2 = instance0_0;
                cpFr._3 = flag0_0;
                cpFr._5 = _pos;
                cpFr.state = state;
                strand.frames[strand.resumeIndex++] = cpFr;
                return result;
        }
        return result;
    }

    public V get(Object fieldName) {
        switch (((String) fieldName)) {
            case "typeName" :
                return (V) typeName;
            case "state" :
                return (V) state;
            case "size" :
                return (V) (Long.valueOf(size));
            case "eType" :
                return (V) eType;
        }
        return super.get(fieldName);
    }

    protected V putValue(K fieldName, V value) {
        switch (((String) fieldName)) {
            case "typeName" :
                Object temp__typeName = typeName;
                typeName = value;
                return (V) temp__typeName;
            case "state" :
                Object temp__state = state;
                state = value;
                return (V) temp__state;
            // The key "size" is a record field and is unrelated to the size() method, which counts
            // entries. The new value is converted by anyToInt, and the old value is returned boxed
            // as a Long.
            case "size" :
                Long temp__size = size;
                size = TypeChecker.anyToInt(value);
                return (V) temp__size;
            case "eType" :
                Object temp__eType = eType;
                eType = value;
                return (V) temp__eType;
        }
        return  super.putValue(fieldName, value);
    }

    /**
     * Builds a new set on every call, with the fixed entries first in field order and then the
     * parent's entries.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        Set set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry(("typeName"), typeName));
        set.add(new AbstractMap.SimpleEntry(("state"), state));
        set.add(new AbstractMap.SimpleEntry(("size"), size));
        set.add(new AbstractMap.SimpleEntry(("eType"), eType));
        set.addAll(super.entrySet());
        return set;
    }

    public boolean containsKey(Object fieldName) {
        switch (((String) fieldName)) {
            case "typeName" :
                return true;
            case "state" :
                return true;
            case "size" :
                return true;
            case "eType" :
                return true;
        }
        return super.containsKey(fieldName);
    }

    public Collection<V> values() {
        List<Object> copy = new ArrayList<Object>();
        copy.add(typeName);
        copy.add(state);
        copy.add(size);
        copy.add(eType);
        copy.addAll(super.values());
        return ((Collection<V>) copy);
    }

    /**
     * The four fixed keys always count: an empty parent gives 0 + 4 = 4.
     */
    public int size() {
        int count = super.size();
        count = count + 4;
        return count;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Freeze status is validated before the key is examined. The four fixed keys then always throw
     * UnsupportedOperationException, and only other keys reach the parent.
     */
    public V remove(Object fieldName) {
        super.validateFreezeStatus();
        switch (((String) fieldName)) {
            case "typeName" :
                throw new UnsupportedOperationException();
            case "state" :
                throw new UnsupportedOperationException();
            case "size" :
                throw new UnsupportedOperationException();
            case "eType" :
                throw new UnsupportedOperationException();

        }
        return super.remove(fieldName);
    }

    /**
     * A key present both as a field and in the parent appears once, because the set ignores
     * repeats.
     */
    public K[] getKeys() {
        Set set = new LinkedHashSet<>();
        set.add("typeName"
        );
        set.add("state"
        );
        set.add("size"
        );
        set.add("eType"
        );
        set.addAll(super.keySet());
        return ((K[]) set.toArray(new String[set.size()]));
    }

    public $value$BArrayType(BType type) {
        super(type);
    }

    public static void $init(final Strand strand, MapValue $self) {
        BArrayType__init_(strand, $self);
    }

}
