package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended ConstPool initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class ConstPool__init_Frame {
    /**
     * Locals keep their Java types, in repeated ArrayValue, long and String groups, so a restore
     * copies each one back directly with no conversion.
     */
    public Object _1;
    public MapValue $__self;
    public ArrayValue _2;
    public long _3;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public String _9;
    public ArrayValue _10;
    public long _11;
    public String _13;
    public ArrayValue _14;
    public long _15;
    public String _17;
    public ArrayValue _18;
    public long _19;
    public String _21;
    public ArrayValue _22;
    public long _23;
    public String _25;
    public int state;
}
