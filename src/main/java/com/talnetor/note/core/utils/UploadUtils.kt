/*
 * Prepares and uploads a note picture. The image at path is decoded, compressed by quality and
 * written to the app's internal cache under a new time-stamped name. That file is then sent
 * asynchronously to OSS under the user's note folder, and the result or error string goes to the
 * matching callback.
 */
package com.talnetor.note.core.utils

import android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.talnetor.note.core.ui.oss.OSSUtils
import java.io.File
import java.util.Date

object UploadUtils {
    private fun formatImageName(ext: String): String {
        val current = System.currentTimeMillis()
        // Names are unique only to the second: two images with the same extension in one second
        // get the same name.
        val name = TimeUtils.date2String(Date(current), "yyyyMMdd_HHmmss")
        return "IMG_$name.$ext"
    }

    fun uploadNoteImage(
        path: String,
        onSuccess: (result: String) -> Unit,
        onFailed: (error: String) -> Unit
    ) {
        val current = System.currentTimeMillis()
        val ext = FileUtils.getFileExtension(FileUtils.getFileByPath(path))
        val newFileName = formatImageName(ext)
        val filePath = PathUtils.getInternalAppCachePath() + File.separator + newFileName
        val originalBitmap = BitmapFactory.decodeFile(path)
        // The target size is 320 * 1024 = 327,680 bytes; true lets the source bitmap be recycled.
        val resizedBitmap = ImageUtils.compressByQuality(originalBitmap, 320 * 1024L, true)
        val saved = FileIOUtils.writeFileFromBytesByStream(File(filePath), resizedBitmap)
        // A failed write stops here, before any upload starts.
        if (!saved) {
            onFailed("save picture failed")
            return
        }
        // Matches the path ImageUrlHelper.getImageUrl builds, so newFileName is enough to form
        // this image's URL later.
        val ossPath = "upload/user/${UserCache.getChildUserId()}/note/$newFileName"
        OSSUtils.asyncPutObject(ossPath, filePath, "image/jpg", {
            LogUtils.e("TAG-TAG", "上传图片时间：${System.currentTimeMillis() - current}")
            // Passes on the string OSSUtils gives on success, after logging the time since this
            // call began.
            onSuccess(it)
        }, { error ->
            onFailed(error)
        })
    }
}
