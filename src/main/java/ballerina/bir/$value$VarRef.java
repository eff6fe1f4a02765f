/*
 * Stores a VarRef record as a map with two fixed keys, typeValue and variableDcl, held in fields
 * and listed in that order, while other keys use the inherited map storage. Each map method
 * settles the fixed keys itself and then defers to the superclass, so size, containsKey, entrySet,
 * values and getKeys all agree that both fixed keys exist. The static initializer steps through
 * the Strand state machine and returns null without touching the fields.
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
 * Record value for the BIR VarRef type; its known fields are held directly
 * and cannot be removed, other keys go to the backing map.
 */
public class $value$VarRef<K,V> extends MapValueImpl <K,V> implements MapValue<K,V> {
    public $value$VarRef(BType type){
        super(type);
    }

    /**
     * typeValue accepts any object, but variableDcl is cast to MapValue on every store.
     */
    Object typeValue;
    MapValue variableDcl;

    public V get(Object key) {
        // A non-String key throws ClassCastException, and a null key throws NullPointerException
        // in the switch.
        String name = (String) key;
        switch(name) {
            case "variableDcl":
                return (V) this.variableDcl;
            case "typeValue":
                return (V) this.typeValue;
        }
        return super.get(name);
    }

    protected V putValue(K key, V value) {
        String name = (String) key;
        switch(name) {
            case "variableDcl":
                V previousVariableDcl = (V) this.variableDcl;
                // A non-MapValue throws here and leaves variableDcl unchanged.
                this.variableDcl = (MapValue) value;
                return previousVariableDcl;
            case "typeValue":
                V previousTypeValue = (V) this.typeValue;
                this.typeValue = value;
                return previousTypeValue;
        }
        // Keys other than the two fixed ones go to the backing map.
        return super.putValue(key, value);
    }

    public Set<Map.Entry<K,V>> entrySet() {
        // The fixed entries come first, as copies of the current field values, followed by the
        // backing map's entries.
        Set entries = new LinkedHashSet();
        entries.add(new AbstractMap.SimpleEntry("typeValue", this.typeValue));
        entries.add(new AbstractMap.SimpleEntry("variableDcl", this.variableDcl));
        entries.addAll(super.entrySet());
        return entries;
    }

    public boolean containsKey(Object key) {
        String name = (String) key;
        switch(name) {
            // Both fixed keys count as present even while they are null.
            case "variableDcl":
                return true;
            case "typeValue":
                return true;
        }
        return super.containsKey(name);
    }

    public Collection<V> values() {
        List values = new ArrayList();
        values.add(this.typeValue);
        values.add(this.variableDcl);
        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();
        // An empty backing map still gives a size of 2.
        return size + 2;
    }

    public void clear() {
        // Always throws, so the fixed fields cannot be dropped this way.
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String name = (String) key;
        // The freeze check runs before the switch decides anything.
        super.validateFreezeStatus();
        switch(name) {
            case "variableDcl":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
        }
        return super.remove(name);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet();
        keys.add("typeValue");
        keys.add("variableDcl");
        keys.addAll(super.keySet());
        // Returns typeValue and variableDcl first, then the backing keys, as a String array.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public static Object VarRef__init_(Strand _strand, MapValue self) {
        if (_strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        } else {
            Object result = null;
            int _state = 0;
            // A pending frame restores the saved state, result and self, and lowers resumeIndex by
            // one.
            if (_strand.resumeIndex > 0) {
                VarRef__init_Frame _frame = (VarRef__init_Frame)_strand.frames[--_strand.resumeIndex];
                _state = _frame.state;
                result = _frame._1;
                self = _frame.$__self;
            }

            // A fresh call falls through from state 0 to break, and a resumed state of 1 or 2 does
            // the same.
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
                    VarRef__init_Frame _frame = new VarRef__init_Frame();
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
        // The return value is ignored.
        VarRef__init_(strand, self);
    }

}
