/*
 * Singleton lookup that maps a request code to a pair of DrawableRes values. Codes 1 through 4
 * each pick their own pair, while code 0 and every other value share the default pair. The single
 * instance is created once when the class loads.
 */
package app.permission;

import app.res.DrawableRes;

import kotlin.Pair;

public final class ColorPairs {

    public static final ColorPairs INSTANCE;

    private ColorPairs() {
    }

    public final Pair<Integer, Integer> getColorPair(int requestCode) {
        Pair<Integer, Integer> pair;
        switch (requestCode) {
            case 0:
                pair = new Pair<>(DrawableRes.DEFAULT_FIRST, DrawableRes.DEFAULT_SECOND);
                break;
            case 1:
                pair = new Pair<>(DrawableRes.INDEX1_FIRST, DrawableRes.INDEX1_SECOND);
                break;
            case 2:
                pair = new Pair<>(DrawableRes.INDEX2_FIRST, DrawableRes.INDEX2_SECOND);
                break;
            case 3:
                pair = new Pair<>(DrawableRes.INDEX3_FIRST, DrawableRes.INDEX3_SECOND);
                break;
            case 4:
                pair = new Pair<>(DrawableRes.INDEX4_FIRST, DrawableRes.INDEX4_SECOND);
                break;
            // Any code outside 0 to 4, negatives included, falls back to the same pair as code 0;
            // for example, 7 returns DEFAULT_FIRST and DEFAULT_SECOND.
            default:
                pair = new Pair<>(DrawableRes.DEFAULT_FIRST, DrawableRes.DEFAULT_SECOND);
        }
        return pair;
    }

    static {
        // INSTANCE is assigned once here at class load, and the private constructor keeps other
        // classes from creating more instances.
        ColorPairs instance = new ColorPairs();
        INSTANCE = instance;
    }
}
