package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended VariableDclMeta initialiser, restored when its strand resumes; state
 * is the resume point.
 */
public class VariableDclMeta__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    public String _8;
    public String _10;
    /**
     * A long, not an int: the field's type must match the 64-bit local it saves.
     */
    public long _11;
    public String _13;
    public int state;
}
