/*
 * Builds a get-content request for any MIME type and turns the picker's reply into an array of
 * URIs for a web page's file input. Replies that carry clip data are read first. Anything else
 * falls back to the WebChromeClient helper.
 */
package com.calbedor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.tencent.smtt.sdk.WebChromeClient

class FileChooserContract : ActivityResultContract<Boolean, Array<out Uri>?>() {
    /**
     * The boolean input becomes EXTRA_ALLOW_MULTIPLE, so passing true lets the picker return
     * several items.
     */
    override fun createIntent(context: Context, inut: Boolean): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, inut)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<out Uri>? {
        val clip = intent?.clipData
        // Clip data is read only on RESULT_OK, and items without a URI are dropped. For example,
        // three clip items with one null URI give an array of two.
        if (resultCode == Activity.RESULT_OK && clip != null) {
            val uris = (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            if (uris.isNotEmpty()) return uris.toTypedArray()
        }
        // Reached on cancel, when there is no clip data, or when no clip item had a URI; the SDK
        // helper then parses the result code and intent.
        return WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
    }
}
