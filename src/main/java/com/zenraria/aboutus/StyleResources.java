package com.zenraria.aboutus;

/**
 * Style id applied as the store chooser popup's animation style.
 */
public final class StyleResources {
    public static final int popupAnimationStyle = 2132018266;
}
