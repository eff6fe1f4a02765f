package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended ModuleID initialiser, restored when its strand resumes; state is the
 * resume point.
 */
public class ModuleID__init_Frame {
    public Object _1;
    public MapValue $__self;
    public String _2;
    public String _4;
    public String _5;
    public String _7;
    public String _8;
    public String _10;
    /**
     * The boolean defaults to false and the strings to null until the suspended code saves them.
     */
    public boolean _11;
    public String _13;
    public String _14;
    public String _16;
    public int state;
}
