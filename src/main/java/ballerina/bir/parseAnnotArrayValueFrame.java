package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseAnnotArrayValue, restored when its strand resumes; state is the
 * resume point.
 */
public class parseAnnotArrayValueFrame {
    public MapValue _0;
    public ObjectValue _1;
    /**
     * The boolean and long fields start at false and 0, and the object fields at null, until the
     * suspended code stores into them.
     */
    public boolean _syn0;
    public ArrayValue _2;
    public long _4;
    public long _5;
    public ObjectValue _8;
    public long _9;
    public long _11;
    public long _12;
    public ObjectValue _14;
    public Object _18;
    public boolean _22;
    public long _24;
    public MapValue _26;
    public String _28;
    public Object _32;
    public Object _35;
    public long _38;
    public long _40;
    public MapValue _41;
    public String _45;
    public int state;
}
