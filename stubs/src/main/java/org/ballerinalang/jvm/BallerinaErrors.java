// Stand-in for the runtime's error factory.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {
    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(BTypes.typeError, "strand is cancelled", null);
    }
}
