/*
 * Loads an image into an ImageView through Glide, using the placeholder, corner radius and
 * listener held in an ImageOptions. The two convenience overloads build an ImageOptions and pass
 * it to the options-based method, so every load goes through the same guards. Access is through a
 * lazily created singleton.
 */
package com.zenraria.common.imagecache;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenraria.common.R;

public class ImageLoader implements IImageLoader {
    private static IImageLoader mInstance;

    /**
     * Double-checked lazy creation under the class lock, so callers share one instance.
     */
    public static IImageLoader getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoader();
                }
            }
        }
        return mInstance;
    }

    private ImageLoader() {

    }

    @Override
    public void loadImage(ImageOptions options) {
        if (options.getImageView() == null)
            return;
        Context context = options.getImageView().getContext();
        if (context == null)
            return;
        // Glide rejects a load started for an Activity that is already destroyed, so such requests
        // are dropped silently instead of throwing.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context)
                .load(options.getUrl())
                .placeholder(options.getLoadPic())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(options.getRadus())))
                .listener(options.getListener())
                .into(options.getImageView());
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, R.drawable.delault);
    }

    @Override
    public void loadImage(ImageView imageView, String url, int loadDrawable) {
        loadImage(new ImageOptions.Builder()
                .url(url)
                .imageView(imageView)
                .loadPic(loadDrawable)
                .build());
    }
}
