package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended AnnotationArrayValue initialiser, restored when its strand resumes;
 * state is the resume point.
 */
public class AnnotationArrayValue__init_Frame {
    public Object _1;
    public MapValue $__self;
    public ArrayValue _2;
    public long _3;
    public String _5;
    /**
     * Must be set before the frame is saved, because a restore dispatches on it.
     */
    public int state;
}
