// Stand-in for the runtime's array value: a growable list of one array type, which refuses
// changes once frozen. Storing at the length appends.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.List;

import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;

public class ArrayValueImpl implements ArrayValue {
    private final BArrayType type;
    private final List<Object> values = new ArrayList<>();
    private boolean frozen;

    // The module makes only open arrays (initialSize -1), which start empty.
    public ArrayValueImpl(BArrayType type, long initialSize) {
        this.type = type;
    }

    public BArrayType getType() {
        return type;
    }

    public void add(long index, Object value) {
        if (frozen) {
            throw new ErrorValue(BTypes.typeError, "modification not allowed on readonly value", null);
        }
        if (index == values.size()) {
            values.add(value);
        } else {
            values.set((int) index, value);
        }
    }

    public Object get(long index) {
        return values.get((int) index);
    }

    public int size() {
        return values.size();
    }

    public void freeze() {
        frozen = true;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
