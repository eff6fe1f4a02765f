// Stand-in for the runtime's error value: an unchecked exception that keeps its details.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

public class ErrorValue extends RuntimeException {
    private final BType type;
    private final Object details;

    public ErrorValue(BType type, String message, Object details) {
        super(message);
        this.type = type;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public Object getDetails() {
        return details;
    }
}
