package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseVarScope, restored when its strand resumes; state is the resume
 * point.
 */
public class parseVarScopeFrame {
    public Object _0;
    public ObjectValue _1;
    /**
     * The long and boolean fields start at 0 and false, and every reference at null, until saved.
     */
    public boolean _syn0;
    public long _2;
    public long _6;
    public boolean _7;
    public Object _8;
    public Object _10;
    public String _11;
    public long _14;
    public boolean _15;
    public Object _16;
    public Object _18;
    public String _19;
    public ErrorValue _21;
    public String _23;
    public String _24;
    public Object _25;
    public String _27;
    public String _28;
    public MapValue _29;
    public MapValue _30;
    public Object _33;
    public int state;
}
