package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended TypeDef initialiser, restored when its strand resumes; state is the
 * resume point.
 */
public class TypeDef__init_Frame {
    public Object _1;
    public MapValue $__self;
    public MapValue _2;
    public String _6;
    public long _7;
    public String _9;
    /**
     * Object fields accept any saved value; the String and long fields must match the type of the
     * local they save.
     */
    public Object _10;
    public String _11;
    public String _13;
    public Object _14;
    public Object _15;
    public String _17;
    public int state;
}
