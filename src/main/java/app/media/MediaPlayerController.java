/*
 * Drives playback in a MediaPlayerView through the PlayerController contract and passes playback
 * events on to registered lifecycle listeners. prepare must come first: it creates the player and
 * attaches the prepared, completion and error handlers. bindSource then sets the path and looping
 * and starts the view. pause, play and isPlaying act on the view's existing player and do nothing,
 * or return false, when there is none. stop and release both release the view.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.LifecycleListener;
import app.config.ConfigProvider;
import app.config.MediaPaths;
import app.entity.MediaItem;
import app.widget.MediaPlayerView;

public class MediaPlayerController implements PlayerController<MediaPlayerView> {
    /**
     * Copy-on-write list, so handlers iterate over it while listeners may be added or removed.
     */
    private final CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(LifecycleListener listener) {
        // Rejects duplicates, so each listener gets each event once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        // Passing null clears every listener instead of removing one.
        if (listener != null) {
            this.listeners.remove(listener);
        } else {
            this.listeners.clear();
        }
    }

    @Override
    public void release(MediaPlayerView playerView) {
        playerView.release();
    }

    @Override
    public boolean isPlaying(MediaPlayerView playerView) {
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void pause(MediaPlayerView playerView) {
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Playback starts only once the player is prepared, followed by onStart for each listener. On
     * completion the player is reset, listeners get onStop and the view is told. On error,
     * listeners get onDestroy.
     */
    @Override
    public void prepare(final MediaPlayerView playerView) {
        MediaPlayer player = playerView.initPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                for (int i = 0; i < MediaPlayerController.this.listeners.size(); i++) {
                    ((LifecycleListener) MediaPlayerController.this.listeners.get(i)).onStart();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                for (int i = 0; i < MediaPlayerController.this.listeners.size(); i++) {
                    ((LifecycleListener) MediaPlayerController.this.listeners.get(i)).onStop();
                }
                playerView.onPlayComplete();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                for (int i3 = 0; i3 < MediaPlayerController.this.listeners.size(); i3++) {
                    ((LifecycleListener) MediaPlayerController.this.listeners.get(i3)).onDestroy();
                }
                // Returning false makes MediaPlayer go on to call the completion handler, so after
                // an error listeners also receive onStop and the view gets onPlayComplete.
                return false;
            }
        });
    }

    @Override
    public void stop(MediaPlayerView playerView) {
        playerView.release();
    }

    @Override
    public void play(MediaPlayerView playerView) {
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void bindSource(MediaPlayerView playerView, MediaItem media) {
        String path = media.getPath();
        // The player is used without a null check, so prepare must already have created it.
        MediaPlayer mediaPlayer = playerView.getMediaPlayer();
        // The surface is drawn on top only for paths MediaPaths.isContent accepts. Looping follows
        // the global config value.
        playerView.getSurfaceView().setZOrderOnTop(MediaPaths.isContent(path));
        mediaPlayer.setLooping(ConfigProvider.getInstance().getConfig().isLoopVideo);
        playerView.start(path);
    }
}
