package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended AsyncCall initialiser, restored when its strand resumes; state is
 * the resume point.
 */
public class AsyncCall__init_Frame {
    /**
     * Each local keeps its own Java type, so restoring needs no conversion.
     */
    public Object _1;
    public MapValue $__self;
    public boolean _2;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public String _8;
    public int state;
}
