/*
 * Holds a map value whose eight fixed keys (pos, kind, lhsOp, pkgID, name, params, closureMaps,
 * retType) live in typed Java fields, while any other key falls through to the storage inherited
 * from MapValueImpl. Every map operation first switches on the key name or lists the fixed fields,
 * then delegates to the superclass, so fixed keys always come before inherited ones. Fixed keys
 * can be read and overwritten but not removed, and clear always throws. The static init routine,
 * reached through $init, runs on a Strand and can park its locals in a frame on the strand's frame
 * stack for a later resume.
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
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FPLoad<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * putValue casts into these declared types, so storing, for example, an ArrayValue under "pos"
     * throws ClassCastException; kind and retType are Object and take any value.
     */
    MapValue pos;
    Object kind;
    MapValue lhsOp;
    MapValue pkgID;
    MapValue name;
    ArrayValue params;
    ArrayValue closureMaps;
    Object retType;

    /**
     * Checks the strand's cancel flag first and throws the cancelled-future error before any state
     * is read or changed.
     */
    public static Object FPLoad__init_(Strand _strand, MapValue self) {
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Pre-decrementing here pairs with the post-increment in the default branch: a push at
        // index 0 leaves resumeIndex at 1, and this pop reads frames[0] and sets it back to 0.
        if (_strand.resumeIndex > 0) {
            FPLoad__init_Frame frame = (FPLoad__init_Frame) _strand.frames[--_strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch(state){
            // State 0 has no break, so after clearing result it falls into case 1 and leaves the
            // switch; states 1 to 3 return whatever result the frame restored.
            case 0:
                {
                    result = null;
                }
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Unknown state: keep the frame so the strand can resume here
                FPLoad__init_Frame frame = new FPLoad__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                _strand.frames[_strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Only passes the type to MapValueImpl; each fixed field stays null until putValue stores into
     * it.
     */
    public $value$FPLoad(BType type) {
        super(type);
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException here, and a null key throws
        // NullPointerException at the string switch; unknown names go to the inherited lookup.
        String keyName = (String) key;
        switch (keyName) {
        case "closureMaps":
            return (V) this.closureMaps;
        case "params":
            return (V) this.params;
        case "pos":
            return (V) this.pos;
        case "kind":
            return (V) this.kind;
        case "name":
            return (V) this.name;
        case "lhsOp":
            return (V) this.lhsOp;
        case "pkgID":
            return (V) this.pkgID;
        case "retType":
            return (V) this.retType;
        default:
            return super.get(keyName);
        }
    }

    @Override protected V putValue(K key, V value) {

        // Returns the field's previous value, as Map.put does, and writes only the field, not the
        // inherited storage; unknown keys go to the superclass unchanged.
        String keyName = (String) key;
        switch (keyName) {
        case "closureMaps":
            V oldClosureMaps = (V) this.closureMaps;

            this.closureMaps = (ArrayValue) value;

            return oldClosureMaps;

        case "params":
            V oldParams = (V) this.params;

            this.params = (ArrayValue) value;

            return oldParams;

        case "pos":
            V oldPos = (V) this.pos;

            this.pos = (MapValue) value;

            return oldPos;

        case "kind":
            V oldKind = (V) this.kind;

            this.kind = value;

            return oldKind;

        case "name":
            V oldName = (V) this.name;

            this.name = (MapValue) value;

            return oldName;

        case "lhsOp":
            V oldLhsOp = (V) this.lhsOp;

            this.lhsOp = (MapValue) value;

            return oldLhsOp;

        case "pkgID":
            V oldPkgID = (V) this.pkgID;

            this.pkgID = (MapValue) value;

            return oldPkgID;

        case "retType":
            V oldRetType = (V) this.retType;

            this.retType = value;

            return oldRetType;

        default:
            return super.putValue(key, value);

        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The LinkedHashSet keeps insertion order, so fixed entries come first and inherited
        // entries follow; each SimpleEntry is a snapshot, so setValue on it does not write back to
        // the field, and null fields still appear as entries.
        Set entrySet = new LinkedHashSet();

            entrySet.add(new AbstractMap.SimpleEntry("pos", this.pos));
            entrySet.add(new AbstractMap.SimpleEntry("kind", this.kind));

            entrySet.add(new AbstractMap.SimpleEntry("lhsOp", this.lhsOp));
            entrySet.add(new AbstractMap.SimpleEntry("pkgID", this.pkgID));
            entrySet.add(new AbstractMap.SimpleEntry("name", this.name));
            entrySet.add(new AbstractMap.SimpleEntry("params", this.params));
            entrySet.add(new AbstractMap.SimpleEntry("closureMaps", this.closureMaps));
            entrySet.add(new AbstractMap.SimpleEntry("retType", this.retType));

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        // Fixed keys answer true even while their field is null, which keeps containsKey in step
        // with size and entrySet, which also count them unconditionally.
        String keyName = (String) key;
        switch (keyName) {
        case "closureMaps":
            return true;

        case "params":
            return true;

        case "pos":
            return true;

        case "kind":
            return true;

        case "name":
            return true;

        case "lhsOp":
            return true;

        case "pkgID":
            return true;

        case "retType":
            return true;

        default:
            return super.containsKey(keyName);

        }
    }

    @Override
    public Collection<V> values() {
        // The fixed part uses the same order as entrySet and getKeys, so position i lines up
        // across all three for those eight keys.
        List entries = new ArrayList();

            entries.add(this.pos);
            entries.add(this.kind);

            entries.add(this.lhsOp);
            entries.add(this.pkgID);
            entries.add(this.name);
            entries.add(this.params);
            entries.add(this.closureMaps);
            entries.add(this.retType);

    entries.addAll(super.values());
        return entries;
    }

    @Override
    public int size() {
        // Adds one per fixed field whether it is null or not: an empty inherited store gives 8,
        // and two extra keys give 10.
        int superSize = super.size();

                superSize += 1;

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
        // Always throws, so neither the fixed fields nor the inherited entries can be emptied
        // through clear.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check runs before the switch, so it applies to fixed and inherited keys
        // alike; a fixed key that passes it then always throws.
        super.validateFreezeStatus();
        switch (keyName) {
        case "closureMaps":
            throw new UnsupportedOperationException();

        case "params":
            throw new UnsupportedOperationException();

        case "pos":
            throw new UnsupportedOperationException();

        case "kind":
            throw new UnsupportedOperationException();

        case "name":
            throw new UnsupportedOperationException();

        case "lhsOp":
            throw new UnsupportedOperationException();

        case "pkgID":
            throw new UnsupportedOperationException();

        case "retType":
            throw new UnsupportedOperationException();

        default:
            return super.remove(keyName);

        }
    }

    public K[] getKeys() {
        // The set drops a duplicate, so a name also present in the inherited key set is listed
        // once; the array's runtime type is String[] whatever K is.
        Set keys = new LinkedHashSet();

            keys.add("pos");
            keys.add("kind");

        keys.add("lhsOp");
        keys.add("pkgID");
        keys.add("name");
        keys.add("params");
        keys.add("closureMaps");
        keys.add("retType");

    keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    
    /**
     * Only forwards the same strand and self to the init routine.
     */
    public static void $init(Strand _strand, MapValue self) {
        FPLoad__init_(_strand, self);
    }
}
