/*
 * Starts a UCrop crop screen for the picture selector's CropFileEngine, always with the same
 * setup: free-style cropping, no grid, no bottom controls, colours from ColorRes, and output in
 * the app's internal cache. Images inside the crop screen load through Glide in two ways: previews
 * go straight into an ImageView, and full images are decoded as a Bitmap and handed back through
 * UCrop's callback. isActivityAlive guards the preview path against a dead activity.
 */
package image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.talnetor.note.core.utils.ResourceUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.luck.picture.lib.engine.CropFileEngine
import app.res.ColorRes
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ActivityUtils

class UCropHelper : CropFileEngine {
    /**
     * Fresh options are built for every crop start, so no setting carries over from one crop to
     * the next.
     */
    private fun createOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(true)
        options.setShowCropGrid(false)
        options.setStatusBarColor(ResourceUtils.getColor(ColorRes.cropBar))
        options.setToolbarColor(ResourceUtils.getColor(ColorRes.cropBar))
        options.setToolbarWidgetColor(ResourceUtils.getColor(ColorRes.cropWidget))
        // Cropped files go under the internal cache directory, which the system may clear when
        // storage runs low.
        options.setCropOutputPathDir(PathUtils.getInternalAppCachePath())
        return options
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        aspectRatio: ArrayList<String>?,
        requestCode: Int
    ) {
        val options: UCrop.Options = createOptions()

        // aspectRatio is passed through as given, including when it is null.
        val ucrop = UCrop.of(srcUri, destinationUri, aspectRatio)
        ucrop.withOptions(options)
        // The engine is set before start so that UCrop uses Glide for its own image loads.
        ucrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                if (!isActivityAlive(context)) return
                // Previews are requested at 180 by 180, whatever size the ImageView has.
                Glide.with(context).load(url).override(180, 180).into(imageView)
            }

            override fun loadImage(
                context: Context,
                url: Uri,
                width: Int,
                height: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
                // UCrop gets one answer per request: the decoded Bitmap on success, or null on
                // failure, so the receiving side must handle null.
                Glide.with(context).asBitmap().load(url).override(width, height)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            call.onCall(null)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            call.onCall(resource)
                        }

                    })
            }
        })
        // Starting through the fragment sends the crop result back to that fragment under
        // requestCode.
        ucrop.start(fragment.requireActivity(), fragment, requestCode)
    }

    // An activity, or a wrapper around one, counts as alive until it is destroyed; any other context does too
    fun isActivityAlive(context: Context?): Boolean {
        return if (context is Activity) {
            ActivityUtils.isActivityAlive(context)
        } else if (context is ContextWrapper) {
            if (context.baseContext is Activity) {
                ActivityUtils.isActivityAlive(context.baseContext as Activity)
            } else {
                true
            }
        } else {
            true
        }
    }
}
