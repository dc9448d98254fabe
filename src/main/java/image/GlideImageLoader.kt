/*
 * Implements the picture selector's ImageEngine by passing each load, pause and resume call to
 * Glide. Most methods return early when the context's activity is no longer alive, so no request
 * starts against a destroyed activity. One shared instance is reached through instance; the Holder
 * object creates it the first time it is accessed.
 */
package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import app.res.DrawableRes
import com.blankj.utilcode.util.ActivityUtils

class GlideImageLoader : ImageEngine {
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Glide.with refuses a destroyed activity, so the early return skips that case rather than
        // starting a load.
        if (!ActivityUtils.isActivityAlive(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityUtils.isActivityAlive(context)) return
        Glide.with(context).resumeRequests()
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityUtils.isActivityAlive(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) return
        // Album covers are always requested at a fixed 180 by 180 size.
        Glide.with(context).load(url).override(180, 180)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(DrawableRes.defaultImage)
            .into(imageView)
    }

    /**
     * The size comes from the caller here; for example, width 200 and height 100 ask Glide for a
     * 200 by 100 image.
     */
    override fun loadImage(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        if (context == null || view == null) return
        Glide.with(context).load(url)
            .override(width, height)
            .into(view)
    }

    override fun loadGridImage(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        if (!ActivityUtils.isActivityAlive(context)) return
        // Grid images are always requested at a fixed 300 by 300 size.
        Glide.with(context).load(url)
            .override(300, 300)
            .centerCrop()
            .placeholder(DrawableRes.defaultImage)
            .into(view)
    }

    companion object {
        /**
         * Callers share this one loader rather than creating new ones.
         */
        val instance: GlideImageLoader
            get() = Holder.instance
    }

    object Holder {
        val instance = GlideImageLoader()
    }
}
