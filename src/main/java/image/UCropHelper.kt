package image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.u_2
import com.bumptech.glide.Glide
import com.talnetor.note.core.utils.ResourceUtils
import com.yalantis.ucrop.UCrop
import loader.ImageLoader
import app.media.FragmentUriPicker
import app.res.ColorRes
import target.LoadTarget
import transition.ResourceTransition
import util.ActivityUtils

class UCropHelper : FragmentUriPicker {
    /**
     * Builds a fresh options object per picker launch; the three colors are read from resources
     * each time.
     */
    private fun createOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.d(true)
        options.b(true)
        options.c(false)
        options.f(ResourceUtils.getColor(ColorRes.cropBar))
        options.g(ResourceUtils.getColor(ColorRes.cropBar))
        options.h(ResourceUtils.getColor(ColorRes.cropWidget))
        options.e(u_2.b())
        return options
    }

    override fun openPicker(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        aspectRatio: ArrayList<String>?,
        requestCode: Int
    ) {
        val options: UCrop.Options = createOptions()

        // A null aspectRatio is passed through unchanged.
        val ucrop = UCrop.of(srcUri, destinationUri, aspectRatio)
        ucrop.withOptions(options)
        ucrop.setImageEngine(object : ImageLoader {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                if (!isActivityAlive(context)) return
                Glide.with(context).load(url).override(180, 180).into(imageView)
            }

            override fun loadBitmap(
                context: Context,
                url: Uri,
                width: Int,
                height: Int,
                call: ImageLoader.BitmapCallback<Bitmap>
            ) {
                // The callback gets exactly one result per load: the bitmap on success, null on
                // failure.
                Glide.with(context).l().load(url).override(width, height)
                    .into(object : LoadTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            call.onResult(null)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: ResourceTransition<in Bitmap>?
                        ) {
                            call.onResult(resource)
                        }

                    })
            }
        })
        ucrop.start(fragment.P2(), fragment, requestCode)
    }

    // An activity, or a wrapper around one, counts as alive until it is destroyed; any other context does too
    fun isActivityAlive(context: Context?): Boolean {
        return if (context is Activity) {
            !ActivityUtils.isActivityDestroyed(context)
        } else if (context is ContextWrapper) {
            // Only one wrapper level is unwrapped; a wrapper around another wrapper counts as
            // alive.
            if (context.baseContext is Activity) {
                !ActivityUtils.isActivityDestroyed(context.baseContext as Activity)
            } else {
                true
            }
        } else {
            true
        }
    }
}
