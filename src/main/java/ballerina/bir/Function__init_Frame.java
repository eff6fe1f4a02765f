/*
 * Carries no logic: every field is public and mutable, so the code that saves and restores a
 * suspended Function initialiser writes and reads these fields directly. The long and array fields
 * sit beside the string fields they were saved with, and state tells the resumed initialiser where
 * to continue.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended Function initialiser, restored when its strand resumes; state is the
 * resume point.
 */
public class Function__init_Frame {
    public Object _1;
    public MapValue $__self;
    public long _2;
    public String _4;
    public ArrayValue _5;
    public long _6;
    public String _8;
    public ArrayValue _9;
    public long _10;
    public String _12;
    public ArrayValue _13;
    public long _14;
    public String _16;
    public ArrayValue _17;
    public long _18;
    public String _20;
    public ArrayValue _21;
    public long _22;
    public String _24;
    public MapValue _25;
    public String _29;
    public MapValue _30;
    public String _34;
    public MapValue _35;
    public String _39;
    public long _40;
    public String _42;
    public ArrayValue _43;
    public long _44;
    public String _46;
    public int state;
}
