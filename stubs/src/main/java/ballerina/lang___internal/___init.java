// Stand-in for the internal library's type table: the record that an int range's iterator
// returns for each int.
package ballerina.lang___internal;

import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static final BType $type$$anonType$3 = new BRecordType("$anonType$3");
}
