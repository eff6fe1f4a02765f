package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended BTypeHandle initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class BTypeHandle__init_Frame {
    /**
     * Locals keep their own Java types, so restoring them needs no conversion.
     */
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public String _3;
    public String _5;
    public Object _6;
    public Object _7;
    public String _9;
    public int state;
}
