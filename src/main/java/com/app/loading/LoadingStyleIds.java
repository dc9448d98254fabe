/*
 * Exposes one style resource id as a constant set at class initialization.
 */
package com.app.loading;

public final class LoadingStyleIds {
    public static final int loadingStyleId;

    static {
        loadingStyleId = R.style.Loading;
    }
}
