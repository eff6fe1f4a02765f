package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended VariableDcl initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class VariableDcl__init_Frame {
    public Object _1;
    public MapValue $__self;
    /**
     * Fields are reached by name, so renaming or retyping one breaks the code that saves and
     * restores that local.
     */
    public Object _2;
    public String _3;
    public String _5;
    public Object _6;
    public Object _7;
    public String _8;
    public String _10;
    public MapValue _11;
    public String _15;
    public MapValue _16;
    public String _20;
    public Object _21;
    public String _22;
    public String _24;
    public int state;
}
