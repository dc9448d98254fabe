/*
 * Hosts one web page under a bar with back, close and menu buttons, configured from intent extras.
 * onCreate reads the extras, inflates one of two layouts, builds the WebView and its clients, then
 * wires the buttons; the chrome client feeds progress and title back into the bar. Subclasses can
 * replace the WebView, clients, menu and extra parsing through the open methods.
 */
package com.app.miniprogram

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.cyvera.common.dialog.MenuSheetDialog
import com.cyvera.common.dialog.MenuSheetDialog.MenuEntry
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.ui.MiniProgramItemBinding

open class MiniProgramActivity : AppCompatActivity() {
    protected var binding: MiniProgramItemBinding? = null
        private set
    protected open var webView: WebView? = null
    /**
     * Filled by readIntentExtras before setupWebView loads it.
     */
    private var url = ""

    private var transparentStatusBar     = false
    private var enableCapsule                 = true

    private fun onBackClick(view: View) {
        // Back walks the WebView history first and only closes the screen when there is no earlier
        // page; onKeyDown repeats this rule for the hardware key.
        when (webView?.canGoBack() == true) {
            true    -> webView?.goBack()
            false    -> finish()
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onMoreClick(view: View) {
        // Stays disabled until the sheet is dismissed, so repeated taps can't stack a second menu
        // sheet.
        binding?.actionButton?.isEnabled = false

        MenuSheetDialog(this).apply {
            setMenus(buildMenuItems())
            setOnMenuSelect { onMenuSelected(it) }
            setOnDismissListener { onMenuDismiss(it) }

            show()
        }
    }

    private fun onMenuDismiss(dialog: DialogInterface) {
        binding?.actionButton?.isEnabled = true
    }

    protected open fun setupWebView() {
        webView = MiniWebView(this)
        webView?.setWebViewClient(createWebViewClient())
        webView?.setWebChromeClient(createChromeClient())

        webView?.loadUrl(url)

        binding?.contentFrame?.addView(webView)
    }

    open fun setupStatusBar() {
        window.apply {
            // Runs from onCreate before the extras are read, so unless a subclass overrides it the
            // content is laid out behind a transparent status bar whatever transparentStatusBar
            // says.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView
                .systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            statusBarColor = Color.TRANSPARENT
        }
    }

    protected open fun initView() {
        val layoutId = when (transparentStatusBar) {
            true    -> MiniProgramLayoutIds.miniProgramItemLayoutId
            false   -> MiniProgramLayoutIds.miniProgramLayoutId
        }

        // Both layouts are bound through MiniProgramItemBinding, so each must contain every view
        // id that binding expects.
        View.inflate(this, layoutId, null)
            .also { binding = MiniProgramItemBinding.bind(it) }

        setupWebView()

        when (enableCapsule) {
            false    -> binding?.container?.visibility = View.GONE
            else     -> {}
        }
    }

    protected open fun buildMenuItems(): List<MenuEntry> =
        listOf(
            MenuEntry(MiniProgramDrawableIds.shareIconId, "复制链接"),
            MenuEntry(MiniProgramDrawableIds.closeIconId, "刷新"),
        )

    protected open  fun onProgressUpdate(view: WebView?, progress: Int) {
        binding?.progressBar?.apply {
            visibility =
                when (progress) {
                    100      -> View.GONE
                    else    -> View.VISIBLE
                }

            // Example: progress 40 shows the bar at 40; progress 100 hides it.
            setProgress(progress)
        }
    }

    protected open fun onMenuSelected(menu: MenuEntry) {
        // Entries are matched by comparing the entry's action with the same strings listed in
        // buildMenuItems, so renaming a label there needs the same change here.
        when (menu.action) {
            "复制链接"         -> {
                ClipData
                    .newPlainText("label", webView?.url)
                    .also { data -> getSystemService(CLIPBOARD_SERVICE)
                    .let { it as ClipboardManager }
                    .setPrimaryClip(data) }
            }
        }

        when (menu.action) {
            "刷新"         -> webView?.reload()
        }
    }

    override fun onCreate(state: Bundle?) {
        // Window flags are set before super.onCreate; readIntentExtras must come before initView
        // because initView reads both flags and setupWebView loads url, and the binding only
        // exists after initView, so the content view is set last.
        setupStatusBar()

        super.onCreate(state)

        readIntentExtras()
        initView()
        bindListeners()

        setContentView(binding?.root)
    }

    override fun onDestroy() {
        webView?.let { view ->
            binding?.contentFrame?.removeView(view)
            view.destroy()
        }
        webView = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) : Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK       -> {
                when (webView?.canGoBack() == true) {
                    true    -> webView?.goBack()
                    false    -> finish()
                }

                // Back is always consumed; every other key returns false without reaching super.
                return true
            }
            else                        -> return false
        }
    }

    protected open  fun createChromeClient(): WebChromeClient = object: MiniProgramChromeClient(this) {
        override fun onProgressChanged(view: WebView?, progress: Int) {
            // Progress reaches the bar before super, which also runs the script injection in
            // MiniProgramChromeClient.
            onProgressUpdate(view, progress)
            super.onProgressChanged(view, progress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            binding?.titleView?.text = title
        }
    }

    protected open fun createWebViewClient(): WebViewClient {
        return object : DeepLinkWebViewClient(this) {}
    }

    // 读取 Intent 参数
    protected open fun readIntentExtras() {
        intent?.apply {
            enableCapsule = getBooleanExtra("enableCapsule", true)
            transparentStatusBar = getBooleanExtra("transparentStatusBar", false)
            url = getStringExtra("url").orEmpty()
        }
    }

    // 绑定事件监听
    protected open fun bindListeners() {
        binding?.apply {
            closeButton.setOnClickListener(::onCloseClick)
            actionButton.setOnClickListener(::onMoreClick)

            icon.setOnClickListener(::onBackClick)
        }
    }
}
