/*
 * Plain mutable holder for an object, a map and an int state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class $anonType$195__init_Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
