/*
 * Holds one layout resource id as a compile-time int constant.
 */
package app.res3;

public final class LayoutIds {

    public static final int layoutMain = 2131558523;
}
