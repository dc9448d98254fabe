/*
 * Shows the page named by the "url" argument in a ConfiguredWebView placed inside the inflated
 * layout, with a progress bar fed by its chrome client. The hosting activity forwards key presses
 * to handleBack, which walks web history first and, on a task root, needs a second press to leave.
 * Downloads are handed to whatever app opens the URL, and the WebView is detached and destroyed
 * along with the view.
 */
package com.cyvera.store.utils.alibc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.ui.MiniProgramItemBinding

class BcWebFragment : Fragment() {

    private var binding: MiniProgramItemBinding? = null
    private var webView: WebView? = null
    private var lastBackPressedTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MiniProgramItemBinding.inflate(inflater)
        // setupUi adds the WebView into the binding, so it must run after inflation.
        setupUi()
        setupBackButton()
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the field turns later back presses and close clicks into no-ops.
        webView?.let { binding?.contentFrame?.removeView(it) }
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    private fun setupWebView() {
        val context = requireActivity()
        webView = ConfiguredWebView(context)
        if (this.context != null) {
            webView!!.webViewClient = AppLinkWebViewClient(requireContext())
            webView!!.webChromeClient = chromeClient
            webView!!.setDownloadListener { url: String, _: String, _: String, _: String, _: Long ->
                val uri = Uri.parse(url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            // A missing url argument loads an empty string.
            val url = arguments?.getString("url") ?: ""
            webView!!.loadUrl(url)
            binding?.contentFrame?.addView(webView)
        }
    }

    private fun setupUi() {
        setupWebView()
        val args = arguments
        // The capsule container stays visible unless enableCapsule is explicitly false.
        if (args != null && !args.getBoolean("enableCapsule", true)) {
            binding?.container?.visibility = View.GONE
        }
    }

    private fun setupBackButton() {
        binding?.closeButton?.setOnClickListener { v: View ->
            val activity = getActivity()
            // On a task root there is nothing to return to, so the start URL is reloaded instead
            // of finishing.
            if (activity?.isTaskRoot == true) {
                webView?.goForward()
                val url = arguments?.getString("url") ?: ""
                webView?.loadUrl(url)
            } else {
                getActivity()?.finish()
            }
        }
    }

    /**
     * Because this is a property initializer, its result launchers are registered during fragment
     * construction.
     */
    private val chromeClient: BcChromeClient = object : BcChromeClient(this) {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress != 100) {
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.progressBar?.progress = newProgress
            } else {
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    fun handleBack(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            } else {
                val activity = getActivity()
                if (activity?.isTaskRoot == true) {
                    // Only the second back press within 2 seconds leaves the task root
                    val currentTime = System.currentTimeMillis()
                    // Example: a first press at 10000 ms is recorded and consumed. Another press
                    // at 11500 ms falls within 2000 ms, so the activity finishes and returning
                    // false lets the activity handle the key too.
                    if (currentTime - lastBackPressedTime > 2000) {
                        lastBackPressedTime = currentTime
                        return true
                    }
                }
                activity?.finish()
            }
        }
        return false
    }
}
