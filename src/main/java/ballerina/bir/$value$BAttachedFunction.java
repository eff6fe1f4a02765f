/*
 * Holds a function attached to a type as a map value. The keys name, funcType and flags live in
 * Java fields, and any other key lives in the storage inherited from MapValueImpl. The access
 * methods switch on the key and defer unknown keys to the parent, while the listing methods put
 * the three fields first. After construction, $init runs BAttachedFunction__init_ on a strand,
 * which builds a separate $value$Name, initialises it and stores it as name.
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

/**
 * Represents a function attached to a type.
 */
public class $value$BAttachedFunction<K,V extends Object> extends MapValueImpl<K,V>  implements MapValue<K,V>  {

    MapValue name;
    MapValue funcType;
    /**
     * The flags field is a primitive long, so get returns 0 before any store, and putValue
     * converts stored values with TypeChecker.anyToInt.
     */
    long flags;

    /**
     * Aborts with a cancelled-future error if the strand is cancelled. Otherwise it restores a
     * parked frame when resumeIndex is positive, and in state 0 it gives name a fresh default
     * value.
     */
    public static  Object BAttachedFunction__init_(Strand strand, MapValue $self) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        MapValue  instance0_0 = null;
        String  _pos = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            BAttachedFunction__init_Frame frame = (BAttachedFunction__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            instance0_0 = frame._2;
            _pos = frame._6;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The Name value is created and its own $init is run on the same strand before the
                // store, so the value stored under name is already initialised; if that init
                // throws, nothing is stored.
                $value$Name nameValue = new $value$Name<>(___init.$type$Name);
                $value$Name.$init(strand, nameValue);
                MapUtils.handleMapStore($self, String.valueOf("name"), nameValue);
                // Nothing after the store can suspend, so case 0 falls through to the break and a
                // fresh run returns null with no frame pushed.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Save the locals so the strand can resume here later
                BAttachedFunction__init_Frame frame = new BAttachedFunction__init_Frame();
                frame._1 = result;
                frame.$__self = $self;
                frame._2 = instance0_0;
                frame._6 = _pos;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    public V get(Object fieldName) {
        switch (((String) fieldName)) {
            case "name" :
                return (V) name;
            case "funcType" :
                return (V) funcType;
            case "flags" :
                return (V) (Long.valueOf(flags));
        }
        return super.get(fieldName);
    }

    /**
     * Values for name and funcType are cast to MapValue, so a value of another type throws
     * ClassCastException. The flags value is converted by anyToInt. Each case returns the previous
     * value of its field.
     */
    protected V putValue(K fieldName, V value) {
        switch (((String) fieldName)) {
            case "name" :
                MapValue oldName = name;
                name = ((MapValue) value);
                return (V) oldName;
            case "funcType" :
                MapValue oldFuncType = funcType;
                funcType = ((MapValue) value);
                return (V) oldFuncType;
            case "flags" :
                Long oldFlags = flags;
                flags = TypeChecker.anyToInt(value);
                return (V) oldFlags;
        }
        return  super.putValue(fieldName, value);
    }

    public Set<Map.Entry<K,V>> entrySet() {
        Set set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry(("name"), name));
        set.add(new AbstractMap.SimpleEntry(("funcType"), funcType));
        set.add(new AbstractMap.SimpleEntry(("flags"), flags));
        set.addAll(super.entrySet());
        return set;
    }

    public boolean containsKey(Object fieldName) {
        switch (((String) fieldName)) {
            case "name" :
                return true;
            case "funcType" :
                return true;
            case "flags" :
                return true;
        }
        return super.containsKey(fieldName);
    }

    public Collection<V> values() {
        List<Object> copy = new ArrayList<Object>();
        copy.add(name);
        copy.add(funcType);
        copy.add(flags);
        copy.addAll(super.values());
        return ((Collection<V>) copy);
    }

    /**
     * The three fixed keys always count: one extra key in the parent gives 1 + 3 = 4.
     */
    public int size() {
        int size = super.size();
        size = size + 3;
        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check comes first. After it, any of the three fixed keys throws
     * UnsupportedOperationException, and only other keys reach the parent.
     */
    public V remove(Object fieldName) {
        super.validateFreezeStatus();
        switch (((String) fieldName)) {
            case "name" :
                throw new UnsupportedOperationException();
            case "funcType" :
                throw new UnsupportedOperationException();
            case "flags" :
                throw new UnsupportedOperationException();

        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set set = new LinkedHashSet<>();
        set.add("name"
        );
        set.add("funcType"
        );
        set.add("flags"
        );
        set.addAll(super.keySet());
        return ((K[]) set.toArray(new String[set.size()]));
    }

    /**
     * Sets only the map type; name, funcType and flags stay null, null and 0 until they are
     * stored.
     */
    public $value$BAttachedFunction(BType type) {
        super(type);
    }

    public static void $init(final Strand strand, MapValue $self) {
        BAttachedFunction__init_(strand, $self);
    }

}
