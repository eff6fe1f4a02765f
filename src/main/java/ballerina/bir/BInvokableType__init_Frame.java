package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended BInvokableType initialiser, restored when its strand resumes; state
 * is the resume point.
 */
public class BInvokableType__init_Frame {
    /**
     * Locals keep their Java types, such as long, String and ArrayValue, so a restore copies them
     * back directly.
     */
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public String _3;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public String _9;
    public Object _10;
    public Object _11;
    public String _13;
    public int state;
}
