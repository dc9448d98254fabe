/*
 * Exposes two layout resource ids as int constants, assigned once when the class initializes.
 */
package com.app.loading;

public final class LoadingResourceIds {
    public static final int loadingEmptyLayoutId;
    public static final int loadingLayoutId;

    static {
        loadingLayoutId = R.layout.loading_layout;
        loadingEmptyLayoutId = R.layout.loading_panel_empty;
    }
}
