/*
 * Declares how a loading, error or empty view is built from a context, plus a background color
 * setter; error and empty views take a message, an image id and a click listener.
 */
package com.app.loading;

import android.content.Context;
import android.view.View;

public interface LoadingViewProvider {
    void setBackgroundColor(int color);

    View createLoadingView(Context context);

    View createErrorView(Context context, String message, Integer imageResId, View.OnClickListener onClickListener);

    View createEmptyView(Context context, String message, Integer imageResId, View.OnClickListener onClickListener);
}
