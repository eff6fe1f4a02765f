package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended BErrorType initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class BErrorType__init_Frame {
    /**
     * Locals keep their own Java types, so restoring them needs no conversion.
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
    public int state;
}
