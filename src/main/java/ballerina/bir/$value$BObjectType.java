/*
 * Holds a Ballerina map value whose eight fixed keys are kept in typed Java fields, while any
 * other key falls through to the storage inherited from MapValueImpl. Every lookup, store,
 * membership test, removal and enumeration checks the fixed keys first and only then defers to the
 * superclass, so the fixed keys always come first in iteration order and always count towards the
 * size. After the constructor runs, `$init` runs the static init routine, which stores default
 * values for six of the keys through MapUtils.handleMapStore. That routine follows the strand
 * protocol: it restores its locals from a saved frame when the strand is resuming, and it pushes a
 * frame for any state outside 0 to 3.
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

/**
 * Value implementation for "bir:BObjectType".
 */
public class $value$BObjectType<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Backing fields for the fixed keys start at Java defaults (null, false) until the init
     * routine or a put sets them; the init routine never sets constructor or generatedConstructor,
     * so they stay null until stored explicitly.
     */
    Object typeName;
    MapValue moduleId;
    MapValue name;
    boolean isAbstract;
    ArrayValue fields;
    ArrayValue attachedFunctions;
    Object constructor;
    Object generatedConstructor;

    /**
     * Gets its result by running straight through state 0 on a fresh call, which leaves result
     * null; the locals exist only to be copied to and from a frame, so their slots must match the
     * frame class in both directions.
     */
    public static Object BObjectType__init_(Strand __strand, MapValue mapValue) {
        // The cancellation check comes before any store, so a cancelled strand leaves the map
        // untouched.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        String str = null;
        String str1 = null;
        MapValue map2 = null;
        String str2 = null;
        MapValue map3 = null;
        String str3 = null;
        boolean flag = false;
        String str4 = null;
        ArrayValue array4 = null;
        long count = 0L;
        String str5 = null;
        ArrayValue array5 = null;
        long count1 = 0L;
        String str6 = null;
        Object result = null;
        int state = 0;
        // Resuming a suspended strand: restore the saved locals
        if (__strand.resumeIndex > 0) {
            // The pre-decrement pops the most recently saved frame, mirroring the post-increment
            // push in the default branch, so frames behave as a stack indexed by resumeIndex.
            BObjectType__init_Frame frame = (BObjectType__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            mapValue = frame.$__self;
            pending = frame._2;
            str = frame._3;
            str1 = frame._5;
            map2 = frame._6;
            str2 = frame._10;
            map3 = frame._11;
            str3 = frame._15;
            flag = frame._16;
            str4 = frame._18;
            array4 = frame._19;
            count = frame._20;
            str5 = frame._22;
            array5 = frame._23;
            count1 = frame._24;
            str6 = frame._26;
            state = frame.state;
        }
        switch (state) {
            // State 0 has no break, so after storing the defaults it falls into case 1, which
            // breaks and returns null.
            case 0:
                {
                    // typeName is cast against a finite type whose only member is "object", so
                    // storing any other string here would fail the check.
                    String typeNameValue = "object";
                    Set set = new LinkedHashSet<>();
                    set.add("object");
                    MapUtils.handleMapStore(mapValue, "typeName",
                            TypeChecker.checkCast(typeNameValue, new BFiniteType("$anonType$116", set, 6)));
                    // moduleId and name each get a fresh nested value, initialised by its own
                    // `$init` on the same strand, so no two instances share these nested maps.
                    $value$ModuleID id = new $value$ModuleID<>(___init.$type$ModuleID);
                    $value$ModuleID.$init(__strand, id);
                    MapUtils.handleMapStore(mapValue, "moduleId", id);
                    $value$Name name = new $value$Name<>(___init.$type$Name);
                    $value$Name.$init(__strand, name);
                    MapUtils.handleMapStore(mapValue, "name", name);
                    MapUtils.handleMapStore(mapValue, "isAbstract", false);
                    // fields becomes an array of elements that may be BObjectField or null, built
                    // with -1 as both the declared size and the initial size.
                    long fieldsSize = -1L;
                    BType[] fieldTypes = new BType[(int) 2L];
                    fieldTypes[(int) 0L] = ___init.$type$BObjectField;
                    fieldTypes[(int) 1L] = BTypes.typeNull;
                    MapUtils.handleMapStore(mapValue, "fields",
                            new ArrayValueImpl(new BArrayType(new BUnionType(fieldTypes, 7), (int) -1L), fieldsSize));
                    // attachedFunctions is built the same way as fields, with BAttachedFunction or
                    // null as the element type.
                    long attachedSize = -1L;
                    BType[] functionTypes = new BType[(int) 2L];
                    functionTypes[(int) 0L] = ___init.$type$BAttachedFunction;
                    functionTypes[(int) 1L] = BTypes.typeNull;
                    MapUtils.handleMapStore(mapValue, "attachedFunctions",
                            new ArrayValueImpl(new BArrayType(new BUnionType(functionTypes, 7), (int) -1L), attachedSize));
                    result = null;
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
                break;
            // Any state outside 0 to 3 copies every local into a new frame, pushes it at
            // resumeIndex and returns the current result, so a later call can resume from this
            // state.
            default:
                {
                    BObjectType__init_Frame frame = new BObjectType__init_Frame();
                    frame._1 = result;
                    frame.$__self = mapValue;
                    frame._2 = pending;
                    frame._3 = str;
                    frame._5 = str1;
                    frame._6 = map2;
                    frame._10 = str2;
                    frame._11 = map3;
                    frame._15 = str3;
                    frame._16 = flag;
                    frame._18 = str4;
                    frame._19 = array4;
                    frame._20 = count;
                    frame._22 = str5;
                    frame._23 = array5;
                    frame._24 = count1;
                    frame._26 = str6;
                    frame.state = state;
                    __strand.frames[__strand.resumeIndex++] = frame;
                    return result;
                }
        }
        return result;
    }

    /**
     * Fixed keys are read from their fields, with isAbstract boxed; other keys go to the
     * superclass. The key is cast to String, so a non-String key throws ClassCastException, and a
     * null key makes the switch throw NullPointerException.
     */
    @Override
    public V get(Object o) {
        String key = (String) o;
        switch (key) {
            case "generatedConstructor":
                return (V) generatedConstructor;
            case "constructor":
                return (V) constructor;
            case "fields":
                return (V) fields;
            case "typeName":
                return (V) typeName;
            case "moduleId":
                return (V) moduleId;
            case "name":
                return (V) name;
            case "attachedFunctions":
                return (V) attachedFunctions;
            case "isAbstract":
                return (V) Boolean.valueOf(isAbstract);
            default:
                break;
        }
        return super.get(key);
    }

    /**
     * Returns the previous value of the key. Typed fields cast the new value, so a value of the
     * wrong type throws ClassCastException, and isAbstract unboxes it, so storing null there
     * throws NullPointerException.
     */
    @Override
    protected V putValue(K o, V value) {
        String key = (String) o;
        switch (key) {
            case "generatedConstructor":
                {
                    Object old = this.generatedConstructor;
                    this.generatedConstructor = value;
                    return (V) old;
                }
            case "constructor":
                {
                    Object old = this.constructor;
                    this.constructor = value;
                    return (V) old;
                }
            case "fields":
                {
                    ArrayValue old = this.fields;
                    this.fields = (ArrayValue) value;
                    return (V) old;
                }
            case "typeName":
                {
                    Object old = this.typeName;
                    this.typeName = value;
                    return (V) old;
                }
            case "moduleId":
                {
                    MapValue old = this.moduleId;
                    this.moduleId = (MapValue) value;
                    return (V) old;
                }
            case "name":
                {
                    MapValue old = this.name;
                    this.name = (MapValue) value;
                    return (V) old;
                }
            case "attachedFunctions":
                {
                    ArrayValue old = this.attachedFunctions;
                    this.attachedFunctions = (ArrayValue) value;
                    return (V) old;
                }
            case "isAbstract":
                {
                    Boolean old = isAbstract;
                    isAbstract = (Boolean) value;
                    return (V) old;
                }
            default:
                break;
        }
        return super.putValue(o, value);
    }

    /**
     * Builds a fresh set on every call: the fixed keys come first in a set order, then the
     * superclass entries. The entries are SimpleEntry snapshots, so calling setValue on one does
     * not write back into this map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry<>("typeName", typeName));
        set.add(new AbstractMap.SimpleEntry<>("moduleId", moduleId));
        set.add(new AbstractMap.SimpleEntry<>("name", name));
        set.add(new AbstractMap.SimpleEntry<>("isAbstract", Boolean.valueOf(isAbstract)));
        set.add(new AbstractMap.SimpleEntry<>("fields", fields));
        set.add(new AbstractMap.SimpleEntry<>("attachedFunctions", attachedFunctions));
        set.add(new AbstractMap.SimpleEntry<>("constructor", constructor));
        set.add(new AbstractMap.SimpleEntry<>("generatedConstructor", generatedConstructor));
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * Fixed keys report true even when their field is null.
     */
    @Override
    public boolean containsKey(Object o) {
        String key = (String) o;
        switch (key) {
            case "generatedConstructor":
                return true;
            case "constructor":
                return true;
            case "fields":
                return true;
            case "typeName":
                return true;
            case "moduleId":
                return true;
            case "name":
                return true;
            case "attachedFunctions":
                return true;
            case "isAbstract":
                return true;
            default:
                break;
        }
        return super.containsKey(key);
    }

    /**
     * Lists values in the same order as entrySet and getKeys.
     */
    @Override
    public Collection<V> values() {
        List list = new ArrayList<>();
        list.add(typeName);
        list.add(moduleId);
        list.add(name);
        list.add(Boolean.valueOf(isAbstract));
        list.add(fields);
        list.add(attachedFunctions);
        list.add(constructor);
        list.add(generatedConstructor);
        list.addAll(super.values());
        return list;
    }

    /**
     * Counts the eight fixed keys whether or not they hold values; for example, one extra key
     * stored in the superclass gives 1 + 8 = 9.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 8;
        return size;
    }

    /**
     * The fixed keys cannot be removed, so clearing is refused outright.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Freeze status is checked before the key is examined; fixed keys cannot be removed, and other
     * keys go to the superclass.
     */
    @Override
    public V remove(Object o) {
        String key = (String) o;
        super.validateFreezeStatus();
        switch (key) {
            case "generatedConstructor":
                throw new UnsupportedOperationException();
            case "constructor":
                throw new UnsupportedOperationException();
            case "fields":
                throw new UnsupportedOperationException();
            case "typeName":
                throw new UnsupportedOperationException();
            case "moduleId":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "attachedFunctions":
                throw new UnsupportedOperationException();
            case "isAbstract":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(key);
    }

    /**
     * Returns the keys in iteration order; the runtime type of the array is String[], cast to K[].
     */
    @SuppressWarnings(value = "unchecked")
    public K[] getKeys() {
        Set set = new LinkedHashSet<>();
        set.add("typeName");
        set.add("moduleId");
        set.add("name");
        set.add("isAbstract");
        set.add("fields");
        set.add("attachedFunctions");
        set.add("constructor");
        set.add("generatedConstructor");
        set.addAll(super.keySet());
        return (K[]) set.toArray(new String[set.size()]);
    }

    /**
     * Leaves every fixed field at its Java default; `$init` is what fills in the defaults.
     */
    public $value$BObjectType(BType type) {
        super(type);
    }

    /**
     * Takes the result of the init routine and discards it.
     */
    public static void $init(Strand strand, MapValue mapValue) {
        BObjectType__init_(strand, mapValue);
    }
}
