/*
 * Plain holder with no methods: its public fields hold strings, maps, longs, booleans, an error,
 * an array, objects and an int state, so any code using it reads and writes these fields directly.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class $lambda$0Frame {
    public String _0;
    public MapValue _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public ErrorValue _3;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public Object _8;
    public long _10;
    public String _11;
    public MapValue _12;
    public MapValue _13;
    public Object _16;
    public int state;
}
