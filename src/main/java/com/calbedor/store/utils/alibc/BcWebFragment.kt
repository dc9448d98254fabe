/*
 * Fragment that builds a BcWebView in code, loads the "url" argument into it and places it in the
 * binding's container. BcWebFragmentChromeClient reports page progress back through the public
 * binding. The close button and the back key both depend on whether the host activity is the task
 * root. In that case close reloads the start URL and back needs a second press within 2000 ms.
 * onDestroyView detaches and destroys the WebView and clears the reference.
 */
package com.calbedor.store.utils.alibc

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.calbedor.mini.databinding.ActivityMiniProgramBinding

class BcWebFragment : Fragment() {
    /**
     * Public so the chrome client can reach the progress bar.
     */
    var binding: ActivityMiniProgramBinding? = null
    private var webView: WebView? = null
    private val webChromeClient = BcWebFragmentChromeClient(this)
    /**
     * Time of the last back press that was held back at the task root, in milliseconds.
     */
    private var lastTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMiniProgramBinding.inflate(inflater)
        initView()
        initListener()
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        // The view is removed from its parent before destroy() is called on it.
        webView?.let { binding?.container?.removeView(it) }
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        initWebView()
        // The default is true, so the capsule is hidden only when "enableCapsule" is explicitly
        // false.
        if (arguments?.getBoolean("enableCapsule", true) == false) {
            binding?.capsule?.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding?.close?.setOnClickListener { view: View? ->
            if (activity?.isTaskRoot == true) {
                webView?.goForward()
                webView?.loadUrl(arguments?.getString("url") ?: "")
            } else {
                activity?.finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView = BcWebView(requireActivity())
        // The clients, the download listener and the page load are set up only while a context is
        // attached.
        if (context != null) {
            webView?.webViewClient = BcWebViewClient(requireContext())
            webView?.webChromeClient = webChromeClient
            // Downloads are handed to whatever app handles ACTION_VIEW for that URL.
            webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            // A missing "url" argument loads an empty string.
            webView?.loadUrl(arguments?.getString("url") ?: "")
            binding?.container?.addView(webView)
        }
    }

    @SuppressLint("MissingSuperCall")
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true when the key is consumed. A back press first walks the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
            // At the task root, a back press with no history is swallowed and records its time. A
            // second press within 2000 ms finishes the activity. For example, presses at 0 ms and
            // 1500 ms finish it, while presses at 0 ms and 2500 ms only record the time again.
            if (activity?.isTaskRoot == true) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTime > 2000) {
                    lastTime = currentTime
                    return true
                } else {
                    activity?.finish()
                }
            } else {
                activity?.finish()
            }
        }
        // Non-back keys, and back presses that finished the activity, return false so the
        // activity's default handling still runs.
        return false
    }
}
