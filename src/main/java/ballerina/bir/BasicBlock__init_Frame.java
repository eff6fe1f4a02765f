package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended BasicBlock initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class BasicBlock__init_Frame {
    /**
     * Locals keep their Java types, such as long, String, ArrayValue and MapValue, so a restore
     * copies them back with no conversion.
     */
    public Object _1;
    public MapValue $__self;
    public MapValue _2;
    public String _6;
    public ArrayValue _7;
    public long _8;
    public String _10;
    public MapValue _11;
    public MapValue _13;
    public String _17;
    public String _18;
    public Object _19;
    public String _20;
    public String _22;
    public String _25;
    public int state;
}
