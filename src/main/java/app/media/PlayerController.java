/*
 * Generic playback contract over a player view type T. MediaPlayerController implements it for
 * MediaPlayerView, where prepare must precede bindSource.
 */
package app.media;

import android.content.Context;
import android.view.View;

import app.callback.LifecycleListener;
import app.entity.MediaItem;

public interface PlayerController<T> {
    void addListener(LifecycleListener listener);

    void bindSource(T t, MediaItem media);

    View createView(Context context);

    boolean isPlaying(T t);

    void pause(T t);

    void play(T t);

    void prepare(T t);

    void release(T t);

    void removeListener(LifecycleListener listener);

    void stop(T t);
}
