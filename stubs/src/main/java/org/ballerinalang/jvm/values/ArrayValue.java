// Stand-in for the runtime's array value: a list indexed by long.
package org.ballerinalang.jvm.values;

public interface ArrayValue {
    void add(long index, Object value);

    Object get(long index);

    int size();
}
