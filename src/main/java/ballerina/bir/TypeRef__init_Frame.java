package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended TypeRef initialiser, restored when its strand resumes; state is the
 * resume point.
 */
public class TypeRef__init_Frame {
    public Object _1;
    public MapValue $__self;
    public MapValue _2;
    public String _6;
    /**
     * Java zero-initialises this, so a new frame reads state 0.
     */
    public int state;
}
