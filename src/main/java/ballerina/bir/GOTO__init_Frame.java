package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended GOTO initialiser, restored when its strand resumes; state is the
 * resume point.
 */
public class GOTO__init_Frame {
    public Object _1;
    public MapValue $__self;
    /**
     * Must be set before saving, because restore picks the resume step from it.
     */
    public int state;
}
