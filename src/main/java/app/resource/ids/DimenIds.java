/*
 * Holds one dimension resource id as a compile-time integer constant.
 */
package app.resource.ids;

public final class DimenIds {
    public static final int dimenOne = 2131689472;
}
