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

/**
 * Map-backed record whose declared fields live in Java fields instead of the underlying map. Every
 * accessor below must list the same 15 keys, or lookups and iteration disagree with size().
 */
public class $value$Function<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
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
     * Field initializer for a record value, written as a resumable state machine. State 0 runs the
     * defaults, and states 1 to 3 only return. Any other state saves the locals into a frame so a
     * yielded strand can pick up later.
     */
    public static Object Function__init_(Strand __strand, MapValue map) {
        // A cancelled strand must not start or resume initialization, so it throws before touching
        // the map.
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These locals are never read inside the switch. They exist only to round-trip through the
        // frame, so the restore and save blocks must stay symmetric with each other.
        long savedLong0 = 0;
        String savedString0 = null;
        ArrayValue savedArray2 = null;
        long savedLong1 = 0;
        String savedString1 = null;
        ArrayValue savedArray3 = null;
        long savedLong2 = 0;
        String savedString2 = null;
        ArrayValue savedArray4 = null;
        long savedLong3 = 0;
        String savedString3 = null;
        ArrayValue savedArray5 = null;
        long savedLong4 = 0;
        String savedString4 = null;
        ArrayValue savedArray6 = null;
        long savedLong5 = 0;
        String savedString5 = null;
        MapValue savedMap7 = null;
        String savedString6 = null;
        MapValue savedMap8 = null;
        String savedString7 = null;
        MapValue savedMap9 = null;
        String savedString8 = null;
        long savedLong6 = 0;
        String savedString9 = null;
        ArrayValue savedArray10 = null;
        long savedLong7 = 0;
        String savedString10 = null;

        Object result = null;
        int state = 0;

        // Restore locals when resuming a yielded strand
        if (__strand.resumeIndex > 0) {
            // Frames are a stack: resumeIndex is decremented before reading, mirroring the
            // post-increment in the save path. Getting this order wrong would read the wrong
            // frame.
            Function__init_Frame frame = (Function__init_Frame) __strand.frames[--__strand.resumeIndex];
            result = frame._1;
            // The map being initialized comes from the frame on resume, not from the caller's
            // argument.
            map = frame.$__self;
            savedLong0 = frame._2;
            savedString0 = frame._4;
            savedArray2 = frame._5;
            savedLong1 = frame._6;
            savedString1 = frame._8;
            savedArray3 = frame._9;
            savedLong2 = frame._10;
            savedString2 = frame._12;
            savedArray4 = frame._13;
            savedLong3 = frame._14;
            savedString3 = frame._16;
            savedArray5 = frame._17;
            savedLong4 = frame._18;
            savedString4 = frame._20;
            savedArray6 = frame._21;
            savedLong5 = frame._22;
            savedString5 = frame._24;
            savedMap7 = frame._25;
            savedString6 = frame._29;
            savedMap8 = frame._30;
            savedString7 = frame._34;
            savedMap9 = frame._35;
            savedString8 = frame._39;
            savedLong6 = frame._40;
            savedString9 = frame._42;
            savedArray10 = frame._43;
            savedLong7 = frame._44;
            savedString10 = frame._46;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Stores go through handleMapStore rather than the fields directly, so they pass
                // through putValue. argsCount, for example, is converted there with anyToInt.
                MapUtils.handleMapStore(map, "argsCount", 0L);
                // An initial entry of -1 is passed for each empty array, unlike argsCount which
                // starts at 0.
                long basicBlocksInitialValueEntry = -1;
                // Element type is a union of BasicBlock and nil, so slots may hold nil.
                MapUtils.handleMapStore(map, "basicBlocks", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$BasicBlock, BTypes.typeNull }, 7), -1), basicBlocksInitialValueEntry));
                long paramsInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "params", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$FunctionParam, BTypes.typeNull }, 7), -1), paramsInitialValueEntry));
                long paramDefaultBBsInitialValueEntry = -1;
                // paramDefaultBBs is an array of arrays of nullable basic blocks, one inner array
                // per parameter position.
                MapUtils.handleMapStore(map, "paramDefaultBBs", new ArrayValueImpl(new BArrayType(new BArrayType(new BUnionType(new BType[]{ ___init.$type$BasicBlock, BTypes.typeNull }, 7), -1), -1), paramDefaultBBsInitialValueEntry));
                long errorEntriesInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "errorEntries", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$ErrorEntry, BTypes.typeNull }, 7), -1), errorEntriesInitialValueEntry));
                long localVarsInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "localVars", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$VariableDcl, BTypes.typeNull }, 7), -1), localVarsInitialValueEntry));
                // Nested records are built and initialized before being stored, so the field never
                // holds an uninitialized value.
                MapValue newName = new $value$Name<>(___init.$type$Name);
                $value$Name.$init(__strand, newName);
                MapUtils.handleMapStore(map, "name", newName);
                MapValue newWorkerName = new $value$Name<>(___init.$type$Name);
                $value$Name.$init(__strand, newWorkerName);
                MapUtils.handleMapStore(map, "workerName", newWorkerName);
                MapValue newType = new $value$BInvokableType<>(___init.$type$BInvokableType);
                $value$BInvokableType.$init(__strand, newType);
                MapUtils.handleMapStore(map, "typeValue", newType);
                // Default flags value is 1024; other bits are set later by whoever fills the
                // record.
                MapUtils.handleMapStore(map, "flags", 1024L);
                long annotAttachmentsInitialValueEntry = -1;
                MapUtils.handleMapStore(map, "annotAttachments", new ArrayValueImpl(new BArrayType(new BUnionType(new BType[]{ ___init.$type$AnnotationAttachment, BTypes.typeNull }, 7), -1), annotAttachmentsInitialValueEntry));
                // Falls through to case 3 and returns null; there is no break.
                result = null;

            case 1:

            case 2:

            case 3:
                return result;

            default:
                // Save locals so the strand can resume here
                Function__init_Frame data = new Function__init_Frame();
                // Must save exactly the fields restored above, with matching slot names, or a
                // resumed strand gets stale values.
                data._1 = result;
                data.$__self = map;
                data._2 = savedLong0;
                data._4 = savedString0;
                data._5 = savedArray2;
                data._6 = savedLong1;
                data._8 = savedString1;
                data._9 = savedArray3;
                data._10 = savedLong2;
                data._12 = savedString2;
                data._13 = savedArray4;
                data._14 = savedLong3;
                data._16 = savedString3;
                data._17 = savedArray5;
                data._18 = savedLong4;
                data._20 = savedString4;
                data._21 = savedArray6;
                data._22 = savedLong5;
                data._24 = savedString5;
                data._25 = savedMap7;
                data._29 = savedString6;
                data._30 = savedMap8;
                data._34 = savedString7;
                data._35 = savedMap9;
                data._39 = savedString8;
                data._40 = savedLong6;
                data._42 = savedString9;
                data._43 = savedArray10;
                data._44 = savedLong7;
                data._46 = savedString10;
                data.state = state;
                // Post-increment pushes this frame so the next resume pops it with the
                // pre-decrement above.
                __strand.frames[__strand.resumeIndex++] = data;
                return result;
        }
    }

    @Override
    public V get(Object key) {
        // Keys are assumed to be strings; any other type throws ClassCastException here.
        String fieldName = (String) key;
        switch (fieldName) {
            case "pos":
                return (V) pos;
            case "argsCount":
                // Primitive fields are boxed on read, so callers always see a Long or Boolean,
                // never null, for those keys.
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
        // Keys outside the declared fields fall back to the ordinary map storage.
        return super.get(fieldName);
    }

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
                // anyToInt converts whatever value arrives into a long, while reference fields use
                // plain casts that throw on a mismatched type.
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
                // Unboxing a null Boolean here throws NullPointerException.
                this.restParamExist = (Boolean) value;
                return (V) oldRestParamExist;
            case "annotAttachments":
                ArrayValue oldAnnotAttachments = this.annotAttachments;
                this.annotAttachments = (ArrayValue) value;
                return (V) oldAnnotAttachments;
        }
        // Undeclared keys are stored in the underlying map, so records stay open to extra entries.
        return super.putValue((K) fieldName, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps the declared-field order ahead of any extra entries.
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
        // Extra entries from the underlying map are appended after the 15 declared fields.
        entries.addAll(super.entrySet());
        return entries;
    }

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

                // Declared fields always count as present, even when their value is null.
                return true;
        }
        return super.containsKey(fieldName);
    }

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

    @Override
    public int size() {
        int size = super.size();
        // Adds the 15 declared fields, which are never held in the underlying map.
        size += 15;
        return size;

    }

    @Override
    public void clear() {
        // Declared fields cannot be removed, so clearing is refused outright.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = (String) key;
        // Frozen maps reject removal before any key check.
        super.validateFreezeStatus();
        switch (fieldName) {
            // Declared fields are mandatory, so removing them is refused. Only extra keys can be
            // removed.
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
        // Returns a String array cast to K[]; this only works when K is String.
        return (K[]) keys.toArray(new String[keys.size()]);
    }

    /**
     * Fields start at Java defaults until $init runs the initializer.
     */
    public $value$Function(BType type) {
        super(type);
    }

    /**
     * Runs the field defaults on a newly built value.
     */
    public static void $init(Strand strand, MapValue map) {
        Function__init_(strand, map);
    }
}
