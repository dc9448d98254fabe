/*
 * Static helpers for the web screens: one appends a script tag to the loaded page, the others open
 * a URL in another app.
 */
package com.app.miniprogram

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.WebView

class UrlLauncher {
    companion object {
        fun injectScript(view: WebView?, scriptUrl: String) {
            // scriptUrl is placed inside single quotes without escaping, so it must not contain a
            // quote; the tag goes into document.body, which must exist.
            view?.loadUrl("javascript:" +
                "var script = document.createElement('script');" +
                "script.src = '$scriptUrl';" +
                "script.type ='text/javascript';" +
                "document.body.appendChild(script);"
            )
        }

        @JvmStatic
        fun openUri(context: Context?, url: String) {
            try {
                val uri     = Uri.parse(url)
                val intent  = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            } catch (e: Exception) {
                // If the view intent throws, a second attempt sends an intent with only the data
                // set and no action.
                val uri     = Uri.parse(url)
                val intent  = Intent().apply { data = uri }
                context?.startActivity(intent)
            }
        }

        fun openTaobao(context: Context?, url: String) {
            val intent = context?.packageManager?.getLaunchIntentForPackage("com.taobao.taobao")
            // Only when the package is installed is its launch intent retargeted to the named
            // browser activity with the URL as data.
            intent ?.run {
                action = Intent.ACTION_VIEW
                setClassName(
                    "com.taobao.taobao",
                    "com.taobao.browser.BrowserActivity"
                )
                data = Uri.parse(url)
            }
            context?.startActivity(intent)
        }
    }
}
