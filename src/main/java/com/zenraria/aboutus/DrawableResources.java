/*
 * Holds the drawable resource id used as this app's icon in the store grid.
 */
package com.zenraria.aboutus;

public final class DrawableResources {
    public static final int appIcon = 2131231006;
}
