/*
 * Models a package as a record-like map value whose eight fixed keys (importModules, typeDefs,
 * globalVars, functions, name, org, types, versionValue) are held in Java fields, layered over
 * MapValueImpl storage for any other key. Package__init_, run through $init, fills seven of those
 * keys with defaults: empty arrays for the list-valued keys, and freshly initialized $value$Name
 * records for name, org and versionValue. globalVars is left null. Keyed methods cast the key to
 * String and switch on it, answering fixed keys from their fields and delegating everything else.
 * Fixed keys are always counted and can't be removed, and the collection views list them first,
 * ahead of the superclass contents.
 */
package ballerina.bir;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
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

public class $value$Package<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    ArrayValue importModules; // ArrayValue<ImportModule>
    ArrayValue typeDefs; // ArrayValue<Union<TypeDef, Null>>
    /**
     * Package__init_ stores no default here, so this stays null until a value is put under
     * globalVars.
     */
    ArrayValue globalVars;
    ArrayValue functions; // ArrayValue<Union<Function, Null>>
    MapValue name; // Name
    MapValue org; // Name
    /**
     * Package__init_ sets this to an empty array whose element type is the union built there.
     */
    ArrayValue types;
    MapValue versionValue; // Name

    public static Object Package__init_(Strand $strand, MapValue $self) {
        // A cancelled strand gets a cancelled-future error before any frame is restored or any
        // default is stored.
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        // These locals are never assigned in the body below. They are carried through the frame
        // only so that a resumed call sees the values it saved.
        ArrayValue importModulesValue = null;
        long importModulesSize = 0L;
        String importModulesKey = null;
        ArrayValue typeDefsValue = null;
        long typeDefsSize = 0L;
        String typeDefsKey = null;
        ArrayValue functionsValue = null;
        long functionsSize = 0L;
        String functionsKey = null;
        MapValue nameValue = null;
        String nameKey = null;
        MapValue orgValue = null;
        String orgKey = null;
        ArrayValue typesValue = null;
        long typesSize = 0L;
        String typesKey = null;
        MapValue versionValueValue = null;
        String versionValueKey = null;
        Object $retVal = null;
        int $state = 0;
        // Restore the saved frame when the strand resumes after yielding.
        if ($strand.resumeIndex > 0) {
            // Pops the frame with a pre-decrement, which undoes the post-increment used when
            // parking, then restores every saved local by its fixed slot. The slot numbers must
            // match those written in the default branch.
            Package__init_Frame $frame = 
            ((Package__init_Frame) $strand.frames[--$strand.resumeIndex]);
            $retVal = $frame._1;
            $self = $frame.$__self;
            importModulesValue = $frame._2;
            importModulesSize = $frame._3;
            importModulesKey = $frame._5;
            typeDefsValue = $frame._6;
            typeDefsSize = $frame._7;
            typeDefsKey = $frame._9;
            functionsValue = $frame._10;
            functionsSize = $frame._11;
            functionsKey = $frame._13;
            nameValue = $frame._14;
            nameKey = $frame._18;
            orgValue = $frame._19;
            orgKey = $frame._23;
            typesValue = $frame._24;
            typesSize = $frame._25;
            typesKey = $frame._27;
            versionValueValue = $frame._28;
            versionValueKey = $frame._32;
            $state = $frame.state;
        }
        // A fresh call starts at state 0, stores all defaults and falls into case 1's break. A
        // resumed call with state 1 to 3 skips the stores.
        switch ($state) {
            case 0:
                {
                    // Each default is stored through MapUtils.handleMapStore, using the same key
                    // strings that putValue switches on.
                    MapUtils.handleMapStore($self, "importModules", new ArrayValueImpl(new BArrayType(___init.$type$ImportModule, (int) -1L), -1L));
                    // Unlike importModules, typeDefs and functions take arrays whose elements may
                    // also be null, through a union with BTypes.typeNull.
                    MapUtils.handleMapStore($self, "typeDefs", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{___init.$type$TypeDef, BTypes.typeNull}, 7), (int) -1L), -1L));
                    MapUtils.handleMapStore($self, "functions", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{___init.$type$Function, BTypes.typeNull}, 7), (int) -1L), -1L));
                    // Each Name record is constructed and then initialized with $init on this
                    // strand before it is stored. name, org and versionValue each get their own
                    // instance, so changing one doesn't alter the others.
                    $value$Name nameRecord = new $value$Name<>(___init.$type$Name);
                    $value$Name.$init($strand, nameRecord);
                    MapUtils.handleMapStore($self, "name", nameRecord);
                    $value$Name orgRecord = new $value$Name<>(___init.$type$Name);
                    $value$Name.$init($strand, orgRecord);
                    MapUtils.handleMapStore($self, "org", orgRecord);
                    
                    // The element type is a union of types from ___init, BTypes.typeNull, and
                    // finite types each built from a one-element value set. Each double-brace
                    // LinkedHashSet is an anonymous subclass whose initializer adds that single
                    // string.
                    MapUtils.handleMapStore($self, "types", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{new BFiniteType("$anonType$99", new LinkedHashSet<Object>() {{
                            add("int");
                        }}, 6), new BFiniteType("$anonType$102", new LinkedHashSet<Object>() {{
                            add("boolean");
                        }}, 6), new BFiniteType("$anonType$95", new LinkedHashSet<Object>() {{
                            add("any");
                        }}, 6), new BFiniteType("$anonType$98", new LinkedHashSet<Object>() {{
                            add("()");
                        }}, 6), new BFiniteType("$anonType$104", new LinkedHashSet<Object>() {{
                            add("byte");
                        }}, 6), new BFiniteType("$anonType$101", new LinkedHashSet<Object>() {{
                            add("float");
                        }}, 6), new BFiniteType("$anonType$103", new LinkedHashSet<Object>() {{
                            add("string");
                        }}, 6), ___init.$type$BUnionType, ___init.$type$BTupleType, ___init.$type$BInvokableType, ___init.$type$BArrayType, ___init.$type$BRecordType, ___init.$type$BObjectType, ___init.$type$BMapType, ___init.$type$BErrorType, new BFiniteType("$anonType$96", new LinkedHashSet<Object>() {{
                            add("anydata");
                        }}, 6), new BFiniteType("$anonType$97", new LinkedHashSet<Object>() {{
                            add("none");
                        }}, 6), ___init.$type$BFutureType, new BFiniteType("$anonType$105", new LinkedHashSet<Object>() {{
                            add("json");
                        }}, 6), ___init.$type$Self, ___init.$type$BTypeDesc, new BFiniteType("$anonType$106", new LinkedHashSet<Object>() {{
                            add("xml");
                        }}, 6), ___init.$type$BServiceType, ___init.$type$BPlatformType, ___init.$type$BFiniteType, ___init.$type$BTableType, ___init.$type$BStreamType, new BFiniteType("$anonType$100", new LinkedHashSet<Object>() {{
                            add("decimal");
                        }}, 6), ___init.$type$BTypeHandle, BTypes.typeNull}, 7), (int) -1L), -1L));
                    
                    // Stored last, after types; $retVal is then set to null for the fall-through
                    // into case 1.
                    $value$Name versionRecord = new $value$Name<>(___init.$type$Name);
                    $value$Name.$init($strand, versionRecord);
                    MapUtils.handleMapStore($self, "versionValue", versionRecord);
                    $retVal = null;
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
            default:
                {
                    // Park the frame on the strand so the function can be resumed.
                    Package__init_Frame $frame = new Package__init_Frame();
                    $frame._1 = $retVal;
                    $frame.$__self = $self;
                    $frame._2 = importModulesValue;
                    $frame._3 = importModulesSize;
                    $frame._5 = importModulesKey;
                    $frame._6 = typeDefsValue;
                    $frame._7 = typeDefsSize;
                    $frame._9 = typeDefsKey;
                    $frame._10 = functionsValue;
                    $frame._11 = functionsSize;
                    $frame._13 = functionsKey;
                    $frame._14 = nameValue;
                    $frame._18 = nameKey;
                    $frame._19 = orgValue;
                    $frame._23 = orgKey;
                    $frame._24 = typesValue;
                    $frame._25 = typesSize;
                    $frame._27 = typesKey;
                    $frame._28 = versionValueValue;
                    $frame._32 = versionValueKey;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    return $retVal;
                }
        }
        return $retVal;
    }
    
    /**
     * Fixed keys return their field, which is null if never stored (as globalVars is after init),
     * and other keys go to the superclass. A null key makes the String switch throw
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        String fieldName = ((String)key);
        switch(fieldName) {
            case "globalVars":
                return (V) globalVars;
            case "typeDefs":
                return (V) typeDefs;
            case "importModules":
                return (V) importModules;
            case "functions":
                return (V) functions;
            case "versionValue":
                return (V) versionValue;
            case "org":
                return (V) org;
            case "name":
                return (V) name;
            case "types":
                return (V) types;
        }
        return super.get(fieldName);
    }

    /**
     * Returns the old value. Array-valued keys are assigned through an ArrayValue cast, and name,
     * org and versionValue through a MapValue cast, so a value of the wrong kind throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    protected V putValue(K key, V value) {
        String fieldName = ((String)key);
        V oldValue;
        switch(fieldName) {
            case "globalVars":
                oldValue = (V) globalVars;
                globalVars = (ArrayValue) value;
                return oldValue;
            case "typeDefs":
                oldValue = (V) typeDefs;
                typeDefs = (ArrayValue) value;
                return oldValue;
            case "importModules":
                oldValue = (V) importModules;
                importModules = (ArrayValue) value;
                return oldValue;
            case "functions":
                oldValue = (V) functions;
                functions = (ArrayValue) value;
                return oldValue;
            case "versionValue":
                oldValue = (V) versionValue;
                versionValue = (MapValue) value;
                return oldValue;
            case "org":
                oldValue = (V) org;
                org = (MapValue) value;
                return oldValue;
            case "name":
                oldValue = (V) name;
                name = (MapValue) value;
                return oldValue;
            case "types":
                oldValue = (V) types;
                types = (ArrayValue) value;
                return oldValue;
        }
        return super.putValue((K) fieldName, value);
    }

    /**
     * Creates a fresh LinkedHashSet of SimpleEntry copies, with fixed keys first in declaration
     * order. Calling setValue on an entry does not reach the field.
     */
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet() ;
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "importModules", (V) importModules));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "typeDefs", (V) typeDefs));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "globalVars", (V) globalVars));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "functions", (V) functions));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "name", (V) name));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "org", (V) org));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "types", (V) types));
        entrySet.add(new AbstractMap.SimpleEntry<K, V>((K) "versionValue", (V) versionValue));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    /**
     * All eight fixed keys report true, including globalVars while it is still null.
     */
    public boolean containsKey(Object key) {
        String fieldName = ((String)key);
        switch(fieldName) {
            case "globalVars":
                return true;
            case "typeDefs":
                return true;
            case "importModules":
                return true;
            case "functions":
                return true;
            case "versionValue":
                return true;
            case "org":
                return true;
            case "name":
                return true;
            case "types":
                return true;
        }
        return super.containsKey(key);
    }

    /**
     * Unset fields such as globalVars contribute null elements, so the list always starts with
     * eight items before the superclass values.
     */
    public Collection<V> values() {
        ArrayList values = new ArrayList() ;
        values.add(importModules);
        values.add(typeDefs);
        values.add(globalVars);
        values.add(functions);
        values.add(name);
        values.add(org);
        values.add(types);
        values.add(versionValue);
        values.addAll(super.values());
        return values;
    }
    /**
     * The eight fixed fields are always counted; for example, with three extra keys stored in the
     * superclass, the result is 3 + 8 = 11.
     */
    public int size() {
        int size = super.size();
        size += 8;
        return size;
    }

    /**
     * Refused because the fixed fields can't be removed.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The superclass validateFreezeStatus call comes first and applies to every key. Fixed keys
     * then throw UnsupportedOperationException, and only other keys are removed by the superclass.
     */
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        String fieldName = ((String)key);
        super.validateFreezeStatus();
        switch(fieldName) {
            case "globalVars":
                throw new UnsupportedOperationException();
            case "typeDefs":
                throw new UnsupportedOperationException();
            case "importModules":
                throw new UnsupportedOperationException();
            case "functions":
                throw new UnsupportedOperationException();
            case "versionValue":
                throw new UnsupportedOperationException();
            case "org":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "types":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * The set keeps fixed keys first and drops any superclass key equal to one of them; the array
     * is allocated as String[].
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet() ;
        keys.add("importModules");
        keys.add("typeDefs");
        keys.add("globalVars");
        keys.add("functions");
        keys.add("name");
        keys.add("org");
        keys.add("types");
        keys.add("versionValue");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }


    /**
     * Only passes the type to MapValueImpl; the defaults come from $init, not from construction.
     */
    public $value$Package(BType type) {
        super(type);
    }

    /**
     * Call this on a newly constructed value with the running strand to store the defaults.
     */
    public static void $init(Strand $strand, MapValue $self) {
        Package__init_($strand, $self);
    }
}
