// Stand-in for the runtime's table of the simple types.
package org.ballerinalang.jvm.types;

/**
 * Holds only seven simple types, each a plain BType; the runtime's table has many more, each of
 * its own class.
 */
public class BTypes {
    public static final BType typeAny = new BType("any");
    public static final BType typeByte = new BType("byte");
    public static final BType typeError = new BType("error");
    public static final BType typeFloat = new BType("float");
    public static final BType typeInt = new BType("int");
    public static final BType typeNull = new BType("()");
    public static final BType typeString = new BType("string");
}
