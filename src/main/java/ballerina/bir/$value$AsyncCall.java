/*
 * Holds an asynchronous call operation as a map value. Its ten known keys, such as args, lhsOp,
 * thenBB and annotAttachments, live in Java fields, and any other key goes to the storage
 * inherited from MapValueImpl. get, putValue, containsKey and remove switch on the key string and
 * fall back to the parent only for keys outside that set. entrySet, values, getKeys and size merge
 * both sources, with the fixed fields first. Construction sets only the map type, so $init must
 * then run AsyncCall__init_ on a strand to set isAsync to true and create an empty
 * annotAttachments array.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * An asynchronous function call operation.
 */
public class $value$AsyncCall<K,V extends Object> extends MapValueImpl<K,V>  implements MapValue<K,V>  {

    /**
     * These fields start at Java defaults until a store through putValue sets them; isVirtual and
     * isAsync are primitives, so get returns Boolean.FALSE for them before any store rather than
     * null.
     */
    MapValue pos;
    ArrayValue args;
    Object kind;
    Object lhsOp;
    MapValue pkgID;
    MapValue name;
    boolean isVirtual;
    boolean isAsync;
    MapValue thenBB;
    ArrayValue annotAttachments;

    /**
     * Runs the record's default-value setup on the given strand. A cancelled strand aborts at once
     * with a cancelled-future error, before anything is stored.
     */
    public static  Object AsyncCall__init_(Strand strand, MapValue $self) {

        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        boolean  flag0_0 = false;
        String  _pos = null;
        ArrayValue  _args = null;
        long  index0_0 = 0;
        String  _lhsOp = null;
        int state = 0;
        // A positive resumeIndex means an earlier run parked a frame here: the index is
        // decremented and that frame's locals, self reference and state are restored, so the
        // switch continues from the saved state instead of starting a fresh run.
        if (strand.resumeIndex > 0) {
            AsyncCall__init_Frame frame = (AsyncCall__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            $self = frame.$__self;
            flag0_0 = frame._2;
            _pos = frame._4;
            _args = frame._5;
            index0_0 = frame._6;
            _lhsOp = frame._8;
            state = frame.state;
        }
        // State 0 is a fresh run, states 1 to 3 only finish, and any other state parks the current
        // locals in a new frame.
        switch (state) {
            case 0:
                // Stores true under isAsync on $self, so every fresh setup marks the operation as
                // asynchronous.
                MapUtils.handleMapStore($self, String.valueOf("isAsync"),  true);
                long annotAttachmentsSize = -1;
                // The element type is a two-member union of an annotation attachment record and
                // nil, so slots of the array may hold nil.
                BType[] memberTypes = new BType[2];
                memberTypes[0] = ___init.$type$AnnotationAttachment ;
                memberTypes[1] = BTypes.typeNull ;
                BType elementType = new BUnionType(memberTypes, 7);
                // The array has an open length (-1) and starts with the initial size held in
                // annotAttachmentsSize, which is -1.
                MapUtils.handleMapStore($self, String.valueOf("annotAttachments"), new ArrayValueImpl(new BArrayType(elementType, -1), annotAttachmentsSize));
                // Nothing here can suspend, so case 0 falls through into the empty cases 1 to 3
                // and breaks; a fresh run returns null without pushing a frame.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Save the locals so the strand can resume here later
                AsyncCall__init_Frame frame = new AsyncCall__init_Frame();
                frame._1 = result;
                frame.$__self = $self;
                frame._2 = flag0_0;
                frame._4 = _pos;
                frame._5 = _args;
                frame._6 = index0_0;
                frame._8 = _lhsOp;
                frame.state = state;
                // The frame is pushed at resumeIndex and the index is then incremented, which
                // mirrors the pre-decrement pop above and keeps the frames in stack order.
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }

    /**
     * Reads the ten fixed keys from fields and sends any other key to the parent map. A non-String
     * key fails the cast with ClassCastException, and a null key makes the string switch throw
     * NullPointerException.
     */
    public V get(Object fieldName) {
        switch (((String) fieldName)) {
            case "pos" :
                return (V) pos;
            case "args" :
                return (V) args;
            case "kind" :
                return (V) kind;
            case "lhsOp" :
                return (V) lhsOp;
            case "pkgID" :
                return (V) pkgID;
            case "name" :
                return (V) name;
            // The primitive booleans are boxed here, so a caller always receives a Boolean object.
            case "isVirtual" :
                return (V) (Boolean.valueOf(isVirtual));
            case "isAsync" :
                return (V) (Boolean.valueOf(isAsync));
            case "thenBB" :
                return (V) thenBB;
            case "annotAttachments" :
                return (V) annotAttachments;
        }
        return super.get(fieldName);
    }

    /**
     * For a fixed key, swaps the field and returns its previous value, boxing primitives; any
     * other key is stored by the parent. Each value is cast to its field's type, so a value of
     * another type throws ClassCastException.
     */
    protected V putValue(K fieldName, V value) {
        switch (((String) fieldName)) {
            case "pos" :
                MapValue temp__pos = pos;
                pos = ((MapValue) value);
                return (V) temp__pos;
            case "args" :
                ArrayValue temp__args = args;
                args = ((ArrayValue) value);
                return (V) temp__args;
            case "kind" :
                Object temp__kind = kind;
                kind = value;
                return (V) temp__kind;
            case "lhsOp" :
                Object temp__lhsOp = lhsOp;
                lhsOp = value;
                return (V) temp__lhsOp;
            case "pkgID" :
                MapValue temp__pkgID = pkgID;
                pkgID = ((MapValue) value);
                return (V) temp__pkgID;
            case "name" :
                MapValue temp__name = name;
                name = ((MapValue) value);
                return (V) temp__name;
            // The Boolean cast is auto-unboxed into the primitive field, so storing null under
            // isVirtual or isAsync throws NullPointerException instead of clearing the flag.
            case "isVirtual" :
                Boolean temp__isVirtual = isVirtual;
                isVirtual = ((Boolean) value);
                return (V) temp__isVirtual;
            case "isAsync" :
                Boolean temp__isAsync = isAsync;
                isAsync = ((Boolean) value);
                return (V) temp__isAsync;
            case "thenBB" :
                MapValue temp__thenBB = thenBB;
                thenBB = ((MapValue) value);
                return (V) temp__thenBB;
            case "annotAttachments" :
                ArrayValue temp__annotAttachments = annotAttachments;
                annotAttachments = ((ArrayValue) value);
                return (V) temp__annotAttachments;
        }
        return  super.putValue(fieldName, value);
    }

    /**
     * Builds a new insertion-ordered set on each call, with the ten field entries first in
     * declaration order and then the parent's entries. Changing the returned set or its entries
     * does not write back to the fields.
     */
    public Set<Map.Entry<K,V>> entrySet() {
        Set set = new LinkedHashSet<>();
        set.add(new AbstractMap.SimpleEntry(("pos"), pos));
        set.add(new AbstractMap.SimpleEntry(("args"), args));
        set.add(new AbstractMap.SimpleEntry(("kind"), kind));
        set.add(new AbstractMap.SimpleEntry(("lhsOp"), lhsOp));
        set.add(new AbstractMap.SimpleEntry(("pkgID"), pkgID));
        set.add(new AbstractMap.SimpleEntry(("name"), name));
        set.add(new AbstractMap.SimpleEntry(("isVirtual"), isVirtual));
        set.add(new AbstractMap.SimpleEntry(("isAsync"), isAsync));
        set.add(new AbstractMap.SimpleEntry(("thenBB"), thenBB));
        set.add(new AbstractMap.SimpleEntry(("annotAttachments"), annotAttachments));
        set.addAll(super.entrySet());
        return set;
    }

    public boolean containsKey(Object fieldName) {
        switch (((String) fieldName)) {
            case "pos" :
                return true;
            case "args" :
                return true;
            case "kind" :
                return true;
            case "lhsOp" :
                return true;
            case "pkgID" :
                return true;
            case "name" :
                return true;
            case "isVirtual" :
                return true;
            case "isAsync" :
                return true;
            case "thenBB" :
                return true;
            case "annotAttachments" :
                return true;
        }
        return super.containsKey(fieldName);
    }

    /**
     * Returns a new list in the same order as entrySet, so changing it leaves the map untouched;
     * isVirtual and isAsync appear in it as boxed Booleans.
     */
    public Collection<V> values() {
        List<Object> copy = new ArrayList<Object>();
        copy.add(pos);
        copy.add(args);
        copy.add(kind);
        copy.add(lhsOp);
        copy.add(pkgID);
        copy.add(name);
        copy.add(isVirtual);
        copy.add(isAsync);
        copy.add(thenBB);
        copy.add(annotAttachments);
        copy.addAll(super.values());
        return ((Collection<V>) copy);
    }

    /**
     * The ten fixed keys always count as present, whether or not they were set: if the parent
     * holds 2 extra keys, the result is 2 + 10 = 12.
     */
    public int size() {
        int size = super.size();
        size = size + 10;
        return size;
    }

    /**
     * Always throws, so neither the fixed keys nor the parent's keys are ever cleared through this
     * map.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the key is examined. After that check, a fixed key always
     * throws UnsupportedOperationException, and only other keys are removed from the parent.
     */
    public V remove(Object fieldName) {
        super.validateFreezeStatus();
        switch (((String) fieldName)) {
            case "pos" :
                throw new UnsupportedOperationException();
            case "args" :
                throw new UnsupportedOperationException();
            case "kind" :
                throw new UnsupportedOperationException();
            case "lhsOp" :
                throw new UnsupportedOperationException();
            case "pkgID" :
                throw new UnsupportedOperationException();
            case "name" :
                throw new UnsupportedOperationException();
            case "isVirtual" :
                throw new UnsupportedOperationException();
            case "isAsync" :
                throw new UnsupportedOperationException();
            case "thenBB" :
                throw new UnsupportedOperationException();
            case "annotAttachments" :
                throw new UnsupportedOperationException();

        }
        return super.remove(fieldName);
    }

    /**
     * Returns the fixed keys first and then the parent's keys. Because the set ignores repeats, a
     * key also held by the parent appears only once. The array is built as String[] and cast to
     * K[].
     */
    public K[] getKeys() {
        Set set = new LinkedHashSet<>();
        set.add("pos"
        );
        set.add("args"
        );
        set.add("kind"
        );
        set.add("lhsOp"
        );
        set.add("pkgID"
        );
        set.add("name"
        );
        set.add("isVirtual"
        );
        set.add("isAsync"
        );
        set.add("thenBB"
        );
        set.add("annotAttachments"
        );
        set.addAll(super.keySet());
        return ((K[]) set.toArray(new String[set.size()]));
    }

    /**
     * Passes only the map type to the parent; the fields stay at their defaults until $init runs
     * on a strand.
     */
    public $value$AsyncCall(BType type) {
        super(type);
    }

    /**
     * Runs the setup and drops its return value; call it only after the constructor.
     */
    public static void $init(final Strand strand, MapValue $self) {
        AsyncCall__init_(strand, $self);
    }

}
