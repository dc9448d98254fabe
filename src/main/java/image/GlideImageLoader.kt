package image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.v_2
import media.ImageLoader
import app.res.DrawableRes
import util.ActivityUtils

class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Glide.with throws for a destroyed activity, so every load first checks the context is
        // still alive.
        if (!ActivityUtils.isActivityAlive(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun init(context: Context) {
        if (!ActivityUtils.isActivityAlive(context)) return
        Glide.with(context).v()
    }

    override fun clearCache(context: Context) {
        if (!ActivityUtils.isActivityAlive(context)) return
        Glide.with(context).w()
    }

    override fun loadThumbnail(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityUtils.isActivityAlive(context)) return
        // Thumbnails are always requested at a fixed 180 by 180 size.
        Glide.with(context).load(url).override(180, 180)
            .l0(com.bumptech.glide.load.resource.bitmap.i_2(), v_2(8))
            .V(DrawableRes.defaultImage)
            .into(imageView)
    }

    override fun loadResized(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        // A null context or view returns without loading, with no alive check.
        if (context == null || view == null) return
        Glide.with(context).load(url)
            .override(width, height)
            .into(view)
    }

    override fun loadCircle(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        if (!ActivityUtils.isActivityAlive(context)) return
        // Circle images are always requested at a fixed 300 by 300 size.
        Glide.with(context).load(url)
            .override(300, 300)
            .c()
            .V(DrawableRes.defaultImage)
            .into(view)
    }

    companion object {
        val instance: GlideImageLoader
            get() = Holder.instance
    }

    /**
     * Kotlin creates this object on first access, so the shared loader exists once instance is
     * first read.
     */
    object Holder {
        val instance = GlideImageLoader()
    }
}
