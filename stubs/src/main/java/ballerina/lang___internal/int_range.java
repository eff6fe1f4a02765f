// Stand-in for the internal library's int range: start ... end, both ends included. Its one call
// ("__iterator") gives an iterator whose one call ("next") gives a record {value: i} for each int,
// then null.
package ballerina.lang___internal;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class int_range {

    public static ObjectValue createIntRange(Strand strand, long start, boolean startFlag, long end,
            boolean endFlag) {
        return (rangeStrand, funcName, args) -> {
            long[] next = {start};
            return (ObjectValue) (iteratorStrand, iteratorFuncName, iteratorArgs) -> {
                if (next[0] > end) {
                    return null;
                }
                MapValueImpl<String, Object> entry = new MapValueImpl<>(___init.$type$$anonType$3);
                entry.put("value", next[0]++);
                return entry;
            };
        };
    }
}
