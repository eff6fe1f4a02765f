/*
 * Represents a function record as a map whose fifteen known keys live in typed Java fields; any
 * other key falls through to the inherited map storage. $init runs Function__init_, which stores
 * default values for eleven of those keys through MapUtils.handleMapStore, building empty typed
 * arrays and fresh $value$Name and $value$BInvokableType records. get, putValue, containsKey,
 * entrySet, values, size, remove and getKeys each handle the fixed keys first and then defer to
 * the superclass. The fixed keys therefore come before any extra key and always in the same order.
 * Initialization can save its locals to the Strand's frame stack and restore them from it.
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
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$Function<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Each field backs the map key of the same name; argsCount and flags leave the object boxed as
     * Long and restParamExist as Boolean through get, entrySet and values.
     */
    MapValue pos;
    long argsCount;
    ArrayValue basicBlocks;
    ArrayValue params;
    ArrayValue paramDefaultBBs;
    ArrayValue errorEntries;
    ArrayValue localVars;
    MapValue name;
    MapValue workerName;
    MapValue typeValue;
    long flags;
    ArrayValue workerChannels;
    Object receiver;
    boolean restParamExist;
    ArrayValue annotAttachments;

    /**
     * Runs the default-value step for map on the given strand; a cancelled strand stops it with an
     * error before any store is made.
     */
    public static Object Function__init_(Strand __strand, MapValue map) {
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long savedLong2 = 0;
        String savedString4 = null;
        ArrayValue savedArray5 = null;
        long savedLong6 = 0;
        String savedString8 = null;
        ArrayValue savedArray9 = null;
        long savedLong10 = 0;
        String savedString12 = null;
        ArrayValue savedArray13 = null;
        long savedLong14 = 0;
        String savedString16 = null;
        ArrayValue savedArray17 = null;
        long savedLong18 = 0;
        String savedString20 = null;
        ArrayValue savedArray21 = null;
        long savedLong22 = 0;
        String savedString24 = null;
        MapValue savedMap25 = null;
        String savedString29 = null;
        MapValue savedMap30 = null;
        String savedString34 = null;
        MapValue savedMap35 = null;
        String savedString39 = null;
        long savedLong40 = 0;
        String savedString42 = null;
        ArrayValue savedArray43 = null;
        long savedLong44 = 0;
        String savedString46 = null;

        // state 0 means a fresh call; on a resumed strand, state, result and map are replaced from
        // the saved frame below.
        Object result = null;
        int state = 0;

        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the frame most recently pushed by the default
            // branch, so frames on one strand are restored last-in, first-out.
            Function__init_Frame frame = (Function__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            map = frame.$__self;
            savedLong2 = frame._2;
            savedString4 = frame._4;
            savedArray5 = frame._5;
            savedLong6 = frame._6;
            savedString8 = frame._8;
            savedArray9 = frame._9;
            savedLong10 = frame._10;
            savedString12 = frame._12;
            savedArray13 = frame._13;
            savedLong14 = frame._14;
            savedString16 = frame._16;
            savedArray17 = frame._17;
            savedLong18 = frame._18;
            savedString20 = frame._20;
            savedArray21 = frame._21;
            savedLong22 = frame._22;
            savedString24 = frame._24;
            savedMap25 = frame._25;
            savedString29 = frame._29;
            savedMap30 = frame._30;
            savedString34 = frame._34;
            savedMap35 = frame._35;
            savedString39 = frame._39;
            savedLong40 = frame._40;
            savedString42 = frame._42;
            savedArray43 = frame._43;
            savedLong44 = frame._44;
            savedString46 = frame._46;
            state = frame.state;
        }
        switch (state) {
            // State 0 does all the work and, having no break, falls through cases 1 to 3 to return
            // result, which is null.
            case 0:
                // Each store uses a key that putValue maps to a field; argsCount starts at 0.
                MapUtils.handleMapStore(map, "argsCount", 0L);
                long basicBlocksInitialValueEntry = -1;
                // Each array default is empty and typed as an array of an element record type or
                // nil, built from the types held in ___init.
                MapUtils.handleMapStore(map, "basicBlocks", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$BasicBlock, BTypes.typeNull }, 7), -1), basicBlocksInitialValueEntry));
                long paramsInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "params", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$FunctionParam, BTypes.typeNull }, 7), -1), paramsInitialValueEntry));
                long paramDefaultBBsInitialValueEntry = -1;
                // paramDefaultBBs nests one level deeper than basicBlocks, holding arrays of the
                // same BasicBlock-or-nil element type.
                MapUtils.handleMapStore(map, "paramDefaultBBs", new ArrayValueImpl(new BArrayType(new BArrayType(new BUnionType(new BType[]{ ___init.$type$BasicBlock, BTypes.typeNull }, 7), -1), -1), paramDefaultBBsInitialValueEntry));
                long errorEntriesInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "errorEntries", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$ErrorEntry, BTypes.typeNull }, 7), -1), errorEntriesInitialValueEntry));
                long localVarsInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "localVars", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$VariableDcl, BTypes.typeNull }, 7), -1), localVarsInitialValueEntry));
                // Nested records are built and run through their own $init before being stored, so
                // the stored value is already initialized; name and workerName get separate
                // instances rather than one shared object.
                MapValue newName = new $value$Name<>(___init.$type$Name);
                $value$Name.$init(__strand, newName);
                MapUtils.handleMapStore(map, "name", newName);
                MapValue newWorkerName = new $value$Name<>(___init.$type$Name);
                $value$Name.$init(__strand, newWorkerName);
                MapUtils.handleMapStore(map, "workerName", newWorkerName);
                MapValue newType = new $value$BInvokableType<>(___init.$type$BInvokableType);
                $value$BInvokableType.$init(__strand, newType);
                MapUtils.handleMapStore(map, "typeValue", newType);
                // flags starts at 1024, a long that putValue converts through
                // TypeChecker.anyToInt.
                MapUtils.handleMapStore(map, "flags", 1024L);
                long annotAttachmentsInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "annotAttachments", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$AnnotationAttachment, BTypes.typeNull }, 7), -1), annotAttachmentsInitialValueEntry));
                // pos, workerChannels, receiver and restParamExist get no store here, so they keep
                // their Java defaults: null, null, null and false.
                result = null;

            case 1:

            case 2:

            case 3:
                return result;

            // Only a state outside 0 to 3 reaches here; it copies every local into a new frame and
            // advances resumeIndex, so a later call on the same strand restores them through the
            // block above.
            default:
                // Save locals so the strand can resume here
                Function__init_Frame frame = new Function__init_Frame();
                frame._1 = result;
                frame.$__self = map;
                frame._2 = savedLong2;
                frame._4 = savedString4;
                frame._5 = savedArray5;
                frame._6 = savedLong6;
                frame._8 = savedString8;
                frame._9 = savedArray9;
                frame._10 = savedLong10;
                frame._12 = savedString12;
                frame._13 = savedArray13;
                frame._14 = savedLong14;
                frame._16 = savedString16;
                frame._17 = savedArray17;
                frame._18 = savedLong18;
                frame._20 = savedString20;
                frame._21 = savedArray21;
                frame._22 = savedLong22;
                frame._24 = savedString24;
                frame._25 = savedMap25;
                frame._29 = savedString29;
                frame._30 = savedMap30;
                frame._34 = savedString34;
                frame._35 = savedMap35;
                frame._39 = savedString39;
                frame._40 = savedLong40;
                frame._42 = savedString42;
                frame._43 = savedArray43;
                frame._44 = savedLong44;
                frame._46 = savedString46;
                frame.state = state;
                __strand.frames[__strand.resumeIndex++] = frame;
                return result;
        }
    }

    /**
     * Fixed keys read straight from the fields, boxing primitives, and any other key goes to the
     * inherited map; a key that is not a String fails the cast, and a null key makes the string
     * switch throw NullPointerException.
     */
    @Override
    public V get(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                return (V) pos;
            case "argsCount":
                return (V) Long.valueOf(argsCount);
            case "basicBlocks":
                return (V) basicBlocks;
            case "params":
                return (V) params;
            case "paramDefaultBBs":
                return (V) paramDefaultBBs;
            case "errorEntries":
                return (V) errorEntries;
            case "localVars":
                return (V) localVars;
            case "name":
                return (V) name;
            case "workerName":
                return (V) workerName;
            case "typeValue":
                return (V) typeValue;
            case "flags":
                return (V) Long.valueOf(flags);
            case "workerChannels":
                return (V) workerChannels;
            case "receiver":
                return (V) receiver;
            case "restParamExist":
                return (V) Boolean.valueOf(restParamExist);
            case "annotAttachments":
                return (V) annotAttachments;
        }
        return super.get(fieldName);
    }

    /**
     * Stores into the matching field and returns its previous value, boxed for primitives;
     * reference fields take the value by cast, so a value of the wrong kind throws
     * ClassCastException.
     */
    @Override
    protected V putValue(K key, V value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                MapValue oldPos = this.pos;
                this.pos = (MapValue) value;
                return (V) oldPos;
            case "argsCount":
                Long oldArgsCount = Long.valueOf(this.argsCount);
                // TypeChecker.anyToInt turns the incoming value into the long that the field
                // holds; flags is handled the same way below.
                this.argsCount = TypeChecker.anyToInt(value);
                return (V) oldArgsCount;
            case "basicBlocks":
                ArrayValue oldBasicBlocks = this.basicBlocks;
                this.basicBlocks = (ArrayValue) value;
                return (V) oldBasicBlocks;
            case "params":
                ArrayValue oldParams = this.params;
                this.params = (ArrayValue) value;
                return (V) oldParams;
            case "paramDefaultBBs":
                ArrayValue oldParamDefaultBBs = this.paramDefaultBBs;
                this.paramDefaultBBs = (ArrayValue) value;
                return (V) oldParamDefaultBBs;
            case "errorEntries":
                ArrayValue oldErrorEntries = this.errorEntries;
                this.errorEntries = (ArrayValue) value;
                return (V) oldErrorEntries;
            case "localVars":
                ArrayValue oldLocalVars = this.localVars;
                this.localVars = (ArrayValue) value;
                return (V) oldLocalVars;
            case "name":
                MapValue oldName = this.name;
                this.name = (MapValue) value;
                return (V) oldName;
            case "workerName":
                MapValue oldWorkerName = this.workerName;
                this.workerName = (MapValue) value;
                return (V) oldWorkerName;
            case "typeValue":
                MapValue oldTypeValue = this.typeValue;
                this.typeValue = (MapValue) value;
                return (V) oldTypeValue;
            case "flags":
                Long oldFlags = Long.valueOf(this.flags);
                this.flags = TypeChecker.anyToInt(value);
                return (V) oldFlags;
            case "workerChannels":
                ArrayValue oldWorkerChannels = this.workerChannels;
                this.workerChannels = (ArrayValue) value;
                return (V) oldWorkerChannels;
            case "receiver":
                Object oldReceiver = this.receiver;
                this.receiver = value;
                return (V) oldReceiver;
            case "restParamExist":
                Boolean oldRestParamExist = Boolean.valueOf(this.restParamExist);
                // Unboxing the Boolean means a null value throws NullPointerException here, unlike
                // the reference fields, which accept null.
                this.restParamExist = (Boolean) value;
                return (V) oldRestParamExist;
            case "annotAttachments":
                ArrayValue oldAnnotAttachments = this.annotAttachments;
                this.annotAttachments = (ArrayValue) value;
                return (V) oldAnnotAttachments;
        }
        return super.putValue((K) fieldName, value);
    }

    /**
     * Builds a fresh snapshot, not a live view: the fifteen fixed entries in declaration order,
     * then the inherited entries; changing the returned set or its entries does not touch the
     * fields.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set entries = new LinkedHashSet<>();
        entries.add(new AbstractMap.SimpleEntry<>("pos", pos));
        entries.add(new AbstractMap.SimpleEntry<>("argsCount", Long.valueOf(argsCount)));
        entries.add(new AbstractMap.SimpleEntry<>("basicBlocks", basicBlocks));
        entries.add(new AbstractMap.SimpleEntry<>("params", params));
        entries.add(new AbstractMap.SimpleEntry<>("paramDefaultBBs", paramDefaultBBs));
        entries.add(new AbstractMap.SimpleEntry<>("errorEntries", errorEntries));
        entries.add(new AbstractMap.SimpleEntry<>("localVars", localVars));
        entries.add(new AbstractMap.SimpleEntry<>("name", name));
        entries.add(new AbstractMap.SimpleEntry<>("workerName", workerName));
        entries.add(new AbstractMap.SimpleEntry<>("typeValue", typeValue));
        entries.add(new AbstractMap.SimpleEntry<>("flags", Long.valueOf(flags)));
        entries.add(new AbstractMap.SimpleEntry<>("workerChannels", workerChannels));
        entries.add(new AbstractMap.SimpleEntry<>("receiver", receiver));
        entries.add(new AbstractMap.SimpleEntry<>("restParamExist", Boolean.valueOf(restParamExist)));
        entries.add(new AbstractMap.SimpleEntry<>("annotAttachments", annotAttachments));
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Fixed keys report true even while their field is null, for example pos before anything
     * stores it, so containsKey cannot tell whether a field was ever set.
     */
    @Override
    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
            case "argsCount":
            case "basicBlocks":
            case "params":
            case "paramDefaultBBs":
            case "errorEntries":
            case "localVars":
            case "name":
            case "workerName":
            case "typeValue":
            case "flags":
            case "workerChannels":
            case "receiver":
            case "restParamExist":
            case "annotAttachments":

                return true;
        }
        return super.containsKey(fieldName);
    }

    /**
     * Values come in the same order as entrySet and getKeys, so the three line up by position;
     * like entrySet, the result is a new list.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        values.add(pos);
        values.add(Long.valueOf(argsCount));
        values.add(basicBlocks);
        values.add(params);
        values.add(paramDefaultBBs);
        values.add(errorEntries);
        values.add(localVars);
        values.add(name);
        values.add(workerName);
        values.add(typeValue);
        values.add(Long.valueOf(flags));
        values.add(workerChannels);
        values.add(receiver);
        values.add(Boolean.valueOf(restParamExist));
        values.add(annotAttachments);
        values.addAll(super.values());
        return values;
    }

    /**
     * The fixed fields always count: a record with no extra keys has size 15, and one extra key
     * stored in the inherited map gives 16.
     */
    @Override
    public int size() {
        int size = super.size();
        size += 15;
        return size;

    }

    /**
     * Clearing is refused outright because the fixed keys can never be removed.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before the key is examined, for fixed and extra keys alike; past it,
     * every fixed key is refused and only extra keys reach the inherited remove.
     */
    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        super.validateFreezeStatus();
        switch (fieldName) {
            case "pos":
                throw new UnsupportedOperationException();
            case "argsCount":
                throw new UnsupportedOperationException();
            case "basicBlocks":
                throw new UnsupportedOperationException();
            case "params":
                throw new UnsupportedOperationException();
            case "paramDefaultBBs":
                throw new UnsupportedOperationException();
            case "errorEntries":
                throw new UnsupportedOperationException();
            case "localVars":
                throw new UnsupportedOperationException();
            case "name":
                throw new UnsupportedOperationException();
            case "workerName":
                throw new UnsupportedOperationException();
            case "typeValue":
                throw new UnsupportedOperationException();
            case "flags":
                throw new UnsupportedOperationException();
            case "workerChannels":
                throw new UnsupportedOperationException();
            case "receiver":
                throw new UnsupportedOperationException();
            case "restParamExist":
                throw new UnsupportedOperationException();
            case "annotAttachments":
                throw new UnsupportedOperationException();
        }
        return super.remove(fieldName);
    }

    /**
     * Keys are gathered in fixed order, then the inherited ones; the array is created as String[]
     * and cast to K[].
     */
    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        keys.add("pos");
        keys.add("argsCount");
        keys.add("basicBlocks");
        keys.add("params");
        keys.add("paramDefaultBBs");
        keys.add("errorEntries");
        keys.add("localVars");
        keys.add("name");
        keys.add("workerName");
        keys.add("typeValue");
        keys.add("flags");
        keys.add("workerChannels");
        keys.add("receiver");
        keys.add("restParamExist");
        keys.add("annotAttachments");
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * The type goes to the inherited map, and the fields keep their Java defaults until $init
     * stores into them.
     */
    public $value$Function(BType type) {
        super(type);
    }

    /**
     * Public entry point that runs the initialization step on an already constructed map for the
     * given strand.
     */
    public static void $init(Strand strand, MapValue map) {
        Function__init_(strand, map);
    }
}
