/*
 * Holds one fixed integer constant named resourceId.
 */
package app.image;

public final class ResMisc {
    public static final int resourceId = 2131689473;
}
