package app.res3;

/**
 * This literal style id is a compile-time constant, copied into every user.
 */
public final class StyleIds {

    public static final int styleTheme = 2132018255;

}
