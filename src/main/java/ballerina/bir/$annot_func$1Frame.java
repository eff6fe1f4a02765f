/*
 * Plain mutable holder: two maps, an object, a boolean, a string and an int state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$1Frame {
    public MapValue _0;
    public MapValue _1;
    public Object _3;
    public boolean _4;
    public String _6;
    public int state;
}
