/*
 * Holds theme attribute ids as fixed integer constants for lookups.
 */
package app.res;

public final class AttrIds {
    public static final int attrPrimary = 2130771980;
    public static final int attrSecondary = 2130771981;
    public static final int attrTertiary = 2130772028;
}
