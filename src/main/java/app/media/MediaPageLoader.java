/*
 * Deprecated contract for loading one page of media items and handing them to a PageCallback.
 */
package app.media;

import android.content.Context;

import app.callback.PageCallback;
import app.entity.MediaItem;

@Deprecated
public interface MediaPageLoader {
    void loadMediaPage(Context context, boolean z, int i, MediaItem media, PageCallback<MediaItem> callback);
}
