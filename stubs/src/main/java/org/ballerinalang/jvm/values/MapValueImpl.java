// Stand-in for the runtime's map value: an insertion-ordered map of one type, which refuses
// changes once frozen. Record classes override putValue to keep their fields in Java fields.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final BType type;
    private boolean frozen;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    public BType getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    public void validateFreezeStatus() {
        if (frozen) {
            throw new ErrorValue(BTypes.typeError, "modification not allowed on readonly value", null);
        }
    }

    public void freeze() {
        frozen = true;
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        return (K[]) keySet().toArray(new String[0]);
    }
}
