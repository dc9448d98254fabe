/*
 * Holds style ids as fixed integers for a theme and a menu sheet dialog theme.
 */
package app.res;

public final class StyleIds {
    public static final int themeStyle = 2132018272;

    public static final int menuSheetDialogTheme = 2132018255;
}
