import ballerina.bir.$value$BArrayType;
import ballerina.bir.$value$BRecordType;
import ballerina.bir.$value$ByteArrayReader;
import ballerina.bir.$value$ChannelReader;
import ballerina.bir.$value$ConstPool;
import ballerina.bir.$value$ModuleID;
import ballerina.bir.___init;
import ballerina.bir.bir_pkg_parser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

// Writes a source position, a var kind, a var scope, two worker channels, a markdown doc and an
// annotation attachment block, then reads each back through the reader object and prints it.
@SuppressWarnings("unchecked")
public class ReadBir {

    /**
     * Expects the field to already hold an ArrayValue, so call it only after the record's $init.
     * Appending at the current size keeps insertion order, and the indexes written into the stream
     * below depend on that order.
     */
    static void add(MapValue record, String key, Object value) {
        ArrayValue array = (ArrayValue) record.get(key);
        array.add(array.size(), value);
    }

    /**
     * The parser calls at the end must run in the same order as these writes, because the reader
     * moves one shared cursor through one byte stream.
     */
    public static void main(String[] args) throws IOException {
        Strand strand = new Strand();
        MapValue cp = new $value$ConstPool<>(___init.$type$ConstPool);
        $value$ConstPool.$init(strand, cp);
        // These give strings indexes 0 to 7: demo.bal 0, worker1 1, worker2 2, config 3, hello 4,
        // 1.5 5, port 6, host 7.
        for (String s : new String[]{"demo.bal", "worker1", "worker2", "config", "hello", "1.5", "port", "host"}) {
            add(cp, "strings", s);
        }
        // ints[0] is 42 and ints[1] is 8080.
        add(cp, "ints", 42L);
        add(cp, "ints", 8080L);
        add(cp, "floats", 2.5);
        // bytes[0] is held as the int 200, so it is never read back as a negative byte.
        add(cp, "bytes", 200);
        MapValue module = new $value$ModuleID<>(___init.$type$ModuleID);
        $value$ModuleID.$init(strand, module);
        module.put("org", "demo");
        module.put("name", "app");
        // This is packages[0], the module index that the annotation attachment uses.
        add(cp, "packages", module);
        // These give type indexes 0 to 5. The array type added below is 6 and the record type is
        // 7.
        for (String type : new String[]{"int", "string", "boolean", "decimal", "byte", "float"}) {
            add(cp, "types", type);
        }
        MapValue arrayType = new $value$BArrayType<>(___init.$type$BArrayType);
        $value$BArrayType.$init(strand, arrayType);
        add(cp, "types", arrayType);
        MapValue recordType = new $value$BRecordType<>(___init.$type$BRecordType);
        $value$BRecordType.$init(strand, recordType);
        add(cp, "types", recordType);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // DataOutputStream writes big-endian, which matches the reader's readNumber.
        DataOutputStream out = new DataOutputStream(bytes);
        // A source position: sLine, eLine, sCol, eCol and the file name, strings[0].
        out.writeInt(3); out.writeInt(4); out.writeInt(5); out.writeInt(20); out.writeInt(0);
        // A var kind tag (ARG) and a var scope tag (FUNCTION_SCOPE).
        out.writeByte(2);
        out.writeByte(1);
        // Two worker channels: the name, onSameStrand and isSend.
        out.writeInt(2);
        // The worker names are strings[1] and strings[2]. Each boolean is one byte.
        out.writeInt(1); out.writeBoolean(true); out.writeBoolean(false);
        out.writeInt(2); out.writeBoolean(false); out.writeBoolean(true);
        // A markdown doc attachment of three bytes.
        out.writeInt(3); out.write(new byte[]{1, 2, 3});
        // One annotation attachment: module packages[0], a position, the tag "config" and 8 values.
        out.writeLong(0); out.writeInt(1);
        out.writeInt(0); out.writeInt(7); out.writeInt(7); out.writeInt(1); out.writeInt(30); out.writeInt(0);
        out.writeInt(3);
        // The pairs below add up to 8: six literals, the record and the array.
        out.writeInt(8);
        // Each value is a type, types[i], then the value: int 42, "hello", decimal 1.5, true, byte 200, 2.5,
        out.writeInt(0); out.writeInt(0);
        // strings[4] is "hello".
        out.writeInt(1); out.writeInt(4);
        // The decimal is read as strings[5], "1.5", not from floats.
        out.writeInt(3); out.writeInt(5);
        // A boolean is written inline as one byte, not as a pool index.
        out.writeInt(2); out.writeBoolean(true);
        // Both byte and float are pool indexes, bytes[0] is 200 and floats[0] is 2.5.
        out.writeInt(4); out.writeInt(0);
        out.writeInt(5); out.writeInt(0);
        // a record {port: 8080, host: "hello"}
        out.writeInt(7); out.writeInt(2);
        // Each field is a key string index, a value type index and the value. Here that is
        // strings[6] "port", int, ints[1] 8080, and strings[7] "host", string, strings[4].
        out.writeInt(6); out.writeInt(0); out.writeInt(1);
        out.writeInt(7); out.writeInt(1); out.writeInt(4);
        // and an array [42, "config"].
        out.writeInt(6); out.writeInt(2);
        // Each element carries its own type index: int ints[0] is 42, and string strings[3] is
        // "config".
        out.writeInt(0); out.writeInt(0);
        out.writeInt(1); out.writeInt(3);

        MapValue byteReader = new $value$ByteArrayReader<>(___init.$type$ByteArrayReader);
        $value$ByteArrayReader.$init(strand, byteReader);
        for (byte b : bytes.toByteArray()) {
            // The mask turns signed Java bytes into 0 to 255, so a written 200 stays 200 in buf.
            add(byteReader, "buf", b & 0xFF);
        }
        // The reader reads and advances byteReader's pos, so each parse starts where the previous
        // one stopped.
        $value$ChannelReader reader = new $value$ChannelReader(byteReader, cp);

        System.out.println("position: " + bir_pkg_parser.parseDiagnosticPos(strand, reader, true));
        System.out.println("var kind: " + bir_pkg_parser.parseVarKind(strand, reader, true));
        System.out.println("var scope: " + bir_pkg_parser.parseVarScope(strand, reader, true));
        System.out.println("worker channels: " + bir_pkg_parser.getWorkerChannels(strand, reader, true));
        bir_pkg_parser.skipMarkDownDocAttachement(strand, reader, true);
        // The writes up to the end of the doc total 45 bytes: 20 for the position, 2 tag bytes, 16
        // for the channels (4 + 2 × 6) and 7 for the doc.
        System.out.println("markdown doc skipped, read position: " + byteReader.get("pos"));
        System.out.println("annotation attachments: " + bir_pkg_parser.parseAnnotAttachments(strand, reader, true));
        System.out.println("$annot_func$2: " + bir_pkg_parser.$annot_func$2(strand));
    }
}
