/*
 * Glide RequestManager subclass that hands out this package's own RequestBuilder and
 * RequestOptions types. Chained calls therefore keep the local types, and the casts in its getters
 * hold. It is reached through GlideFactory and used by GlideImageLoader.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Plain Glide options are copied into a new local RequestOptions, so whatever is stored
        // here is always the subclass.
        if (!(options instanceof RequestOptions)) {
            super.setRequestOptions(new RequestOptions().apply(options));
        } else {
            super.setRequestOptions(options);
        }
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The superclass builds its typed builders through as, which is why asBitmap, asDrawable
        // and both load overloads can cast their results.
        return new RequestBuilder<>(
                glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (RequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public RequestBuilder<Drawable> load(Integer resourceId) {
        return (RequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public RequestBuilder<Drawable> load(String string) {
        return (RequestBuilder<Drawable>) super.load(string);
    }
}
