/*
 * Loads images either from an ImageOptions object or straight into an ImageView by URL, optionally
 * with a drawable id.
 */
package com.zenraria.common.imagecache;

import android.widget.ImageView;

/**
 * Image loading through Glide; see ImageLoader.
 */
public interface IImageLoader {
    void loadImage(ImageOptions options);

    void loadImage(ImageView imageView, String url);

    void loadImage(ImageView imageView, String url, int loadDrawable);
}
