/*
 * Turns a Boolean allow-multiple flag into a GET_CONTENT picker for any MIME type and reads the
 * picked URIs back as an array.
 */
package com.cyvera.store.utils.alibc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.contract.ActivityResultContract

class FileChooserContract : ActivityResultContract<Boolean, Array<Uri>?>() {
    override fun createIntent(context: Context, input: Boolean): Intent = buildIntent(context, input)
    fun buildIntent(context: Context, input: Boolean): Intent {
        val allowMultiple = input
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_DEFAULT)
        i.setType("*/*")
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        return i
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Array<Uri>? {
        val clip = intent?.clipData
        if (resultCode == Activity.RESULT_OK && clip != null) {
            // Multiple picks arrive in clipData; items without a URI are dropped.
            val uris = (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
            if (uris.isNotEmpty()) return uris.toTypedArray()
        }
        // With no usable clip, WebView's own parser reads a single data URI or returns null on
        // cancel.
        return WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
    }
}
