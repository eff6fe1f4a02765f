// Stand-in for the runtime's type checker: conversions of boxed numbers, and the test of a value
// against the types that the module names.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class TypeChecker {

    public static long anyToInt(Object value) {
        return ((Number) value).longValue();
    }

    public static int anyToByte(Object value) {
        return ((Number) value).intValue();
    }

    public static double anyToFloat(Object value) {
        return ((Number) value).doubleValue();
    }

    /**
     * A record type here matches only a map built with that same type object, while the runtime
     * checks record values by their fields; any type not named below gives false.
     */
    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BFiniteType) {
            return ((BFiniteType) type).getValueSpace().contains(value);
        }
        if (type instanceof BUnionType) {
            return ((BUnionType) type).getMemberTypes().stream().anyMatch(member -> checkIsType(value, member));
        }
        if (type instanceof BRecordType) {
            return value instanceof MapValueImpl && ((MapValueImpl) value).getType() == type;
        }
        if (type == BTypes.typeAny) {
            return !(value instanceof ErrorValue);
        }
        if (type == BTypes.typeNull) {
            return value == null;
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (type == BTypes.typeString) {
            return value instanceof String;
        }
        if (type == BTypes.typeInt) {
            return value instanceof Long;
        }
        if (type == BTypes.typeFloat) {
            return value instanceof Double;
        }
        if (type == BTypes.typeByte) {
            return value instanceof Integer && (Integer) value >= 0 && (Integer) value <= 255;
        }
        return false;
    }

    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue(BTypes.typeError, "incompatible types: '" + value + "' cannot be cast to '"
                + type.getName() + "'", null);
    }
}
