package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended DiagnosticPos initialiser, restored when its strand resumes; state
 * is the resume point.
 */
public class DiagnosticPos__init_Frame {
    /**
     * Locals keep their Java types, long and String, so restoring them needs no conversion at all.
     */
    public Object _1;
    public MapValue $__self;
    public long _2;
    public String _4;
    public long _5;
    public String _7;
    public long _8;
    public String _10;
    public long _11;
    public String _13;
    public String _14;
    public String _16;
    public int state;
}
