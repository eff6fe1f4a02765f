// Stand-in for the language library's value functions that the module calls.
package ballerina.lang_value;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValueImpl;
import org.ballerinalang.jvm.values.MapValueImpl;

public class value {

    /**
     * A frozen deep copy: a map becomes a frozen map of the same class and type, an array a frozen
     * array of the same type; simple values are returned as they are.
     */
    public static Object cloneReadOnly(Strand strand, Object value, boolean valueFlag) {
        if (value instanceof MapValueImpl) {
            MapValueImpl<Object, Object> source = (MapValueImpl<Object, Object>) value;
            MapValueImpl<Object, Object> copy;
            try {
                copy = source.getClass().getConstructor(BType.class).newInstance(source.getType());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (Object key : source.getKeys()) {
                copy.put(key, cloneReadOnly(strand, source.get(key), valueFlag));
            }
            copy.freeze();
            return copy;
        }
        if (value instanceof ArrayValueImpl) {
            ArrayValueImpl source = (ArrayValueImpl) value;
            ArrayValueImpl copy = new ArrayValueImpl(source.getType(), -1L);
            for (int i = 0; i < source.size(); i++) {
                copy.add(i, cloneReadOnly(strand, source.get(i), valueFlag));
            }
            copy.freeze();
            return copy;
        }
        return value;
    }

    public static String toString(Strand strand, Object value, boolean valueFlag) {
        return String.valueOf(value);
    }
}
