/*
 * Holds one fixed integer constant named themeAttr.
 */
package app.image;

public final class ResAttr {
    public static final int themeAttr = 2130772030;
}
