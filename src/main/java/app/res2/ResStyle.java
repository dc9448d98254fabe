/*
 * Exposes one integer constant, assigned once in the static initializer when the class
 * initializes.
 */
package app.res2;

public final class ResStyle {
    public static final int styleRes;

    static {
        styleRes = 2132017425;
    }
}
