/*
 * Opens the gallery to pick images, styled with app colours and the back arrow drawable, loading
 * previews with Glide and cropping with UCrop. At most maxCount images can be chosen. The picker
 * reports back through PickCallback: onCancel when closed, otherwise onResult with a list of file
 * paths. A fresh style object is built on each pick.
 */
package com.talnetor.note.core.utils

import android.content.Context
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.config.SelectMimeType
import app.res.ColorRes
import app.res.DrawableRes
import com.luck.picture.lib.basic.PictureSelector
import image.GlideImageLoader
import image.UCropHelper

object PhotoPickUtils {

    /**
     * The title bar gets the primary colour as background, the title text colour and the back
     * arrow; the main style only sets the status bar to the primary colour.
     */
    private fun createPickerConfig(): PictureSelectorStyle {
        val cropOptions = TitleBarStyle().apply {
            val toolbarColor = ColorRes.PRIMARY.getColor()
            setTitleBackgroundColor(toolbarColor)
            setTitleTextColor(ColorRes.TITLE.getColor())
            setTitleLeftBackResource(DrawableRes.ARROW_BACK)
        }
        val uiOptions = SelectMainStyle().apply {
            statusBarColor = ColorRes.PRIMARY.getColor()
        }
        return PictureSelectorStyle().apply {
            setTitleBarStyle(cropOptions)
            setSelectMainStyle(uiOptions)
        }
    }

    fun pickImages(context: Context, maxCount: Int, callback: PickCallback) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(createPickerConfig())
            .setMaxSelectNum(maxCount)
            .setImageEngine(GlideImageLoader.instance)
            .setCropEngine(UCropHelper())
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isPreviewFullScreenMode(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    callback.onCancel()
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A compressed item yields its compressPath, any other its original path. A
                    // null result becomes an empty list, so onResult still runs instead of
                    // onCancel.
                    val selectedPaths = result?.map { mediaItem ->
                        if (mediaItem.isCompressed) mediaItem.compressPath else mediaItem.path
                    } ?: emptyList()
                    callback.onResult(selectedPaths)
                }
            })
    }

    /**
     * onCancel is called when the picker is closed without a choice, and onResult once items are
     * returned.
     */
    interface PickCallback {
        fun onCancel()
        fun onResult(paths: List<String>)
    }
}
