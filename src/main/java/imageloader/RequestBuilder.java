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
public class RequestBuilder<TranscodeType> extends imageloader.RequestBuilder<TranscodeType> {
    /**
     * @param glide          glide
     * @param requestManager requestManager
     * @param transcodeClass TranscodeType
     */
    RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // Package-private, so instances come from GlideRequests.as, which passes its own glide,
        // manager and context.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every method below only calls super and narrows the result to this class, so chained calls
     * keep this type. Each cast throws ClassCastException if super returns a different builder.
     */
    @Override
    public RequestBuilder<TranscodeType> n0(RequestListener<TranscodeType> listener) {
        return (RequestBuilder<TranscodeType>) super.n0(listener);
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (RequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public RequestBuilder<TranscodeType> c() {
        return (RequestBuilder<TranscodeType>) super.c();
    }

    /**
     * The cast holds only if super.clone keeps the runtime class of this builder.
     */
    @Override
    public RequestBuilder<TranscodeType> clone() {
        return (RequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public RequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (RequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (RequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (RequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public RequestBuilder<TranscodeType> h(int i) {
        return (RequestBuilder<TranscodeType>) super.h(i);
    }

    @Override
    public RequestBuilder<TranscodeType> B0(RequestListener<TranscodeType> listener) {
        return (RequestBuilder<TranscodeType>) super.B0(listener);
    }

    /**
     * The load overloads differ only in the model kind (Uri, resource id, string or any object);
     * all keep TranscodeType.
     */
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
        return (RequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String string) {
        return (RequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public RequestBuilder<TranscodeType> L() {
        return (RequestBuilder<TranscodeType>) super.L();
    }

    @Override
    public RequestBuilder<TranscodeType> M() {
        return (RequestBuilder<TranscodeType>) super.M();
    }

    @Override
    public RequestBuilder<TranscodeType> N() {
        return (RequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public RequestBuilder<TranscodeType> O() {
        return (RequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public RequestBuilder<TranscodeType> override(int width, int height) {
        return (RequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public RequestBuilder<TranscodeType> V(int i) {
        return (RequestBuilder<TranscodeType>) super.V(i);
    }

    @Override
    public RequestBuilder<TranscodeType> priority(Priority priority) {
        return (RequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> RequestBuilder<TranscodeType> c0(n1.d_2<Y> option, Y value) {
        return (RequestBuilder<TranscodeType>) super.c0(option, value);
    }

    @Override
    public RequestBuilder<TranscodeType> d0(n1.b_2 key) {
        return (RequestBuilder<TranscodeType>) super.d0(key);
    }

    @Override
    public RequestBuilder<TranscodeType> e0(float value) {
        return (RequestBuilder<TranscodeType>) super.e0(value);
    }

    @Override
    public RequestBuilder<TranscodeType> f0(boolean value) {
        return (RequestBuilder<TranscodeType>) super.f0(value);
    }

    @Override
    public RequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (RequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    public RequestBuilder<TranscodeType> j0(n1.h_2<Bitmap> transformation) {
        return (RequestBuilder<TranscodeType>) super.j0(transformation);
    }

    /**
     * Varargs overload taking several bitmap transformations; with no arguments it still forwards
     * an empty array.
     */
    @Override
    public RequestBuilder<TranscodeType> l0(n1.h_2<Bitmap>... transformations) {
        return (RequestBuilder<TranscodeType>) super.l0(transformations);
    }

    @Override
    public RequestBuilder<TranscodeType> m0(boolean value) {
        return (RequestBuilder<TranscodeType>) super.m0(value);
    }
}
