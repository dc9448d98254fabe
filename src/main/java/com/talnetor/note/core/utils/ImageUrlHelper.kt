/*
 * Helpers for note screens. One pair builds note image URLs under a per-user upload path on the
 * storage host. Another throttles a picture alert for non-VIP users through a timestamp kept in
 * SharedPreferences. A third group labels TNote records and picks amounts, treating transfers
 * apart from income and expense. The rest format amounts and turn a content URI into a MediaStore
 * file path.
 */
package com.talnetor.note.core.utils

import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.talnetor.note.core.bean.TNote
import app.screen.NumberUtils
import com.talnetor.note.core.ui.oss.OssConfig

object ImageUrlHelper {
    /**
     * 获取图片URL
     */
    fun getImageUrl(imageName: String): String {
        // The path upload/user/<child user id>/note/<name> is the key UploadUtils.uploadNoteImage
        // uploads to, so passing its generated file name here yields that image's URL.
        return OssConfig.filesHost("https://storage.example") + "/upload/user/${UserCache.getChildUserId()}/note/$imageName"
    }

    /**
     * 获取缩略图URL
     */
    fun getThumbnailUrl(imageName: String): String {
        // Same URL as getImageUrl plus an OSS processing query that resizes the image to 320
        // pixels wide.
        return OssConfig.filesHost("https://storage.example") + "/upload/user/${UserCache.getChildUserId()}/note/$imageName?x-oss-process=image/resize,w_320"
    }

    /**
     * 判断是否显示图片提示
     */
    fun shouldShowPictureAlert(): Boolean {
        // VIP users never get the alert, and their call leaves the stored timestamp untouched.
        if (AppNavigator.isVip()) return false
        val lastAlertTime =
            SPUtils.getInstance().getLong("shouldAlertNotePicture", 0)
        val currentTime = System.currentTimeMillis()

        // Returns true at most once per 5 minutes (300,000 ms). A true result also stores the
        // current time, so call this only when the alert will really be shown; with no stored time
        // the default 0 makes the first call true.
        return if (currentTime - lastAlertTime > 5 * 60 * 1000) {
            SPUtils.getInstance().put("shouldAlertNotePicture", currentTime)
            true
        } else {
            false
        }
    }

    /**
     * 获取笔记类型标签
     */
    fun getNoteTypeLabel(note: TNote): String {
        // The transfer check comes first, so a transfer is labelled as such whatever its type
        // sign. Otherwise a negative type is expense and zero or positive is income.
        return when {
            isTransferNote(note) -> "转账"
            note.type < 0 -> "支出"
            else -> "收入"
        }
    }

    /**
     * 获取显示金额
     */
    fun getDisplayCount(note: TNote): String {
        // For a transfer, a positive type shows count and any other type shows param3;
        // getAmountSign picks the other field.
        return if (isTransferNote(note)) {
            if (note.type > 0) {
                note.count
            } else {
                note.param3
            }
        } else {
            note.count
        }
    }

    /**
     * 判断是否是转账笔记
     */
    fun isTransferNote(note: TNote?): Boolean {
        return isTransfer(note?.param3, note?.classify)
    }

    /**
     * 判断是否是转账
     */
    private fun isTransfer(param3: String?, classify: String?): Boolean {
        // Both conditions are needed: a non-empty param3 and classify equal to one of the two
        // literal transfer labels.
        return !(param3.isNullOrEmpty()) && (classify == "转入" || classify == "转出")
    }

    /**
     * 格式化金额
     */
    fun formatAmount(value: Double): String {
        return when {
            // Comparisons are strict, so 150 takes the "0.##" pattern while exactly 100 falls to
            // "0.00".
            value > 100000000 -> "${NumberUtils.formatNumber(value,"0.#")}"
            value > 100 -> NumberUtils.formatNumber(value,"0.##")
            else -> NumberUtils.formatNumber(value,"0.00")
        }
    }

    /**
     * 获取金额（转账时与 getDisplayCount 取值方向相反）
     */
    fun getAmountSign(note: TNote): String {
        return if (isTransferNote(note)) {
            if (note.type < 0) {
                note.count
            } else {
                note.param3
            }
        } else {
            note.count
        }
    }

    /**
     * 从URI中获取文件路径
     */
    fun getFilePathFromUri(content: String): String? {
        val contentURI = Uri.parse(content)
        // Reads the DATA column of the first row only. It returns null when the query gives no
        // cursor or no rows, and getColumnIndexOrThrow throws if the column is absent.
        val cursor = Utils.getApp().contentResolver.query(contentURI, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val result = it.getString(columnIndex)
                it.close()
                return result
            }
            it.close()
        }
        return null
    }
}
