/*
 * Represents a basic-block record as a map whose three fixed keys, id, instructions and
 * terminator, live in Java fields, while any other key falls through to the inherited map storage.
 * Every map operation checks the three fixed keys first and then defers to the parent, so listings
 * show id, instructions, terminator before the parent's entries. The static initializer, reached
 * through $init, fills in defaults: a fresh $value$Name for id, an empty instruction array, and a
 * $value$Terminator carrying a fresh position and the kind RETURN. Its locals can be pushed as a
 * frame on the strand's frame stack and popped again on a later call.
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
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$BasicBlock<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Backing field for the "id" key; putValue casts whatever is stored here to MapValue, so a
     * non-map value fails with ClassCastException.
     */
    MapValue id;
    /**
     * Backing field for "instructions"; stores are cast to ArrayValue.
     */
    ArrayValue instructions;
    MapValue terminator;

    public static Object BasicBlock__init_(Strand strand, MapValue $__self) {
        // A cancelled strand stops the initializer before any field is written, by throwing the
        // runtime's cancelled-future error.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue _2_mapVal = null;
        String _6_strVal = null;
        ArrayValue _7_arrayVal = null;
        long _8_longVal = 0L;
        String _10_strVal = null;
        MapValue _11_mapVal = null;
        MapValue _13_mapVal = null;
        String _17_strVal = null;
        String _18_strVal = null;
        Object _19_objVal = null;
        String _20_strVal = null;
        String _22_strVal = null;
        String _25_strVal = null;
        Object result = null;
        int state = 0;
    
        // restore the locals of a suspended call
        if (strand.resumeIndex > 0) {
            // strand.resumeIndex works as a stack pointer: the pop decrements it first and reads
            // that slot, so with resumeIndex 1 the frame comes from frames[0] and the index drops
            // to 0. The locals must be read back from the same slots the default branch writes.
            BasicBlock__init_Frame poppedFrame =
                                         (BasicBlock__init_Frame) strand.frames[--strand.resumeIndex];
            result = poppedFrame._1;
            $__self = poppedFrame.$__self;
            _2_mapVal = poppedFrame._2;
            _6_strVal = poppedFrame._6;
            _7_arrayVal = poppedFrame._7;
            _8_longVal = poppedFrame._8;
            _10_strVal = poppedFrame._10;
            _11_mapVal = poppedFrame._11;
            _13_mapVal = poppedFrame._13;
            _17_strVal = poppedFrame._17;
            _18_strVal = poppedFrame._18;
            _19_objVal = poppedFrame._19;
            _20_strVal = poppedFrame._20;
            _22_strVal = poppedFrame._22;
            _25_strVal = poppedFrame._25;
            // The restored state chooses the switch branch to continue from; with no saved frame,
            // state stays 0 and the defaults are built from the start.
            state = poppedFrame.state;
        }
        switch (state) {
        case 0:
        // The id value is built and run through its own $init before it is stored, so the block is
        // never given an uninitialised name.
        $value$Name id = new $value$Name<>(___init.$type$Name);
        $value$Name.$init(strand, id);
    
        MapUtils.handleMapStore($__self, "id", id);

        long initialLength = -1L;
    
        // The element type is the union of the Instruction type and nil, so the array can hold
        // instructions as well as nil entries.
        BType[] memberTypes = new BType[2];
        memberTypes[0] = ___init.$type$Instruction;
        memberTypes[1] = BTypes.typeNull;
    
        BUnionType elementType = new BUnionType(memberTypes, 7);
        BArrayType arrayType = new BArrayType(elementType, -1);
    
        MapUtils.handleMapStore($__self, "instructions",
                                new ArrayValueImpl(arrayType, initialLength));

        // The terminator is built and initialised, then given its position and kind, and only
        // after all that is it attached to the block under "terminator".
        $value$Terminator terminator = new $value$Terminator<>(___init.$type$Terminator);
        $value$Terminator.$init(strand, terminator);

        $value$DiagnosticPos pos = new $value$DiagnosticPos<>(___init.$type$DiagnosticPos);
        $value$DiagnosticPos.$init(strand, pos);
    
        // The position is stored on the terminator, not on the block itself.
        MapUtils.handleMapStore(terminator, "pos", pos);

        String defaultKind = "RETURN";

        // the terminator kinds, one singleton type each
        BType[] kindTypes = new BType[16];

        // Each set holds one string, so each finite type admits only that single value; the
        // sixteen are combined into one union further down.
        Set gotoValues = new LinkedHashSet<>();
        gotoValues.add("GOTO");
        kindTypes[0] = new BFiniteType("$anonType$57", gotoValues, 6);

        Set callValues = new LinkedHashSet<>();
        callValues.add("CALL");
        kindTypes[1] = new BFiniteType("$anonType$58", callValues, 6);

        Set branchValues = new LinkedHashSet<>();
        branchValues.add("BRANCH");
        kindTypes[2] = new BFiniteType("$anonType$60", branchValues, 6);

        Set returnValues = new LinkedHashSet<>();
        returnValues.add("RETURN");
        kindTypes[3] = new BFiniteType("$anonType$61", returnValues, 6);

        Set asyncCallValues = new LinkedHashSet<>();
        asyncCallValues.add("ASYNC_CALL");
        kindTypes[4] = new BFiniteType("$anonType$59", asyncCallValues, 6);

        Set panicValues = new LinkedHashSet<>();
        panicValues.add("PANIC");
        kindTypes[5] = new BFiniteType("$anonType$62", panicValues, 6);

        Set waitValues = new LinkedHashSet<>();
        waitValues.add("WAIT");
        kindTypes[6] = new BFiniteType("$anonType$63", waitValues, 6);

        Set fpCallValues = new LinkedHashSet<>();
        fpCallValues.add("FP_CALL");
        kindTypes[7] = new BFiniteType("$anonType$65", fpCallValues, 6);

        Set workerReceiveValues = new LinkedHashSet<>();
        workerReceiveValues.add("WK_RECEIVE");
        kindTypes[8] = new BFiniteType("$anonType$66", workerReceiveValues, 6);

        Set workerSendValues = new LinkedHashSet<>();
        workerSendValues.add("WK_SEND");
        kindTypes[9] = new BFiniteType("$anonType$67", workerSendValues, 6);

        Set flushValues = new LinkedHashSet<>();
        flushValues.add("FLUSH");
        kindTypes[10] = new BFiniteType("$anonType$68", flushValues, 6);

        Set lockValues = new LinkedHashSet<>();
        lockValues.add("LOCK");
        kindTypes[11] = new BFiniteType("$anonType$69", lockValues, 6);

        Set fieldLockValues = new LinkedHashSet<>();
        fieldLockValues.add("FIELD_LOCK");
        kindTypes[12] = new BFiniteType("$anonType$70", fieldLockValues, 6);

        Set unlockValues = new LinkedHashSet<>();
        unlockValues.add("UNLOCK");
        kindTypes[13] = new BFiniteType("$anonType$71", unlockValues, 6);

        Set waitAllValues = new LinkedHashSet<>();
        waitAllValues.add("WAIT_ALL");
        kindTypes[14] = new BFiniteType("$anonType$64", waitAllValues, 6);

        Set platformValues = new LinkedHashSet<>();
        platformValues.add("PLATFORM");
        kindTypes[15] = new BFiniteType("$anonType$72", platformValues, 6);
    
        // The resulting union accepts exactly the sixteen kind strings listed above.
        BUnionType kindType = new BUnionType(kindTypes, 6);
    
        // The default kind "RETURN" is checked against the kind union, where it matches the finite
        // type in kindTypes[3], and then against string, so the value stored under "kind" is a
        // plain String.
        Object checkedKind = TypeChecker.checkCast(defaultKind, kindType);
        String kind = (String) TypeChecker.checkCast(checkedKind, BTypes.typeString);
    
        MapUtils.handleMapStore(terminator, "kind", kind);
        MapUtils.handleMapStore($__self, "terminator", terminator);
    
        // Case 0 has no break, so after the null result is set control falls into case 1, leaves
        // the switch and returns null.
        result = null;
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        // Taken for any state other than 0 to 3: every local and the state are copied into a new
        // frame, which is pushed onto strand.frames so the restore block at the top can pop it on
        // a later call.
        default: {
            // save the locals so the strand can resume here
            BasicBlock__init_Frame newFrame = new BasicBlock__init_Frame();
            newFrame._1 = result;
            newFrame.$__self = $__self;
            newFrame._2 = _2_mapVal;
            newFrame._6 = _6_strVal;
            newFrame._7 = _7_arrayVal;
            newFrame._8 = _8_longVal;
            newFrame._10 = _10_strVal;
            newFrame._11 = _11_mapVal;
            newFrame._13 = _13_mapVal;
            newFrame._17 = _17_strVal;
            newFrame._18 = _18_strVal;
            newFrame._19 = _19_objVal;
            newFrame._20 = _20_strVal;
            newFrame._22 = _22_strVal;
            newFrame._25 = _25_strVal;
    
            newFrame.state = state;
            // The post-increment here pairs with the pre-decrement in the restore block, keeping
            // resumeIndex equal to the number of frames pushed.
            strand.frames[strand.resumeIndex++] = newFrame;
    
            return result;
        }
        }
        return result;
    }


    @Override
    public V get(Object key) {
        // A non-String key fails this cast, and a null key makes the string switch throw
        // NullPointerException, so neither reaches the parent map.
        String fieldName = (String) key;
        switch (fieldName) {
            case "terminator":
                return (V) this.terminator;
            case "id":
                return (V) this.id;
            case "instructions":
                return (V) this.instructions;
        }
        // Any key other than the three fixed ones is looked up in the inherited storage.
        return super.get(fieldName);
    }

    @Override
    protected V putValue(K key, V value) {
        // For a fixed key the previous field value is returned as the old value; for any other key
        // the parent's result is returned.
        String fieldName = (String) key;
        switch (fieldName) {
            case "terminator":
                Object oldValue = this.terminator;
                this.terminator = (MapValue) value;
                return (V) oldValue;
            case "id":
                oldValue = this.id;
                this.id = (MapValue) value;
                return (V) oldValue;
            case "instructions":
                oldValue = this.instructions;
                this.instructions = (ArrayValue) value;
                return (V) oldValue;
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps the fixed entries first, in the order id, instructions,
        // terminator, then the parent's entries; fixed entries appear even while their field is
        // null.
        Set entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<>("id", this.id));
        entries.add(new AbstractMap.SimpleEntry<>("instructions", this.instructions));
        entries.add(new AbstractMap.SimpleEntry<>("terminator", this.terminator));
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // The three fixed keys always report present, even before a value has been stored in them.
        String fieldName = (String) key;
        switch (fieldName) {
            case "terminator":
                return true;
            case "id":
                return true;
            case "instructions":
                return true;
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // Values follow the same order as entrySet: the three fields, then the parent's values.
        List values = new ArrayList<>();
        values.add(this.id);
        values.add(this.instructions);
        values.add(this.terminator);
        values.addAll(super.values());
        return values;
    }

    @Override
    public int size() {
        // The three fixed fields always count, so a block with no other entries reports a size of
        // 3.
        int size = super.size();
        size += 3;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright, since the fixed keys can never be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // The parent's validateFreezeStatus check runs before the key is examined, so it applies
        // to fixed and other keys alike; fixed keys are then refused.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "terminator":
                throw new UnsupportedOperationException();
            case "id":
                throw new UnsupportedOperationException();
            case "instructions":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("id");
        keys.add("instructions");
        keys.add("terminator");
        keys.addAll(super.keySet());
        // Keys are gathered in the same order as entrySet and returned as a String array cast to
        // K[].
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    public $value$BasicBlock(BType type) {
        // The type goes to the parent map unchanged; the three fields stay null until $init or a
        // put sets them.
        super(type);
    }

    /**
     * Entry point that runs the initializer on the given strand and drops its result.
     */
    public static void $init(Strand strand, MapValue $__self) {
        BasicBlock__init_(strand, $__self);
    }
}
