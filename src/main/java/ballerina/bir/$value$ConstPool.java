/*
 * Implements a map value whose six keys (packages, strings, ints, floats, bytes and types) live in
 * ArrayValue fields instead of the inherited MapValueImpl storage. Each key-based override checks
 * those six names first and hands any other key to the superclass. As a result, the fixed keys
 * always count as present and come first when iterating. ConstPool__init_ runs on a Strand and
 * stores a new typed array under each fixed key. It can also pop or push a saved frame on the
 * strand's frame stack around that work. $init is the entry point that runs it and discards its
 * result.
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
 * K and V are cast without checks throughout, and every key method switches on (String) key, so
 * keys must be Strings at runtime.
 */
public class $value$ConstPool<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Each field backs the fixed key of the same name and stays null until a store sets it, yet
     * its key still counts in size and containsKey.
     */
    ArrayValue packages;
    ArrayValue strings;
    ArrayValue ints;
    ArrayValue floats;
    ArrayValue bytes;
    ArrayValue types;

    /**
     * Returns null on normal completion; stage decides whether the six stores run (stage 0), are
     * skipped (stages 1 to 3) or a frame is saved instead (any other stage).
     */
    public static Object ConstPool__init_(Strand __strand, MapValue self) {
        // This check precedes any frame restore, so a cancelled strand fails before popping its
        // saved frame.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Starts at 0 for a fresh call; only a restored frame can change it before the switch.
        int stage = 0;
        // These locals are only copied into and out of the frame, so a resumed call sees the same
        // values the suspended one saved.
        ArrayValue tmpArray2 = null;
        long tmpLong3 = 0L;
        String tmpString5 = null;
        ArrayValue tmpArray6 = null;
        long tmpLong7 = 0L;
        String tmpString9 = null;
        ArrayValue tmpArray10 = null;
        long tmpLong11 = 0L;
        String tmpString13 = null;
        ArrayValue tmpArray14 = null;
        long tmpLong15 = 0L;
        String tmpString17 = null;
        ArrayValue tmpArray18 = null;
        long tmpLong19 = 0L;
        String tmpString21 = null;
        ArrayValue tmpArray22 = null;
        long tmpLong23 = 0L;
        String tmpString25 = null;
        Object result = null;
        {
            // Resuming a suspended strand: restore the saved frame
            if (__strand.resumeIndex > 0) {
                // The pre-decrement pops the top frame and mirrors the post-increment push in the
                // default branch; the cast assumes that top frame was saved by this method.
                ConstPool__init_Frame __f = (ConstPool__init_Frame) __strand.frames[--__strand.resumeIndex];
                result = __f._1;
                self = __f.$__self;
                tmpArray2 = __f._2;
                tmpLong3 = __f._3;
                tmpString5 = __f._5;
                tmpArray6 = __f._6;
                tmpLong7 = __f._7;
                tmpString9 = __f._9;
                tmpArray10 = __f._10;
                tmpLong11 = __f._11;
                tmpString13 = __f._13;
                tmpArray14 = __f._14;
                tmpLong15 = __f._15;
                tmpString17 = __f._17;
                tmpArray18 = __f._18;
                tmpLong19 = __f._19;
                tmpString21 = __f._21;
                tmpArray22 = __f._22;
                tmpLong23 = __f._23;
                tmpString25 = __f._25;
                stage = __f.state;
            }
            // Case 0 has no break, so after the stores it falls into case 1 and leaves the switch;
            // only a stage outside 0 to 3 reaches the frame-saving branch.
            switch (stage) {
                case 0:
                // Packages elements use the ___init.$type$ModuleID type, while the next four
                // arrays use the built-in string, int, float and byte types.
                MapUtils.handleMapStore(self, "packages", new ArrayValueImpl(new BArrayType(___init.$type$ModuleID, -1), -1L));
                MapUtils.handleMapStore(self, "strings", new ArrayValueImpl(new BArrayType(BTypes.typeString, -1), -1L));
                MapUtils.handleMapStore(self, "ints", new ArrayValueImpl(new BArrayType(BTypes.typeInt, -1), -1L));
                MapUtils.handleMapStore(self, "floats", new ArrayValueImpl(new BArrayType(BTypes.typeFloat, -1), -1L));
                MapUtils.handleMapStore(self, "bytes", new ArrayValueImpl(new BArrayType(BTypes.typeByte, -1), -1L));
                // The element type is a union of one-name finite types (such as "int" or "json"),
                // ___init type descriptors and BTypes.typeNull, which is why this array is built
                // last and at such length.
                MapUtils.handleMapStore(self, "types", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{new BFiniteType("$anonType$99", new LinkedHashSet() {{ add("int"); }}, 6),
                                                                                                                  new BFiniteType("$anonType$102", new LinkedHashSet() {{ add("boolean"); }}, 6),
                                                                                                                  new BFiniteType("$anonType$95", new LinkedHashSet() {{ add("any"); }}, 6),
                                                                                                                  new BFiniteType("$anonType$98", new LinkedHashSet() {{ add("()"); }}, 6),
                                                                                                                  new BFiniteType("$anonType$104", new LinkedHashSet() {{ add("byte"); }}, 6),
                                                                                                                  new BFiniteType("$anonType$101", new LinkedHashSet() {{ add("float"); }}, 6),
                                                                                                                  new BFiniteType("$anonType$103", new LinkedHashSet() {{ add("string"); }}, 6),
                                                                                                                  ___init.$type$BUnionType,
                                                                                                                  ___init.$type$BTupleType,
                                                                                                                  ___init.$type$BInvokableType,
                                                                                                                  ___init.$type$BArrayType,
                                                                                                                  ___init.$type$BRecordType,
                                                                                                                  ___init.$type$BObjectType,
                                                                                                                  ___init.$type$BMapType,
                                                                                                                  ___init.$type$BErrorType,
                                                                                                                  new BFiniteType("$anonType$96", new LinkedHashSet() {{ add("anydata"); }}, 6),
                                                                                                                  new BFiniteType("$anonType$97", new LinkedHashSet() {{ add("none"); }}, 6),
                                                                                                                  ___init.$type$BFutureType,
                                                                                                                  new BFiniteType("$anonType$105", new LinkedHashSet() {{ add("json"); }}, 6),
                                                                                                                  ___init.$type$Self,
                                                                                                                  ___init.$type$BTypeDesc,
                                                                                                                  new BFiniteType("$anonType$106", new LinkedHashSet() {{ add("xml"); }}, 6),
                                                                                                                  ___init.$type$BServiceType,
                                                                                                                  ___init.$type$BPlatformType,
                                                                                                                  ___init.$type$BFiniteType,
                                                                                                                  ___init.$type$BTableType,
                                                                                                                  ___init.$type$BStreamType,
                                                                                                                  new BFiniteType("$anonType$100", new LinkedHashSet() {{ add("decimal"); }}, 6),
                                                                                                                  ___init.$type$BTypeHandle,
                                                                                                                  BTypes.typeNull}, 7), -1), -1L));
                // Nothing else in the method assigns result, so the normal return is always null.
                result = null;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                // The saved state is the current stage, so resuming with it comes straight back to
                // this branch unless the frame is changed.
                default:
                {
                    // Suspending: save the frame so the strand can resume here
                    ConstPool__init_Frame __f = new ConstPool__init_Frame();
                    __f._1 = result;
                    __f.$__self = self;
                    __f._2 = tmpArray2;
                    __f._3 = tmpLong3;
                    __f._5 = tmpString5;
                    __f._6 = tmpArray6;
                    __f._7 = tmpLong7;
                    __f._9 = tmpString9;
                    __f._10 = tmpArray10;
                    __f._11 = tmpLong11;
                    __f._13 = tmpString13;
                    __f._14 = tmpArray14;
                    __f._15 = tmpLong15;
                    __f._17 = tmpString17;
                    __f._18 = tmpArray18;
                    __f._19 = tmpLong19;
                    __f._21 = tmpString21;
                    __f._22 = tmpArray22;
                    __f._23 = tmpLong23;
                    __f._25 = tmpString25;
                    __f.state = stage;
                    // Pushes at resumeIndex and then increments it, so the next call that sees
                    // resumeIndex > 0 pops exactly this frame.
                    __strand.frames[__strand.resumeIndex++] = __f;
                    return result;
                }
            }
            return result;
        }
    }
    
    /**
     * A fixed key returns its field even when that field is null; a null key throws
     * NullPointerException from the String switch, and a non-String key throws ClassCastException.
     */
    public V get(Object key) {
        switch ((String) key) {
            case "packages":
                return (V) this.packages;
            case "strings":
                return (V) this.strings;
            case "ints":
                return (V) this.ints;
            case "floats":
                return (V) this.floats;
            case "bytes":
                return (V) this.bytes;
            case "types":
                return (V) this.types;
            default:
                return super.get(key);
        }
    }

    /**
     * Returns the previous value. The ArrayValue cast runs before the assignment, so storing a
     * non-array under a fixed key throws and leaves the old field intact.
     */
    protected V putValue(K key, V propValue) {
        switch ((String) key) {
            case "packages":
                V existingValue = (V) this.packages;
                this.packages = (ArrayValue) propValue;
                return existingValue;
            case "strings":
                existingValue = (V) this.strings;
                this.strings = (ArrayValue) propValue;
                return existingValue;
            case "ints":
                existingValue = (V) this.ints;
                this.ints = (ArrayValue) propValue;
                return existingValue;
            case "floats":
                existingValue = (V) this.floats;
                this.floats = (ArrayValue) propValue;
                return existingValue;
            case "bytes":
                existingValue = (V) this.bytes;
                this.bytes = (ArrayValue) propValue;
                return existingValue;
            case "types":
                existingValue = (V) this.types;
                this.types = (ArrayValue) propValue;
                return existingValue;
            default:
                // Only names other than the six fixed keys reach the inherited storage.
                return super.putValue(key, propValue);
        }
    }     

    /**
     * Builds a fresh snapshot, so changing an entry's value does not touch the fields; the fixed
     * keys come first in declared order, then the superclass entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "packages", (V) this.packages));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "strings", (V) this.strings));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "ints", (V) this.ints));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "floats", (V) this.floats));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "bytes", (V) this.bytes));
        entrySet.add(new AbstractMap.SimpleEntry<>((K) "types", (V) this.types));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Fixed keys report true even while their field is still null.
     */
    public boolean containsKey(Object key) {
        switch ((String) key) {
            case "packages":
                return true;
            case "strings":
                return true;
            case "ints":
                return true;
            case "floats":
                return true;
            case "bytes":
                return true;
            case "types":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    /**
     * The six fields come first, including nulls, and the superclass values follow, so the list's
     * length equals size().
     */
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) this.packages);
        values.add((V) this.strings);
        values.add((V) this.ints);
        values.add((V) this.floats);
        values.add((V) this.bytes);
        values.add((V) this.types);
        values.addAll(super.values());
        return values;
    }

    /**
     * The six fixed keys always count; for example, two extra keys in the superclass give 2 + 6 =
     * 8.
     */
    public int size() {
        int size = super.size();
        size = size + 6;
        return size;
    }

    /**
     * Always throws, because the fixed keys cannot be dropped.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

   public V remove(Object key) {
        // The freeze check runs before the key switch, so it applies to fixed and inherited keys
        // alike.
        super.validateFreezeStatus();
        switch ((String) key) {
            case "packages":
                throw new UnsupportedOperationException();
            case "strings":
                throw new UnsupportedOperationException();
            case "ints":
                throw new UnsupportedOperationException();
            case "floats":
                throw new UnsupportedOperationException();
            case "bytes":
                throw new UnsupportedOperationException();
            case "types":
                throw new UnsupportedOperationException();
            default:
                return super.remove((K) key);
        }
    }

    /**
     * Builds an ordered, duplicate-free set of names: the six fixed keys first, then the
     * superclass keys.
     */
    public K[] getKeys() {
        Set<K> keySet = new LinkedHashSet<>();
        keySet.add((K) "packages");
        keySet.add((K) "strings");
        keySet.add((K) "ints");
        keySet.add((K) "floats");
        keySet.add((K) "bytes");
        keySet.add((K) "types");
        // If a superclass key repeats a fixed name, the LinkedHashSet keeps it once, at its fixed
        // position.
        keySet.addAll(super.keySet());
        // The returned array is really a String[] cast to K[].
        return keySet.toArray((K[]) new String[keySet.size()]);
    }

    /**
     * All six fields start null; they are filled only by ConstPool__init_ or by later puts.
     */
    public $value$ConstPool(BType type) {
        super(type);
    }

    /**
     * Runs the initializer on the given strand and ignores its null or frame-saving return.
     */
    public static void $init(Strand strand, MapValue self) {
        ConstPool__init_(strand, self);
    }
}
