/*
 * Builds the inputs that the parser tests hand to ChannelReader. Bytes written through a
 * DataOutputStream are copied into a ByteArrayReader record's buf. A ConstPool record is filled in
 * a fixed order, so indexes written into the stream resolve to known entries. YieldingReader makes
 * every read first suspend the strand, and untilDone repeats a call until it stops yielding.
 */
package ballerina.bir;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.function.Supplier;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Test support: a ConstPool record and a reader over bytes written with DataOutputStream, joined as
 * the example joins them, and a reader that yields once before each call it forwards.
 */
@SuppressWarnings("unchecked")
final class Bir {
    // strings, ints, floats and bytes of the pool; types: 0 int, 1 string, 2 boolean, 3 decimal,
    // 4 byte, 5 float, 6 an array type, 7 a record type, 8 a map type, 9 json (no literal type)
    static final String[] STRINGS = {"a.bal", "w1", "w2", "tag", "hello", "1.25", "k1", "k2"};
    /**
     * Each constant is the position of its entry in the types array that constPool fills, so
     * writing RECORD_TYPE (7) to the stream makes a type reference resolve to the BRecordType
     * record.
     */
    static final int INT_TYPE = 0, STRING_TYPE = 1, BOOLEAN_TYPE = 2, DECIMAL_TYPE = 3, BYTE_TYPE = 4,
            FLOAT_TYPE = 5, ARRAY_TYPE = 6, RECORD_TYPE = 7, MAP_TYPE = 8, JSON_TYPE = 9;

    interface Writes {
        void to(DataOutputStream out) throws IOException;
    }

    /**
     * Adds at index size(), which is the end of the array; key must name an ArrayValue field that
     * already exists.
     */
    static void append(MapValue record, String key, Object value) {
        ArrayValue array = (ArrayValue) record.get(key);
        array.add(array.size(), value);
    }

    /**
     * Runs the record class's static $init by reflection so its array fields exist before append
     * extends them; a reflective failure becomes an AssertionError naming the record.
     */
    static MapValue record(Strand strand, MapValue record, String name) {
        try {
            record.getClass().getMethod("$init", Strand.class, MapValue.class).invoke(null, strand, record);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(name, e);
        }
        return record;
    }

    /**
     * The order of these appends fixes every index the tests write: strings 0 to 7, ints [42, -7],
     * floats [2.5], bytes [255], one package with org demo, and types 0 to 9.
     */
    static MapValue constPool(Strand strand) {
        MapValue cp = record(strand, new $value$ConstPool<>(___init.$type$ConstPool), "ConstPool");
        for (String s : STRINGS) {
            append(cp, "strings", s);
        }
        append(cp, "ints", 42L);
        append(cp, "ints", -7L);
        append(cp, "floats", 2.5);
        append(cp, "bytes", 255);
        MapValue module = record(strand, new $value$ModuleID<>(___init.$type$ModuleID), "ModuleID");
        module.put("org", "demo");
        append(cp, "packages", module);
        for (String type : new String[]{"int", "string", "boolean", "decimal", "byte", "float"}) {
            append(cp, "types", type);
        }
        append(cp, "types", record(strand, new $value$BArrayType<>(___init.$type$BArrayType), "BArrayType"));
        append(cp, "types", record(strand, new $value$BRecordType<>(___init.$type$BRecordType), "BRecordType"));
        append(cp, "types", record(strand, new $value$BMapType<>(___init.$type$BMapType), "BMapType"));
        append(cp, "types", "json");
        return cp;
    }

    static MapValue byteReader(Strand strand, Writes writes) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writes.to(new DataOutputStream(bytes));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        MapValue byteReader = record(strand, new $value$ByteArrayReader<>(___init.$type$ByteArrayReader),
                "ByteArrayReader");
        for (byte b : bytes.toByteArray()) {
            // Masking keeps the bytes unsigned, so 0xFF lands in buf as 255, not -1.
            append(byteReader, "buf", b & 0xFF);
        }
        return byteReader;
    }

    static $value$ChannelReader reader(Strand strand, Writes writes) {
        // Each call builds a new pool and buffer, so no two readers share a read position.
        return new $value$ChannelReader(byteReader(strand, writes), constPool(strand));
    }

    static final class YieldingReader implements ObjectValue {
        final ObjectValue reader;
        boolean forwardNext;

        YieldingReader(ObjectValue reader) {
            this.reader = reader;
        }

        /**
         * Alternates per call. The first call sets strand.yield and hands back a placeholder, and
         * the next call forwards to the real reader. As a result each real read costs exactly one
         * yield, and the repeated call after resuming is the one that reads.
         */
        public Object call(Strand strand, String funcName, Object... args) {
            if (forwardNext) {
                forwardNext = false;
                return reader.call(strand, funcName, args);
            }
            forwardNext = true;
            strand.yield = true;
            // What a yielded call hands back is not used, but the caller's cast must take it.
            switch (funcName) {
                case "readBoolean":
                    return false;
                case "readStringCpRef":
                case "readModuleIDCpRef":
                case "readTypeCpRef":
                case "readByteArray":
                    return null;
                default:
                    return 0L;
            }
        }
    }

    /** Calls again, as the scheduler does, until the strand no longer yields. */
    static <T> T untilDone(Strand strand, Supplier<T> call) {
        T result = call.get();
        int yields = 0;
        while (strand.isYielded()) {
            // Clearing the flag before calling again means the loop check reflects only the latest
            // call.
            strand.yield = false;
            yields++;
            result = call.get();
        }
        assertEquals(0, strand.resumeIndex, "every frame is popped");
        // A run that never yielded would not have tested resumption, so it fails.
        if (yields == 0) {
            throw new AssertionError("the call never yielded");
        }
        return result;
    }

    private Bir() {
    }
}
