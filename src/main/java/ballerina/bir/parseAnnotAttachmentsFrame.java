/*
 * Keeps every local of a suspended parseAnnotAttachments in a field of its own type, with long
 * standing for Ballerina int and the value classes for records, arrays and objects. A resumed call
 * can then carry on with the values it had before yielding.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseAnnotAttachments, restored when its strand resumes; state is
 * the resume point.
 */
public class parseAnnotAttachmentsFrame {
    public ArrayValue _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ArrayValue _2;
    public long _4;
    public long _5;
    public long _8;
    public long _12;
    public boolean _13;
    public ObjectValue _15;
    public long _16;
    public long _18;
    public long _19;
    public ObjectValue _21;
    public Object _25;
    public boolean _29;
    public long _31;
    public MapValue _33;
    public String _35;
    public Object _39;
    public MapValue _41;
    public long _43;
    public long _45;
    public int state;
}
