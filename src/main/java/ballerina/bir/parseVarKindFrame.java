/*
 * Carries the locals of a suspended parseVarKind across a yield, one public field per local at its
 * own type. From _6 to _52 the fields repeat a long, boolean, Object, String group six times.
 * After that come an ErrorValue, several Strings, two MapValues and Objects, and then the state
 * field that records where the resumed call continues.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseVarKind, restored when its strand resumes; state is the resume
 * point.
 */
public class parseVarKindFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public long _2;
    public long _6;
    public boolean _7;
    public Object _8;
    public String _10;
    public long _13;
    public boolean _14;
    public Object _15;
    public String _17;
    public long _20;
    public boolean _21;
    public Object _22;
    public String _24;
    public long _27;
    public boolean _28;
    public Object _29;
    public String _31;
    public long _34;
    public boolean _35;
    public Object _36;
    public String _38;
    public long _41;
    public boolean _42;
    public Object _43;
    public String _45;
    public long _48;
    public boolean _49;
    public Object _50;
    public String _52;
    public ErrorValue _54;
    public String _56;
    public String _57;
    public Object _58;
    public String _60;
    public String _61;
    public MapValue _62;
    public MapValue _63;
    public Object _66;
    public int state;
}
