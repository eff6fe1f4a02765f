/*
 * Represents a map whose keys typeName, paramTypes, restType and an optional retType live in
 * dedicated fields, while any other key uses the inherited MapValueImpl storage. The static init
 * routine fills the fixed keys through MapUtils.handleMapStore on a strand and can save and
 * restore its locals as a frame. The overridden map operations consult the fixed keys before
 * deferring to the superclass, except clear, which is rejected. retTypePresent records whether
 * retType has been stored, because a null field alone cannot tell an absent key from a stored
 * null.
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
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$BInvokableType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing field for typeName; the init routine sets it to "function".
     */
    Object typeName;
    /**
     * putValue casts into this field, so storing anything other than an ArrayValue under
     * "paramTypes" throws ClassCastException.
     */
    ArrayValue paramTypes;
    Object restType;
    Object retType;
    /**
     * Set by putValue and cleared by remove; get, containsKey, entrySet, values, size and getKeys
     * use it to hide retType when unset, even though a stored null is a valid present value.
     */
    boolean retTypePresent;

    /**
     * Throws a cancelled-future error at once if the strand is cancelled. If the strand has saved
     * frames, the top one is popped and its locals and state restored before the switch. A fresh
     * call runs case 0, falls through to state 3 and returns null.
     */
    public static Object BInvokableType__init_(Strand __strand, MapValue mapValue) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        Object typeNameValue = null;
        String typeNameString = null;
        String typeNameLS = null;
        ArrayValue paramTypesValue = null;
        long sizeOfParamType = 0L;
        String typeNameRS = null;
        Object tempValue1 = null;
        Object tempValue2 = null;
        String typeNameRS1 = null;
        Set set = null;
        Set set1 = null;
        Set set2 = null;
        // Selects where the switch resumes; 0 is a fresh start.
        int state = 0;
        // Restore the locals saved when the strand was suspended
        if (__strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the most recently pushed frame, mirroring the
            // post-increment push in the default branch.
            BInvokableType__init_Frame frame = (BInvokableType__init_Frame)
                    __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            mapValue = frame.$__self;
            typeNameValue = frame._2;
            typeNameString = frame._3;
            typeNameLS = frame._5;
            paramTypesValue = frame._6;
            sizeOfParamType = frame._7;
            typeNameRS = frame._9;
            tempValue1 = frame._10;
            tempValue2 = frame._11;
            typeNameRS1 = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The value is checked against a finite type whose only member is "function", so
                // the cast fails if this literal and the set below stop matching.
                typeNameValue = "function";
                set = new LinkedHashSet();
                set.add("function");
                MapUtils.handleMapStore(mapValue, "typeName",
                        TypeChecker.checkCast(typeNameValue,
                                new BFiniteType(
                                        "$anonType$122", set, 6)));
                sizeOfParamType = -1L;
                // Holds the 30 member types of the union used as the element type of paramTypes;
                // every index from 0 to 29 is filled below, and a slot left unfilled would stay
                // null.
                BType[] types = new BType[30];
                set1 = new LinkedHashSet();
                set1.add("int");
                types[0] = new BFiniteType(
                        "$anonType$99", set1, 6);
                set2 = new LinkedHashSet();
                set2.add("boolean");
                types[1] = new BFiniteType(
                        "$anonType$102", set2, 6);
                // The set variables are reassigned to a new LinkedHashSet each time, so every
                // finite type gets its own one-element set instead of sharing one.
                set = new LinkedHashSet();
                set.add("any");
                types[2] = new BFiniteType(
                        "$anonType$95", set, 6);
                set1 = new LinkedHashSet();
                set1.add("()");
                types[3] = new BFiniteType(
                        "$anonType$98", set1, 6);
                set2 = new LinkedHashSet();
                set2.add("byte");
                types[4] = new BFiniteType(
                        "$anonType$104", set2, 6);
                set = new LinkedHashSet();
                set.add("float");
                types[5] = new BFiniteType(
                        "$anonType$101", set, 6);
                set1 = new LinkedHashSet();
                set1.add("string");
                types[6] = new BFiniteType(
                        "$anonType$103", set1, 6);
                types[7] = ___init.$type$BUnionType;
                types[8] = ___init.$type$BTupleType;
                types[9] = ___init.$type$BInvokableType;
                types[10] = ___init.$type$BArrayType;
                types[11] = ___init.$type$BRecordType;
                types[12] = ___init.$type$BObjectType;
                types[13] = ___init.$type$BMapType;
                types[14] = ___init.$type$BErrorType;
                set1 = new LinkedHashSet();
                set1.add("anydata");
                types[15] = new BFiniteType(
                        "$anonType$96", set1, 6);
                set2 = new LinkedHashSet();
                set2.add("none");
                types[16] = new BFiniteType(
                        "$anonType$97", set2, 6);
                types[17] = ___init.$type$BFutureType;
                set = new LinkedHashSet();
                set.add("json");
                types[18] = new BFiniteType(
                        "$anonType$105", set, 6);
                types[19] = ___init.$type$Self;
                types[20] = ___init.$type$BTypeDesc;
                set1 = new LinkedHashSet();
                set1.add("xml");
                types[21] = new BFiniteType(
                        "$anonType$106", set1, 6);
                types[22] = ___init.$type$BServiceType;
                types[23] = ___init.$type$BPlatformType;
                types[24] = ___init.$type$BFiniteType;
                types[25] = ___init.$type$BTableType;
                types[26] = ___init.$type$BStreamType;
                set2 = new LinkedHashSet();
                set2.add("decimal");
                types[27] = new BFiniteType(
                        "$anonType$100", set2, 6);
                types[28] = ___init.$type$BTypeHandle;
                // The null type in the last slot lets paramTypes elements be nil as well as one of
                // the other members.
                types[29] = BTypes.typeNull;
                // Each call builds a new union and a new array, so no two instances share a
                // paramTypes array.
                MapUtils.handleMapStore(mapValue, "paramTypes",
                        (new ArrayValueImpl((new BArrayType(
                                (new BUnionType(types, 7)), -1)), sizeOfParamType)));
                // restType is stored explicitly as null, whereas retType is not stored, so
                // retTypePresent stays false after init.
                MapUtils.handleMapStore(mapValue, "restType", null);
                result = null;
            // Cases 1 to 3 only update state, so falling through from case 0 ends with state 3 and
            // the final return.
            case 1:
                state = 1;
            case 2:
                state = 2;
            case 3:
                state = 3;
                break;
            // Reached only for a state outside 0 to 3: the locals and state are copied into a new
            // frame, pushed at resumeIndex, and the current result is returned.
            default:
                BInvokableType__init_Frame frame = new BInvokableType__init_Frame();
                frame._1 = result;
                frame.$__self = mapValue;
                frame._2 = typeNameValue;
                frame._3 = typeNameString;
                frame._5 = typeNameLS;
                frame._6 = paramTypesValue;
                frame._7 = sizeOfParamType;
                frame._9 = typeNameRS;
                frame._10 = tempValue1;
                frame._11 = tempValue2;
                frame._13 = typeNameRS1;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    @Override
    public V get(Object key) {

        // A non-String key throws ClassCastException here, and a null key makes the String switch
        // throw NullPointerException.
        String stringKey = (String) key;

        switch (stringKey) {
            case "typeName":
                return (V) this.typeName;
            case "restType":
                return (V) this.restType;
            case "paramTypes":
                return (V) this.paramTypes;
            case "retType":
                // An unset retType reads as null, the same as a stored null; containsKey tells the
                // two apart.
                if (!this.retTypePresent) {
                    return null;
                }
                return (V) this.retType;
            default:
                return super.get(stringKey);
        }
    }

    @Override
    protected V putValue(K key, V value) {


        String stringKey = (String) key;
        V oldValue;

        // Fixed keys update their field and return the previous field value; any other key is
        // handed to the superclass.
        switch (stringKey) {
            case "typeName":
                oldValue = (V) typeName;
                typeName = value;
                break;
            case "restType":
                oldValue = (V) restType;
                restType = value;
                break;
            case "paramTypes":
                oldValue = (V) paramTypes;
                paramTypes = (ArrayValue) value;
                break;
            case "retType":
                oldValue = (V) retType;
                retType = value;
                // The flag is set even when value is null, so a stored null counts as present.
                retTypePresent = true;
                break;
            default:
                return super.putValue(key, value);
        }

        return oldValue;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {

        Set entrySet = new LinkedHashSet<>();
        // Builds a new set with the fixed entries first, retType only when present, then the
        // inherited entries; changing the returned set does not change the map.
        entrySet.add(new AbstractMap.SimpleEntry<>("typeName", typeName));
        entrySet.add(new AbstractMap.SimpleEntry<>("paramTypes", paramTypes));
        entrySet.add(new AbstractMap.SimpleEntry<>("restType", restType));
        if (retTypePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>("retType", retType));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {

        String stringKey = (String) key;

        // The three fixed keys report present even when their field is null, because remove
        // refuses to delete them; retType follows the flag.
        switch (stringKey) {
            case "typeName":
                return true;
            case "restType":
                return true;
            case "paramTypes":
                return true;
            case "retType":
                return retTypePresent;
            default:
                return super.containsKey(stringKey);
        }
    }

    @Override
    public Collection<V> values() {
        // Same order as entrySet: fixed values, retType if set, then inherited values.
        List values = new ArrayList<>();
        values.add(typeName);
        values.add(paramTypes);
        values.add(restType);
        if (retTypePresent) {
            values.add(retType);
        }
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Counts the three fixed keys, the inherited entries and retType when set; for example two
        // extra keys and a set retType give 3 + 2 + 1 = 6.
        int size = 3 + super.size();
        if (retTypePresent) {
            size++;
        }
        return size;
    }

    @Override
    public void clear() {
        // Clearing would drop the fixed keys, so it is rejected.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String stringKey = (String) key;
        // Called before the key is examined, so it runs for every key, including the fixed ones
        // that then throw.
        super.validateFreezeStatus();

        V oldValue = null;

        switch (stringKey) {
            case "typeName":
                throw new UnsupportedOperationException();
            case "restType":
                throw new UnsupportedOperationException();
            case "paramTypes":
                throw new UnsupportedOperationException();
            // retType is the only fixed key that can be removed: the flag is cleared and the old
            // value returned, which is null if it was never set.
            case "retType":
                retTypePresent = false;
                oldValue = (V) retType;
                retType = null;
                break;
            default:
                oldValue = super.remove(stringKey);
        }
        return oldValue;
    }

    public K[] getKeys() {
        // The LinkedHashSet keeps the fixed keys first in a stable order and drops any duplicate
        // from the inherited key set.
        Set<String> tempKeys = new LinkedHashSet<>();
        tempKeys.add("typeName");
        tempKeys.add("paramTypes");
        tempKeys.add("restType");
        if (this.retTypePresent) {
            tempKeys.add("retType");
        }
        tempKeys.addAll((Set<String>) super.keySet());
        // The keys are collected into a String[] and cast to K[], so callers must treat K as
        // String.
        return (K[]) tempKeys.toArray(new String[tempKeys.size()]);
    }

    /**
     * The fixed fields start null and retTypePresent false until the init routine or putValue sets
     * them.
     */
    public $value$BInvokableType(BType type) {
        super(type);
    }

    /**
     * Runs the init routine on the strand and discards its result.
     */
    public static void $init(Strand strand, MapValue self) {
        BInvokableType__init_(strand, self);
    }
}
