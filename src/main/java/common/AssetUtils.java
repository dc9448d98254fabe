package common;

import com.zenraria.common.R;

/**
 * Shared image assets.
 */
public class AssetUtils {
    /**
     * Shown while a picture loads and when it cannot be loaded.
     */
    public static final int defaultPlaceholder = R.drawable.delault;
}
