package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended skipMarkDownDocAttachement, restored when its strand resumes; state
 * is the resume point.
 */
public class skipMarkDownDocAttachementFrame {
    public Object _0;
    public ObjectValue _1;
    /**
     * The boolean starts false, the long 0, and the references null until saved.
     */
    public boolean _syn0;
    public long _2;
    public Object _5;
    public ArrayValue _8;
    public int state;
}
