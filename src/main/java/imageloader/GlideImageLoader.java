/*
 * Singleton ImageLoader that turns an ImageRequest into a Glide load with a placeholder, rounded
 * corners and a listener. The two display helpers build an ImageRequest and pass it to load. load
 * skips the request when there is no view, no context, or a destroyed Activity.
 */
package imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import common.AssetUtils;

public class GlideImageLoader implements ImageLoader {

    private static ImageLoader sInstance;

    private GlideImageLoader() {
        //Empty constructor requested to prevent instantiation.
    }

    /**
     * Lazy singleton initialization with double-checked locking.
     *
     * @return The singleton instance of {@link GlideImageLoader}.
     */
    public static ImageLoader getInstance() {
        // The first check runs without the lock so later calls skip it. The second check runs
        // inside the lock so two threads that both passed the first check create only one
        // instance.
        if (sInstance == null) {
            synchronized (GlideImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new GlideImageLoader();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void load(ImageRequest request) {
        if (request.getImageView() == null) {
            return;
        }
        Context context = request.getImageView().getContext();
        if (context == null) {
            return;
        }
        // Glide refuses to start a load for a destroyed Activity, so the request is dropped
        // silently instead of failing.
        if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }

        // The corner radius given to RoundedCorners is ImageRequest.getSampleSize, which is never
        // below 1 pixel.
        GlideFactory.with(context)
                .load(request.getUrl())
                .placeholder(request.getPlaceholder())
                .apply(imageloader.RequestOptions.bitmapTransform(new RoundedCorners(request.getSampleSize())))
                .listener(request.getListener())
                .into(request.getImageView());
    }

    @Override
    public void displayWithPlaceholder(ImageView imageView,
            String url,
            int placeHolderImage) {

        load(new ImageRequest.Builder()
                .setUrl(url)
                .setImageView(imageView)
                .setPlaceholder(placeHolderImage)
                .build());
    }

    @Override
    public void display(ImageView imageView, String url) {
        displayWithPlaceholder(imageView, url, AssetUtils.defaultPlaceholder);
    }

}
