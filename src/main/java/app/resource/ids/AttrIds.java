package app.resource.ids;

/**
 * Compile-time constants: callers inline these values, so changes need callers recompiled.
 */
public final class AttrIds {
    public static final int attrFirst = 2130771981;
    public static final int attrSecond = 2130771999;
    public static final int attrThird = 2130772009;
}
