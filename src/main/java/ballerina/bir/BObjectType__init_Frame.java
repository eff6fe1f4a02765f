package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended BObjectType initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class BObjectType__init_Frame {
    /**
     * Locals keep their Java types, such as long, boolean, String, ArrayValue and MapValue, so a
     * restore copies them back with no conversion.
     */
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public String _3;
    public String _5;
    public MapValue _6;
    public String _10;
    public MapValue _11;
    public String _15;
    public boolean _16;
    public String _18;
    public ArrayValue _19;
    public long _20;
    public String _22;
    public ArrayValue _23;
    public long _24;
    public String _26;
    public int state;
}
