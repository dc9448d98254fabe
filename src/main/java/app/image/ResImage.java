/*
 * Holds three fixed integer constants under image state names.
 */
package app.image;

public final class ResImage {
    public static final int errorImage = 2131231333;

    public static final int loadingImage = 2131231334;

    public static final int placeholderImage = 2131231328;
}
