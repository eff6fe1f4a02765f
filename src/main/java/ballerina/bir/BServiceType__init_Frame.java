package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended BServiceType initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class BServiceType__init_Frame {
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public String _3;
    public String _5;
    /**
     * Must be set before saving, because restore picks the resume step from it.
     */
    public int state;
}
