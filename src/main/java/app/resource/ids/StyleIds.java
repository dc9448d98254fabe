/*
 * Holds one style resource id as a compile-time integer constant.
 */
package app.resource.ids;

public final class StyleIds {
    public static final int styleOne = 2132018266;
}
