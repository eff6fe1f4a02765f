/*
 * Stores a record of four numbers (sLine, eLine, sCol, eCol) and a sourceFileName behind the map
 * interface. The five fixed keys live in Java fields, and any other key falls through to the
 * inherited MapValueImpl storage. Each accessor switches on the key string to pick one path or the
 * other. Listing methods return the fixed keys first, in a fixed order, then the inherited
 * entries. The static init routine checks for cancellation and restores a saved frame when
 * resuming. On a fresh run it stores the default values through MapUtils.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$DiagnosticPos<K, V> extends MapValueImpl<K, V>
        implements MapValue<K, V> {

    /**
     * The four number fields hold Ballerina int values as Java long. putValue converts incoming
     * values with TypeChecker.anyToInt before storing them.
     */
    long sLine;
    long eLine;
    long sCol;
    long eCol;
    String sourceFileName;

    public static Object DiagnosticPos__init_(Strand strand,
                                                        MapValue mapValue) {

        // Cancellation is checked before any frame is popped or any value is stored. A cancelled
        // strand therefore leaves both the map and the frame stack untouched.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long __temp2 = 0L;
        String __temp4 = null;
        long __temp5 = 0L;
        String __temp7 = null;
        long __temp8 = 0L;
        String __temp10 = null;
        long __temp11 = 0L;
        String __temp13 = null;
        String __temp14 = null;
        String __temp16 = null;
        int state = 0;
        Object result = null;
        // restore the suspended state saved by a previous yield
        if (strand.resumeIndex > 0) {
            // The frames form a stack indexed by resumeIndex. This pre-decrement pops the slot
            // that the default branch filled with a post-increment, so saves and restores pair up
            // in last-in, first-out order.
            DiagnosticPos__init_Frame frame = (DiagnosticPos__init_Frame)
                                          strand.frames[--strand.resumeIndex];
            result = frame._1;
            mapValue = frame.$__self;
            __temp2 = frame._2;
            __temp4 = frame._4;
            __temp5 = frame._5;
            __temp7 = frame._7;
            __temp8 = frame._8;
            __temp10 = frame._10;
            __temp11 = frame._11;
            __temp13 = frame._13;
            __temp14 = frame._14;
            __temp16 = frame._16;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The defaults go in before any caller-supplied value: -1 for each of the four
                // numbers and an empty string for the file name. Each is written through
                // MapUtils.handleMapStore rather than by setting the field directly.
                MapUtils.handleMapStore(mapValue, "sLine", -1L);
                MapUtils.handleMapStore(mapValue, "eLine", -1L);
                MapUtils.handleMapStore(mapValue, "sCol", -1L);
                MapUtils.handleMapStore(mapValue, "eCol", -1L);
                MapUtils.handleMapStore(mapValue, "sourceFileName", "");
                result = null;
            // State 0 falls through into these cases on purpose, so a fresh run and a resumed run
            // both leave the switch and return result.
            case 1:
            case 2:
            case 3:
                break;
            default:
                // unknown state: save the frame so execution can resume later
                DiagnosticPos__init_Frame frame
                        = new DiagnosticPos__init_Frame();
                frame._1 = result;
                frame.$__self = mapValue;
                frame._2 = __temp2;
                frame._4 = __temp4;
                frame._5 = __temp5;
                frame._7 = __temp7;
                frame._8 = __temp8;
                frame._10 = __temp10;
                frame._11 = __temp11;
                frame._13 = __temp13;
                frame._14 = __temp14;
                frame._16 = __temp16;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        // A key that is not a String throws ClassCastException, and a null key throws
        // NullPointerException when the switch reads it. get, putValue, containsKey and remove all
        // share this precondition.
        String fieldName = (String) key;
        switch (fieldName) {
            case "sourceFileName":
                return (V) this.sourceFileName;
            case "eCol":
                return (V) (Long) this.eCol;
            case "sCol":
                return (V) (Long) this.sCol;
            case "eLine":
                return (V) (Long) this.eLine;
            case "sLine":
                return (V) (Long) this.sLine;
            default:
                return super.get(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "sourceFileName": {
                V oldVal = (V) this.sourceFileName;
                this.sourceFileName = (String) value;
                return oldVal;
            }
            case "eCol": {
                // The old value is boxed before the field is overwritten, so the returned Long is
                // the previous number. For example, storing 7 over 3 returns 3 and leaves eCol at
                // 7.
                Long oldVal = this.eCol;
                this.eCol = TypeChecker.anyToInt(value);
                return (V) oldVal;
            }
            case "sCol": {
                Long oldVal = this.sCol;
                this.sCol = TypeChecker.anyToInt(value);
                return (V) oldVal;
            }
            case "eLine": {
                Long oldVal = this.eLine;
                this.eLine = TypeChecker.anyToInt(value);
                return (V) oldVal;
            }
            case "sLine": {
                Long oldVal = this.sLine;
                this.sLine = TypeChecker.anyToInt(value);
                return (V) oldVal;
            }
            default:
                // Keys outside the fixed five are stored in the inherited map, so they appear
                // after the fixed keys in entrySet, values and getKeys.
                return super.putValue((K) fieldName, value);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps insertion order: sLine, eLine, sCol, eCol, sourceFileName, then
        // the inherited entries. Each entry is a SimpleEntry copy, so calling setValue on one does
        // not change the field.
        Set<Map.Entry<K, V>> entrySet = new LinkedHashSet();
        entrySet.add(new AbstractMap.SimpleEntry("sLine", this.sLine));
        entrySet.add(new AbstractMap.SimpleEntry("eLine", this.eLine));
        entrySet.add(new AbstractMap.SimpleEntry("sCol", this.sCol));
        entrySet.add(new AbstractMap.SimpleEntry("eCol", this.eCol));
        entrySet.add(new AbstractMap.SimpleEntry("sourceFileName", this.sourceFileName));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "sourceFileName":
                return true;
            case "eCol":
                return true;
            case "sCol":
                return true;
            case "eLine":
                return true;
            case "sLine":
                return true;
            default:
                return super.containsKey(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) (Long) this.sLine);
        values.add((V) (Long) this.eLine);
        values.add((V) (Long) this.sCol);
        values.add((V) (Long) this.eCol);
        values.add((V) this.sourceFileName);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        int size = super.size();
        // putValue keeps the five fixed keys in fields rather than in the inherited map, so they
        // are added to the inherited count. With no other keys the size is 5.
        size += 5;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused for every instance, whatever keys it holds.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The freeze check runs before the key switch, so it applies to fixed and inherited keys
        // alike.
        validateFreezeStatus();
        switch (fieldName) {
            case "sourceFileName":
                throw new UnsupportedOperationException();
            case "eCol":
                throw new UnsupportedOperationException();
            case "sCol":
                throw new UnsupportedOperationException();
            case "eLine":
                throw new UnsupportedOperationException();
            case "sLine":
                throw new UnsupportedOperationException();
            default:
                return super.remove(fieldName);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public K[] getKeys() {
        // The LinkedHashSet drops any inherited key equal to a fixed one. The array is then built
        // as a String array of exactly the set's size.
        Set<K> keys = new LinkedHashSet();
        keys.add((K) "sLine");
        keys.add((K) "eLine");
        keys.add((K) "sCol");
        keys.add((K) "eCol");
        keys.add((K) "sourceFileName");
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new String[keys.size()]);
    }

    public $value$DiagnosticPos(BType type) {
        // Fields start at Java defaults (0 and null) until the init routine or putValue sets them.
        super(type);
    }

    public static void $init(Strand strand,
                             MapValue mapValue) {
        // The routine's return value is discarded. Only its stores into the map matter to callers
        // of $init.
        DiagnosticPos__init_(strand, mapValue);
    }

}
