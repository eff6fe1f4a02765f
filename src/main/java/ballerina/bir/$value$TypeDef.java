/*
 * Represents a map value with six fixed keys (name, pos, flags, typeValue, attachedFuncs,
 * typeRefs) that are kept in Java fields, while any other key falls back to the MapValueImpl
 * storage. Every map operation first switches on the key string. get, putValue, containsKey and
 * remove handle the six names directly and pass the rest to super. entrySet, getKeys, values and
 * size list or count the fields first and then add super's content. $init runs TypeDef__init_,
 * which puts default values for name, flags, typeValue and attachedFuncs into a given map and can
 * save or restore its locals on the Strand's frame stack.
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
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$TypeDef<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * name and pos accept only MapValue: putValue casts to it, so storing another type under these
     * keys throws ClassCastException.
     */
    MapValue name;

    MapValue pos;

    /**
     * Held as a primitive long, so it is never null and defaults to 0; reads box it into a Long
     * and writes go through TypeChecker.anyToInt.
     */
    long flags;

    /**
     * An Object field, so putValue stores any value under "typeValue" without a cast, including
     * the cast result written by TypeDef__init_.
     */
    Object typeValue;

    Object attachedFuncs;

    /**
     * Writes cast the value to ArrayValue, so putting any other type under "typeRefs" throws
     * ClassCastException.
     */
    ArrayValue typeRefs;

    /**
     * Puts the default field values into value, the map being initialised, and returns null once
     * state 0 finishes. It checks the strand's cancel flag first and throws a cancelled-future
     * error before touching the map; pos and typeRefs are not assigned here.
     */
    public static Object TypeDef__init_(Strand __strand, MapValue value) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue tempMap = null;
        String tempString1 = null;
        long flagsValue = 0;
        String tempString2 = null;
        Object tempObject1 = null;
        String tempString3 = null;
        String tempString4 = null;
        Object tempObject2 = null;
        Object tempObject3 = null;
        String typeValueLiteral = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means a saved frame sits on top of __strand.frames. The frame is
        // popped (the index is decremented first) and every local, including the map and the
        // state, is restored from it, so the frame fields read here must match those written in
        // the default branch below.
        if (__strand.resumeIndex > 0) {
            TypeDef__init_Frame frame = ((TypeDef__init_Frame) __strand.frames[--__strand.resumeIndex]);
            result = frame._1;
            value = frame.$__self;
            tempMap = frame._2;
            tempString1 = frame._6;
            flagsValue = frame._7;
            tempString2 = frame._9;
            tempObject1 = frame._10;
            tempString3 = frame._11;
            tempString4 = frame._13;
            tempObject2 = frame._14;
            tempObject3 = frame._15;
            typeValueLiteral = frame._17;
            state = frame.state;
        }
        // States 0 to 3 all end at a break and return result. Only a state outside that range
        // reaches the default branch, which pushes the current locals back onto the strand.
        switch (state) {
            case 0:
                {
                    // The name field gets a fresh $value$Name built from ___init.$type$Name and
                    // initialised on the same strand before it is stored.
                    $value$Name nameValue = new $value$Name<>(___init.$type$Name);
                    $value$Name.$init(__strand, nameValue);
                    result = nameValue;
                    MapUtils.handleMapStore(value, "name", result);
                    // flags starts at 1024 and is passed as a boxed long; putValue converts it
                    // back with TypeChecker.anyToInt.
                    flagsValue = 1024;
                    MapUtils.handleMapStore(value, "flags", flagsValue);
                    typeValueLiteral = "()";
                    // memberTypes has exactly 29 slots, indices 0 to 28, each filled below, so
                    // adding a member to the union means enlarging this array.
                    BType[] memberTypes = new BType[29];
                    // Each finite member is built from a LinkedHashSet holding one string; for
                    // example, slot 0 admits only the value "int". The other single-string members
                    // follow the same pattern.
                    Set<Object> intValues = new LinkedHashSet<>();
                    intValues.add("int");
                    memberTypes[0] =
                            new BFiniteType("$anonType$99", intValues, 6);
                    Set<Object> booleanValues = new LinkedHashSet<>();
                    booleanValues.add("boolean");
                    memberTypes[1] =
                            new BFiniteType("$anonType$102", booleanValues, 6);
                    Set<Object> anyValues = new LinkedHashSet<>();
                    anyValues.add("any");
                    memberTypes[2] =
                            new BFiniteType("$anonType$95", anyValues, 6);
                    Set<Object> nilValues = new LinkedHashSet<>();
                    nilValues.add("()");
                    memberTypes[3] =
                            new BFiniteType("$anonType$98", nilValues, 6);
                    Set<Object> byteValues = new LinkedHashSet<>();
                    byteValues.add("byte");
                    memberTypes[4] =
                            new BFiniteType("$anonType$104", byteValues, 6);
                    Set<Object> floatValues = new LinkedHashSet<>();
                    floatValues.add("float");
                    memberTypes[5] =
                            new BFiniteType("$anonType$101", floatValues, 6);
                    Set<Object> stringValues = new LinkedHashSet<>();
                    stringValues.add("string");
                    memberTypes[6] =
                            new BFiniteType("$anonType$103", stringValues, 6);
                    // Slots 7 to 14, and the later non-finite slots, reuse shared type instances
                    // from ___init instead of building new finite types.
                    memberTypes[7] = ___init.$type$BUnionType;
                    memberTypes[8] = ___init.$type$BTupleType;
                    memberTypes[9] = ___init.$type$BInvokableType;
                    memberTypes[10] = ___init.$type$BArrayType;
                    memberTypes[11] = ___init.$type$BRecordType;
                    memberTypes[12] = ___init.$type$BObjectType;
                    memberTypes[13] = ___init.$type$BMapType;
                    memberTypes[14] = ___init.$type$BErrorType;
                    Set<Object> anydataValues = new LinkedHashSet<>();
                    anydataValues.add("anydata");
                    memberTypes[15] =
                            new BFiniteType("$anonType$96", anydataValues, 6);
                    Set<Object> noneValues = new LinkedHashSet<>();
                    noneValues.add("none");
                    memberTypes[16] =
                            new BFiniteType("$anonType$97", noneValues, 6);
                    memberTypes[17] = ___init.$type$BFutureType;
                    Set<Object> jsonValues = new LinkedHashSet<>();
                    jsonValues.add("json");
                    memberTypes[18] =
                            new BFiniteType("$anonType$105", jsonValues, 6);
                    memberTypes[19] = ___init.$type$Self;
                    memberTypes[20] = ___init.$type$BTypeDesc;
                    Set<Object> xmlValues = new LinkedHashSet<>();
                    xmlValues.add("xml");
                    memberTypes[21] =
                            new BFiniteType("$anonType$106", xmlValues, 6);
                    memberTypes[22] = ___init.$type$BServiceType;
                    memberTypes[23] = ___init.$type$BPlatformType;
                    memberTypes[24] = ___init.$type$BFiniteType;
                    memberTypes[25] = ___init.$type$BTableType;
                    memberTypes[26] = ___init.$type$BStreamType;
                    Set<Object> decimalValues = new LinkedHashSet<>();
                    decimalValues.add("decimal");
                    memberTypes[27] =
                            new BFiniteType("$anonType$100", decimalValues, 6);
                    memberTypes[28] = ___init.$type$BTypeHandle;
                    // The literal "()" equals the single value held by the finite type in slot 3,
                    // and whatever checkCast returns is what gets stored under "typeValue".
                    result =
                            TypeChecker.checkCast(typeValueLiteral,
                                                  new BUnionType(memberTypes, 6));
                    MapUtils.handleMapStore(value, "typeValue", result);
                    // result is reset to null here, so attachedFuncs is stored as null and the
                    // method returns null after state 0.
                    result = null;
                    MapUtils.handleMapStore(value, "attachedFuncs", result);
                    // falls through to the common exit
                }
            case 1:
                {
                    break;
                }
            case 2:
                {
                    break;
                }
            case 3:
                {
                    break;
                }
            default:
                {
                    // Copies every local into a new frame, stores it at resumeIndex and then
                    // increments the index; the restore block above pops with a pre-decrement, so
                    // the two must stay symmetric.
                    TypeDef__init_Frame frame = new TypeDef__init_Frame();
                    frame._1 = result;
                    frame.$__self = value;
                    frame._2 = tempMap;
                    frame._6 = tempString1;
                    frame._7 = flagsValue;
                    frame._9 = tempString2;
                    frame._10 = tempObject1;
                    frame._11 = tempString3;
                    frame._13 = tempString4;
                    frame._14 = tempObject2;
                    frame._15 = tempObject3;
                    frame._17 = typeValueLiteral;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Only passes the type to MapValueImpl; the fields keep Java defaults (null, flags 0) until
     * $init or later puts fill them.
     */
    public $value$TypeDef(BType type) {
        super(type);
    }

    /**
     * Discards the Object returned by TypeDef__init_; callers rely only on its effect on value.
     */
    public static void $init(Strand strand, MapValue value) {
        TypeDef__init_(strand, value);
    }

    /**
     * Casting key to String means a non-String key throws ClassCastException, and a null key makes
     * the string switch throw NullPointerException before super is reached. Unset fields return
     * null, except flags, which returns a boxed Long (0 by default).
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return (V) this.name;
            case "pos":
                return (V) this.pos;
            case "flags":
                return (V) (Long) this.flags;
            case "typeValue":
                return (V) this.typeValue;
            case "attachedFuncs":
                return (V) this.attachedFuncs;
            case "typeRefs":
                return (V) this.typeRefs;
        }
        return super.get(fieldName);
    }

    /**
     * Returns the previous value as Map.put does. For flags, the old value is boxed before
     * anyToInt overwrites the field. Keys other than the six go to super.putValue.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        V oldVal;
        switch (fieldName) {
            case "name":
                oldVal = (V) this.name;
                this.name = (MapValue) value;
                return oldVal;
            case "pos":
                oldVal = (V) this.pos;
                this.pos = (MapValue) value;
                return oldVal;
            case "flags":
                oldVal = (V) (Long) this.flags;
                flags = TypeChecker.anyToInt(value);
                return oldVal;
            case "typeValue":
                oldVal = (V) this.typeValue;
                this.typeValue = value;
                return oldVal;
            case "attachedFuncs":
                oldVal = (V) this.attachedFuncs;
                this.attachedFuncs = value;
                return oldVal;
            case "typeRefs":
                oldVal = (V) this.typeRefs;
                this.typeRefs = (ArrayValue) value;
                return oldVal;
        }
        return super.putValue((K) fieldName, value);
    }

    /**
     * Builds a new LinkedHashSet on each call, so the six field entries come first in fixed order,
     * followed by super's entries. The entries are AbstractMap.SimpleEntry copies, so calling
     * setValue on them does not change the fields.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<String, Object>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry("name", this.name));
        entrySet.add(new AbstractMap.SimpleEntry("pos", this.pos));
        entrySet.add(new AbstractMap.SimpleEntry("flags", (Long) this.flags));
        entrySet.add(new AbstractMap.SimpleEntry("typeValue", this.typeValue));
        entrySet.add(new AbstractMap.SimpleEntry("attachedFuncs", this.attachedFuncs));
        entrySet.add(new AbstractMap.SimpleEntry("typeRefs", this.typeRefs));
        entrySet.addAll((Set) super.entrySet());
        return (Set) entrySet;
    }

    /**
     * The LinkedHashSet keeps the six field names first in fixed order and keeps only one copy of
     * any name that super.keySet() also returns.
     */
    public K[] getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        keys.add("name");
        keys.add("pos");
        keys.add("flags");
        keys.add("typeValue");
        keys.add("attachedFuncs");
        keys.add("typeRefs");
        keys.addAll((Set) super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Field keys report true even while the field is null, because the fields always exist.
     */
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "name":
                return true;
            case "pos":
                return true;
            case "flags":
                return true;
            case "typeValue":
                return true;
            case "attachedFuncs":
                return true;
            case "typeRefs":
                return true;
        }
        return super.containsKey(fieldName);
    }

    /**
     * Unset fields contribute null elements, so the list always starts with exactly six elements
     * before super's values.
     */
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        list.add((V) this.name);
        list.add((V) this.pos);
        list.add((V) (Long) this.flags);
        list.add((V) this.typeValue);
        list.add((V) this.attachedFuncs);
        list.add((V) this.typeRefs);
        list.addAll(super.values());
        return (Collection) list;
    }

    /**
     * Counts the six fields as always present: a map whose super storage holds two extra keys
     * reports 8.
     */
    public int size() {
        int size = 0;
        size = super.size();
        size += 6;
        return size;
    }

    /**
     * Clearing is refused outright, since the field keys can never be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before the key switch, so it applies to field keys too. The six field
     * names then always throw UnsupportedOperationException, and only other keys reach
     * super.remove.
     */
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "name":
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
            case "flags":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
            case "attachedFuncs":
                throw new UnsupportedOperationException();
            case "typeRefs":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }
}
