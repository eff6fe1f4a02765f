// Stand-in for the runtime's record type: a value belongs to it when it is a map built with it.
package org.ballerinalang.jvm.types;

public class BRecordType extends BType {
    public BRecordType(String name) {
        super(name);
    }
}
