/*
 * Holds a map value for a global variable declaration. Its keys "kind", "varScope", "name",
 * "meta", "typeValue", "flags" and the optional "moduleId" live in Java fields, and any other key
 * goes to the MapValueImpl parent. The map methods check these keys first and then merge in or
 * defer to the parent. moduleId$isPresent decides whether "moduleId" counts as a key, and it is
 * the only fixed key remove accepts. GlobalVariableDcl__init_, run through $init, fills every
 * field except moduleId with defaults, building the name and meta records through their own $init
 * on the same strand.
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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$GlobalVariableDcl<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object kind;
    Object varScope;
    MapValue name;
    MapValue meta;
    Object typeValue;
    MapValue moduleId;
    /**
     * Tracks whether "moduleId" is a key: putValue sets it and remove clears it. get, containsKey,
     * entrySet, values, size and getKeys all consult it.
     */
    boolean moduleId$isPresent;
    /**
     * Kept as a primitive long; get and values box it, and putValue converts incoming values
     * through TypeChecker.anyToInt.
     */
    long flags;
    /**
     * Resumable initializer. It throws if the strand is cancelled and restores saved locals when
     * resumeIndex is positive. It then falls through cases 0 to 3 without breaks. All default
     * stores sit in case 0, so a fresh call runs them once, ends at state 3 and returns null.
     */
    public static Object GlobalVariableDcl__init_(Strand __strand, MapValue self) {
        // Function variables
        Object result = null;
        int state = 0;
        
        // Function body
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        // Resume point
        Object __temp_var$0 = null;
        Object __temp_var$1 = null;
        String __temp_var$2 = null;
        String __temp_var$3 = null;
        Object __temp_var$4 = null;
        Object __temp_var$5 = null;
        String __temp_var$6 = null;
        String __temp_var$7 = null;
        MapValue __temp_var$8 = null;
        String __temp_var$9 = null;
        MapValue __temp_var$10 = null;
        String __temp_var$11 = null;
        Object __temp_var$12 = null;
        String __temp_var$13 = null;
        String __temp_var$14 = null;
        long __temp_var$15 = 0;
        String __temp_var$16 = null;
        if (__strand.resumeIndex > 0) {
            GlobalVariableDcl__init_Frame f = (GlobalVariableDcl__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = f._1;
            self = f.$__self;
            __temp_var$0 = f._2;
            __temp_var$1 = f._3;
            __temp_var$2 = f._4;
            __temp_var$3 = f._6;
            __temp_var$4 = f._7;
            __temp_var$5 = f._8;
            __temp_var$6 = f._9;
            __temp_var$7 = f._11;
            __temp_var$8 = f._12;
            __temp_var$9 = f._16;
            __temp_var$10 = f._17;
            __temp_var$11 = f._21;
            __temp_var$12 = f._22;
            __temp_var$13 = f._23;
            __temp_var$14 = f._25;
            __temp_var$15 = f._26;
            __temp_var$16 = f._28;
            state = f.state;
        }
        
        // Resume point mapping
        switch (state) {
            case 0: L0:
            {
                state = 0;
                // kind defaults to "GLOBAL", checked against a finite type whose only value is
                // that same string; varScope below follows the same pattern with "GLOBAL_SCOPE".
                String defaultKind = "GLOBAL";
                Set kindValues = new LinkedHashSet();
                kindValues.add("GLOBAL");
                MapUtils.handleMapStore(self, "kind",TypeChecker.checkCast(defaultKind,new BFiniteType("$anonType$87",kindValues,6)));
                String defaultScope = "GLOBAL_SCOPE";
                Set scopeValues = new LinkedHashSet();
                scopeValues.add("GLOBAL_SCOPE");
                MapUtils.handleMapStore(self, "varScope",TypeChecker.checkCast(defaultScope,new BFiniteType("$anonType$90",scopeValues,6)));
                // name gets a fresh record built from the Name type held in ___init. It is
                // initialized by $value$Name.$init on this strand before being stored.
                $value$Name nameRecord = new $value$Name(___init.$type$Name);
                $value$Name.$init(__strand,nameRecord);
                MapUtils.handleMapStore(self, "name",nameRecord);
                // meta follows the same pattern with VariableDclMeta.
                $value$VariableDclMeta metaRecord = new $value$VariableDclMeta(___init.$type$VariableDclMeta);
                $value$VariableDclMeta.$init(__strand,metaRecord);
                MapUtils.handleMapStore(self, "meta",metaRecord);
                String defaultTypeValue = "()";
                // typeValue is checked against a union of 29 members. Some are single-string
                // finite types such as "int", "boolean", "()" and "decimal"; the rest are types
                // taken from ___init. The default "()" is the one value of the finite type at
                // index 3.
                BType[] memberTypes = new BType[29];
                Set intValues = new LinkedHashSet();
                intValues.add("int");
                memberTypes[0] = new BFiniteType("$anonType$99",intValues,6);
                Set booleanValues = new LinkedHashSet();
                booleanValues.add("boolean");
                memberTypes[1] = new BFiniteType("$anonType$102",booleanValues,6);
                Set anyValues = new LinkedHashSet();
                anyValues.add("any");
                memberTypes[2] = new BFiniteType("$anonType$95",anyValues,6);
                Set nilValues = new LinkedHashSet();
                nilValues.add("()");
                memberTypes[3] = new BFiniteType("$anonType$98",nilValues,6);
                Set byteValues = new LinkedHashSet();
                byteValues.add("byte");
                memberTypes[4] = new BFiniteType("$anonType$104",byteValues,6);
                Set floatValues = new LinkedHashSet();
                floatValues.add("float");
                memberTypes[5] = new BFiniteType("$anonType$101",floatValues,6);
                Set stringValues = new LinkedHashSet();
                stringValues.add("string");
                memberTypes[6] = new BFiniteType("$anonType$103",stringValues,6);
                // Indices 7 to 14, 17, 19, 20, 22 to 26 and 28 reuse types already held by ___init
                // instead of building finite types.
                memberTypes[7] = ___init.$type$BUnionType;
                memberTypes[8] = ___init.$type$BTupleType;
                memberTypes[9] = ___init.$type$BInvokableType;
                memberTypes[10] = ___init.$type$BArrayType;
                memberTypes[11] = ___init.$type$BRecordType;
                memberTypes[12] = ___init.$type$BObjectType;
                memberTypes[13] = ___init.$type$BMapType;
                memberTypes[14] = ___init.$type$BErrorType;
                Set anydataValues = new LinkedHashSet();
                anydataValues.add("anydata");
                memberTypes[15] = new BFiniteType("$anonType$96",anydataValues,6);
                Set noneValues = new LinkedHashSet();
                noneValues.add("none");
                memberTypes[16] = new BFiniteType("$anonType$97",noneValues,6);
                memberTypes[17] = ___init.$type$BFutureType;
                Set jsonValues = new LinkedHashSet();
                jsonValues.add("json");
                memberTypes[18] = new BFiniteType("$anonType$105",jsonValues,6);
                memberTypes[19] = ___init.$type$Self;
                memberTypes[20] = ___init.$type$BTypeDesc;
                Set xmlValues = new LinkedHashSet();
                xmlValues.add("xml");
                memberTypes[21] = new BFiniteType("$anonType$106",xmlValues,6);
                memberTypes[22] = ___init.$type$BServiceType;
                memberTypes[23] = ___init.$type$BPlatformType;
                memberTypes[24] = ___init.$type$BFiniteType;
                memberTypes[25] = ___init.$type$BTableType;
                memberTypes[26] = ___init.$type$BStreamType;
                Set decimalValues = new LinkedHashSet();
                decimalValues.add("decimal");
                memberTypes[27] = new BFiniteType("$anonType$100",decimalValues,6);
                memberTypes[28] = ___init.$type$BTypeHandle;
                MapUtils.handleMapStore(self, "typeValue",TypeChecker.checkCast(defaultTypeValue,new BUnionType(memberTypes,6)));
                // flags defaults to 1L << 10, which is 1024, stored as a long.
                long defaultFlags = 1L << 10;
                MapUtils.handleMapStore(self, "flags",defaultFlags);
                result = null;
            }
            case 1: L1:
            {
                state = 1;
            }
            case 2: L2:
            {
                state = 2;
            }
            case 3: L3:
            {
                state = 3;
                break;
            }
            // Reached only for a state outside 0 to 3. It pushes a frame holding result, self,
            // every temporary and the state, then returns.
            default: 
            {
                GlobalVariableDcl__init_Frame f = new GlobalVariableDcl__init_Frame();
                f._1 = result;
                f.$__self = self;
                f._2 = __temp_var$0;
                f._3 = __temp_var$1;
                f._4 = __temp_var$2;
                f._6 = __temp_var$3;
                f._7 = __temp_var$4;
                f._8 = __temp_var$5;
                f._9 = __temp_var$6;
                f._11 = __temp_var$7;
                f._12 = __temp_var$8;
                f._16 = __temp_var$9;
                f._17 = __temp_var$10;
                f._21 = __temp_var$11;
                f._22 = __temp_var$12;
                f._23 = __temp_var$13;
                f._25 = __temp_var$14;
                f._26 = __temp_var$15;
                f._28 = __temp_var$16;
                f.state = state;
                __strand.frames[__strand.resumeIndex++] = f;
                return result;
            }
        }
        
        // Function end
        return result;
    }
    /**
     * A non-String key throws ClassCastException, and a null key makes the switch throw
     * NullPointerException. "moduleId" yields null when absent, whatever the field holds; "flags"
     * comes back boxed as a Long.
     */
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "varScope":
                return (V) varScope;
            case "moduleId":
                if (!moduleId$isPresent) {
                    return null;
                }
                return (V) moduleId;
            case "kind":
                return (V) kind;
            case "meta":
                return (V) meta;
            case "name":
                return (V) name;
            case "flags":
                return (V) Long.valueOf(flags);
            case "typeValue":
                return (V) typeValue;
        }
        return super.get(fieldName);
    }
    /**
     * Returns the previous value. The MapValue fields cast the new value, so a value of the wrong
     * class throws ClassCastException before assignment.
     */
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "varScope":
                Object oldVarScope = varScope;
                varScope = value;
                return (V) oldVarScope;
            // Any put of "moduleId" marks it present, even with a null value; containsKey then
            // reports true while get returns null.
            case "moduleId":
                MapValue oldModuleId = moduleId;
                moduleId = (MapValue) value;
                moduleId$isPresent = true;
                return (V) oldModuleId;
            case "kind":
                Object oldKind = kind;
                kind = value;
                return (V) oldKind;
            case "meta":
                MapValue oldMeta = meta;
                meta = (MapValue) value;
                return (V) oldMeta;
            case "name":
                MapValue oldName = name;
                name = (MapValue) value;
                return (V) oldName;
            case "flags":
                // The previous long is boxed before the new value is converted, so callers get the
                // old flags as a Long.
                Long oldFlags = flags;
                flags = TypeChecker.anyToInt(value);
                return (V) oldFlags;
            case "typeValue":
                Object oldTypeValue = typeValue;
                typeValue = value;
                return (V) oldTypeValue;
        }
        return super.putValue(key, value);
    }
    
    /**
     * Order is kind, varScope, name, meta, typeValue, then moduleId only if present, then flags,
     * then the parent's entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set set = new LinkedHashSet();
        set.add(new AbstractMap.SimpleEntry("kind",kind));
        set.add(new AbstractMap.SimpleEntry("varScope",varScope));
        set.add(new AbstractMap.SimpleEntry("name",name));
        set.add(new AbstractMap.SimpleEntry("meta",meta));
        set.add(new AbstractMap.SimpleEntry("typeValue",typeValue));
        if (moduleId$isPresent) {
            set.add(new AbstractMap.SimpleEntry("moduleId",moduleId));
        }
        set.add(new AbstractMap.SimpleEntry("flags", flags));
        set.addAll(super.entrySet());
        return set;
    }
    
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "varScope":
                return true;
            case "moduleId":
                return moduleId$isPresent;
            case "kind":
                return true;
            case "meta":
                return true;
            case "name":
                return true;
            case "flags":
                return true;
            case "typeValue":
                return true;
        }
        return super.containsKey(fieldName);
    }
    
    public Collection<V> values() {
        List values = new ArrayList();
        values.add(kind);
        values.add(varScope);
        values.add(name);
        values.add(meta);
        values.add(typeValue);
        if (moduleId$isPresent) {
            values.add(moduleId);
        }
        values.add(Long.valueOf(flags));
        values.addAll(super.values());
        return (Collection<V>) values;
    }
    
    /**
     * Six fields always count and moduleId adds one. With no other keys, size is 7 when moduleId
     * is present and 6 when not.
     */
    public int size() {
        int size = super.size();
        if (moduleId$isPresent) {
            size += 1;
        }
        size += 6;
        return size;
    }
    
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Freeze status is validated first for every key. Removing "moduleId" clears the flag and the
     * field and returns the old value, so a second removal returns null. Every other fixed key is
     * refused.
     */
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "varScope":
                 throw new UnsupportedOperationException();
            case "moduleId":
                moduleId$isPresent = false;
                MapValue oldModuleId = moduleId;
                moduleId = null;
                return (V) oldModuleId;
            case "kind":
                 throw new UnsupportedOperationException();
            case "meta":
                 throw new UnsupportedOperationException();
            case "name":
                 throw new UnsupportedOperationException();
            case "flags":
                 throw new UnsupportedOperationException();
            case "typeValue":
                 throw new UnsupportedOperationException();
        }
        return  super.remove(fieldName);
    }
    
    /**
     * Same key order as entrySet; the String array passed to toArray makes the result a String[]
     * at run time.
     */
    public K[] getKeys() {
        Set set = new LinkedHashSet();
        set.add("kind");
        set.add("varScope");
        set.add("name");
        set.add("meta");
        set.add("typeValue");
        if (moduleId$isPresent) {
            set.add("moduleId");
        }
        set.add("flags");
        set.addAll(super.keySet());
        return (K[]) set.toArray(new String[set.size()]);
    }
    /**
     * Fields start at Java defaults, with moduleId absent and flags 0, until $init stores the
     * defaults.
     */
    public $value$GlobalVariableDcl(BType type) {
        super(type);
    }
    
    /**
     * Runs the initializer and discards its return value.
     */
    public static void $init(Strand strand, MapValue self) {
        GlobalVariableDcl__init_(strand, self);
    }
}
