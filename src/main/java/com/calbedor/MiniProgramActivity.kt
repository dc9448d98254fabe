/*
 * Hosts a web page in a WebView under a header. Intent extras decide whether the capsule view is
 * shown, whether the transparent-status-bar layout is used, and which URL is loaded. onCreate runs
 * its hooks in a fixed order: the extras are read, the layout is bound, the WebView is created and
 * loaded, listeners are attached, and only then is the content view set. Subclasses change
 * behaviour by overriding the open hooks for menus, clients and progress. Back navigation, from
 * the header button or the back key, walks the WebView history before finishing the activity.
 */
package com.calbedor

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calbedor.mini.R
import com.calbedor.mini.databinding.ActivityMiniProgramBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 代理主体框架，用于代理其它页面，可通过Intent传值控制是否显示头部，以及头部是否为透明样式
 */
open class MiniProgramActivity : AppCompatActivity() {
    protected var binding: ActivityMiniProgramBinding? = null
    private var enableCapsule = true
    private var transparentStatusBar = false
    private var url = ""
    protected open var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and the status bar colour are applied before super.onCreate and before any
        // content view is set.
        setStatusBarTransparent()
        super.onCreate(savedInstanceState)
        // initFirst must run before initView, because the layout choice, the capsule visibility
        // and the loaded URL all come from the fields it fills.
        initFirst()
        initView()
        initListener()
        // The root exists only after initView has bound a layout, so the content view is set last.
        setContentView(binding?.root)
    }

    override fun onDestroy() {
        // The WebView is detached from its container before it is destroyed. The field is then
        // nulled so that later safe calls through webView do nothing.
        webView?.let { binding?.container?.removeView(it) }
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /**
     * Lets content draw under the status bar by adding the layout-fullscreen and layout-stable
     * flags to the existing visibility flags and making the status bar colour transparent.
     */
    open fun setStatusBarTransparent() {
        //        使原页面的View能全屏显示
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var systemUiVisibility = window.decorView.systemUiVisibility
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = systemUiVisibility
        window.statusBarColor = Color.TRANSPARENT
    }

    protected open fun initFirst() {
        // Defaults apply when an extra is absent: the capsule is shown, the opaque layout is used
        // and the URL is empty.
        enableCapsule = intent?.getBooleanExtra("enableCapsule",true) ?: true
        transparentStatusBar = intent?.getBooleanExtra("transparentStatusBar",false) ?: false
        url = intent?.getStringExtra("url") ?: ""
    }

    protected open fun initView() {
        // Both layouts must provide every view the binding expects; transparentStatusBar set to
        // true selects the translucent variant.
        binding = ActivityMiniProgramBinding.bind(
            if (transparentStatusBar) View.inflate(this, R.layout.activity_mini_program_translent, null)
            else View.inflate(this, R.layout.activity_mini_program, null)
        )
        // initWebView adds the WebView to binding.container, so it has to run after the binding
        // exists.
        initWebView()
        if (!enableCapsule) {
            binding?.capsule?.visibility = View.GONE
        }
    }

    protected open fun initListener() {
        binding?.close?.setOnClickListener {
            finish()
        }
        binding?.menu?.setOnClickListener {
            // The menu button stays disabled until the sheet is dismissed, so a second tap cannot
            // open another sheet.
            binding?.menu?.isEnabled = false
            val menuSheet = MiniProgramMenuSheet(this@MiniProgramActivity)
            menuSheet.setMenus(onCreateMenuOptions())
            menuSheet.sentOnMenuSelect(this::onMenuSelect)
            menuSheet.setOnDismissListener {
                binding?.menu?.isEnabled = true
            }
            menuSheet.show()
        }
        binding?.backward?.setOnClickListener {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * onMenuSelect matches entries by their action text, so an override that renames these labels
     * must also change the matching there.
     */
    protected open fun onCreateMenuOptions(): List<MiniProgramMenuSheet.Menu> {
        return listOf(
            MiniProgramMenuSheet.Menu(R.drawable.icon_link, "复制链接"),
            MiniProgramMenuSheet.Menu(R.drawable.icon_refresh, "刷新"),
        )
    }

    protected open fun onMenuSelect(menu: MiniProgramMenuSheet.Menu) {
        if (menu.action == "复制链接") {
            //需要剪切板管理工具
            val clipData = ClipData.newPlainText("label", webView?.url)
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            //设置剪切板的内容
            clipboard.setPrimaryClip(clipData)
        }
        if (menu.action == "刷新") {
            webView?.reload()
        }
    }

    protected open fun initWebView() {
        // The clients are attached before loadUrl, so the first load already reports progress and
        // its title.
        webView = MiniProgramWebView(this)
        webView?.webViewClient = createWebViewClient()
        webView?.webChromeClient = createWebChromeClient()
        webView?.loadUrl(url)
        binding?.container?.addView(webView)
    }

    protected open fun createWebViewClient(): WebViewClient {
        return object : MiniProgramWebViewClient(this@MiniProgramActivity) {}
    }

    protected open fun createWebChromeClient(): WebChromeClient {
        return object : MiniProgramWebChromeClient(this@MiniProgramActivity) {
            /**
             * The activity's progress hook runs before the base client's own handling.
             */
            override fun onProgressChanged(webView: WebView?, progress: Int) {
                this@MiniProgramActivity.onProgressChanged(webView, progress)
                super.onProgressChanged(webView, progress)
            }

            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                // Each received page title replaces the header text.
                binding?.title?.text = title
            }
        }
    }

    protected open fun onProgressChanged(webView: WebView?, progress: Int) {
        // The bar is shown for any value other than 100. For example, 40 shows it filled to 40,
        // and 100 hides it.
        binding?.progressBar?.visibility = if (progress != 100) View.VISIBLE else View.GONE
        binding?.progressBar?.progress = progress
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed in both branches by returning true. Any other key returns false
        // without calling super.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                finish()
            }
            true
        } else false
    }
}
