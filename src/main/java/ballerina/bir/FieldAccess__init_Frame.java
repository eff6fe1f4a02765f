package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended FieldAccess initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class FieldAccess__init_Frame {
    /**
     * Locals keep their Java types, boolean and String, so restoring needs no conversion.
     */
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public boolean _5;
    public String _7;
    public int state;
}
