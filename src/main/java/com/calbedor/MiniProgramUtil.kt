/*
 * Static helpers for the web layer: loading a page off-screen, injecting a script tag into a page,
 * and opening URLs in other apps through intents. preload builds its own MiniProgramWebView, never
 * adds it to a layout, reports only the first page-finished event and then destroys the view.
 * MiniProgramWebViewClient calls the intent helpers when it intercepts a link, and
 * MiniProgramWebChromeClient calls loadJs as a page loads.
 */
package com.calbedor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class MiniProgramUtil {
    companion object {
        @JvmStatic
        fun preload(activity: Activity, url: String, callback: () -> Unit){
            val webView = MiniProgramWebView(activity)
            webView.webViewClient = object : WebViewClient() {
                // onPageFinished can fire more than once for one load, for example after a
                // redirect, so this flag limits the callback to a single call.
                private var finished = false

                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    if (finished) return
                    finished = true
                    callback()
                    // Destruction is posted as a later main-thread message, so the view is torn
                    // down after this callback has returned.
                    Handler(Looper.getMainLooper()).post { webView?.destroy() }
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(webView: WebView?, progress: Int) {
                    super.onProgressChanged(webView, progress)
                }
            }
            // The view is never attached to a window, so the page loads only in the background.
            webView.loadUrl(url)
        }

        // Injects a script tag that loads the given script into the current page
        @JvmStatic
        fun loadJs(webView: WebView?, jsUrl: String) {
            // The javascript: prefix makes loadUrl run this text inside the current page rather
            // than navigate away. The tag is appended to document.body, so a page without a body
            // gets no script. Each call adds another tag, so the script runs once per call.
            val js = "javascript:var script = document.createElement('script');" +
                    "script.src = '${jsUrl}';" +
                    "script.type ='text/javascript';" +
                    "document.body.appendChild(script);"
            webView?.loadUrl(js)
        }

        @JvmStatic
        fun startTaoBaoBrowser(context: Context?, url: String){
            // This is null when the app is not installed. When it is present, its action, target
            // activity and data are all replaced, so only the package's launch intent is reused.
            var intent = context?.packageManager?.getLaunchIntentForPackage("com.taobao.taobao")
            intent?.action = Intent.ACTION_VIEW
            intent?.setClassName(
                "com.taobao.taobao",
                "com.taobao.browser.BrowserActivity"
            )
            val uri = Uri.parse(url)
            intent?.data = uri
            context?.startActivity(intent)
        }

        @JvmStatic
        fun startUri(context: Context?, url: String){
            // A plain ACTION_VIEW intent is tried first. If startActivity throws, the same URI is
            // sent again in an intent that has data but no action.
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            }catch (e: Exception){
                val uri = Uri.parse(url)
                val intent = Intent()
                intent.data = uri
                context?.startActivity(intent)
            }
        }
    }
}
