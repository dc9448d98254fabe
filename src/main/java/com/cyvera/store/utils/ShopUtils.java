package com.cyvera.store.utils;

import android.app.Activity;
import android.content.Intent;

import com.cyvera.store.ui.store.search_input.view.SearchInputActivity;

/**
 * Store entry points used outside the store screens.
 */
public class ShopUtils {

    /** Opens the goods search page (hot words and history) to type a keyword. */
    public static void openSearchTips(Activity activity) {
        activity.startActivity(new Intent(activity, SearchInputActivity.class));
    }
}
