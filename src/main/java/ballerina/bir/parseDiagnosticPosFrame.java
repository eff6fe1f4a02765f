package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseDiagnosticPos, restored when its strand resumes; state is the
 * resume point.
 */
public class parseDiagnosticPosFrame {
    public MapValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    /**
     * The four long fields start at 0 and the strings and map at null until saved.
     */
    public long _2;
    public long _5;
    public long _8;
    public long _11;
    public String _14;
    public MapValue _17;
    public String _21;
    public String _24;
    public String _27;
    public String _30;
    public String _33;
    public int state;
}
