/*
 * Holds the saved locals of a suspended parseAnnotAttachment as public fields, each typed as its
 * local was: the long fields carry Ballerina int values, and the MapValue, ArrayValue and
 * ObjectValue fields carry records, arrays and objects. That lets each local be put back at the
 * same type when the strand resumes.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseAnnotAttachment, restored when its strand resumes; state is the
 * resume point.
 */
public class parseAnnotAttachmentFrame {
    public MapValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public MapValue _2;
    public MapValue _5;
    public String _8;
    public ArrayValue _11;
    public long _13;
    public long _14;
    public ObjectValue _17;
    public long _18;
    public long _20;
    public long _21;
    public ObjectValue _23;
    public Object _27;
    public boolean _31;
    public long _33;
    public MapValue _35;
    public String _37;
    public Object _41;
    public Object _43;
    public long _45;
    public long _47;
    public MapValue _48;
    public String _52;
    public String _55;
    public MapValue _56;
    public String _60;
    public String _63;
    public String _66;
    public int state;
}
