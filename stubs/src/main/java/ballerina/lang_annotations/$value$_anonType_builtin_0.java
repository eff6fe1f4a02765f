// Stand-in for the annotations library's open record used as an error's detail: it declares no
// field, so every key is kept in the map.
package ballerina.lang_annotations;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_builtin_0<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    public $value$_anonType_builtin_0(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
    }
}
