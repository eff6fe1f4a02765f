// Stand-in for the runtime's finite type: the set of values that it holds.
package org.ballerinalang.jvm.types;

import java.util.Set;

public class BFiniteType extends BType {
    private final Set valueSpace;

    public BFiniteType(String name, Set valueSpace, int flags) {
        super(name);
        this.valueSpace = valueSpace;
    }

    public Set getValueSpace() {
        return valueSpace;
    }
}
