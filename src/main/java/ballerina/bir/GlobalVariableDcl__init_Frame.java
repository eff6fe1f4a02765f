package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended GlobalVariableDcl initialiser, restored when its strand resumes;
 * state is the resume point.
 */
public class GlobalVariableDcl__init_Frame {
    /**
     * Locals keep their Java types, such as Object, String, MapValue and long, so a restore copies
     * each one back with no conversion.
     */
    public Object _1;
    public MapValue $__self;
    public Object _2;
    public Object _3;
    public String _4;
    public String _6;
    public Object _7;
    public Object _8;
    public String _9;
    public String _11;
    public MapValue _12;
    public String _16;
    public MapValue _17;
    public String _21;
    public Object _22;
    public String _23;
    public String _25;
    public long _26;
    public String _28;
    public int state;
}
