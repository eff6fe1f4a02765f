package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended Name initialiser, restored when its strand resumes; state is the
 * resume point.
 */
public class Name__init_Frame {
    public Object _1;
    public MapValue $__self;
    /**
     * Code reaches these by field name, so renaming one breaks every save or restore of it.
     */
    public String _2;
    public String _4;
    public int state;
}
