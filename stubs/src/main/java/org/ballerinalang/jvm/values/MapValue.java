// Stand-in for the runtime's map value: a Java map that can list its keys.
package org.ballerinalang.jvm.values;

import java.util.Map;

public interface MapValue<K, V> extends Map<K, V> {
    K[] getKeys();
}
