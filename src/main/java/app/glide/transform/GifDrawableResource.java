/*
 * Wraps a GifDrawable as a resource that takes its size from the drawable and prepares the first
 * frame on initialize.
 */
package app.glide.transform;

import resource.DrawableResource;

public class GifDrawableResource extends DrawableResource<GifDrawable> {

    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // Playback stops before recycle, so the drawable is no longer running when its contents
        // are released.
        drawable.stop();
        drawable.recycle();
    }
}
