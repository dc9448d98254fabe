/*
 * Carries the settings for one image load; it is assembled through the nested Builder and read by
 * ImageLoader. The corner radius is stored exactly as given and converted only when read, so the
 * Builder copy constructor can carry the raw value across unchanged.
 */
package com.zenraria.common.imagecache;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import app.screen.DensityUtils;

public class ImageOptions {

    private String url;
    private ImageView imageView;
    private int errorPic;
    private int loadPic;
    private int radus;
    private RequestListener<Drawable> listener;

    private ImageOptions(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        errorPic = builder.errorPic;
        loadPic = builder.loadPic;
        radus = builder.radus;
        listener = builder.listener;
    }


    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public int getLoadPic() {
        return loadPic;
    }

    public RequestListener<Drawable> getListener() {
        return listener;
    }

    /**
     * Values above 1 go through DensityUtils.dp2px and anything else is floored at 1, because
     * Glide's RoundedCorners requires a positive radius; radus 0, 1 or -5 all yield 1, while radus
     * 8 yields dp2px(8).
     */
    public int getRadus() {
        if (radus <= 1) {
            return 1;
        } else {
            return DensityUtils.dp2px(radus);
        }
    }

    /**
     * Each fluent setter returns the same Builder, and build() can be called more than once, each
     * call producing a new ImageOptions from the current values.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int errorPic;
        private int loadPic;
        /**
         * Defaults to 1 so options built without calling radus() still give RoundedCorners a valid
         * radius through getRadus.
         */
        private int radus = 1;
        private RequestListener<Drawable> listener;

        public Builder() {
        }

        /**
         * Copies every field; radus is taken as the raw setting, not the value returned by
         * getRadus.
         */
        public Builder(ImageOptions copy) {
            this.url = copy.getUrl();
            this.imageView = copy.getImageView();
            this.errorPic = copy.getErrorPic();
            this.loadPic = copy.getLoadPic();
            this.radus = copy.radus;
            this.listener = copy.listener;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public Builder imageView(ImageView val) {
            imageView = val;
            return this;
        }

        public Builder errorPic(int val) {
            errorPic = val;
            return this;
        }

        public Builder loadPic(int val) {
            loadPic = val;
            return this;
        }

        public Builder listener(RequestListener<Drawable> val) {
            listener = val;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }

        public Builder radus(int val) {
            radus = val;
            return this;
        }
    }
}
