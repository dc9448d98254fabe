/*
 * Deprecated contract that takes a media list and delivers an ArrayList of media items through a
 * ResultCallback.
 */
package app.media;

import android.content.Context;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.entity.MediaItem;

@Deprecated
public interface MediaListLoader {
    void loadMedia(Context context, ArrayList<MediaItem> list, ResultCallback<ArrayList<MediaItem>> callback);
}
