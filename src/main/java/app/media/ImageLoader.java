/*
 * Contract for loading images into ImageViews: setup through init, cache clearing, and plain,
 * circular, thumbnail or sized loads from a string source.
 */
package app.media;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void clearCache(Context context);

    void init(Context context);

    void loadCircle(Context context, String str, ImageView imageView);

    void loadImage(Context context, String str, ImageView imageView);

    void loadResized(Context context, ImageView imageView, String str, int i, int i2);

    void loadThumbnail(Context context, String str, ImageView imageView);
}
