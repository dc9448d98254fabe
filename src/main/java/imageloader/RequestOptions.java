/*
 * Glide RequestOptions subclass whose overrides all return this class, so chained option calls
 * keep the local type that GlideRequests.setRequestOptions stores. Every method delegates
 * unchanged to the superclass and casts the result. The cast works because Glide's option methods
 * return this object or a clone of it, and a clone keeps the runtime class. The class is final, so
 * no further subclass can break that cast.
 */
package imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public final class RequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public RequestOptions optionalCircleCrop() {
        return (RequestOptions) super.optionalCircleCrop();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return (RequestOptions) super.optionalFitCenter();
    }

    @Override
    public RequestOptions override(int width, int height) {
        // Width and height are in pixels and replace the size Glide would otherwise take from the
        // target.
        return (RequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions placeholder(int i) {
        return (RequestOptions) super.placeholder(i);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (RequestOptions) super.priority(priority);
    }

    @Override
    public <Y> RequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (RequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(com.bumptech.glide.load.Key key) {
        return (RequestOptions) super.signature(key);
    }

    @Override
    public RequestOptions sizeMultiplier(float value) {
        return (RequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean value) {
        return (RequestOptions) super.skipMemoryCache(value);
    }

    @Override
    public RequestOptions theme(Resources.Theme theme) {
        return (RequestOptions) super.theme(theme);
    }

    @Override
    public RequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (RequestOptions) super.transform(transformation);
    }

    @Override
    public RequestOptions useAnimationPool(boolean value) {
        return (RequestOptions) super.useAnimationPool(value);
    }

    @Override
    public RequestOptions apply(BaseRequestOptions<?> options) {
        // Copies every option set in the argument onto this object; GlideRequests calls it on a
        // fresh instance to convert plain Glide options.
        return (RequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions autoClone() {
        // After this call, each later option change works on a copy and leaves the locked original
        // untouched.
        return (RequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions clone() {
        // The copy is unlocked and independent, so it can be changed without touching shared
        // options.
        return (RequestOptions) super.clone();
    }

    @Override
    public RequestOptions decode(Class<?> resourceClass) {
        return (RequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (RequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return (RequestOptions) super.downsample(strategy);
    }

    @Override
    public RequestOptions error(int i) {
        // The resource id drawn when the load fails, separate from the placeholder used while it
        // runs.
        return (RequestOptions) super.error(i);
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return (RequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return (RequestOptions) super.optionalCenterInside();
    }
}
