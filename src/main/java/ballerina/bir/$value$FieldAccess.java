/*
 * Holds a map value whose seven fixed keys are kept in Java fields, two of them primitive booleans
 * (optionalFieldAccess, fillingRead) that are boxed with Boolean.valueOf on every read and unboxed
 * on every write. Any other key goes to the MapValueImpl storage of the superclass, and each map
 * operation checks the fixed names first, then delegates. Fixed keys cannot be removed and clear
 * always throws. The static init routine, called through $init on a Strand, sets both flags to
 * false and can save its locals in a frame on the strand so a later call resumes with them.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FieldAccess<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue pos;
    Object kind;
    MapValue lhsOp;
    MapValue keyOp;
    MapValue rhsOp;
    /**
     * Kept as primitives: putValue unboxes with a (Boolean) cast, so a null value for either key
     * throws NullPointerException and a non-Boolean throws ClassCastException.
     */
    boolean optionalFieldAccess;
    boolean fillingRead;

    public static Object FieldAccess__init_(Strand _strand, MapValue self) {
        // A cancelled strand makes the routine throw before either flag is stored.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These temporaries travel in the frame together with result and self, so a resumed call
        // sees exactly the values saved by the default branch.
        boolean tempFlag2 = false;
        String tempText4 = null;
        boolean tempFlag5 = false;
        String tempText7 = null;
        Object result = null;
        int state = 0;
        // The pop decrements first because the push below increments after writing, so both touch
        // the same slot of frames.
        if (_strand.resumeIndex > 0) {
            FieldAccess__init_Frame frame = (FieldAccess__init_Frame) _strand.frames[--_strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            tempFlag2 = frame._2;
            tempText4 = frame._4;
            tempFlag5 = frame._5;
            tempText7 = frame._7;
            state = frame.state;
        }

        switch(state){
            case 0:
                {
                    // Both flags are stored through MapUtils.handleMapStore on self rather than by
                    // direct field writes, so after init get("fillingRead") returns Boolean.FALSE.
                    MapUtils.handleMapStore(self, "optionalFieldAccess", false);
                    MapUtils.handleMapStore(self, "fillingRead", false);
                    result = null;
                }
            // Case 0 falls through into this break; states 1 to 3 skip the stores and return the
            // restored result.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Unknown state: keep the frame so the strand can resume here
                FieldAccess__init_Frame frame = new FieldAccess__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame._2 = tempFlag2;
                frame._4 = tempText4;
                frame._5 = tempFlag5;
                frame._7 = tempText7;
                frame.state = state;
                _strand.frames[_strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * The two boolean fields start as false and the reference fields as null.
     */
    public $value$FieldAccess(BType type) {
        super(type);
    }

    @Override
    public V get(Object key) {
        // Casting makes a non-String key throw ClassCastException and a null key throw
        // NullPointerException at the switch; the flags come back as Boolean objects, never null.
        String keyName = (String) key;
        switch (keyName) {
        case "pos":
            return (V) this.pos;
        case "kind":
            return (V) this.kind;
        case "keyOp":
            return (V) this.keyOp;
        case "lhsOp":
            return (V) this.lhsOp;
        case "rhsOp":
            return (V) this.rhsOp;
        case "optionalFieldAccess":
            return (V) Boolean.valueOf(this.optionalFieldAccess);
        case "fillingRead":
            return (V) Boolean.valueOf(this.fillingRead);
        default:
            return super.get(keyName);
        }
    }

    @Override protected V putValue(K key, V value) {

        // Returns the previous value, boxed for the flags: with optionalFieldAccess false, putting
        // Boolean.TRUE returns Boolean.FALSE and leaves the field true.
        String keyName = (String) key;
        switch (keyName) {
        case "pos":
            V oldPos = (V) this.pos;

            this.pos = (MapValue) value;

            return oldPos;

        case "kind":
            V oldKind = (V) this.kind;

            this.kind = value;

            return oldKind;

        case "keyOp":
            V oldKeyOp = (V) this.keyOp;

            this.keyOp = (MapValue) value;

            return oldKeyOp;

        case "lhsOp":
            V oldLhsOp = (V) this.lhsOp;

            this.lhsOp = (MapValue) value;

            return oldLhsOp;

        case "rhsOp":
            V oldRhsOp = (V) this.rhsOp;

            this.rhsOp = (MapValue) value;

            return oldRhsOp;

        case "optionalFieldAccess":
            V oldOptionalFieldAccess = (V) Boolean.valueOf(this.optionalFieldAccess);
            this.optionalFieldAccess = (Boolean) value;
            return oldOptionalFieldAccess;

        case "fillingRead":
            V oldFillingRead = (V) Boolean.valueOf(this.fillingRead);
            this.fillingRead = (Boolean) value;
            return oldFillingRead;

        default:
            return super.putValue(key, value);

        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Insertion order is pos, kind, lhsOp, keyOp, rhsOp, the two flags, then inherited
        // entries; the entries are snapshots, so changing one does not touch the fields.
        Set entrySet = new LinkedHashSet();

            entrySet.add(new AbstractMap.SimpleEntry("pos", this.pos));
            entrySet.add(new AbstractMap.SimpleEntry("kind", this.kind));

            entrySet.add(new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
            entrySet.add(new AbstractMap.SimpleEntry("keyOp", this.keyOp));
            entrySet.add(new AbstractMap.SimpleEntry("rhsOp", this.rhsOp));
            entrySet.add(new AbstractMap.SimpleEntry("optionalFieldAccess", Boolean.valueOf(this.optionalFieldAccess)));
            entrySet.add(new AbstractMap.SimpleEntry("fillingRead", Boolean.valueOf(this.fillingRead)));

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        // True for every fixed name even when the reference field is null, consistent with size
        // counting them all.
        String keyName = (String) key;
        switch (keyName) {
        case "pos":
            return true;

        case "kind":
            return true;

        case "keyOp":
            return true;

        case "lhsOp":
            return true;

        case "rhsOp":
            return true;

        case "optionalFieldAccess":
            return true;

        case "fillingRead":
            return true;

        default:
            return super.containsKey(keyName);

        }
    }

    @Override
    public Collection<V> values() {
        // The flags are added as boxed values in the same position they hold in entrySet and
        // getKeys.
        List values = new ArrayList();

            values.add(this.pos);
            values.add(this.kind);

            values.add(this.lhsOp);
            values.add(this.keyOp);
            values.add(this.rhsOp);
            values.add(Boolean.valueOf(this.optionalFieldAccess));
            values.add(Boolean.valueOf(this.fillingRead));

    values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // Counts seven fixed keys regardless of their values, so an empty inherited store gives 7
        // and three extra keys give 10.
        int superSize = super.size();

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

        return superSize;
    }

    @Override
    public void clear() {
        // Always throws, whatever the map holds.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check comes before the name test, so it runs for inherited keys as well;
        // fixed names then always throw.
        super.validateFreezeStatus();
        switch (keyName) {
        case "pos":
            throw new UnsupportedOperationException();

        case "kind":
            throw new UnsupportedOperationException();

        case "keyOp":
            throw new UnsupportedOperationException();

        case "lhsOp":
            throw new UnsupportedOperationException();

        case "rhsOp":
            throw new UnsupportedOperationException();

        case "optionalFieldAccess":
            throw new UnsupportedOperationException();

        case "fillingRead":
            throw new UnsupportedOperationException();

        default:
            return super.remove(keyName);

        }
    }

    public K[] getKeys() {
        // Fixed names come first in entrySet order, then inherited keys, with a duplicate name
        // listed once by the set.
        Set keys = new LinkedHashSet();

            keys.add("pos");
            keys.add("kind");

                keys.add("lhsOp");
                keys.add("keyOp");
                keys.add("rhsOp");
                keys.add("optionalFieldAccess");
                keys.add("fillingRead");

    keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    
    /**
     * Only forwards to the init routine, which is where the flags get their false values.
     */
    public static void $init(Strand _strand, MapValue self) {
        FieldAccess__init_(_strand, self);
    }
}
