/*
 * Stores the locals a suspended parseLiteralValue needs once its strand resumes, one public field
 * per local at its own type. Besides the long, boolean, String and value-class fields it has a
 * Java int (_8), a double (_45) and an ErrorValue (_54), so a number, a float or an error held
 * when the call yielded survives the suspension.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Saved locals of a suspended parseLiteralValue, restored when its strand resumes; state is the
 * resume point.
 */
public class parseLiteralValueFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public boolean _4;
    public int _8;
    public boolean _9;
    public Object _10;
    public long _14;
    public boolean _15;
    public Object _16;
    public String _20;
    public boolean _21;
    public Object _22;
    public MapValue _24;
    public MapValue _25;
    public String _28;
    public String _30;
    public boolean _34;
    public Object _35;
    public boolean _39;
    public boolean _40;
    public Object _41;
    public double _45;
    public MapValue _46;
    public MapValue _47;
    public Object _49;
    public String _52;
    public ErrorValue _54;
    public String _56;
    public MapValue _57;
    public MapValue _58;
    public Object _60;
    public String _63;
    public Object _65;
    public int state;
}
