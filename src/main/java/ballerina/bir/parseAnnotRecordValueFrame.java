package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseAnnotRecordValue, restored when its strand resumes; state is
 * the resume point.
 */
public class parseAnnotRecordValueFrame {
    public MapValue _0;
    public ObjectValue _1;
    /**
     * The long and boolean fields start at 0 and false, and the references at null, until a
     * suspension stores into them.
     */
    public boolean _syn0;
    public MapValue _2;
    public MapValue _3;
    public long _6;
    public ObjectValue _9;
    public long _10;
    public long _12;
    public long _13;
    public ObjectValue _15;
    public Object _19;
    public boolean _23;
    public long _25;
    public MapValue _27;
    public String _29;
    public String _33;
    public Object _36;
    public MapValue _42;
    public String _46;
    public int state;
}
