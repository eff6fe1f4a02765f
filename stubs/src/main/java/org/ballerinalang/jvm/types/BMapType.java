// Stand-in for the runtime's map type, constrained to one value type.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {
    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">");
    }
}
