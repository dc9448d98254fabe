/*
 * Turns a page's file-input request into a system picker for any content type and converts the
 * result back into the URI array the WebView callback expects. The Boolean input only decides
 * whether several files may be picked.
 */
package com.app.miniprogram

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.tencent.smtt.sdk.WebChromeClient

class FileChooserContract : ActivityResultContract<Boolean, Array<Uri>?>() {
    override fun createIntent(context: Context, allowMultiple: Boolean): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)

            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        val clip = intent?.clipData
        if (resultCode == Activity.RESULT_OK && clip != null) {
            // Clip items without a URI are dropped, so picking three files gives an array of
            // three; if none remain, the SDK's own parseResult handles the same intent.
            val uris = (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            if (uris.isNotEmpty()) return uris.toTypedArray()
        }
        return WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
    }
}
