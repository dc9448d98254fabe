/*
 * Applies a bitmap transformation to a GIF by running it on the drawable's first frame and handing
 * both the transformation and the transformed frame back to the drawable. The GIF resource itself
 * is returned unchanged. Equality, hashing and the disk cache key all come from the wrapped
 * transformation alone, so two instances wrapping equal transformations are interchangeable.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.d_2;
import com.bumptech.glide.load.engine.s_2;
import com.bumptech.glide.load.resource.bitmap.e_2;

import load.Transformation;
import util.Preconditions;

import java.security.MessageDigest;

/**
 * A transformation for {@link GifDrawable}s wrapping a transformation for
 * {@link Bitmap}
 */
public class GifDrawableTransformation implements Transformation<GifDrawable> {
    private final Transformation<Bitmap> wrappedTransformation;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        // Every later method dereferences the wrapped transformation, so it must be non-null from
        // here on.
        wrappedTransformation = Preconditions.checkNotNull(wrapped);
    }

    @Override
    public s_2<GifDrawable> transform(Context context,
                                      s_2<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();

        d_2 pool = com.bumptech.glide.c_2.c(context).f();
        Bitmap firstFrame = gifDrawable.getFirstFrame();
        s_2<Bitmap> bitmapResource = new e_2(firstFrame, pool);
        s_2<Bitmap> transformed = wrappedTransformation.transform(context, bitmapResource, outWidth,
                outHeight);

        // If the wrapped transformation returned a different resource, b() is called on the
        // wrapper around the original frame; if it returned the same object, the call is skipped
        // because that object is still in use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.b();
        }

        Bitmap transformedBitmap = transformed.get();
        gifDrawable.setFrameTransformation(wrappedTransformation, transformedBitmap);
        // The same resource goes back; the change is held in the frame transformation set just
        // above.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // Only the wrapped transformation feeds the digest, so the cache key matches that of the
        // bitmap transformation on its own.
        wrappedTransformation.updateDiskCacheKey(md);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return wrappedTransformation.equals(other.wrappedTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrappedTransformation.hashCode();
    }
}
