package com.talnetor.note.core.utils

import android.content.Context
import crop.CropOptions
import crop.PickerConfig
import crop.NoteDatabase
import media.MediaItem
import app.callback.LoadCallback
import mime.MimeType
import app.res.ColorRes
import app.res.DrawableRes
import fragment.PickerHelper
import image.GlideImageLoader
import image.UCropHelper

object PhotoPickUtils {

    /**
     * Built on every pick, so the colour resources are read at call time.
     */
    private fun createPickerConfig(): PickerConfig {
        val cropOptions = CropOptions().apply {
            val toolbarColor = ColorRes.PRIMARY.getColor()
            setToolbarColor(toolbarColor)
            setToolbarWidgetColor(ColorRes.TITLE.getColor())
            backIcon = DrawableRes.ARROW_BACK
        }
        val uiOptions = NoteDatabase().apply {
            statusBarColor = ColorRes.PRIMARY.getColor()
        }
        return PickerConfig().apply {
            setCropOptions(cropOptions)
            setUiOptions(uiOptions)
        }
    }

    fun pickImages(context: Context, maxCount: Int, callback: PickCallback) {
        PickerHelper.of(context)
            .mimeTypes(MimeType.ofImage())
            .cropOptions(createPickerConfig())
            .maxSelectable(maxCount)
            .imageEngine(GlideImageLoader.engine())
            .uCropHelper(UCropHelper())
            .spanCount(1)
            .countable(true)
            .autoHideToolbar(true)
            .forResult(object : LoadCallback<MediaItem> {
                override fun onLoadStart() {
                    callback.onStart()
                }

                // A null result becomes an empty list, so onResult always gets a non-null list;
                // compressed items report compressPath instead of the original path.
                override fun onLoadSuccess(result: ArrayList<MediaItem>?) {
                    val selectedPaths = result?.map { mediaItem ->
                        if (mediaItem.isCompressed) mediaItem.compressPath() else mediaItem.path()
                    } ?: emptyList()
                    callback.onResult(selectedPaths)
                }
            })
    }

    /**
     * onStart is called when loading begins, and onResult once items are returned.
     */
    interface PickCallback {
        fun onStart()
        fun onResult(paths: List<String>)
    }
}
