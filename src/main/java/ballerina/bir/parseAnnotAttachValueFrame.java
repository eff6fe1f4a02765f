package ballerina.bir;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseAnnotAttachValue, restored when its strand resumes; state is
 * the resume point.
 */
public class parseAnnotAttachValueFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    /**
     * Booleans start false and Object fields null until a suspension saves into them.
     */
    public boolean _5;
    public boolean _9;
    public boolean _10;
    public Object _11;
    public Object _15;
    public Object _21;
    public int state;
}
