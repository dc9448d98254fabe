/*
 * Immutable description of one image load, filled in through the nested Builder and read by
 * GlideImageLoader. The constructor copies each Builder field through the Builder's static
 * readers. Later changes to the Builder therefore do not affect a request already built.
 */
package imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

import app.screen.DensityUtils;

public class ImageRequest {

    private String url;

    private ImageView imageView;

    private int placeholder;

    private int fallback;

    private int scaleFactor;

    private RequestListener<Drawable> listener;

    private ImageRequest(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.imageView = Builder.getImageView(builder);
        this.fallback = Builder.getFallback(builder);
        this.placeholder = Builder.getPlaceholder(builder);
        this.scaleFactor = Builder.getScaleFactor(builder);
        this.listener = Builder.getListener(builder);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public RequestListener<Drawable> getListener() {
        return listener;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    /**
     * Returns the corner size in pixels. Values of 1 or below become 1, and larger values are
     * treated as dp and converted with DensityUtils.dpToPx. With the default scaleFactor of 1, or
     * with 0 or -5, the result is 1.
     */
    public int getSampleSize() {
        if (scaleFactor <= 1) {
            return 1;
        }
        return DensityUtils.dpToPx(scaleFactor);
    }

    public String getUrl() {
        return url;
    }

    public static final class Builder {

        private String url;

        private ImageView imageView;

        private int placeholder;

        private int fallback;

        /**
         * Starts at 1, so a request built without setScaleFactor gets the minimal rounding of 1
         * pixel.
         */
        private int scaleFactor = 1;

        private RequestListener<Drawable> listener;

        /**
         * Static readers that the ImageRequest constructor uses to copy the Builder's private
         * fields in one place.
         */
        static int getFallback(final Builder builder) {
            return builder.fallback;
        }

        static ImageView getImageView(final Builder builder) {
            return builder.imageView;
        }

        static RequestListener getListener(final Builder builder) {
            return builder.listener;
        }

        static int getPlaceholder(final Builder builder) {
            return builder.placeholder;
        }

        static int getScaleFactor(final Builder builder) {
            return builder.scaleFactor;
        }

        static String getUrl(final Builder builder) {
            return builder.url;
        }

        /**
         * Each call creates a fresh ImageRequest from the current Builder values, so one Builder
         * can produce several requests.
         */
        public ImageRequest build() {
            return new ImageRequest(this);

        }

        public Builder setImageView(final ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setPlaceholder(final int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder setScaleFactor(final int scaleFactor) {
            this.scaleFactor = scaleFactor;
            return this;
        }

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }
    }


}
