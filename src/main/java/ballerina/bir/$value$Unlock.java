/*
 * Stores an Unlock record as a map whose three known keys, pos, kind and unlockBB, are held in
 * fields, with every other key handed to the inherited map storage. The lookup, store, membership
 * and removal methods test the fixed keys first and fall back to the superclass, and entrySet,
 * values and getKeys list them as pos, kind, unlockBB before the extra keys. The static
 * initializer only walks the Strand state machine and yields null.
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

/**
 * Record value for the BIR Unlock type; its known fields are held directly
 * and cannot be removed, other keys go to the backing map.
 */
public class $value$Unlock<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {

    public $value$Unlock(BType type){
        super(type);
    }

    /**
     * unlockBB and pos are cast to MapValue when stored, while kind takes any object; a null field
     * still counts as a present key.
     */
    MapValue pos;
    Object kind;
    MapValue unlockBB;

    public V get(Object key) {
        // The cast requires a String key, and a null key throws NullPointerException at the
        // switch.
        String name = (String) key;
        switch(name) {
            case "unlockBB":
                return (V) this.unlockBB;
            case "pos":
                return (V) this.pos;
            case "kind":
                return (V) this.kind;
        }
        return super.get(name);
    }

    protected V putValue(K key, V value) {
        String name = (String) key;
        switch(name) {
            case "unlockBB":
                V previousUnlockBB = (V) this.unlockBB;
                // A value that is not a MapValue throws ClassCastException here, after the old
                // value is read but before the field changes.
                this.unlockBB = (MapValue) value;
                return previousUnlockBB;
            case "pos":
                V previousPos = (V) this.pos;
                this.pos = (MapValue) value;
                return previousPos;
            case "kind":
                V previousKind = (V) this.kind;
                this.kind = value;
                return previousKind;
        }
        return super.putValue(key, value);
    }

    public Set<Map.Entry<K,V>> entrySet() {
        // The order is fixed as pos, kind, unlockBB even though the switches test unlockBB first,
        // and the backing entries follow.
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("pos", this.pos));
        entries.add(new AbstractMap.SimpleEntry("kind", this.kind));
        entries.add(new AbstractMap.SimpleEntry("unlockBB", this.unlockBB));
        entries.addAll(super.entrySet());
        return entries;
    }

    public boolean containsKey(Object key) {
        String name = (String) key;
        switch(name) {
            case "unlockBB":
                return true;
            case "pos":
                return true;
            case "kind":
                return true;
        }
        return super.containsKey(name);
    }

    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.pos);
        values.add(this.kind);
        values.add(this.unlockBB);
        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();
        // One extra key in the backing map gives 1 + 3 = 4.
        return size + 3;
    }

    public void clear() {
        // Every call throws, since clearing would remove the fixed fields.
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String name = (String) key;
        // The freeze check comes before the switch, so it applies to fixed keys as well.
        super.validateFreezeStatus();
        switch(name) {
            case "unlockBB":
                // Fixed keys can be overwritten through putValue but never removed.
                throw new UnsupportedOperationException();
            case "pos":
                throw new UnsupportedOperationException();
            case "kind":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("pos");
        keys.add("kind");
        keys.add("unlockBB");
        keys.addAll(super.keySet());
        // The set discards repeated names, and the returned array is a String array.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public static Object Unlock__init_(Strand _strand, MapValue self) {
        // Cancellation is checked first, so the strand's frame stack is left untouched.
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object result = null;
            int _state = 0;
            if (_strand.resumeIndex > 0) {
                // Resuming decrements resumeIndex before indexing, so with one saved frame it
                // reads frames[0] and leaves the index at 0.
                Unlock__init_Frame _frame = (Unlock__init_Frame)_strand.frames[--_strand.resumeIndex];
                _state = _frame.state;
                result = _frame._1;
                self = _frame.$__self;
            }

            // States 0, 1 and 2 fall through to case 3; any state above 3 or below 0 goes to
            // default instead.
            switch(_state) {
                case 0:
                    _state = 0;
                    result = null;
                case 1:
                    _state = 1;
                case 2:
                    _state = 2;
                case 3:
                    break;
                default:
                    // Unknown state: push the frame back so the strand can resume later
                    Unlock__init_Frame _frame = new Unlock__init_Frame();
                    _frame._1 = result;
                    _frame.$__self = self;
                    _frame.state = _state;
                    _strand.frames[_strand.resumeIndex++] = _frame;
                    return result;
            }

            _state = 3;
            return result;
        }
    }

    public static void $init(Strand strand, MapValue self) {
        // The returned value is dropped.
        Unlock__init_(strand, self);
    }
}
