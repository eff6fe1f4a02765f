// Stand-in for the runtime's array type: an element type and a size (-1 for an open array).
package org.ballerinalang.jvm.types;

public class BArrayType extends BType {
    public BArrayType(BType elementType, int size) {
        super(elementType.getName() + (size < 0 ? "[]" : "[" + size + "]"));
    }
}
