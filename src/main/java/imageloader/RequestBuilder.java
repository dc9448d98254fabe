/*
 * Thin subclass of Glide's RequestBuilder whose overrides only narrow the return type to this
 * class. A chain started from GlideRequests keeps the local type through every call. Each override
 * delegates unchanged to the superclass and casts the result. The cast holds because the
 * superclass returns this builder or, for clone, a copy of the same runtime class.
 */
package imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * 基于glide的发起请求的类
 */
public class RequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    /**
     * @param glide          glide
     * @param requestManager requestManager
     * @param transcodeClass TranscodeType
     */
    RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // Package-private, so instances are made inside imageloader, for example by
        // GlideRequests.as, which passes itself as the manager.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        // In Glide, addListener appends to the listeners already set, while listener below
        // replaces them all with the given one.
        return (RequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the given options over the builder's current ones; GlideImageLoader passes its
        // rounded-corner transform this way.
        return (RequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public RequestBuilder<TranscodeType> centerCrop() {
        return (RequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        // The copy can be changed without affecting this builder, so one configured builder can be
        // reused for several loads.
        return (RequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public RequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (RequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // Chooses which of the original and the transformed data Glide keeps on disk for this
        // load.
        return (RequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (RequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> error(int i) {
        // The resource id shown when the load fails, separate from the placeholder shown while it
        // runs.
        return (RequestBuilder<TranscodeType>) super.error(i);
    }

    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // Because this replaces rather than adds, a listener set earlier in the chain is dropped.
        return (RequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Uri uri) {
        return (RequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        return (RequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        // Accepts any model type Glide has a loader registered for; the neighbouring overloads
        // cover Uri, resource id and String.
        return (RequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String string) {
        return (RequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterCrop() {
        return (RequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCenterInside() {
        return (RequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalCircleCrop() {
        return (RequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public RequestBuilder<TranscodeType> optionalFitCenter() {
        return (RequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public RequestBuilder<TranscodeType> override(int width, int height) {
        // Fixes the decoded size in pixels instead of using the target view's measured size.
        return (RequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public RequestBuilder<TranscodeType> placeholder(int i) {
        // A resource id of 0 leaves no placeholder, which is what ImageRequest passes when
        // setPlaceholder was never called.
        return (RequestBuilder<TranscodeType>) super.placeholder(i);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return (RequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (RequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public RequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (RequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public RequestBuilder<TranscodeType> sizeMultiplier(float value) {
        // Glide scales the target size by this factor and expects a value between 0 and 1.
        return (RequestBuilder<TranscodeType>) super.sizeMultiplier(value);
    }

    @Override
    public RequestBuilder<TranscodeType> skipMemoryCache(boolean value) {
        return (RequestBuilder<TranscodeType>) super.skipMemoryCache(value);
    }

    @Override
    public RequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (RequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public RequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (RequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public RequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // The varargs form applies the transformations in order as one combined transformation.
        return (RequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @Override
    public RequestBuilder<TranscodeType> useAnimationPool(boolean value) {
        return (RequestBuilder<TranscodeType>) super.useAnimationPool(value);
    }
}
