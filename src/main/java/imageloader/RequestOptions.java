package imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Each override only narrows the return type to this class, so chained calls need no casts at the
 * call site.
 */
public final class RequestOptions extends imageloader.RequestOptions {
    /**
     * Every method here just casts super's result; the cast throws ClassCastException if super
     * returns another type.
     */
    @Override
    public RequestOptions N() {
        return (RequestOptions) super.N();
    }

    @Override
    public RequestOptions O() {
        return (RequestOptions) super.O();
    }

    @Override
    public RequestOptions override(int width, int height) {
        return (RequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions V(int i) {
        return (RequestOptions) super.V(i);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (RequestOptions) super.priority(priority);
    }

    @Override
    public <Y> RequestOptions c0(n1.d_2<Y> option, Y value) {
        return (RequestOptions) super.c0(option, value);
    }

    @Override
    public RequestOptions d0(n1.b_2 key) {
        return (RequestOptions) super.d0(key);
    }

    @Override
    public RequestOptions e0(float value) {
        return (RequestOptions) super.e0(value);
    }

    @Override
    public RequestOptions f0(boolean value) {
        return (RequestOptions) super.f0(value);
    }

    @Override
    public RequestOptions theme(Resources.Theme theme) {
        return (RequestOptions) super.theme(theme);
    }

    @Override
    public RequestOptions j0(n1.h_2<Bitmap> transformation) {
        return (RequestOptions) super.j0(transformation);
    }

    @Override
    public RequestOptions m0(boolean value) {
        return (RequestOptions) super.m0(value);
    }

    /**
     * Returns the receiver's type after merging the given options, keeping a chain on this class.
     */
    @Override
    public RequestOptions apply(BaseRequestOptions<?> options) {
        return (RequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions b() {
        return (RequestOptions) super.b();
    }

    /**
     * The copy keeps this class only if super.clone preserves the runtime type.
     */
    @Override
    public RequestOptions clone() {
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
    public RequestOptions h(int i) {
        return (RequestOptions) super.h(i);
    }

    @Override
    public RequestOptions L() {
        return (RequestOptions) super.L();
    }

    @Override
    public RequestOptions M() {
        return (RequestOptions) super.M();
    }
}
