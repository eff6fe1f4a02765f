/*
 * Reads pieces of a binary package from a reader object and turns them into record values:
 * diagnostic positions, variable kinds and scopes, worker channel details, and annotation
 * attachments with their nested values. The reader's methods, such as readInt32, readStringCpRef
 * and readTypeCpRef, are called by name. Each method takes a Strand, and when a call inside it
 * yields, it saves its locals and a state number in a frame on strand.frames and returns. When it
 * is called again with strand.resumeIndex above zero, it restores that frame and jumps back to the
 * call that yielded. Annotation values nest: parseAnnotAttachments calls parseAnnotAttachment,
 * which calls parseAnnotAttachValue, and that method picks the array, record or literal parser by
 * the type it reads. Unknown tags and unsupported literal types end in a thrown ErrorValue, and
 * its detail record is cloned read-only before the error is built.
 */
package ballerina.bir;

import ballerina.lang___internal.int_range;
import ballerina.lang_annotations.$value$_anonType_builtin_0;
import ballerina.lang_array.array;
import ballerina.lang_value.value;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Holds only static methods with no shared fields; they pass data through their return values and
 * pass paused work through the frame stack of the Strand they are given.
 */
public class bir_pkg_parser {

    /**
     * Skips a markdown documentation block. It reads the block's length with readInt32, then asks
     * the reader for that many bytes and drops them, so the reader ends up just past the block.
     * The result is always null. For a block whose stored length is 12, the second call is
     * readByteArray(12, true) and those 12 bytes are discarded.
     */
    public static Object skipMarkDownDocAttachement(Strand strand, ObjectValue reader, boolean _ENV_) {
        // A cancelled strand stops here with a cancelled-future error before any input is read, so
        // cancelling never leaves this block half consumed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The locals start at neutral values so that a fresh call and a resumed call can share the
        // switch below; a resume overwrites them from the saved frame.
        long size = 0L;
        Object readresult = null;
        ArrayValue bytes = null;
        Object result = null;
        int state = 0;
        // A positive resumeIndex means this call continues a paused one. Frames are pushed
        // innermost first and popped in reverse, so the top frame belongs to this method as long
        // as callers re-enter in the same nesting they yielded in; otherwise the cast fails.
        if (strand.resumeIndex > 0) {
            skipMarkDownDocAttachementFrame frame = (skipMarkDownDocAttachementFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            size = frame._2;
            readresult = frame._5;
            bytes = frame._8;
            state = frame.state;
        }
        // The state names the reader call to redo. States 0 and 1 start at the length read, and
        // state 2 repeats only the byte read with the restored size, so the length is never read
        // twice.
        switch (state) {
            case 0:
            case 1:
                // The state is stored before the call, not after it, so that a frame saved on a
                // yield points back at this same call.
                state = 1;
                size = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                // After a yield the call's return value is not usable yet. Leaving the switch
                // saves a frame and returns, and this method has to be called again to carry on.
                if (strand.isYielded()) {
                    break;
                }
            // A resume at state 2 lands here with size restored, so the byte read uses the length
            // that was already read.
            case 2:
                state = 2;
                bytes = (ArrayValue) reader.call(strand, "readByteArray", new Object[]{size, true});
                if (strand.isYielded()) {
                    break;
                }
                // The bytes are read only to move the reader past them, and the method's result
                // stays null.
                result = null;
            // States 3 to 5 return the restored result without reading anything more.
            case 3:
                return result;
            case 4:
                return result;
            case 5:
                return result;
            default:
                break;
        }
        // Runs only after a yield or for a state the switch does not list. It copies every local
        // and the state into a new frame so the next call can resume at the same reader call.
        skipMarkDownDocAttachementFrame frame = new skipMarkDownDocAttachementFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = size;
        frame._5 = readresult;
        frame._8 = bytes;
        frame.state = state;
        // The frame goes on top of the strand's stack and resumeIndex moves past it; a caller that
        // also yields pushes its own frame above this one.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads one literal whose kind is named by bType. bType is tested against single-string finite
     * types for byte, int, string, decimal, boolean and float, in that order, and the first match
     * picks the reader call. Byte, int, string and boolean values come back as read, a decimal
     * comes back as a Decimal record with its text in the value field, and a float as a double.
     * Any other bType throws an error, and the error's detail holds the type under err.type.
     */
    public static Object parseLiteralValue(Strand strand, ObjectValue reader, boolean _ENV_, Object bType, boolean bTypeFlag) {
        // Cancellation is checked on every entry, resumed calls included, so a strand cancelled
        // while paused throws here instead of reading again.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // The locals for all six kinds and for the error path are declared up front because the
        // frame saves all of them, whichever path is running.
        Object literal = null;
        boolean isByte = false;
        int byteVal = 0;
        boolean isInt = false;
        Object intType = null;
        long intVal = 0L;
        boolean isString = false;
        Object stringType = null;
        String stringVal = null;
        boolean isDecimal = false;
        Object decimalType = null;
        MapValue decimalM = null;
        MapValue decimalRec = null;
        String decStr = null;
        String decimalKey = null;
        boolean isBoolean = false;
        Object boolType = null;
        boolean boolVal = false;
        boolean isFloat = false;
        Object floatType = null;
        double floatVal = 0.0;
        MapValue typeRec = null;
        MapValue anonRec = null;
        Object typeVal = null;
        String typeKey = null;
        ErrorValue errorVal = null;
        String message = null;
        MapValue detailM = null;
        MapValue detail = null;
        Object errValue = null;
        String errKey = null;
        Object clonedDetail = null;
        Object result = null;
        int state = 0;
        // Restores every local, including those only the error path uses, so that a resume can
        // enter any of the states below with the same values it had when it paused.
        if (strand.resumeIndex > 0) {
            parseLiteralValueFrame frame = (parseLiteralValueFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            bType = frame._2;
            bTypeFlag = frame._syn1;
            literal = frame._3;
            isByte = frame._4;
            byteVal = frame._8;
            isInt = frame._9;
            intType = frame._10;
            intVal = frame._14;
            isString = frame._15;
            stringType = frame._16;
            stringVal = frame._20;
            isDecimal = frame._21;
            decimalType = frame._22;
            decimalM = frame._24;
            decimalRec = frame._25;
            decStr = frame._28;
            decimalKey = frame._30;
            isBoolean = frame._34;
            boolType = frame._35;
            boolVal = frame._39;
            isFloat = frame._40;
            floatType = frame._41;
            floatVal = frame._45;
            typeRec = frame._46;
            anonRec = frame._47;
            typeVal = frame._49;
            typeKey = frame._52;
            errorVal = frame._54;
            message = frame._56;
            detailM = frame._57;
            detail = frame._58;
            errValue = frame._60;
            errKey = frame._63;
            clonedDetail = frame._65;
            state = frame.state;
        }
        // Each labelled block ends just before the code for one kind. Breaking out of readByte
        // runs the byte read, breaking out of readInt runs the int read, and so on, while the
        // float read follows the switch directly. After a read, control drops out through the done
        // labels, so every successful kind ends at one of two return statements.
        suspend: {
            byteReturn: {
                readByte: {
                    returnLiteral: {
                        intDone: {
                            readInt: {
                                stringDone: {
                                    stringRead: {
                                        readString: {
                                            decimalDone: {
                                                decimalRead: {
                                                    readDecimal: {
                                                        booleanDone: {
                                                            booleanRead: {
                                                                readBoolean: {
                                                                    floatDone: {
                                                                        floatRead: {
                                                                            // States 0, 1, 4, 7, 10, 13 and 16 each run one kind
                                                                            // test and fall into the next. The remaining listed
                                                                            // states jump straight to a read label or a done
                                                                            // label, states 27 to 29 return the restored result,
                                                                            // and an unknown state saves a frame.
                                                                            switch (state) {
                                                                                case 0:
                                                                                    {
                                                                                        // The finite type holds the single string byte, so
                                                                                        // the test is true only when bType is exactly that
                                                                                        // string; an int-named type never matches here.
                                                                                        Set set = new LinkedHashSet<>();
                                                                                        set.add("byte");
                                                                                        isByte = TypeChecker.checkIsType(bType,
                                                                                                new BFiniteType("$anonType$104", set, 6));
                                                                                    }
                                                                                case 1:
                                                                                    {
                                                                                        // A match leaves the test chain at once, so a bType
                                                                                        // of byte never reaches the int, string or later
                                                                                        // tests.
                                                                                        if (isByte) {
                                                                                            break readByte;
                                                                                        }
                                                                                        // Each kind copies bType into its own local before
                                                                                        // the test. The frame saves these copies along with
                                                                                        // the flags.
                                                                                        intType = bType;
                                                                                        Set set = new LinkedHashSet<>();
                                                                                        set.add("int");
                                                                                        isInt = TypeChecker.checkIsType(intType,
                                                                                                new BFiniteType("$anonType$99", set, 6));
                                                                                    }
                                                                                case 4:
                                                                                    {
                                                                                        if (isInt) {
                                                                                            break readInt;
                                                                                        }
                                                                                        stringType = bType;
                                                                                        Set set = new LinkedHashSet<>();
                                                                                        set.add("string");
                                                                                        isString = TypeChecker.checkIsType(stringType,
                                                                                                new BFiniteType("$anonType$103", set, 6));
                                                                                    }
                                                                                case 7:
                                                                                    {
                                                                                        if (isString) {
                                                                                            break readString;
                                                                                        }
                                                                                        decimalType = bType;
                                                                                        Set set = new LinkedHashSet<>();
                                                                                        set.add("decimal");
                                                                                        isDecimal = TypeChecker.checkIsType(decimalType,
                                                                                                new BFiniteType("$anonType$100", set, 6));
                                                                                    }
                                                                                case 10:
                                                                                    {
                                                                                        // For example, with bType decimal the byte, int and
                                                                                        // string tests are all false, so this branch runs.
                                                                                        // It makes the record, breaks to the decimal read,
                                                                                        // stores the text it reads, such as 1.50, under
                                                                                        // value, and returns the record.
                                                                                        if (isDecimal) {
                                                                                            // The Decimal record is created before the read. A
                                                                                            // resume at state 11 then fills the restored
                                                                                            // decimalRec rather than a fresh one.
                                                                                            $value$Decimal decimal = new $value$Decimal<>(___init.$type$Decimal);
                                                                                            $value$Decimal.$init(strand, decimal);
                                                                                            decimalRec = decimal;
                                                                                            break readDecimal;
                                                                                        }
                                                                                        boolType = bType;
                                                                                        Set set = new LinkedHashSet<>();
                                                                                        set.add("boolean");
                                                                                        isBoolean = TypeChecker.checkIsType(boolType,
                                                                                                new BFiniteType("$anonType$102", set, 6));
                                                                                    }
                                                                                case 13:
                                                                                    {
                                                                                        if (isBoolean) {
                                                                                            break readBoolean;
                                                                                        }
                                                                                        floatType = bType;
                                                                                        Set set = new LinkedHashSet<>();
                                                                                        set.add("float");
                                                                                        isFloat = TypeChecker.checkIsType(floatType,
                                                                                                new BFiniteType("$anonType$101", set, 6));
                                                                                    }
                                                                                case 16:
                                                                                    {
                                                                                        // Float is the last kind tested; leaving the switch
                                                                                        // here goes straight to the float read that follows
                                                                                        // it.
                                                                                        if (isFloat) {
                                                                                            break;
                                                                                        }
                                                                                        // No kind matched, so the code builds an error. A
                                                                                        // record holding bType under type goes into the err
                                                                                        // field of the detail record, and the message is
                                                                                        // fixed. For a bType of xml, the thrown error's
                                                                                        // detail carries err with type xml.
                                                                                        $value$_anonType_195 typeRecord = new $value$_anonType_195<>(___init.$type$$anonType$195);
                                                                                        $value$_anonType_195.$init(strand, typeRecord);
                                                                                        anonRec = typeRecord;
                                                                                        typeVal = bType;
                                                                                        typeKey = "type";
                                                                                        MapUtils.handleMapStore(anonRec, typeKey, typeVal);
                                                                                        typeRec = anonRec;
                                                                                        message = "unsupported literal value type in annotation attachment value";
                                                                                        // The detail record's type comes from the
                                                                                        // lang.annotations module's init class, not from
                                                                                        // this package's own ___init.
                                                                                        $value$_anonType_builtin_0 detailRecord = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                                                                                        $value$_anonType_builtin_0.$init(strand,
                                                                                                (MapValue) detailRecord);
                                                                                        detail = (MapValue) detailRecord;
                                                                                        errValue = typeRec;
                                                                                        errKey = "err";
                                                                                        MapUtils.handleMapStore(detail, errKey, errValue);
                                                                                    }
                                                                                case 19:
                                                                                    {
                                                                                        // The detail is cloned read-only before the error
                                                                                        // value is made. The clone can yield, so state 19
                                                                                        // repeats only the clone on resume, using the
                                                                                        // message and detail restored from the frame.
                                                                                        state = 19;
                                                                                        clonedDetail = value.cloneReadOnly(strand, detail, true);
                                                                                        if (strand.isYielded()) {
                                                                                            break suspend;
                                                                                        }
                                                                                        MapValue clonedMap = (MapValue) clonedDetail;
                                                                                        // The error takes the built-in error type, the fixed
                                                                                        // message and the read-only clone of the detail, not
                                                                                        // the mutable detail record.
                                                                                        errorVal = new ErrorValue(BTypes.typeError, message,
                                                                                                clonedMap);
                                                                                    }
                                                                                case 20:
                                                                                    // Reached by falling through from the error build,
                                                                                    // or by a resume at state 20; either way the error
                                                                                    // held in errorVal is thrown.
                                                                                    throw errorVal;
                                                                                // States 2, 5, 8, 11, 14 and 17 go back to a read
                                                                                // that yielded. The states after them re-enter the
                                                                                // done labels with literal already restored.
                                                                                case 2:
                                                                                    break readByte;
                                                                                case 3:
                                                                                    break byteReturn;
                                                                                case 5:
                                                                                    break readInt;
                                                                                case 6:
                                                                                    break intDone;
                                                                                case 8:
                                                                                    break readString;
                                                                                case 9:
                                                                                    break stringRead;
                                                                                case 11:
                                                                                    break readDecimal;
                                                                                case 12:
                                                                                    break decimalRead;
                                                                                case 14:
                                                                                    break readBoolean;
                                                                                case 15:
                                                                                    break booleanRead;
                                                                                case 17:
                                                                                    break;
                                                                                case 18:
                                                                                    break floatRead;
                                                                                case 21:
                                                                                    break floatDone;
                                                                                case 22:
                                                                                    break floatDone;
                                                                                case 23:
                                                                                    break booleanDone;
                                                                                case 24:
                                                                                    break decimalDone;
                                                                                case 25:
                                                                                    break stringDone;
                                                                                case 26:
                                                                                    break returnLiteral;
                                                                                // States 27 to 29 return the restored result as it
                                                                                // stands and read nothing.
                                                                                case 27:
                                                                                    return result;
                                                                                case 28:
                                                                                    return result;
                                                                                case 29:
                                                                                    return result;
                                                                                // An unlisted state saves a frame unchanged and
                                                                                // returns the current result.
                                                                                default:
                                                                                    break suspend;
                                                                            }
                                                                            // Reached when the float test matches, or by a
                                                                            // resume at state 17. The float is read and boxed
                                                                            // into literal.
                                                                            state = 17;
                                                                            floatVal = TypeChecker.anyToFloat(reader
                                                                                    .call(strand, "readFloatCpRef", new Object[]{}));
                                                                            if (strand.isYielded()) {
                                                                                break suspend;
                                                                            }
                                                                            literal = floatVal;
                                                                        }
                                                                    }
                                                                    // Skips the boolean read; the chain of done breaks
                                                                    // then carries literal down to the shared return.
                                                                    break booleanDone;
                                                                }
                                                                // Reached from the boolean test or a resume at state
                                                                // 14; readBoolean's boxed result is unboxed into
                                                                // boolVal.
                                                                state = 14;
                                                                boolVal = (Boolean) reader
                                                                        .call(strand, "readBoolean", new Object[]{});
                                                                if (strand.isYielded()) {
                                                                    break suspend;
                                                                }
                                                                literal = boolVal;
                                                            }
                                                        }
                                                        // Skips the decimal read and leads to the shared
                                                        // return, passing through the string and int labels
                                                        // without running their reads.
                                                        break decimalDone;
                                                    }
                                                    // The decimal's text comes from readStringCpRef and
                                                    // is stored in the record's value field without
                                                    // being parsed.
                                                    state = 11;
                                                    decStr = (String) reader
                                                            .call(strand, "readStringCpRef", new Object[]{});
                                                    if (strand.isYielded()) {
                                                        break suspend;
                                                    }
                                                    // The record is filled only after the read returns
                                                    // without yielding, so a paused call never leaves a
                                                    // value field partly set.
                                                    MapUtils.handleMapStore(decimalRec, "value", decStr);
                                                    literal = decimalRec;
                                                }
                                            }
                                            // Skips the string read on the way to the shared
                                            // return for decimal, boolean and float literals.
                                            break stringDone;
                                        }
                                        // The string path uses the same readStringCpRef call as
                                        // the decimal path, but it returns the string itself
                                        // instead of a record.
                                        state = 8;
                                        stringVal = (String) reader
                                                .call(strand, "readStringCpRef", new Object[]{});
                                        if (strand.isYielded()) {
                                            break suspend;
                                        }
                                        literal = stringVal;
                                    }
                                }
                                // Skips the int read and goes to the return that string, decimal,
                                // boolean and float literals share.
                                break returnLiteral;
                            }
                            // The int read uses readIntCpRef, and TypeChecker.anyToInt turns its
                            // result into a long.
                            state = 5;
                            intVal = TypeChecker.anyToInt(reader
                                    .call(strand, "readIntCpRef", new Object[]{}));
                            if (strand.isYielded()) {
                                break suspend;
                            }
                            literal = intVal;
                        }
                    }
                    // The int, string, decimal, boolean and float paths all return here, with
                    // literal set by their own read.
                    return literal;
                }
                // Reached only through the byte test or a resume at state 2; the byte read is the
                // one kind that returns through result instead of literal.
                state = 2;
                byteVal = TypeChecker.anyToByte(reader.call(strand, "readByteCpRef", new Object[]{}));
                if (strand.isYielded()) {
                    break suspend;
                }
                // Whether anyToByte gives 255 or -1 for a stored byte, the cast and
                // Byte.toUnsignedInt turn it into 255, so byte literals always lie between 0 and
                // 255.
                literal = Byte.toUnsignedInt((byte) byteVal);
            }
            // The byte path copies literal into result so the return below matches the form the
            // frame save uses.
            result = literal;
            return result;
        }
        // Saves every local and the state after a yield, so the nested reader call can be repeated
        // with the same kind flags on the next call.
        parseLiteralValueFrame frame = new parseLiteralValueFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = bType;
        frame._syn1 = bTypeFlag;
        frame._3 = literal;
        frame._4 = isByte;
        frame._8 = byteVal;
        frame._9 = isInt;
        frame._10 = intType;
        frame._14 = intVal;
        frame._15 = isString;
        frame._16 = stringType;
        frame._20 = stringVal;
        frame._21 = isDecimal;
        frame._22 = decimalType;
        frame._24 = decimalM;
        frame._25 = decimalRec;
        frame._28 = decStr;
        frame._30 = decimalKey;
        frame._34 = isBoolean;
        frame._35 = boolType;
        frame._39 = boolVal;
        frame._40 = isFloat;
        frame._41 = floatType;
        frame._45 = floatVal;
        frame._46 = typeRec;
        frame._47 = anonRec;
        frame._49 = typeVal;
        frame._52 = typeKey;
        frame._54 = errorVal;
        frame._56 = message;
        frame._57 = detailM;
        frame._58 = detail;
        frame._60 = errValue;
        frame._63 = errKey;
        frame._65 = clonedDetail;
        frame.state = state;
        // Pushes this frame above any frame the reader pushed during the yielded call, so this
        // method pops first when the strand resumes.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads one tag with readInt8 and maps it to a variable kind name: 1 is LOCAL, 2 ARG, 3 TEMP,
     * 4 RETURN, 5 GLOBAL, 6 SELF and 7 CONSTANT. Each name is cast to a single-string finite type
     * and returned. Any other tag throws an error whose message is unknown var kind tag followed
     * by the tag, so tag 9 gives unknown var kind tag 9.
     */
    public static Object parseVarKind(Strand strand, ObjectValue reader, boolean _ENV_) {
        // A cancelled strand throws before the tag is read, so no input is consumed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long tag = 0L;
        long localTag = 0L;
        boolean isLocal = false;
        Object localValue = null;
        String localName = null;
        long argTag = 0L;
        boolean isArg = false;
        Object argValue = null;
        String argName = null;
        long tempTag = 0L;
        boolean isTemp = false;
        Object tempValue = null;
        String tempName = null;
        long returnTag = 0L;
        boolean isReturn = false;
        Object returnValue = null;
        String returnName = null;
        long globalTag = 0L;
        boolean isGlobal = false;
        Object globalValue = null;
        String globalName = null;
        long selfTag = 0L;
        boolean isSelf = false;
        Object selfValue = null;
        String selfName = null;
        long constantTag = 0L;
        boolean isConstant = false;
        Object constantValue = null;
        String constantName = null;
        ErrorValue err = null;
        String prefix = null;
        String tagStr = null;
        Object tagVal = null;
        String tagString = null;
        String message = null;
        MapValue errObj = null;
        MapValue detail = null;
        Object clonedDetail = null;
        Object result = null;
        int state = 0;
        // The saved frame brings back the tag and every comparison flag, so a resume can skip
        // tests that have already run.
        if (strand.resumeIndex > 0) {
            parseVarKindFrame frame = (parseVarKindFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            tag = frame._2;
            localTag = frame._6;
            isLocal = frame._7;
            localValue = frame._8;
            localName = frame._10;
            argTag = frame._13;
            isArg = frame._14;
            argValue = frame._15;
            argName = frame._17;
            tempTag = frame._20;
            isTemp = frame._21;
            tempValue = frame._22;
            tempName = frame._24;
            returnTag = frame._27;
            isReturn = frame._28;
            returnValue = frame._29;
            returnName = frame._31;
            globalTag = frame._34;
            isGlobal = frame._35;
            globalValue = frame._36;
            globalName = frame._38;
            selfTag = frame._41;
            isSelf = frame._42;
            selfValue = frame._43;
            selfName = frame._45;
            constantTag = frame._48;
            isConstant = frame._49;
            constantValue = frame._50;
            constantName = frame._52;
            err = frame._54;
            prefix = frame._56;
            tagStr = frame._57;
            tagVal = frame._58;
            tagString = frame._60;
            message = frame._61;
            errObj = frame._62;
            detail = frame._63;
            clonedDetail = frame._66;
            state = frame.state;
        }
        // matched and localMatched both close just before the final return, so any kind that
        // matches leaves with result set. cloneDetail and formatTag mark the two error-path calls
        // that can yield.
        suspend: {
            matched: {
                localMatched: {
                    cloneDetail: {
                        formatTag: {
                            // Only states 0 and 1 read the tag. The later test cases are reached
                            // by falling through, each one using the tag that was read or
                            // restored.
                            switch (state) {
                                case 0:
                                case 1:
                                    // The state is set before readInt8, so a yield there resumes
                                    // at state 1 and reads the tag again, not the byte after it.
                                    state = 1;
                                    tag = TypeChecker.anyToInt(reader.call(strand, "readInt8", new Object[]{}));
                                    if (strand.isYielded()) {
                                        break suspend;
                                    }
                                    // Each tag constant is assigned just before its comparison.
                                    // For tag 3, isLocal and isArg come out false and isTemp true,
                                    // so TEMP is returned.
                                    localTag = 1L;
                                    isLocal = tag == localTag;
                                case 2:
                                    {
                                        if (isLocal) {
                                            String kindName = "LOCAL";
                                            Set set = new LinkedHashSet<>();
                                            set.add("LOCAL");
                                            Object kind = TypeChecker.checkCast(kindName,
                                                    new BFiniteType("$anonType$83", set, 6));
                                            result = kind;
                                            // LOCAL leaves through localMatched instead of
                                            // matched; both labels close right before the same
                                            // return, so the result is the same.
                                            break localMatched;
                                        }
                                        // The ARG test runs only when LOCAL did not match; each
                                        // later case tests one more tag value.
                                        argTag = 2L;
                                        isArg = tag == argTag;
                                    }
                                case 5:
                                    {
                                        if (isArg) {
                                            String kindName = "ARG";
                                            Set set = new LinkedHashSet<>();
                                            set.add("ARG");
                                            Object kind = TypeChecker.checkCast(kindName,
                                                    new BFiniteType("$anonType$86", set, 6));
                                            result = kind;
                                            // A matching kind skips the remaining tests and the
                                            // whole error path, and returns the finite-typed name.
                                            break matched;
                                        }
                                        tempTag = 3L;
                                        isTemp = tag == tempTag;
                                    }
                                case 8:
                                    {
                                        if (isTemp) {
                                            String kindName = "TEMP";
                                            Set set = new LinkedHashSet<>();
                                            set.add("TEMP");
                                            Object kind = TypeChecker.checkCast(kindName,
                                                    new BFiniteType("$anonType$84", set, 6));
                                            result = kind;
                                            break matched;
                                        }
                                        returnTag = 4L;
                                        isReturn = tag == returnTag;
                                    }
                                case 11:
                                    {
                                        if (isReturn) {
                                            String kindName = "RETURN";
                                            Set set = new LinkedHashSet<>();
                                            set.add("RETURN");
                                            Object kind = TypeChecker.checkCast(kindName,
                                                    new BFiniteType("$anonType$85", set, 6));
                                            result = kind;
                                            break matched;
                                        }
                                        globalTag = 5L;
                                        isGlobal = tag == globalTag;
                                    }
                                case 14:
                                    {
                                        if (isGlobal) {
                                            String kindName = "GLOBAL";
                                            Set set = new LinkedHashSet<>();
                                            set.add("GLOBAL");
                                            Object kind = TypeChecker.checkCast(kindName,
                                                    new BFiniteType("$anonType$87", set, 6));
                                            result = kind;
                                            break matched;
                                        }
                                        selfTag = 6L;
                                        isSelf = tag == selfTag;
                                    }
                                case 17:
                                    {
                                        if (isSelf) {
                                            String kindName = "SELF";
                                            Set set = new LinkedHashSet<>();
                                            set.add("SELF");
                                            Object kind = TypeChecker.checkCast(kindName,
                                                    new BFiniteType("$anonType$88", set, 6));
                                            result = kind;
                                            break matched;
                                        }
                                        // CONSTANT is the last known tag; any tag outside 1 to 7
                                        // passes all seven tests and reaches the error path.
                                        constantTag = 7L;
                                        isConstant = tag == constantTag;
                                    }
                                case 20:
                                    {
                                        if (isConstant) {
                                            String kindName = "CONSTANT";
                                            Set set = new LinkedHashSet<>();
                                            set.add("CONSTANT");
                                            Object kind = TypeChecker.checkCast(kindName,
                                                    new BFiniteType("$anonType$89", set, 6));
                                            result = kind;
                                            break matched;
                                        }
                                        // No tag matched; leaving the switch builds the error
                                        // message from the tag.
                                        break;
                                    }
                                // States 3 and 6 to 33 resume a paused call. The cases that break
                                // out of the switch rebuild the error from the restored tag, 29
                                // and 30 redo the two error-path calls, and 31 rethrows a saved
                                // error.
                                case 3:
                                    break localMatched;
                                case 4:
                                    break;
                                case 6:
                                    break matched;
                                case 7:
                                    break;
                                case 9:
                                    break matched;
                                case 10:
                                    break;
                                case 12:
                                    break matched;
                                case 13:
                                    break;
                                case 15:
                                    break matched;
                                case 16:
                                    break;
                                case 18:
                                    break matched;
                                case 19:
                                    break;
                                case 21:
                                    break matched;
                                case 22:
                                    break;
                                case 23:
                                    break;
                                case 24:
                                    break;
                                case 25:
                                    break;
                                case 26:
                                    break;
                                case 27:
                                    break;
                                case 28:
                                    break;
                                // State 29 skips the prefix set-up and goes straight back to the
                                // tag-to-string call that yielded.
                                case 29:
                                    break formatTag;
                                // State 30 goes back to the detail clone, keeping the message
                                // restored from the frame.
                                case 30:
                                    break cloneDetail;
                                // State 31 rethrows the error restored from the frame without
                                // building it again.
                                case 31:
                                    throw err;
                                case 32:
                                    break matched;
                                case 33:
                                    break matched;
                                default:
                                    break suspend;
                            }
                            // The prefix ends in a space, so the message reads prefix, then a
                            // space, then the digits of the tag.
                            prefix = "unknown var kind tag ";
                            // The long tag is boxed and cast to a union of any and error so that
                            // it can be passed to value.toString, which takes a value of that
                            // union.
                            Long boxedTag = tag;
                            BType[] memberTypes = new BType[]{BTypes.typeAny, BTypes.typeError};
                            tagVal = TypeChecker.checkCast(boxedTag, new BUnionType(memberTypes, 1));
                        }
                        // toString can yield, so state 29 is stored first; a resume repeats only
                        // this call, with prefix and tagVal restored.
                        state = 29;
                        tagString = value.toString(strand, tagVal, true);
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        tagStr = tagString;
                        // For tag 0 the message becomes unknown var kind tag 0.
                        message = prefix.concat(tagStr);
                        // The detail record's type comes from the lang.annotations init class; the
                        // record is initialised before it is cloned below.
                        $value$_anonType_builtin_0 detailRecord = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                        $value$_anonType_builtin_0.$init(strand, (MapValue) detailRecord);
                        detail = (MapValue) detailRecord;
                    }
                    state = 30;
                    // The clone is read-only and can yield. State 30 makes a resume clone the
                    // restored detail again, with the message kept.
                    clonedDetail = value.cloneReadOnly(strand, detail, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    MapValue clonedMap = (MapValue) clonedDetail;
                    // The thrown error has the built-in error type, the message built above and
                    // the frozen detail.
                    err = new ErrorValue(BTypes.typeError, message, clonedMap);
                    throw err;
                }
            }
            // Both match labels end here with result holding the finite-typed kind name.
            return result;
        }
        // Saves the tag, every flag and the error-path values after a yield, so the next call can
        // continue at the stored state.
        parseVarKindFrame frame = new parseVarKindFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = tag;
        frame._6 = localTag;
        frame._7 = isLocal;
        frame._8 = localValue;
        frame._10 = localName;
        frame._13 = argTag;
        frame._14 = isArg;
        frame._15 = argValue;
        frame._17 = argName;
        frame._20 = tempTag;
        frame._21 = isTemp;
        frame._22 = tempValue;
        frame._24 = tempName;
        frame._27 = returnTag;
        frame._28 = isReturn;
        frame._29 = returnValue;
        frame._31 = returnName;
        frame._34 = globalTag;
        frame._35 = isGlobal;
        frame._36 = globalValue;
        frame._38 = globalName;
        frame._41 = selfTag;
        frame._42 = isSelf;
        frame._43 = selfValue;
        frame._45 = selfName;
        frame._48 = constantTag;
        frame._49 = isConstant;
        frame._50 = constantValue;
        frame._52 = constantName;
        frame._54 = err;
        frame._56 = prefix;
        frame._57 = tagStr;
        frame._58 = tagVal;
        frame._60 = tagString;
        frame._61 = message;
        frame._62 = errObj;
        frame._63 = detail;
        frame._66 = clonedDetail;
        frame.state = state;
        // This frame sits above any frame pushed by the yielded callee, matching the pop order of
        // the resume block at the top.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads one tag with readInt8 and maps 1 to FUNCTION_SCOPE and 2 to GLOBAL_SCOPE, each cast to
     * a single-string finite type. Any other tag throws an error whose message is unknown var
     * scope tag plus the tag text; tag 3 gives unknown var scope tag 3. Both the tag-to-string
     * call and the detail clone can yield on the error path, and each has its own state.
     */
    public static Object parseVarScope(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long tag = 0L;
        long functionTag = 0L;
        boolean isFunction = false;
        Object functionValue = null;
        Object functionPat = null;
        String functionName = null;
        long globalTag = 0L;
        boolean isGlobal = false;
        Object globalValue = null;
        Object globalPat = null;
        String globalName = null;
        ErrorValue err = null;
        String prefix = null;
        String tagStr = null;
        Object tagVal = null;
        String tagString = null;
        String message = null;
        MapValue errObj = null;
        MapValue detail = null;
        Object clonedDetail = null;
        Object result = null;
        int state = 0;
        // Restores the tag, the two flags and the error-path values so that a resume can go
        // straight back to a yielded call.
        if (strand.resumeIndex > 0) {
            parseVarScopeFrame frame = (parseVarScopeFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            tag = frame._2;
            functionTag = frame._6;
            isFunction = frame._7;
            functionValue = frame._8;
            functionPat = frame._10;
            functionName = frame._11;
            globalTag = frame._14;
            isGlobal = frame._15;
            globalValue = frame._16;
            globalPat = frame._18;
            globalName = frame._19;
            err = frame._21;
            prefix = frame._23;
            tagStr = frame._24;
            tagVal = frame._25;
            tagString = frame._27;
            message = frame._28;
            errObj = frame._29;
            detail = frame._30;
            clonedDetail = frame._33;
            state = frame.state;
        }
        // cloneDetail and formatTag close just before the detail clone and the tag formatting, so
        // breaking out of either one resumes that call.
        suspend: {
            cloneDetail: {
                formatTag: {
                    // States 3, 6, 12 and 13 return the restored result, 9 and 10 resume the
                    // error-path calls, and 11 rethrows a saved error. The cases that break out of
                    // the switch rebuild the message from the restored tag.
                    switch (state) {
                        case 0:
                        case 1:
                            // The state is stored before the read, so a yield repeats readInt8
                            // instead of skipping the tag.
                            state = 1;
                            tag = TypeChecker.anyToInt(reader.call(strand, "readInt8", new Object[]{}));
                            if (strand.isYielded()) {
                                break suspend;
                            }
                            // The tag is compared with 1 first; if tag is 1, FUNCTION_SCOPE is
                            // returned without testing for 2.
                            functionTag = 1L;
                            isFunction = tag == functionTag;
                        case 2:
                            {
                                if (isFunction) {
                                    String scopeName = "FUNCTION_SCOPE";
                                    Set set = new LinkedHashSet<>();
                                    set.add("FUNCTION_SCOPE");
                                    // The cast to a finite type holding only FUNCTION_SCOPE gives
                                    // the result that type; the string itself is unchanged.
                                    Object scope = TypeChecker.checkCast(scopeName, new BFiniteType("$anonType$91", set, 6));
                                    result = scope;
                                    // A match returns at once, so the error path is reached only
                                    // when neither flag is set.
                                    return result;
                                }
                                // GLOBAL_SCOPE is tested only after FUNCTION_SCOPE failed; tag 2
                                // is the last known value.
                                globalTag = 2L;
                                isGlobal = tag == globalTag;
                            }
                        case 5:
                            {
                                if (isGlobal) {
                                    String scopeName = "GLOBAL_SCOPE";
                                    Set set = new LinkedHashSet<>();
                                    set.add("GLOBAL_SCOPE");
                                    Object scope = TypeChecker.checkCast(scopeName, new BFiniteType("$anonType$90", set, 6));
                                    result = scope;
                                    return result;
                                }
                                // Neither scope matched; leaving the switch starts building the
                                // error from the tag.
                                break;
                            }
                        case 3:
                            return result;
                        case 4:
                            break;
                        case 6:
                            return result;
                        case 7:
                            break;
                        case 8:
                            break;
                        // State 9 goes back to the tag-to-string call; prefix and tagVal come from
                        // the frame.
                        case 9:
                            break formatTag;
                        // State 10 goes back to the detail clone; message comes from the frame.
                        case 10:
                            break cloneDetail;
                        // State 11 rethrows the error restored from the frame.
                        case 11:
                            throw err;
                        case 12:
                            return result;
                        case 13:
                            return result;
                        default:
                            break suspend;
                    }
                    // The prefix ends in a space, so the tag text follows after it.
                    prefix = "unknown var scope tag ";
                    Long boxedTag = tag;
                    BType[] memberTypes = new BType[]{BTypes.typeAny, BTypes.typeError};
                    tagVal = TypeChecker.checkCast(boxedTag, new BUnionType(memberTypes, 1));
                }
                // toString can yield. State 9 is stored first, so a resume formats the restored
                // tagVal again.
                state = 9;
                tagString = value.toString(strand, tagVal, true);
                if (strand.isYielded()) {
                    break suspend;
                }
                tagStr = tagString;
                // For tag 0 the message becomes unknown var scope tag 0.
                message = prefix.concat(tagStr);
                $value$_anonType_builtin_0 detailRecord = new $value$_anonType_builtin_0(ballerina.lang_annotations.___init.$type$$anonType$builtin$0);
                $value$_anonType_builtin_0.$init(strand, (MapValue) detailRecord);
                detail = (MapValue) detailRecord;
            }
            // The clone can yield; state 10 makes a resume repeat only the clone.
            state = 10;
            clonedDetail = value.cloneReadOnly(strand, detail, true);
            // The error is built and thrown only when the clone did not yield; a yield falls out
            // of the block to the frame save, with state 10 still set.
            if (!strand.isYielded()) {
                MapValue clonedMap = (MapValue) clonedDetail;
                err = new ErrorValue(BTypes.typeError, message, clonedMap);
                throw err;
            }
        }
        // Saves the tag, flags and error-path values after a yield so the next call can resume the
        // same step.
        parseVarScopeFrame frame = new parseVarScopeFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = tag;
        frame._6 = functionTag;
        frame._7 = isFunction;
        frame._8 = functionValue;
        frame._10 = functionPat;
        frame._11 = functionName;
        frame._14 = globalTag;
        frame._15 = isGlobal;
        frame._16 = globalValue;
        frame._18 = globalPat;
        frame._19 = globalName;
        frame._21 = err;
        frame._23 = prefix;
        frame._24 = tagStr;
        frame._25 = tagVal;
        frame._27 = tagString;
        frame._28 = message;
        frame._29 = errObj;
        frame._30 = detail;
        frame._33 = clonedDetail;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads a source position as four ints through readInt32, in the order start line, end line,
     * start column and end column, then reads the file name through readStringCpRef. It returns
     * them in a DiagnosticPos record. The reads follow the order of the stored fields, so swapping
     * two of them would shift every later value; input 3, 5, 1, 20 gives sLine 3, eLine 5, sCol 1
     * and eCol 20.
     */
    public static MapValue parseDiagnosticPos(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long sLine = 0L;
        long eLine = 0L;
        long sCol = 0L;
        long eCol = 0L;
        String sourceFileName = null;
        MapValue posRec = null;
        String sLineKey = null;
        String eLineKey = null;
        String sColKey = null;
        String eColKey = null;
        String fileNameKey = null;
        MapValue result = null;
        int state = 0;
        // Restores the values already read, so a resume repeats only the read that yielded and the
        // ones after it.
        if (strand.resumeIndex > 0) {
            parseDiagnosticPosFrame frame = (parseDiagnosticPosFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            sLine = frame._2;
            eLine = frame._5;
            sCol = frame._8;
            eCol = frame._11;
            sourceFileName = frame._14;
            posRec = frame._17;
            sLineKey = frame._21;
            eLineKey = frame._24;
            sColKey = frame._27;
            eColKey = frame._30;
            fileNameKey = frame._33;
            state = frame.state;
        }
        // Each read has its own state. A resume after the end-column read yielded, at state 4,
        // keeps the three restored values and reads only eCol and the file name.
        switch (state) {
            case 0:
            case 1:
                // The state is stored before each read, so a yielded read is repeated, not
                // skipped, on resume.
                state = 1;
                sLine = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                if (strand.isYielded()) {
                    break;
                }
            // State 2 resumes at the end-line read with sLine already restored.
            case 2:
                state = 2;
                eLine = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                if (strand.isYielded()) {
                    break;
                }
            // State 3 resumes at the start-column read with both line values restored.
            case 3:
                state = 3;
                sCol = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                if (strand.isYielded()) {
                    break;
                }
            // State 4 resumes at the end-column read.
            case 4:
                state = 4;
                eCol = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                if (strand.isYielded()) {
                    break;
                }
            // The name read and the record build share one state, because only the read can yield
            // and the record is built after it.
            case 5:
                {
                    state = 5;
                    // The file name comes last in the input, after the four ints.
                    sourceFileName = (String) reader.call(strand, "readStringCpRef", new Object[]{});
                    if (strand.isYielded()) {
                        break;
                    }
                    // The record is built only after all five reads return, so a yield never
                    // leaves a half-filled position behind.
                    $value$DiagnosticPos pos = new $value$DiagnosticPos<>(___init.$type$DiagnosticPos);
                    $value$DiagnosticPos.$init(strand, pos);
                    // The values are stored as longs, in the same order they were read.
                    MapUtils.handleMapStore(pos, "sLine", sLine);
                    MapUtils.handleMapStore(pos, "eLine", eLine);
                    MapUtils.handleMapStore(pos, "sCol", sCol);
                    MapUtils.handleMapStore(pos, "eCol", eCol);
                    MapUtils.handleMapStore(pos, "sourceFileName", sourceFileName);
                    result = pos;
                }
            // A fresh call that finishes falls through to here and returns the record; states 6 to
            // 8 return the restored result.
            case 6:
                return result;
            case 7:
                return result;
            case 8:
                return result;
            default:
                break;
        }
        // Saves the four ints, the name and the state after a yield; the keys and posRec are saved
        // as they stand.
        parseDiagnosticPosFrame frame = new parseDiagnosticPosFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = sLine;
        frame._5 = eLine;
        frame._8 = sCol;
        frame._11 = eCol;
        frame._14 = sourceFileName;
        frame._17 = posRec;
        frame._21 = sLineKey;
        frame._24 = eLineKey;
        frame._27 = sColKey;
        frame._30 = eColKey;
        frame._33 = fileNameKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads a count with readInt32 and then that many channel entries, returning them as
     * ChannelDetail records in read order. Each entry is a name read through readStringCpRef, an
     * onSameStrand flag and an isSend flag, both read with readBoolean. The name is wrapped in a
     * Name record under its value field. A count of 0 or below returns the empty array at once,
     * because the loop test no < count fails on the first pass.
     */
    public static ArrayValue getWorkerChannels(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue channels = null;
        long arraySize = 0L;
        long count = 0L;
        long no = 0L;
        boolean hasNext = false;
        String chnl = null;
        boolean onSameStrand = false;
        boolean sendType = false;
        MapValue chnlDtl = null;
        MapValue nameRec = null;
        String valueKey = null;
        String nameKey = null;
        String onSameStrandKey = null;
        String isSendKey = null;
        long one = 0L;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getWorkerChannelsFrame frame = (getWorkerChannelsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            channels = frame._2;
            arraySize = frame._4;
            count = frame._5;
            no = frame._8;
            hasNext = frame._12;
            chnl = frame._13;
            onSameStrand = frame._16;
            sendType = frame._19;
            chnlDtl = frame._22;
            nameRec = frame._24;
            valueKey = frame._28;
            nameKey = frame._31;
            onSameStrandKey = frame._34;
            isSendKey = frame._37;
            one = frame._42;
            state = frame.state;
        }
        // The suspend block closes just before the frame save, so breaking out of it after a yield
        // saves the frame and returns.
        suspend: {
            // step picks the part of the loop body to run. The first switch sets it from the
            // resume state, so a resume does not re-run the set-up.
            int step;
            switch (state) {
                // A fresh call makes the result array before anything is read, so the frame always
                // holds the array that entries are added to.
                case 0:
                    arraySize = -1L;
                    // The array's element type is this package's ChannelDetail record.
                    channels = new ArrayValueImpl(new BArrayType(___init.$type$ChannelDetail, -1), arraySize);
                // State 1 repeats the count read; the array restored from the frame is kept.
                case 1:
                    state = 1;
                    // The count is read once per fresh start; a resume at state 4 or later keeps
                    // the restored count.
                    count = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    // no is set to zero only on a fresh start. A resume restores it from the
                    // frame, so entries already added are kept and are not read again.
                    no = 0L;
                // States 2 and 3 restart the loop at its test, 4 to 6 map to steps 2 to 4, and
                // each of those repeats one yielded reader call.
                case 2:
                    step = 0;
                    break;
                case 3:
                    step = 1;
                    break;
                // State 4 repeats the name read for the entry at index no.
                case 4:
                    step = 2;
                    break;
                case 5:
                    step = 3;
                    break;
                case 6:
                    step = 4;
                    break;
                case 7:
                    step = 5;
                    break;
                // States 8 to 10 return the restored result without reading.
                case 8:
                    return result;
                case 9:
                    return result;
                case 10:
                    return result;
                default:
                    break suspend;
            }
            // each step is one part of the loop body, so a yielded call resumes where it stopped
            while (true) {
                // Steps 0 and 1 never yield. Steps 2 to 4 set a state before their call, and step
                // 5 wraps round to the test.
                switch (step) {
                    case 0:
                        // no counts the channels read so far and is also the index of the next
                        // one. For count = 3 the body runs with no = 0, 1 and 2.
                        hasNext = no < count;
                        step = 1;
                        continue;
                    // When no reaches count, the array built so far is returned as the result.
                    case 1:
                        if (!hasNext) {
                            result = channels;
                            return result;
                        }
                        step = 2;
                        continue;
                    // The three reads for one entry are separate steps, so a yield in any of them
                    // resumes at that read with the earlier values restored.
                    case 2:
                        // State 4 is stored before the name read, so a yield resumes at step 2
                        // with no and the array unchanged.
                        state = 4;
                        chnl = (String) reader.call(strand, "readStringCpRef", new Object[]{});
                        if (!strand.isYielded()) {
                            step = 3;
                            continue;
                        }
                        break;
                    // The onSameStrand flag is read second; state 5 brings a resume back here with
                    // chnl restored.
                    case 3:
                        state = 5;
                        // readBoolean's boxed result is unboxed directly.
                        onSameStrand = (Boolean) reader.call(strand, "readBoolean", new Object[]{});
                        if (!strand.isYielded()) {
                            step = 4;
                            continue;
                        }
                        break;
                    // The isSend flag is read third; only after this read returns is the record
                    // built.
                    case 4:
                        state = 6;
                        sendType = (Boolean) reader.call(strand, "readBoolean", new Object[]{});
                        if (!strand.isYielded()) {
                            // The record is assembled only after the third read, so a yield in any
                            // read adds nothing and leaves no unchanged.
                            $value$ChannelDetail detail = new $value$ChannelDetail<>(___init.$type$ChannelDetail);
                            $value$ChannelDetail.$init(strand, detail);
                            chnlDtl = detail;
                            // The channel name is wrapped in a Name record, not stored as a bare
                            // string.
                            $value$Name name = new $value$Name<>(___init.$type$Name);
                            $value$Name.$init(strand, name);
                            nameRec = name;
                            valueKey = "value";
                            // The name text goes under value in the Name record, and that record
                            // goes under name in the channel record.
                            MapUtils.handleMapStore(nameRec, valueKey, chnl);
                            nameKey = "name";
                            MapUtils.handleMapStore(chnlDtl, nameKey, nameRec);
                            onSameStrandKey = "onSameStrand";
                            MapUtils.handleMapStore(chnlDtl, onSameStrandKey, onSameStrand);
                            isSendKey = "isSend";
                            MapUtils.handleMapStore(chnlDtl, isSendKey, sendType);
                            // Each entry is stored at index no, and then no grows by one. For
                            // count 2 the entries go to indexes 0 and 1, and the next test, 2 < 2,
                            // ends the loop.
                            channels.add(no, chnlDtl);
                            one = 1L;
                            no += one;
                            step = 5;
                            continue;
                        }
                        break;
                    // Step 5, set after an entry is stored, goes back to the loop test.
                    default:
                        step = 0;
                        continue;
                }
                // Reached only when a read step yields. Leaving the loop falls to the frame save
                // with the state that step set.
                break;
            }
        }
        // Saves the array, count, index and the values read for the current entry, so a resume
        // finishes that entry.
        getWorkerChannelsFrame frame = new getWorkerChannelsFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = channels;
        frame._4 = arraySize;
        frame._5 = count;
        frame._8 = no;
        frame._12 = hasNext;
        frame._13 = chnl;
        frame._16 = onSameStrand;
        frame._19 = sendType;
        frame._22 = chnlDtl;
        frame._24 = nameRec;
        frame._28 = valueKey;
        frame._31 = nameKey;
        frame._34 = onSameStrandKey;
        frame._37 = isSendKey;
        frame._42 = one;
        frame.state = state;
        // The frame is pushed above any frame the reader left during the yielded call.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads a value with readInt64 into len, then a count with readInt32, and parses that many
     * annotation attachments with parseAnnotAttachment. Each one is appended to an array whose
     * element type allows AnnotationAttachment or nil. A count of zero returns the empty array
     * before any range or iterator is made. Otherwise the loop walks the closed range 0 to count -
     * 1.
     */
    public static ArrayValue parseAnnotAttachments(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue arr = null;
        long arraySize = 0L;
        long len = 0L;
        long no = 0L;
        long zero = 0L;
        boolean isEmpty = false;
        ObjectValue foreach = null;
        long rangeStart = 0L;
        long one = 0L;
        long rangeEnd = 0L;
        ObjectValue iteratorValue = null;
        Object next = null;
        boolean hasNext = false;
        long key = 0L;
        MapValue m = null;
        String field = null;
        Object attachment = null;
        MapValue parseAnnotAttachment = null;
        long position = 0L;
        long arrLength = 0L;
        ArrayValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parseAnnotAttachmentsFrame frame = (parseAnnotAttachmentsFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            arr = frame._2;
            arraySize = frame._4;
            len = frame._5;
            no = frame._8;
            zero = frame._12;
            isEmpty = frame._13;
            foreach = frame._15;
            rangeStart = frame._16;
            one = frame._18;
            rangeEnd = frame._19;
            iteratorValue = frame._21;
            next = frame._25;
            hasNext = frame._29;
            key = frame._31;
            m = frame._33;
            field = frame._35;
            attachment = frame._39;
            parseAnnotAttachment = frame._41;
            position = frame._43;
            arrLength = frame._45;
            state = frame.state;
        }
        // inLoop and the three labels inside it mark each step of the loop set-up, so a resume can
        // enter the set-up or the loop body at the call that yielded.
        suspend: {
            int step;
            // Breaking out of toIterator gets the iterator from the range, toFirstNext fetches the
            // first element, toLoop enters the loop at its test, and inLoop enters the loop at the
            // step set just before it.
            inLoop: {
                toLoop: {
                    toFirstNext: {
                        toIterator: {
                            // States 1 and 2 repeat the two reads, and 5 and 6 rebuild the range.
                            // States 7 to 9 resume the set-up calls and 10 to 14 map to loop
                            // steps. States 4 and 15 to 17 return the restored result.
                            switch (state) {
                                case 0:
                                    {
                                        // The array is created only on a fresh start; a resume
                                        // keeps the restored array and the attachments already in
                                        // it.
                                        arraySize = -1L;
                                        // The union includes nil, so the array's element type is
                                        // AnnotationAttachment or nil.
                                        BType[] memberTypes = new BType[]{___init.$type$AnnotationAttachment, BTypes.typeNull};
                                        arr = new ArrayValueImpl(new BArrayType(new BUnionType(memberTypes, 7), -1),
                                                arraySize);
                                    }
                                case 1:
                                    state = 1;
                                    // len is read with readInt64 before the count; the loop runs
                                    // on the count alone.
                                    len = TypeChecker.anyToInt(reader.call(strand, "readInt64", new Object[]{}));
                                    if (strand.isYielded()) {
                                        break suspend;
                                    }
                                case 2:
                                    state = 2;
                                    // The count is read as a 32-bit int into no; in this method no
                                    // is the attachment count, not a loop index.
                                    no = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                                    if (strand.isYielded()) {
                                        break suspend;
                                    }
                                    // A count of zero skips the whole loop, including building the
                                    // range.
                                    zero = 0L;
                                    isEmpty = no == zero;
                                case 3:
                                    // With isEmpty set, the array created at the start is returned
                                    // with no elements.
                                    if (isEmpty) {
                                        result = arr;
                                        return result;
                                    }
                                    rangeStart = 0L;
                                    one = 1L;
                                    // rangeEnd is count - 1 because both ends of the range are
                                    // included; for count 3 the range is 0, 1, 2 and gives three
                                    // elements.
                                    rangeEnd = no - one;
                                    break;
                                // State 4 returns the restored result without reading.
                                case 4:
                                    return result;
                                // State 5 recomputes the bounds from the restored count before
                                // building the range again.
                                case 5:
                                    rangeStart = 0L;
                                    one = 1L;
                                    rangeEnd = no - one;
                                    break;
                                // State 6 rebuilds the range from the bounds restored from the
                                // frame.
                                case 6:
                                    break;
                                case 7:
                                    break toIterator;
                                case 8:
                                    break toFirstNext;
                                case 9:
                                    break toLoop;
                                // States 10 to 14 map to loop steps 1 to 5; state 11 goes back to
                                // the next call and 12 to the attachment parse.
                                case 10:
                                    step = 1;
                                    break inLoop;
                                case 11:
                                    step = 2;
                                    break inLoop;
                                case 12:
                                    step = 3;
                                    break inLoop;
                                case 13:
                                    step = 4;
                                    break inLoop;
                                case 14:
                                    step = 5;
                                    break inLoop;
                                // States 15 to 17 return the restored result as it stands.
                                case 15:
                                    return result;
                                case 16:
                                    return result;
                                case 17:
                                    return result;
                                default:
                                    break suspend;
                            }
                            // createIntRange can yield. State 6 makes a resume rebuild the range
                            // from the restored bounds.
                            state = 6;
                            // The two true arguments sit beside the start and the end, matching
                            // the closed range that rangeEnd = count - 1 needs.
                            foreach = int_range.createIntRange(strand, rangeStart, true, rangeEnd, true);
                            if (strand.isYielded()) {
                                break suspend;
                            }
                        }
                        // The iterator comes from calling the range's __iterator method by name;
                        // state 7 repeats only this call.
                        state = 7;
                        // The range is passed as the first argument of its own __iterator call.
                        iteratorValue = (ObjectValue) foreach.call(strand, "__iterator", new Object[]{foreach, true});
                        if (strand.isYielded()) {
                            break suspend;
                        }
                    }
                    // The first element is fetched before the loop, so the test at step 0 has
                    // something to check; state 8 repeats this fetch.
                    state = 8;
                    // iteratorValue is passed as the first argument of its own next call.
                    next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                }
                // A fresh pass through the set-up enters the loop at its test.
                step = 0;
            }
            // Steps 0 and 1 test the current element, step 2 advances the iterator, step 3 parses
            // one attachment, step 4 appends it, and any other step wraps to 0.
            while (true) {
                switch (step) {
                    // The loop test runs first on every pass, using the element fetched by the
                    // previous next call.
                    case 0:
                        // hasNext is true while next has the range's element record type; any
                        // other value ends the loop.
                        hasNext = TypeChecker.checkIsType(next, ballerina.lang___internal.___init.$type$$anonType$3);
                        step = 1;
                        continue;
                    case 1:
                        // When the range is exhausted, the array of attachments read so far is the
                        // result.
                        if (!hasNext) {
                            result = arr;
                            return result;
                        }
                        // The element is a record whose value field holds the current index in the
                        // range.
                        m = (MapValue) next;
                        field = "value";
                        key = TypeChecker.anyToInt(m.get(field));
                        step = 2;
                        continue;
                    // The iterator moves on before the attachment is parsed, so a resume at state
                    // 12 parses without fetching another element.
                    case 2:
                        state = 11;
                        // State 11 is stored first, so a yield in next repeats only this call on
                        // resume.
                        next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                        if (!strand.isYielded()) {
                            step = 3;
                            continue;
                        }
                        break;
                    case 3:
                        // Each attachment is a nested parse that can push its own frame. State 12
                        // makes the resume call parseAnnotAttachment again, which then pops that
                        // frame.
                        state = 12;
                        // The same reader is passed on, so the attachment's reads continue from
                        // where the count left off.
                        parseAnnotAttachment = parseAnnotAttachment(strand, reader, true);
                        if (!strand.isYielded()) {
                            attachment = parseAnnotAttachment;
                            step = 4;
                            continue;
                        }
                        break;
                    case 4:
                        state = 13;
                        // Each attachment is added at the current length. After three passes the
                        // array holds them at indexes 0, 1 and 2 in read order.
                        arrLength = array.length(strand, arr, true);
                        if (!strand.isYielded()) {
                            position = arrLength;
                            // The add happens only after array.length returns without yielding, so
                            // no attachment is stored twice.
                            arr.add(position, attachment);
                            step = 5;
                            continue;
                        }
                        break;
                    // Step 5, set after an append, wraps round to the test for the element already
                    // fetched.
                    default:
                        step = 0;
                        continue;
                }
                // Reached only when a loop step yields; leaving the loop falls to the frame save.
                break;
            }
        }
        // Saves the array, range, iterator, current element and pending attachment, so the loop
        // resumes at the step that paused.
        parseAnnotAttachmentsFrame frame = new parseAnnotAttachmentsFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = arr;
        frame._4 = arraySize;
        frame._5 = len;
        frame._8 = no;
        frame._12 = zero;
        frame._13 = isEmpty;
        frame._15 = foreach;
        frame._16 = rangeStart;
        frame._18 = one;
        frame._19 = rangeEnd;
        frame._21 = iteratorValue;
        frame._25 = next;
        frame._29 = hasNext;
        frame._31 = key;
        frame._33 = m;
        frame._35 = field;
        frame._39 = attachment;
        frame._41 = parseAnnotAttachment;
        frame._43 = position;
        frame._45 = arrLength;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads one annotation attachment in a fixed order: a module id through readModuleIDCpRef, a
     * position through parseDiagnosticPos, the annotation tag name, then a count read with
     * readInt32. Each of the counted values is parsed by parseAnnotAttachValue. The result is an
     * AnnotationAttachment record with moduleId, pos, annotTagRef and annotValues, where
     * annotTagRef is a Name record wrapping the tag name and annotValues lists the values in read
     * order.
     */
    public static MapValue parseAnnotAttachment(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue modId = null;
        MapValue pos = null;
        String val = null;
        ArrayValue annotValue = null;
        long arraySize = 0L;
        long len = 0L;
        ObjectValue foreach = null;
        long rangeStart = 0L;
        long one = 0L;
        long rangeEnd = 0L;
        ObjectValue iteratorValue = null;
        Object next = null;
        boolean hasNext = false;
        long key = 0L;
        MapValue m = null;
        String field = null;
        Object val0 = null;
        Object parseAnnotAttValue = null;
        long position = 0L;
        long arrLength = 0L;
        MapValue annotmap = null;
        String moduleIdKey = null;
        String posKey = null;
        MapValue nameRec = null;
        String nameValueKey = null;
        String annotTagRefKey = null;
        String annotValuesKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parseAnnotAttachmentFrame frame = (parseAnnotAttachmentFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            modId = frame._2;
            pos = frame._5;
            val = frame._8;
            annotValue = frame._11;
            arraySize = frame._13;
            len = frame._14;
            foreach = frame._17;
            rangeStart = frame._18;
            one = frame._20;
            rangeEnd = frame._21;
            iteratorValue = frame._23;
            next = frame._27;
            hasNext = frame._31;
            key = frame._33;
            m = frame._35;
            field = frame._37;
            val0 = frame._41;
            parseAnnotAttValue = frame._43;
            position = frame._45;
            arrLength = frame._47;
            annotmap = frame._48;
            moduleIdKey = frame._52;
            posKey = frame._55;
            nameRec = frame._56;
            nameValueKey = frame._60;
            annotTagRefKey = frame._63;
            annotValuesKey = frame._66;
            state = frame.state;
        }
        // The suspend block closes just before the frame save; every yield breaks out to it after
        // its state is set.
        suspend: {
            int step;
            // States 0 to 7 run the reads and the loop set-up in order, and each can fall into the
            // next. States 8 to 13 map to loop steps, and 14 to 16 return the restored result.
            switch (state) {
                case 0:
                case 1:
                    // The module id is read first; a yield here repeats that read on resume.
                    state = 1;
                    // The reader hands back the module id as a map value, which is stored in the
                    // record as it is.
                    modId = (MapValue) reader.call(strand, "readModuleIDCpRef", new Object[]{});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 2:
                    // The position comes second, right after the module id.
                    state = 2;
                    // The position parse is a nested call that can push its own frame. State 2
                    // makes a resume call it again, so that frame is popped.
                    pos = parseDiagnosticPos(strand, reader, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 3:
                    {
                        // The tag name read and the creation of the values array share state 3; on
                        // a resume that repeats the read, the array is created again while still
                        // empty.
                        state = 3;
                        // The tag name is read through readStringCpRef and later wrapped in a Name
                        // record.
                        val = (String) reader.call(strand, "readStringCpRef", new Object[]{});
                        if (strand.isYielded()) {
                            break suspend;
                        }
                        // The values array is created before the count read. A resume at state 4
                        // or later keeps the restored array and any values already added.
                        arraySize = -1L;
                        BType[] memberTypes = new BType[]{___init.$type$AnnotationLiteralValue,
                                ___init.$type$AnnotationRecordValue, ___init.$type$AnnotationArrayValue,
                                BTypes.typeNull};
                        // The element union includes nil as well as the three annotation value
                        // records.
                        annotValue = new ArrayValueImpl(new BArrayType(new BUnionType(memberTypes, 7), -1), arraySize);
                    }
                case 4:
                    // The value count comes after the tag name in the input.
                    state = 4;
                    // The count is read with readInt32, and the loop bounds are worked out from it
                    // right after.
                    len = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    rangeStart = 0L;
                    one = 1L;
                    // rangeEnd is len - 1 because both ends are included. For len 0 the range is 0
                    // to -1 and holds no elements, so the attachment is built with an empty values
                    // array.
                    rangeEnd = len - one;
                case 5:
                    state = 5;
                    // createIntRange can yield; state 5 rebuilds the range from the restored
                    // bounds.
                    foreach = int_range.createIntRange(strand, rangeStart, true, rangeEnd, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 6:
                    state = 6;
                    // State 6 repeats the iterator call on the restored range.
                    iteratorValue = (ObjectValue) foreach.call(strand, "__iterator", new Object[]{foreach, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 7:
                    state = 7;
                    // The first element is fetched before the loop so that step 0 can test it;
                    // state 7 repeats the fetch.
                    next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                // States 8 to 13 map to steps 0 to 5; state 10 resumes the next call and 11 the
                // value parse.
                case 8:
                    step = 0;
                    break;
                case 9:
                    step = 1;
                    break;
                case 10:
                    step = 2;
                    break;
                case 11:
                    step = 3;
                    break;
                case 12:
                    step = 4;
                    break;
                case 13:
                    step = 5;
                    break;
                case 14:
                    return result;
                case 15:
                    return result;
                case 16:
                    return result;
                default:
                    break suspend;
            }
            // The loop advances the iterator, parses one value, then appends it, and each of those
            // steps can be resumed on its own.
            while (true) {
                switch (step) {
                    case 0:
                        hasNext = TypeChecker.checkIsType(next, ballerina.lang___internal.___init.$type$$anonType$3);
                        step = 1;
                        continue;
                    case 1:
                        // Once the range is exhausted, the record is built from the values read
                        // before the loop and the list filled inside it.
                        if (!hasNext) {
                            $value$AnnotationAttachment attachment = new $value$AnnotationAttachment<>(___init.$type$AnnotationAttachment);
                            $value$AnnotationAttachment.$init(strand, attachment);
                            // modId and pos are stored as they were read; their maps are not
                            // rebuilt.
                            MapUtils.handleMapStore(attachment, "moduleId", modId);
                            MapUtils.handleMapStore(attachment, "pos", pos);
                            // The tag name is wrapped in a Name record under value, and that
                            // record goes under annotTagRef.
                            $value$Name tagName = new $value$Name<>(___init.$type$Name);
                            $value$Name.$init(strand, tagName);
                            MapUtils.handleMapStore(tagName, "value", val);
                            // The attachment keeps the values array itself; elements added later
                            // would show up in it.
                            MapUtils.handleMapStore(attachment, "annotTagRef", tagName);
                            MapUtils.handleMapStore(attachment, "annotValues", annotValue);
                            result = attachment;
                            return result;
                        }
                        // The element's value field holds the current index in the range.
                        m = (MapValue) next;
                        field = "value";
                        key = TypeChecker.anyToInt(m.get(field));
                        step = 2;
                        continue;
                    case 2:
                        // The iterator moves on before the value is parsed, so a resume at state
                        // 11 parses without advancing twice.
                        state = 10;
                        next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                        if (!strand.isYielded()) {
                            step = 3;
                            continue;
                        }
                        break;
                    case 3:
                        state = 11;
                        // The nested value parse can recurse through arrays and records. State 11
                        // brings the resume back here so the inner frames are popped in order.
                        parseAnnotAttValue = parseAnnotAttachValue(strand, reader, true);
                        if (!strand.isYielded()) {
                            val0 = parseAnnotAttValue;
                            step = 4;
                            continue;
                        }
                        break;
                    case 4:
                        // The value is appended at the current length, so values keep their read
                        // order.
                        state = 12;
                        arrLength = array.length(strand, annotValue, true);
                        if (!strand.isYielded()) {
                            position = arrLength;
                            // The append comes after array.length returns without yielding, so a
                            // value is never stored twice.
                            annotValue.add(position, val0);
                            step = 5;
                            continue;
                        }
                        break;
                    default:
                        step = 0;
                        continue;
                }
                break;
            }
        }
        // Saves the values read before the loop, the partly filled array and the iterator, so a
        // resume continues with the same value.
        parseAnnotAttachmentFrame frame = new parseAnnotAttachmentFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = modId;
        frame._5 = pos;
        frame._8 = val;
        frame._11 = annotValue;
        frame._13 = arraySize;
        frame._14 = len;
        frame._17 = foreach;
        frame._18 = rangeStart;
        frame._20 = one;
        frame._21 = rangeEnd;
        frame._23 = iteratorValue;
        frame._27 = next;
        frame._31 = hasNext;
        frame._33 = key;
        frame._35 = m;
        frame._37 = field;
        frame._41 = val0;
        frame._43 = parseAnnotAttValue;
        frame._45 = position;
        frame._47 = arrLength;
        frame._48 = annotmap;
        frame._52 = moduleIdKey;
        frame._55 = posKey;
        frame._56 = nameRec;
        frame._60 = nameValueKey;
        frame._63 = annotTagRefKey;
        frame._66 = annotValuesKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads a type through readTypeCpRef and dispatches on it: a BArrayType reads an array value,
     * a BMapType or BRecordType reads a record value, and any other type reads a literal of that
     * type. The array and record parsers call back into this method for every element, so nested
     * values are read by mutual recursion. Each level saves its own frame when a call yields.
     */
    public static Object parseAnnotAttachValue(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object typeCpRef = null;
        boolean arrayType = false;
        boolean recordType = false;
        boolean mapType = false;
        Object mapTypeRef = null;
        Object recordTypeRef = null;
        Object literalTypeRef = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parseAnnotAttachValueFrame frame = (parseAnnotAttachValueFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            typeCpRef = frame._2;
            arrayType = frame._5;
            recordType = frame._9;
            mapType = frame._10;
            mapTypeRef = frame._11;
            recordTypeRef = frame._15;
            literalTypeRef = frame._21;
            state = frame.state;
        }
        // Each label closes just before one nested parse or one type test, so breaking out of it
        // resumes at that point.
        suspend: {
            // arrayValue, recordValue and literalValue close right before the array, record and
            // literal parser calls.
            arrayValue: {
                recordValue: {
                    literalValue: {
                        checkRecord: {
                            mapMatched: {
                                recordChecked: {
                                    mapChecked: {
                                        arrayChecked: {
                                            readType: {
                                                // Fresh calls and state 1 go to the type read.
                                                // States 2 and 6 to 9 re-enter the type tests with
                                                // flags restored, and 3, 10 and 13 redo the matching
                                                // nested parse. The cases that break out of the
                                                // switch return the restored result.
                                                switch (state) {
                                                    case 0:
                                                        break readType;
                                                    case 1:
                                                        break readType;
                                                    case 2:
                                                        break arrayChecked;
                                                    case 3:
                                                        break arrayValue;
                                                    case 4:
                                                        return result;
                                                    case 5:
                                                        break;
                                                    case 6:
                                                        break mapChecked;
                                                    case 7:
                                                        break mapMatched;
                                                    case 8:
                                                        break recordChecked;
                                                    case 9:
                                                        break checkRecord;
                                                    case 10:
                                                        break recordValue;
                                                    case 11:
                                                        return result;
                                                    case 12:
                                                        break;
                                                    case 13:
                                                        break literalValue;
                                                    case 14:
                                                        return result;
                                                    case 15:
                                                        break;
                                                    case 16:
                                                        break;
                                                    case 17:
                                                        break;
                                                    case 18:
                                                        return result;
                                                    default:
                                                        break suspend;
                                                }
                                                // Reached by the cases that break out of the switch;
                                                // they return the restored result without reading.
                                                return result;
                                            }
                                            // State 1 is stored before the type read, so a yield
                                            // repeats the read of the same type.
                                            state = 1;
                                            // The reader returns the type as a value, and the
                                            // tests below check that value's shape.
                                            typeCpRef = reader.call(strand, "readTypeCpRef", new Object[]{});
                                            if (strand.isYielded()) {
                                                break suspend;
                                            }
                                            // The test uses this package's BArrayType type held in
                                            // ___init, not the imported Java BArrayType class; the
                                            // map and record tests do the same.
                                            arrayType = TypeChecker.checkIsType(typeCpRef, ___init.$type$BArrayType);
                                        }
                                        // Array is tested first; an array type never reaches the
                                        // map or record tests.
                                        if (arrayType) {
                                            break arrayValue;
                                        }
                                        // Each test copies typeCpRef into its own local first; the
                                        // frame saves these copies.
                                        mapTypeRef = typeCpRef;
                                        mapType = TypeChecker.checkIsType(mapTypeRef, ___init.$type$BMapType);
                                    }
                                    // map values are read the same way as record values
                                    if (mapType) {
                                        // Setting recordType by hand sends maps through the same
                                        // record test below, so a map value is read by
                                        // parseAnnotRecordValue.
                                        recordType = true;
                                        break mapMatched;
                                    }
                                    // The record test runs only when the type is neither an array
                                    // nor a map.
                                    recordTypeRef = typeCpRef;
                                    recordType = TypeChecker.checkIsType(recordTypeRef, ___init.$type$BRecordType);
                                }
                                // Joins the map path at the record test.
                                break checkRecord;
                            }
                        }
                        // Maps and records both take the record parser from here.
                        if (recordType) {
                            break recordValue;
                        }
                        // A type that is neither array, map nor record goes to the literal parser
                        // as it is. That parser's tests expect one of the strings byte, int,
                        // string, decimal, boolean or float, and it throws for anything else.
                        literalTypeRef = typeCpRef;
                    }
                    // State 13 brings a resume back to this call with literalTypeRef restored.
                    state = 13;
                    // The literal parser reads the literal with the type passed to it here, not
                    // with a type it reads itself.
                    result = parseAnnotLiteralValue(strand, reader, true, literalTypeRef, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    return result;
                }
                // State 10 brings a resume back to the record parse.
                state = 10;
                // The record parser reads its own count and entries, and calls back here for each
                // entry's value.
                result = parseAnnotRecordValue(strand, reader, true);
                if (strand.isYielded()) {
                    break suspend;
                }
                return result;
            }
            // State 3 brings a resume back to the array parse.
            state = 3;
            result = parseAnnotArrayValue(strand, reader, true);
            // Only a finished parse returns; a yield falls out to the frame save with state 3
            // still set.
            if (!strand.isYielded()) {
                return result;
            }
        }
        // Saves the type and all three flags, so a resume can skip the type read and the tests
        // that already ran.
        parseAnnotAttachValueFrame frame = new parseAnnotAttachValueFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = typeCpRef;
        frame._5 = arrayType;
        frame._9 = recordType;
        frame._10 = mapType;
        frame._11 = mapTypeRef;
        frame._15 = recordTypeRef;
        frame._21 = literalTypeRef;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads a literal of the given type with parseLiteralValue and wraps it, together with that
     * type, in an AnnotationLiteralValue record under literalType and literalValue. For a bType of
     * int and a stored 42, the record holds literalType int and literalValue 42.
     */
    public static MapValue parseAnnotLiteralValue(Strand strand, ObjectValue reader, boolean _ENV_, Object bType,
            boolean bTypeFlag) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object literalValue = null;
        MapValue annotLiteral = null;
        String typeKey = null;
        String param1 = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parseAnnotLiteralValueFrame frame = (parseAnnotLiteralValueFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            bType = frame._2;
            bTypeFlag = frame._syn1;
            literalValue = frame._3;
            annotLiteral = frame._7;
            typeKey = frame._11;
            param1 = frame._14;
            state = frame.state;
        }
        // States 0 and 1 both run the single call that can yield; states 2 to 4 return the
        // restored result.
        switch (state) {
            case 0:
            case 1:
                {
                    state = 1;
                    // The record is built after this call returns, so a yield leaves no record
                    // half set, and a resume calls parseLiteralValue again so that its frame is
                    // popped.
                    literalValue = parseLiteralValue(strand, reader, true, bType, true);
                    if (strand.isYielded()) {
                        break;
                    }
                    // The record takes this package's AnnotationLiteralValue type.
                    $value$AnnotationLiteralValue literalRecord = new $value$AnnotationLiteralValue<>(___init.$type$AnnotationLiteralValue);
                    $value$AnnotationLiteralValue.$init(strand, literalRecord);
                    // literalType holds the same bType value that picked the reader call, so the
                    // type stored always matches how the value was read.
                    MapUtils.handleMapStore(literalRecord, "literalType", bType);
                    MapUtils.handleMapStore(literalRecord, "literalValue", literalValue);
                    result = literalRecord;
                }
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        // Saves bType and any literal already read after a yield.
        parseAnnotLiteralValueFrame frame = new parseAnnotLiteralValueFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = bType;
        frame._syn1 = bTypeFlag;
        frame._3 = literalValue;
        frame._7 = annotLiteral;
        frame._11 = typeKey;
        frame._14 = param1;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads a count with readInt32 and then, for each entry, a key through readStringCpRef
     * followed by a value from parseAnnotAttachValue. The pairs are stored in a map whose values
     * may be literal, record or array annotation values. The map is returned inside an
     * AnnotationRecordValue record under annotValueMap. With a count of 0 the range is empty and
     * the map is returned with no entries.
     */
    public static MapValue parseAnnotRecordValue(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotValueMap = null;
        MapValue valueMap = null;
        long len = 0L;
        ObjectValue foreach = null;
        long rangeStart = 0L;
        long one = 0L;
        long rangeEnd = 0L;
        ObjectValue iteratorValue = null;
        Object next = null;
        boolean hasNext = false;
        long key = 0L;
        MapValue m = null;
        String valueKey = null;
        String field = null;
        Object parseAnnotAttValue = null;
        MapValue annotRecord = null;
        String mapKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parseAnnotRecordValueFrame frame = (parseAnnotRecordValueFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            annotValueMap = frame._2;
            valueMap = frame._3;
            len = frame._6;
            foreach = frame._9;
            rangeStart = frame._10;
            one = frame._12;
            rangeEnd = frame._13;
            iteratorValue = frame._15;
            next = frame._19;
            hasNext = frame._23;
            key = frame._25;
            m = frame._27;
            valueKey = frame._29;
            field = frame._33;
            parseAnnotAttValue = frame._36;
            annotRecord = frame._42;
            mapKey = frame._46;
            state = frame.state;
        }
        suspend: {
            int step;
            // States 1 to 4 repeat the count read and the loop set-up, 5 to 10 map to loop steps,
            // and 11 to 13 return the restored result.
            switch (state) {
                case 0:
                    {
                        // The map's value union has the three annotation value records and no nil
                        // member, unlike the element unions of the annotation arrays.
                        BType[] memberTypes = new BType[]{___init.$type$AnnotationLiteralValue,
                                ___init.$type$AnnotationRecordValue, ___init.$type$AnnotationArrayValue};
                        // valueMap and annotValueMap refer to the same map, so entries stored
                        // through annotValueMap end up in the map the frame saves under both
                        // names.
                        valueMap = new MapValueImpl(new BMapType(new BUnionType(memberTypes, 6)));
                        annotValueMap = valueMap;
                    }
                case 1:
                    state = 1;
                    // The count is read once per fresh start; a resume at state 2 or later keeps
                    // the restored count.
                    len = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    rangeStart = 0L;
                    one = 1L;
                    // rangeEnd is len - 1 because both ends are included; for len 2 the range is
                    // 0, 1 and two entries are read.
                    rangeEnd = len - one;
                case 2:
                    state = 2;
                    // The range, iterator and first fetch each have their own state, so a yield in
                    // one repeats only that call.
                    foreach = int_range.createIntRange(strand, rangeStart, true, rangeEnd, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    iteratorValue = (ObjectValue) foreach.call(strand, "__iterator", new Object[]{foreach, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                // States 5 to 10 map to steps 0 to 5; state 8 resumes the key read and 9 the value
                // parse.
                case 5:
                    step = 0;
                    break;
                case 6:
                    step = 1;
                    break;
                case 7:
                    step = 2;
                    break;
                case 8:
                    step = 3;
                    break;
                case 9:
                    step = 4;
                    break;
                case 10:
                    step = 5;
                    break;
                case 11:
                    return result;
                case 12:
                    return result;
                case 13:
                    return result;
                default:
                    break suspend;
            }
            while (true) {
                switch (step) {
                    case 0:
                        hasNext = TypeChecker.checkIsType(next, ballerina.lang___internal.___init.$type$$anonType$3);
                        step = 1;
                        continue;
                    case 1:
                        // Once the range is exhausted, the filled map is wrapped in the result
                        // record.
                        if (!hasNext) {
                            // The record takes this package's AnnotationRecordValue type, and the
                            // map is stored in it as it is.
                            $value$AnnotationRecordValue recordValue = new $value$AnnotationRecordValue<>(___init.$type$AnnotationRecordValue);
                            $value$AnnotationRecordValue.$init(strand, recordValue);
                            MapUtils.handleMapStore(recordValue, "annotValueMap", annotValueMap);
                            result = recordValue;
                            return result;
                        }
                        // The element's value field holds the current index, which is stored in
                        // key.
                        m = (MapValue) next;
                        valueKey = "value";
                        key = TypeChecker.anyToInt(m.get(valueKey));
                        step = 2;
                        continue;
                    case 2:
                        // The iterator moves on before the key and value are read, so a resume at
                        // a later state never advances it twice.
                        state = 7;
                        next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                        if (!strand.isYielded()) {
                            step = 3;
                            continue;
                        }
                        break;
                    case 3:
                        state = 8;
                        // The key is read before the value, so a resume at state 9 keeps the
                        // restored key and only parses the value again.
                        field = (String) reader.call(strand, "readStringCpRef", new Object[]{});
                        if (!strand.isYielded()) {
                            step = 4;
                            continue;
                        }
                        break;
                    case 4:
                        state = 9;
                        // The entry's value can itself be an array, record or literal value, read
                        // by calling back into the dispatcher.
                        parseAnnotAttValue = parseAnnotAttachValue(strand, reader, true);
                        if (!strand.isYielded()) {
                            // The pair is stored only after the value parse returns without
                            // yielding, so a paused entry leaves no key behind.
                            MapUtils.handleMapStore(annotValueMap, field, parseAnnotAttValue);
                            step = 5;
                            continue;
                        }
                        break;
                    default:
                        step = 0;
                        continue;
                }
                break;
            }
        }
        // Saves the map, the range, the iterator and the pending key, so a resume finishes the
        // same entry.
        parseAnnotRecordValueFrame frame = new parseAnnotRecordValueFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = annotValueMap;
        frame._3 = valueMap;
        frame._6 = len;
        frame._9 = foreach;
        frame._10 = rangeStart;
        frame._12 = one;
        frame._13 = rangeEnd;
        frame._15 = iteratorValue;
        frame._19 = next;
        frame._23 = hasNext;
        frame._25 = key;
        frame._27 = m;
        frame._29 = valueKey;
        frame._33 = field;
        frame._36 = parseAnnotAttValue;
        frame._42 = annotRecord;
        frame._46 = mapKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads a count with readInt32 and parses that many elements with parseAnnotAttachValue,
     * appending each one at the current array length. The array is returned inside an
     * AnnotationArrayValue record under annotValueArray. Elements keep read order: for a count of
     * 2 they land at indexes 0 and 1, and a count of 0 gives an empty array.
     */
    public static MapValue parseAnnotArrayValue(Strand strand, ObjectValue reader, boolean _ENV_) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue annotValueArr = null;
        long arraySize = 0L;
        long len = 0L;
        ObjectValue foreach = null;
        long rangeStart = 0L;
        long one = 0L;
        long rangeEnd = 0L;
        ObjectValue iteratorValue = null;
        Object next = null;
        boolean hasNext = false;
        long key = 0L;
        MapValue m = null;
        String valueKey = null;
        Object parseAnnotAttValue = null;
        Object element = null;
        long position = 0L;
        long arrLength = 0L;
        MapValue annotArray = null;
        String arrayKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            parseAnnotArrayValueFrame frame = (parseAnnotArrayValueFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            reader = frame._1;
            _ENV_ = frame._syn0;
            annotValueArr = frame._2;
            arraySize = frame._4;
            len = frame._5;
            foreach = frame._8;
            rangeStart = frame._9;
            one = frame._11;
            rangeEnd = frame._12;
            iteratorValue = frame._14;
            next = frame._18;
            hasNext = frame._22;
            key = frame._24;
            m = frame._26;
            valueKey = frame._28;
            parseAnnotAttValue = frame._32;
            element = frame._35;
            position = frame._38;
            arrLength = frame._40;
            annotArray = frame._41;
            arrayKey = frame._45;
            state = frame.state;
        }
        suspend: {
            int step;
            switch (state) {
                case 0:
                    {
                        // The array is created only on a fresh start, so a resume keeps the
                        // elements already added; the element union also allows nil.
                        arraySize = -1L;
                        BType[] memberTypes = new BType[]{___init.$type$AnnotationLiteralValue,
                                ___init.$type$AnnotationRecordValue, ___init.$type$AnnotationArrayValue,
                                BTypes.typeNull};
                        annotValueArr = new ArrayValueImpl(new BArrayType(new BUnionType(memberTypes, 7), -1), arraySize);
                    }
                case 1:
                    state = 1;
                    // The count is read once; a resume at state 2 or later keeps the restored
                    // count and the array.
                    len = TypeChecker.anyToInt(reader.call(strand, "readInt32", new Object[]{}));
                    if (strand.isYielded()) {
                        break suspend;
                    }
                    rangeStart = 0L;
                    one = 1L;
                    // rangeEnd is len - 1 because both ends of the range are included.
                    rangeEnd = len - one;
                case 2:
                    state = 2;
                    foreach = int_range.createIntRange(strand, rangeStart, true, rangeEnd, true);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    iteratorValue = (ObjectValue) foreach.call(strand, "__iterator", new Object[]{foreach, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 5:
                    step = 0;
                    break;
                case 6:
                    step = 1;
                    break;
                case 7:
                    step = 2;
                    break;
                case 8:
                    step = 3;
                    break;
                case 9:
                    step = 4;
                    break;
                case 10:
                    step = 5;
                    break;
                case 11:
                    return result;
                case 12:
                    return result;
                case 13:
                    return result;
                default:
                    break suspend;
            }
            while (true) {
                switch (step) {
                    case 0:
                        // hasNext is true while next has the range's element record type; any
                        // other value ends the loop and builds the result.
                        hasNext = TypeChecker.checkIsType(next, ballerina.lang___internal.___init.$type$$anonType$3);
                        step = 1;
                        continue;
                    case 1:
                        // Once the range is exhausted, the filled array is wrapped in the result
                        // record under annotValueArray.
                        if (!hasNext) {
                            $value$AnnotationArrayValue arrayValue = new $value$AnnotationArrayValue<>(___init.$type$AnnotationArrayValue);
                            $value$AnnotationArrayValue.$init(strand, arrayValue);
                            MapUtils.handleMapStore(arrayValue, "annotValueArray", annotValueArr);
                            result = arrayValue;
                            return result;
                        }
                        m = (MapValue) next;
                        valueKey = "value";
                        key = TypeChecker.anyToInt(m.get(valueKey));
                        step = 2;
                        continue;
                    case 2:
                        // The iterator moves on before the element is parsed, so a resume at state
                        // 8 parses without advancing again.
                        state = 7;
                        next = iteratorValue.call(strand, "next", new Object[]{iteratorValue, true});
                        if (!strand.isYielded()) {
                            step = 3;
                            continue;
                        }
                        break;
                    case 3:
                        state = 8;
                        // Elements can be nested arrays or records, read by calling back into the
                        // dispatcher; state 8 brings a resume back to this call.
                        parseAnnotAttValue = parseAnnotAttachValue(strand, reader, true);
                        if (!strand.isYielded()) {
                            element = parseAnnotAttValue;
                            step = 4;
                            continue;
                        }
                        break;
                    case 4:
                        state = 9;
                        // The append position is the array's length at this moment, which equals
                        // the number of elements added so far.
                        arrLength = array.length(strand, annotValueArr, true);
                        if (!strand.isYielded()) {
                            position = arrLength;
                            // The element is added only after array.length returns without
                            // yielding, so it is never stored twice.
                            annotValueArr.add(position, element);
                            step = 5;
                            continue;
                        }
                        break;
                    default:
                        step = 0;
                        continue;
                }
                break;
            }
        }
        // Saves the partly filled array, the iterator and any pending element, so the next call
        // can continue the loop.
        parseAnnotArrayValueFrame frame = new parseAnnotArrayValueFrame();
        frame._0 = result;
        frame._1 = reader;
        frame._syn0 = _ENV_;
        frame._2 = annotValueArr;
        frame._4 = arraySize;
        frame._5 = len;
        frame._8 = foreach;
        frame._9 = rangeStart;
        frame._11 = one;
        frame._12 = rangeEnd;
        frame._14 = iteratorValue;
        frame._18 = next;
        frame._22 = hasNext;
        frame._24 = key;
        frame._26 = m;
        frame._28 = valueKey;
        frame._32 = parseAnnotAttValue;
        frame._35 = element;
        frame._38 = position;
        frame._40 = arrLength;
        frame._41 = annotArray;
        frame._45 = arrayKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Builds a map of any values with one entry, ballerina/lang.annotations:untainted set to true,
     * and returns it. Nothing inside it checks for a yield, so a fresh call always builds the map
     * and returns it through the fall-through.
     */
    public static MapValue $annot_func$3(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotMap = null;
        Object annotValue = null;
        boolean untainted = false;
        String annotKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$3Frame frame = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotMap = frame._1;
            annotValue = frame._3;
            untainted = frame._4;
            annotKey = frame._6;
            state = frame.state;
        }
        // State 0 builds the map and falls through, states 1 to 3 return the restored result, and
        // any other state saves a frame.
        switch (state) {
            case 0:
                {
                    // The map's value type is any, so it accepts the boolean stored below.
                    MapValue untaintedMap = new MapValueImpl(new BMapType(BTypes.typeAny));
                    // The key keeps the module prefix, so lookups elsewhere have to use the full
                    // ballerina/lang.annotations:untainted string.
                    MapUtils.handleMapStore(untaintedMap, "ballerina/lang.annotations:untainted", true);
                    result = untaintedMap;
                }
            // States 1 to 3 leave the switch and go to the shared return below.
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            // Only an unlisted state reaches the frame save, which pushes the frame with that
            // state unchanged.
            default:
                {
                    // The frame saves result and the other locals in the same way as the other
                    // methods, so the resume block at the top can restore them.
                    $annot_func$3Frame frame = new $annot_func$3Frame();
                    frame._0 = result;
                    frame._1 = annotMap;
                    frame._3 = annotValue;
                    frame._4 = untainted;
                    frame._6 = annotKey;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return result;
                }
        }
        // The map built in state 0, or the restored result, is returned here.
        return result;
    }

    /**
     * Builds a map whose $returns$ entry holds the map built by $annot_func$3. State 1 is stored
     * before that call so a resume redoes only the nested call and keeps the outer map restored
     * from the frame.
     */
    public static MapValue $annot_func$2(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue annotations = null;
        MapValue returnsAnnot = null;
        String returnsKey = null;
        MapValue result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$2Frame frame = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotations = frame._1;
            returnsAnnot = frame._3;
            returnsKey = frame._5;
            state = frame.state;
        }
        // State 0 makes the outer map, state 1 repeats the nested call, and states 2 to 4 return
        // the restored result.
        switch (state) {
            case 0:
                // The outer map is made only on a fresh start; on a resume the restored map
                // receives the entry.
                annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
                // The state is stored before the nested call, so a frame saved on a yield points
                // back at that call.
                state = 1;
                // The nested map comes from $annot_func$3, which takes only the strand.
                returnsAnnot = $annot_func$3(strand);
                if (strand.isYielded()) {
                    break;
                }
                // The entry is stored only after the nested call returns without yielding, so the
                // outer map never holds a null placeholder.
                MapUtils.handleMapStore(annotations, "$returns$", returnsAnnot);
                result = annotations;
            // A fresh call falls through to here and returns the filled map.
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        // Saves the outer map and any nested result after a yield, so the next call can store the
        // entry and return.
        $annot_func$2Frame frame = new $annot_func$2Frame();
        frame._0 = result;
        frame._1 = annotations;
        frame._3 = returnsAnnot;
        frame._5 = returnsKey;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
