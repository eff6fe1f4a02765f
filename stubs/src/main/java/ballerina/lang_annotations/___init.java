// Stand-in for the annotations library's type table: the open record used as an error's detail.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;

public class ___init {
    public static final BType $type$$anonType$builtin$0 = new BRecordType("$anonType$builtin$0");
}
