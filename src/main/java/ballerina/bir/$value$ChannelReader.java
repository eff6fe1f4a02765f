/*
 * Serves the parser's read calls by name over a byte list held in a record, and keeps the cursor
 * in that record's pos field, so every read advances it for each later caller. Numeric reads are
 * built one byte at a time through readByte. Pool reads decode an index the same way and look it
 * up in the matching list of the pool record.
 */
package ballerina.bir;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The reader object that the parsers read through. The bytes and the read position are those of a
 * ByteArrayReader record; numbers are big-endian. A *CpRef method reads an int32 index and gives
 * that entry of the ConstPool record's strings, ints, floats, bytes, packages or types.
 */
public class $value$ChannelReader implements ObjectValue {
    MapValue byteReader;
    MapValue cp;

    public $value$ChannelReader(MapValue byteReader, MapValue cp) {
        this.byteReader = byteReader;
        this.cp = cp;
    }

    /**
     * An unknown method name raises an error value instead of returning null.
     */
    public Object call(Strand strand, String funcName, Object... args) {
        switch (funcName) {
            case "readInt8":
                // The cast to byte sign-extends, so a stored 200 reads as -56.
                return (long) (byte) readByte();
            case "readBoolean":
                return readByte() != 0;
            case "readInt32":
                // Casting to int before widening keeps the sign: bytes FF FF FF FE give -2, not
                // 4294967294.
                return (long) (int) readNumber(4);
            case "readInt64":
                return readNumber(8);
            case "readByteArray": {
                // Reads exactly args[0] bytes; a size of zero or less gives an empty array and
                // leaves the cursor where it was.
                long size = TypeChecker.anyToInt(args[0]);
                ArrayValue bytes = new ArrayValueImpl(new BArrayType(BTypes.typeByte, -1), -1L);
                for (long i = 0; i < size; i++) {
                    bytes.add(i, readByte());
                }
                return bytes;
            }
            case "readStringCpRef":
                return readCpRef("strings");
            case "readIntCpRef":
                return readCpRef("ints");
            case "readFloatCpRef":
                return readCpRef("floats");
            case "readByteCpRef":
                return readCpRef("bytes");
            case "readModuleIDCpRef":
                return readCpRef("packages");
            case "readTypeCpRef":
                return readCpRef("types");
            default:
                throw new ErrorValue(BTypes.typeError, "reader has no method " + funcName, null);
        }
    }

    private int readByte() {
        ArrayValue buf = (ArrayValue) byteReader.get("buf");
        long pos = TypeChecker.anyToInt(byteReader.get("pos"));
        if (pos >= buf.size()) {
            throw new ErrorValue(BTypes.typeError, "read past the end of buf at " + pos + ", size " + buf.size(),
                    null);
        }
        // The cursor moves before the value is returned, and a read past the end throws without
        // moving it.
        MapUtils.handleMapStore(byteReader, "pos", pos + 1);
        return TypeChecker.anyToByte(buf.get(pos)) & 0xFF;
    }

    private long readNumber(int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            // Big-endian accumulation: bytes 00 00 1F 90 give 0x1F90, which is 8080.
            value = (value << 8) | readByte();
        }
        return value;
    }

    private Object readCpRef(String pool) {
        // A negative int32 such as FF FF FF FF becomes -1 and fails the range check below.
        long index = (int) readNumber(4);
        ArrayValue entries = (ArrayValue) cp.get(pool);
        if (index < 0 || index >= entries.size()) {
            throw new ErrorValue(BTypes.typeError, "index " + index + " is outside " + pool + " of size "
                    + entries.size(), null);
        }
        return entries.get(index);
    }
}
