// Stand-in for the language library's array functions that the module calls.
package ballerina.lang_array;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ArrayValue;

public class array {
    public static long length(Strand strand, ArrayValue arr, boolean arrFlag) {
        return arr.size();
    }
}
