// Stand-in for the runtime's error value: an unchecked exception that keeps its details.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public class ErrorValue extends RuntimeException {
    private final Object details;

    public ErrorValue(BType type, String message, Object details) {
        super(message);
        this.details = details;
    }

    public Object getDetails() {
        return details;
    }
}
