package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended getWorkerChannels, restored when its strand resumes; state is the
 * resume point.
 */
public class getWorkerChannelsFrame {
    public ArrayValue _0;
    public ObjectValue _1;
    /**
     * Primitive fields default to 0 or false, and references to null, so a restore that comes
     * before any save reads exactly those values.
     */
    public boolean _syn0;
    public ArrayValue _2;
    public long _4;
    public long _5;
    public long _8;
    public boolean _12;
    public String _13;
    public boolean _16;
    public boolean _19;
    public MapValue _22;
    public MapValue _24;
    public String _28;
    public String _31;
    public String _34;
    public String _37;
    public long _42;
    public int state;
}
