/*
 * Holds compiled color resource ids as int constants; statusBarColor tints the about screen's
 * navigation bar.
 */
package com.zenraria.aboutus;

public final class ColorResources {
    public static final int colorPrimary = 2131099803;
    public static final int statusBarColor = 2131100138;
    public static final int colorText = 2131100426;
}
