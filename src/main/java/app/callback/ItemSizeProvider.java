/*
 * Computes an integer item size from a context and a span count.
 */
package app.callback;

import android.content.Context;

public interface ItemSizeProvider {
    int getItemSize(Context context, int spanCount);
}
