/*
 * Chrome client that mirrors the WebView's load progress onto the fragment's progress bar. It
 * reads the bar through the fragment's binding.
 */
package com.calbedor.store.utils.alibc

import android.view.View
import android.webkit.WebView

class BcWebFragmentChromeClient(private val webFragment: BcWebFragment) : BcWebWebChromeClient(webFragment) {
    override fun onProgressChanged(webView: WebView, progress: Int) {
        // Progress 40 shows the bar at 40. Reaching 100 hides it.
        if (progress != 100) {
            webFragment.binding?.progressBar?.visibility = View.VISIBLE
            webFragment.binding?.progressBar?.progress = progress
        } else {
            webFragment.binding?.progressBar?.visibility = View.GONE
        }
    }
}
