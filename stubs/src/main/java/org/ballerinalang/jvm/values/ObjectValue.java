// Stand-in for the runtime's object value: methods are called by name on a strand.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

public interface ObjectValue {
    Object call(Strand strand, String funcName, Object... args);
}
