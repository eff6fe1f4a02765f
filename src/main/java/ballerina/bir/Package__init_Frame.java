package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended Package initialiser, restored when its strand resumes; state is the
 * resume point.
 */
public class Package__init_Frame {
    public Object _1;
    public MapValue $__self;
    public ArrayValue _2;
    /**
     * Longs default to 0, and the ArrayValue, MapValue and String fields to null, until the
     * suspended code stores them.
     */
    public long _3;
    public String _5;
    public ArrayValue _6;
    public long _7;
    public String _9;
    public ArrayValue _10;
    public long _11;
    public String _13;
    public MapValue _14;
    public String _18;
    public MapValue _19;
    public String _23;
    public ArrayValue _24;
    public long _25;
    public String _27;
    public MapValue _28;
    public String _32;
    /**
     * Zero by Java's default until a suspension records where to resume.
     */
    public int state;
}
