/*
 * Runs the bir_pkg_parser functions over byte streams built with DataOutputStream and the fixed
 * constant pool from Bir, checking the records, strings and errors they return. Most integers
 * written to a stream are pool indexes, so each expected value follows from constPool's order.
 * Where a test reuses one reader across calls, it also checks that each call advances exactly past
 * its own bytes. Two other paths are covered. A cancelled strand must throw before any byte is
 * read, and a YieldingReader driven through untilDone must give the same result as an
 * uninterrupted read.
 */
package ballerina.bir;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.junit.jupiter.api.Test;

import static ballerina.bir.Bir.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

@SuppressWarnings("unchecked")
class BirPkgParserTest {
    /**
     * JUnit creates a new instance for each test method by default, so every test gets its own
     * strand, and the cancel flag set in one test never reaches another.
     */
    final Strand strand = new Strand();

    /**
     * Writes sLine 3, eLine 4, sCol 5 and eCol 20, then string index 0, which constPool resolves
     * to a.bal.
     */
    static void position(DataOutputStream out) throws IOException {
        out.writeInt(3);
        out.writeInt(4);
        out.writeInt(5);
        out.writeInt(20);
        out.writeInt(0);
    }

    /**
     * Writes module index 0 (the one package, org demo), a position, tag string index 3 (tag) and
     * then the value count.
     */
    static void attachmentHeader(DataOutputStream out, int values) throws IOException {
        out.writeInt(0);
        position(out);
        out.writeInt(3);
        out.writeInt(values);
    }

    // Two attachments: one with the int 42, one with {k1: ["hello", true], k2: map {k1: 2.5}}.
    static void attachments(DataOutputStream out) throws IOException {
        // This long comes before the attachment count; the tests pass with 99 here and with 0 in
        // the empty case.
        out.writeLong(99);
        out.writeInt(2);
        attachmentHeader(out, 1);
        // An int literal: type index 0, then pool index 0, which is 42.
        out.writeInt(INT_TYPE);
        out.writeInt(0);
        attachmentHeader(out, 1);
        // A record with two fields. Key k1 (string 6) holds an array of hello (string 4) and a raw
        // boolean true. Key k2 (string 7) holds a map whose k1 is floats[0], 2.5.
        out.writeInt(RECORD_TYPE);
        out.writeInt(2);
        out.writeInt(6);
        out.writeInt(ARRAY_TYPE);
        out.writeInt(2);
        out.writeInt(STRING_TYPE);
        out.writeInt(4);
        out.writeInt(BOOLEAN_TYPE);
        out.writeBoolean(true);
        out.writeInt(7);
        out.writeInt(MAP_TYPE);
        out.writeInt(1);
        out.writeInt(6);
        out.writeInt(FLOAT_TYPE);
        out.writeInt(0);
    }

    static Object literal(Object annotValue) {
        return ((MapValue) annotValue).get("literalValue");
    }

    @Test
    void parseDiagnosticPosReadsTheFourIntsThenTheFileName() {
        MapValue pos = bir_pkg_parser.parseDiagnosticPos(strand, reader(strand, BirPkgParserTest::position), true);
        // Map.copyOf compares every entry, so any field beyond these five in pos would fail the
        // assertion.
        assertEquals(Map.of("sLine", 3L, "eLine", 4L, "sCol", 5L, "eCol", 20L, "sourceFileName", "a.bal"), Map.copyOf(pos));
    }

    @Test
    void parseVarKindMapsTheSevenTags() {
        List<String> kinds = List.of("LOCAL", "ARG", "TEMP", "RETURN", "GLOBAL", "SELF", "CONSTANT");
        // Each tag is a single byte, and the reader is shared, so the seven calls read tags 1 to 7
        // in turn and get LOCAL through CONSTANT.
        ObjectValue reader = reader(strand, out -> out.write(new byte[]{1, 2, 3, 4, 5, 6, 7}));
        for (String kind : kinds) {
            assertEquals(kind, bir_pkg_parser.parseVarKind(strand, reader, true));
        }
    }

    @Test
    void parseVarScopeMapsTheTwoTags() {
        ObjectValue reader = reader(strand, out -> out.write(new byte[]{1, 2}));
        assertEquals("FUNCTION_SCOPE", bir_pkg_parser.parseVarScope(strand, reader, true));
        assertEquals("GLOBAL_SCOPE", bir_pkg_parser.parseVarScope(strand, reader, true));
    }

    @Test
    void unknownTagsThrowWithTheTagAndAReadOnlyDetail() {
        // Byte 9 is rejected as a var kind, and the scope call then reads 3, which shows the
        // failed call consumed only its own byte.
        ObjectValue reader = reader(strand, out -> out.write(new byte[]{9, 3}));
        ErrorValue kind = assertThrows(ErrorValue.class, () -> bir_pkg_parser.parseVarKind(strand, reader, true));
        assertEquals("unknown var kind tag 9", kind.getMessage());
        assertThrows(ErrorValue.class, () -> ((MapValue) kind.getDetails()).put("message", "x"));
        ErrorValue scope = assertThrows(ErrorValue.class, () -> bir_pkg_parser.parseVarScope(strand, reader, true));
        assertEquals("unknown var scope tag 3", scope.getMessage());
        assertThrows(ErrorValue.class, () -> ((MapValue) scope.getDetails()).put("message", "x"));
    }

    @Test
    void getWorkerChannelsReadsNameOnSameStrandAndIsSend() {
        ArrayValue channels = bir_pkg_parser.getWorkerChannels(strand, reader(strand, out -> {
            // Count 2, then for each channel a name string index, onSameStrand and isSend; index 1
            // gives w1 and index 2 gives w2.
            out.writeInt(2);
            out.writeInt(1);
            out.writeBoolean(true);
            out.writeBoolean(false);
            out.writeInt(2);
            out.writeBoolean(false);
            out.writeBoolean(true);
        }), true);
        assertEquals(2, channels.size());
        MapValue first = (MapValue) channels.get(0);
        MapValue second = (MapValue) channels.get(1);
        assertInstanceOf($value$Name.class, first.get("name"));
        assertEquals("w1", ((MapValue) first.get("name")).get("value"));
        assertEquals(true, first.get("onSameStrand"));
        assertEquals(false, first.get("isSend"));
        assertEquals("w2", ((MapValue) second.get("name")).get("value"));
        assertEquals(false, second.get("onSameStrand"));
        assertEquals(true, second.get("isSend"));
        // A zero count gives an empty array.
        assertEquals(0, bir_pkg_parser.getWorkerChannels(strand, reader(strand, out -> out.writeInt(0)), true).size());
    }

    @Test
    void parseAnnotAttachmentsReadsLiteralRecordAndArrayValues() {
        ArrayValue attachments = bir_pkg_parser.parseAnnotAttachments(strand, reader(strand, BirPkgParserTest::attachments),
                true);
        assertEquals(2, attachments.size());
        MapValue first = (MapValue) attachments.get(0);
        assertEquals("demo", ((MapValue) first.get("moduleId")).get("org"));
        assertEquals(20L, ((MapValue) first.get("pos")).get("eCol"));
        assertEquals("tag", ((MapValue) first.get("annotTagRef")).get("value"));
        ArrayValue firstValues = (ArrayValue) first.get("annotValues");
        assertEquals(1, firstValues.size());
        assertEquals("int", ((MapValue) firstValues.get(0)).get("literalType"));
        assertEquals(42L, literal(firstValues.get(0)));

        // Follows attachment 1's only value: its annotValueMap maps k1 to a value whose
        // annotValueArray holds the two literals, and maps k2 to a nested map.
        MapValue record = (MapValue) ((ArrayValue) ((MapValue) attachments.get(1)).get("annotValues")).get(0);
        MapValue fields = (MapValue) record.get("annotValueMap");
        ArrayValue array = (ArrayValue) ((MapValue) fields.get("k1")).get("annotValueArray");
        assertEquals("hello", literal(array.get(0)));
        assertEquals(true, literal(array.get(1)));
        MapValue map = (MapValue) ((MapValue) fields.get("k2")).get("annotValueMap");
        assertEquals(2.5, literal(map.get("k1")));

        // An empty list is a zero long followed by a zero count.
        ArrayValue none = bir_pkg_parser.parseAnnotAttachments(strand, reader(strand, out -> {
            out.writeLong(0);
            out.writeInt(0);
        }), true);
        assertEquals(0, none.size());
    }

    @Test
    void parseLiteralValueReadsEachLiteralType() {
        // Values are consumed in call order. Index 0 as byte gives bytes[0] = 255, 1 as int gives
        // ints[1] = -7, 4 as string gives hello and 5 as decimal gives 1.25. After that come a raw
        // boolean, then 0 as float for 2.5.
        ObjectValue reader = reader(strand, out -> {
            out.writeInt(0);
            out.writeInt(1);
            out.writeInt(4);
            out.writeInt(5);
            out.writeBoolean(true);
            out.writeInt(0);
        });
        assertEquals(255, bir_pkg_parser.parseLiteralValue(strand, reader, true, "byte", true));
        assertEquals(-7L, bir_pkg_parser.parseLiteralValue(strand, reader, true, "int", true));
        assertEquals("hello", bir_pkg_parser.parseLiteralValue(strand, reader, true, "string", true));
        Object decimal = bir_pkg_parser.parseLiteralValue(strand, reader, true, "decimal", true);
        // A decimal comes back as a Decimal record holding the pool string, not as a number.
        assertInstanceOf($value$Decimal.class, decimal);
        assertEquals("1.25", ((MapValue) decimal).get("value"));
        assertEquals(true, bir_pkg_parser.parseLiteralValue(strand, reader, true, "boolean", true));
        assertEquals(2.5, bir_pkg_parser.parseLiteralValue(strand, reader, true, "float", true));
    }

    @Test
    void anUnsupportedLiteralTypeThrowsWithTheTypeInAReadOnlyDetail() {
        ObjectValue reader = reader(strand, out -> {
            // Type index 9 resolves to json, which has no literal form, so parseAnnotAttachValue
            // throws.
            out.writeInt(JSON_TYPE);
            out.writeInt(0);
        });
        ErrorValue error = assertThrows(ErrorValue.class, () -> bir_pkg_parser.parseAnnotAttachValue(strand, reader,
                true));
        assertEquals("unsupported literal value type in annotation attachment value", error.getMessage());
        MapValue detail = (MapValue) error.getDetails();
        MapValue err = (MapValue) detail.get("err");
        assertEquals("json", err.get("type"));
        // Both the detail map and the err record inside it refuse writes.
        assertThrows(ErrorValue.class, () -> detail.put("err", null));
        assertThrows(ErrorValue.class, () -> err.put("type", "int"));
    }

    @Test
    void skipMarkDownDocAttachementLandsJustPastTheSkippedBytes() {
        ObjectValue reader = reader(strand, out -> {
            // Length 3, the three bytes to skip, then byte 4. parseVarKind reading RETURN next
            // proves the skip stopped exactly before that byte.
            out.writeInt(3);
            out.write(new byte[]{7, 7, 7});
            out.writeByte(4);
        });
        assertNull(bir_pkg_parser.skipMarkDownDocAttachement(strand, reader, true));
        assertEquals("RETURN", bir_pkg_parser.parseVarKind(strand, reader, true));
    }

    @Test
    void annotFunc2HoldsTheUntaintedMapUnderReturns() {
        MapValue annotations = bir_pkg_parser.$annot_func$2(strand);
        assertEquals(Map.of("$returns$", Map.of("ballerina/lang.annotations:untainted", true)), annotations);
    }

    @Test
    void aCancelledStrandThrowsBeforeReading() {
        MapValue byteReader = byteReader(strand, BirPkgParserTest::attachments);
        ObjectValue reader = new $value$ChannelReader(byteReader, constPool(strand));
        // Every call below must throw while byteReader's pos stays 0. That shows cancellation is
        // checked before any byte is consumed, and it is why one reader can serve all ten calls.
        strand.cancel = true;
        List<Function<ObjectValue, Object>> readers = List.of(
                r -> bir_pkg_parser.parseDiagnosticPos(strand, r, true),
                r -> bir_pkg_parser.parseVarKind(strand, r, true),
                r -> bir_pkg_parser.parseVarScope(strand, r, true),
                r -> bir_pkg_parser.getWorkerChannels(strand, r, true),
                r -> bir_pkg_parser.skipMarkDownDocAttachement(strand, r, true),
                r -> bir_pkg_parser.parseAnnotAttachments(strand, r, true),
                r -> bir_pkg_parser.parseAnnotAttachment(strand, r, true),
                r -> bir_pkg_parser.parseAnnotAttachValue(strand, r, true),
                r -> bir_pkg_parser.parseLiteralValue(strand, r, true, "int", true),
                r -> bir_pkg_parser.$annot_func$2(strand));
        for (Function<ObjectValue, Object> read : readers) {
            assertThrows(ErrorValue.class, () -> read.apply(reader));
            assertEquals(0L, byteReader.get("pos"));
        }
    }

    @Test
    void everyReaderResumesAfterEachYieldWithTheUninterruptedResult() {
        // These pair by index with the parsers below: a position, var kind byte 6 (SELF), scope
        // byte 2, one channel named w1, and the two attachments.
        List<Bir.Writes> inputs = List.of(
                BirPkgParserTest::position,
                out -> out.writeByte(6),
                out -> out.writeByte(2),
                out -> {
                    out.writeInt(1);
                    out.writeInt(1);
                    out.writeBoolean(true);
                    out.writeBoolean(true);
                },
                BirPkgParserTest::attachments);
        List<Function<ObjectValue, Object>> parsers = List.of(
                r -> bir_pkg_parser.parseDiagnosticPos(strand, r, true),
                r -> bir_pkg_parser.parseVarKind(strand, r, true),
                r -> bir_pkg_parser.parseVarScope(strand, r, true),
                r -> bir_pkg_parser.getWorkerChannels(strand, r, true),
                r -> bir_pkg_parser.parseAnnotAttachments(strand, r, true));
        for (int i = 0; i < parsers.size(); i++) {
            Function<ObjectValue, Object> parse = parsers.get(i);
            // Each run gets a fresh reader over the same bytes; results are compared as strings
            // because the parsers return different value types.
            String uninterrupted = String.valueOf(parse.apply(reader(strand, inputs.get(i))));
            // The yielding run suspends and resumes once per read, so matching output requires
            // each frame to restore every local the rest of the call uses.
            ObjectValue yielding = new YieldingReader(reader(strand, inputs.get(i)));
            assertEquals(uninterrupted, String.valueOf(untilDone(strand, () -> parse.apply(yielding))));
        }
        ObjectValue skipping = new YieldingReader(reader(strand, out -> {
            // Skip length 2 covers the short, and the byte 4 after it must still read as RETURN
            // after all the yields.
            out.writeInt(2);
            out.writeShort(0);
            out.writeByte(4);
        }));
        assertNull(untilDone(strand, () -> bir_pkg_parser.skipMarkDownDocAttachement(strand, skipping, true)));
        assertEquals("RETURN", untilDone(strand, () -> bir_pkg_parser.parseVarKind(strand, skipping, true)));
        for (String type : new String[]{"byte", "int", "string", "decimal", "boolean", "float"}) {
            // Boolean gets 1 written and the other types get pool index 0; the check only needs
            // both runs to agree.
            Bir.Writes literal = out -> out.writeInt(type.equals("boolean") ? 1 : 0);
            String uninterrupted = String.valueOf(bir_pkg_parser.parseLiteralValue(strand, reader(strand, literal), true,
                    type, true));
            ObjectValue yielding = new YieldingReader(reader(strand, literal));
            assertEquals(uninterrupted, String.valueOf(untilDone(strand,
                    () -> bir_pkg_parser.parseLiteralValue(strand, yielding, true, type, true))));
        }
    }

    @Test
    void anUnknownTagThrowsTheSameErrorAfterAYield() {
        // Byte 8 is outside the seven var kinds. The first call yields, the resumed call reads the
        // tag and throws, and untilDone has no catch, so the same error reaches assertThrows.
        ObjectValue yielding = new YieldingReader(reader(strand, out -> out.writeByte(8)));
        ErrorValue error = assertThrows(ErrorValue.class, () -> untilDone(strand,
                () -> bir_pkg_parser.parseVarKind(strand, yielding, true)));
        assertEquals("unknown var kind tag 8", error.getMessage());
    }

    @Test
    void theReaderRefusesReadsPastTheEndIndexesOutsideAPoolAndUnknownMethods() {
        ObjectValue reader = reader(strand, out -> {
            // Eight is one past the last strings index (0 to 7), and buf holds six bytes: four for
            // the int and two for the short.
            out.writeInt(STRINGS.length);
            out.writeShort(1);
        });
        ErrorValue index = assertThrows(ErrorValue.class, () -> reader.call(strand, "readStringCpRef"));
        assertEquals("index 8 is outside strings of size 8", index.getMessage());
        // Only the short's two bytes follow the first int, too few for a 32-bit read.
        ErrorValue end = assertThrows(ErrorValue.class, () -> reader.call(strand, "readInt32"));
        assertEquals("read past the end of buf at 6, size 6", end.getMessage());
        // readInt16 is rejected by its method name.
        ErrorValue method = assertThrows(ErrorValue.class, () -> reader.call(strand, "readInt16"));
        assertEquals("reader has no method readInt16", method.getMessage());
    }
}
