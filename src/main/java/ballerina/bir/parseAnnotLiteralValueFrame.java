package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseAnnotLiteralValue, restored when its strand resumes; state is
 * the resume point.
 */
public class parseAnnotLiteralValueFrame {
    public MapValue _0;
    public ObjectValue _1;
    /**
     * Booleans default to false and references to null until saved.
     */
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public MapValue _7;
    public String _11;
    public String _14;
    public int state;
}
