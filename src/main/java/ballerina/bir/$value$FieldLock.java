/*
 * Holds a map value with five fixed keys (pos, kind, localVar, field, lockBB) kept in Java fields,
 * where field is a String and the rest are MapValue references except kind, which is Object.
 * Reads, writes, membership, iteration and size all check these names first and then delegate to
 * the MapValueImpl storage of the superclass. Fixed keys cannot be removed and clear always
 * throws. The static init routine, reached through $init on a Strand, sets only its local result
 * and can push or pop a frame on the strand's frame stack.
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
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$FieldLock<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    MapValue pos;
    Object kind;
    MapValue localVar;
    /**
     * putValue casts to String, so any other value type under "field" throws ClassCastException,
     * while null is accepted.
     */
    String field;
    MapValue lockBB;

    public static Object FieldLock__init_(Strand _strand, MapValue self) {
        // The cancel flag is checked before the frame stack is touched, so a cancelled strand
        // throws without popping a frame.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // A frame is popped only when resumeIndex is positive; it restores result, self and state
        // saved by the default branch.
        if (_strand.resumeIndex > 0) {
            FieldLock__init_Frame frame = (FieldLock__init_Frame) _strand.frames[--_strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch(state){
            // No break after case 0, so it falls into case 1 and exits the switch with result
            // null.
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
                FieldLock__init_Frame frame = new FieldLock__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                _strand.frames[_strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * All fixed fields start as null; only putValue fills them.
     */
    public $value$FieldLock(BType type) {
        super(type);
    }

    @Override
    public V get(Object key) {
        // A non-String key throws ClassCastException and a null key throws NullPointerException at
        // the switch; unknown names use the inherited lookup.
        String keyName = (String) key;
        switch (keyName) {
        case "lockBB":
            return (V) this.lockBB;
        case "pos":
            return (V) this.pos;
        case "kind":
            return (V) this.kind;
        case "field":
            return (V) this.field;
        case "localVar":
            return (V) this.localVar;
        default:
            return super.get(keyName);
        }
    }

    @Override protected V putValue(K key, V value) {

        // Returns the old field value and writes the new one only into the field; other names go
        // to the superclass.
        String keyName = (String) key;
        switch (keyName) {
        case "lockBB":
            V oldLockBB = (V) this.lockBB;

            this.lockBB = (MapValue) value;

            return oldLockBB;

        case "pos":
            V oldPos = (V) this.pos;

            this.pos = (MapValue) value;

            return oldPos;

        case "kind":
            V oldKind = (V) this.kind;

            this.kind = value;

            return oldKind;

        case "field":
            V oldField = (V) this.field;

            this.field = (String) value;

            return oldField;

        case "localVar":
            V oldLocalVar = (V) this.localVar;

            this.localVar = (MapValue) value;

            return oldLocalVar;

        default:
            return super.putValue(key, value);

        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Fixed entries come first as pos, kind, localVar, field, lockBB, then inherited entries;
        // each entry is a detached snapshot of the field.
        Set entrySet = new LinkedHashSet();

            entrySet.add(new AbstractMap.SimpleEntry("pos", this.pos));
            entrySet.add(new AbstractMap.SimpleEntry("kind", this.kind));

            entrySet.add(new AbstractMap.SimpleEntry("localVar", this.localVar));
            entrySet.add(new AbstractMap.SimpleEntry("field", this.field));
            entrySet.add(new AbstractMap.SimpleEntry("lockBB", this.lockBB));

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        String keyName = (String) key;
        switch (keyName) {
        case "lockBB":
            return true;

        case "pos":
            return true;

        case "kind":
            return true;

        case "field":
            return true;

        case "localVar":
            return true;

        default:
            return super.containsKey(keyName);

        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();

            values.add(this.pos);
            values.add(this.kind);

            values.add(this.localVar);
            values.add(this.field);
            values.add(this.lockBB);

    values.addAll(super.values());
        return values;
    }

    /**
     * Five fixed keys are always counted: with two inherited entries the result is 7.
     */
    @Override
    public int size() {
        int superSize = super.size();

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

                superSize += 1;

        return superSize;
    }

    @Override
    public void clear() {
        // Always throws, so no entries are ever cleared this way.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = (String) key;
        // The freeze check applies to every key before the fixed names are rejected.
        super.validateFreezeStatus();
        switch (keyName) {
        case "lockBB":
            throw new UnsupportedOperationException();

        case "pos":
            throw new UnsupportedOperationException();

        case "kind":
            throw new UnsupportedOperationException();

        case "field":
            throw new UnsupportedOperationException();

        case "localVar":
            throw new UnsupportedOperationException();

        default:
            return super.remove(keyName);

        }
    }

    public K[] getKeys() {
        // Names follow the same order as entrySet and values, and the set lists a duplicate only
        // once.
        Set keys = new LinkedHashSet();

            keys.add("pos");
            keys.add("kind");

        keys.add("localVar");
        keys.add("field");
        keys.add("lockBB");

    keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }
    
    /**
     * Only forwards the strand and self to the init routine.
     */
    public static void $init(Strand _strand, MapValue self) {
        FieldLock__init_(_strand, self);
    }
}
