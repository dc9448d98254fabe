/*
 * Shows a searchable list of notes with income, spending, total and count in a header, plus
 * keyword and filter search. Each edit in the toolbar search field posts a delayed message to
 * SearchHandler, which calls search only if the text has not changed since. search hands the
 * keyword to SearchViewModel, and its results LiveData drives onNotesChanged, which fills the
 * adapter and the header. The filter views open a ListPopup built from the view model's lists;
 * picking an entry sets that filter and reruns the current keyword search. Returning from a note
 * preview with RESULT_OK also reruns the search, and onDestroy drops pending search messages.
 */
package com.talnetor.note.core.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.ui.note.NoteListAdapter
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UserCache
import app.res.AttrIds
import app.res.ColorRes
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.base.BaseActivity
import app.binding2.ToolbarListBinding
import app.db.NoteDao
import app.http.RequestBuilder
import app.popup.ListPopup
import app.note.ThemeImageHolder
import app.screen.NumberUtils
import res.ColorUtils
import jp.wasabeef.glide.transformations.BlurTransformation
import java.lang.ref.WeakReference

class NoteSearchActivity : BaseActivity() {
    private lateinit var binding: ToolbarListBinding
    /**
     * Created with the activity, so the header, footer spacer and empty view can be attached to it
     * in setupRecyclerView before any data arrives.
     */
    private val adapter = NoteListAdapter()
    private lateinit var viewModel: SearchViewModel
    /**
     * Stays null until setupSearchBar runs, which is after init, so the first search("") in
     * setupViewModel does not read it.
     */
    private var searchEditText: EditText? = null
    /**
     * Set in setupViewModel and cleared in onDestroy; the text watcher posts through it with a
     * safe call, so nothing is posted once it is null.
     */
    private var handler: SearchHandler? = null
    /**
     * Assigned in addHeader; onNotesChanged reaches it only through safe calls, so a missing
     * header just skips the labels and background.
     */
    private var headerView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run before setupSearchBar because the search bar's watcher leads to search,
        // which needs the viewModel created in init.
        init()
        setupSearchBar()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish and applies the same resource to both the enter and exit
        // animation, so back navigation through onNavigationClick also uses it.
        overridePendingTransition(AttrIds.attrSecondary, AttrIds.attrSecondary)
    }

    fun init() {
        // initView comes first so the header exists before the results observer added in
        // setupViewModel can deliver its first list to onNotesChanged.
        initView()
        setupViewModel()
        setupListeners()
    }

    /**
     * 初始化各个view
     */
    private fun initView() {
        /**
         * toolbar
         */
        setupToolbar()
        /**
         * recyclerView
         */
        setupRecyclerView()
    }

    /**
     * setup view model
     */
    @SuppressLint("SetTextI18n")
    fun setupViewModel() {
        /**
         * 初始化viewModel
         */
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        /**
         * 初始化handler
         */
        handler = SearchHandler(this)
        /**
         * 默认初始化搜索全部数据
         */
        search("") // 初始化搜索全部数据
        /**
         * 获取arrayList记录
         */
        viewModel.results.observe(this) { n: List<TNote> ->
            this.onNotesChanged(n)
        }
    }

    fun setupListeners() {
        /**
         * 监听子项子控件事件
         */
        adapter.addChildClickViewIds(ViewIds.itemActionView, ViewIds.itemContentView)
        // Only the two ids registered above reach this listener; position is the index into
        // adapter.data used by onItemClick.
        adapter.setOnItemChildClickListener { _, view, position ->
            this.onItemClick(view, position)
        }
        /**
         * 时间选择
         */
        binding.actionView.setOnClickListener {
            this@NoteSearchActivity.onTimeFilterClick(it)
        }
        /**
         * 描述选择
         */
        binding.countView.setOnClickListener {
            this@NoteSearchActivity.onMsgFilterClick(it)
        }
        /**
         * 分类选择
         */
        binding.subtitleView.setOnClickListener {
            this@NoteSearchActivity.onClassifyFilterClick(it)
        }
        /**
         * 金额选择
         */
        binding.titleView.setOnClickListener {
            this@NoteSearchActivity.onCountFilterClick(it)
        }
    }

    /**
     * The action view opens a separate screen, and any other registered child opens the preview of
     * the note at that position.
     */
    private fun onItemClick(view: View, position: Int) {
        if (view.id == ViewIds.itemActionView) {
            AppNavigator.openItemAction()
        } else {
            // The request code 1000 is the one onActivityResult checks before rerunning the
            // search.
            AppNavigator.openNotePreview(adapter.data[position], 1000)
        }
    }

    /**
     * 获取到数据，进行显示
     *
     * @param data 要显示的数据
     */
    private fun onNotesChanged(data: List<TNote>) {
        // toMutableList makes a new list, so the adapter never holds the LiveData's list itself.
        adapter.setNewInstance(data.toMutableList())
        // The map must contain total_amount, in_amount and out_amount, because each is read with
        // !! and a missing key throws.
        val stats: Map<String, Double> = NoteDao.summarizeAmounts(data)
        val total = NumberUtils.formatNumber(stats["total_amount"]!!, "0.##")
        val income = NumberUtils.formatNumber(stats["in_amount"]!!, "0.##")
        val spend = NumberUtils.formatNumber(stats["out_amount"]!!, "0.##")
        // Each label is the resource string, a full-width colon, then the formatted value.
        headerView?.findViewById<AppCompatTextView>(ViewIds.inAmountText)?.text =
            ResourceUtils.getString(StringRes.inAmountLabel) + "："+income
        headerView?.findViewById<AppCompatTextView>(ViewIds.outAmountText)?.text =
            ResourceUtils.getString(StringRes.outAmountLabel) + "："+spend
        headerView?.findViewById<AppCompatTextView>(ViewIds.totalAmountText)?.text =
            ResourceUtils.getString(StringRes.totalLabel)+ "："+total
        // The count is the number of notes returned, not a formatted amount.
        headerView?.findViewById<AppCompatTextView>(ViewIds.noteCountText)?.text =
            ResourceUtils.getString(StringRes.countLabel)+"："+data.size
        val backgroundImageView: AppCompatImageView? =
            headerView?.findViewById(ViewIds.headerBackground)
        // Blur radius 50 with sampling 1, so the image is blurred without being scaled down first.
        val blurTransformation = BlurTransformation(50/* 模糊半径可调节 */, 1)
        /**
         * 模糊化配置
         */
        val requestOptions = RequestOptions()
            .transform(blurTransformation)
        // The background is fetched again on every result change, but only when the header has an
        // image view; the callback gives the address that Glide loads, with the accent color shown
        // while loading and on error.
        if (backgroundImageView != null) {
            ThemeImageHolder.getBackgroundUrl(this) { n ->
            /**
             * 给背景视图设置内容
             */
            Glide.with(this)
                .load(n)
                .placeholder(ColorRes.colorAccent)
                .error(ColorRes.colorAccent)
                .apply(requestOptions)
                .into(
                    backgroundImageView
                )}
        }
    }

    private fun setupRecyclerView() {
        binding.listView.setAdapter(adapter)
        // Select mode is switched on only when the cached user's vipStatus is below zero.
        adapter.setSelectMode(UserCache.getCachedUserInfo().vipStatus < 0)
        // Header first, then the footer spacer, then the empty view, all on the same adapter.
        addHeader()
        addSpacer()
        addEmptyView()
    }

    private fun addEmptyView() {
        val emptyView: View = View.inflate(this, LayoutIds.emptyView, null)
        val textView = emptyView.findViewById<TextView>(ViewIds.emptyText)!!
        // Shown by the adapter when a search returns no notes; the text lists the kinds of search
        // supported.
        textView.text = "支持时间 分类+账户 备注 金额搜索"
        adapter.setEmptyView(emptyView)
    }

    private fun addSpacer() {
        val spacer = Space(this)
        // A footer 20 dp tall that leaves space after the last item.
        spacer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(20f))
        adapter.addFooterView(spacer)
    }

    private fun addHeader() {
        headerView = View.inflate(this, LayoutIds.noteSearchHeader, null)
        adapter.setHeaderView(headerView!!)
    }

    private fun setupSearchBar() {
        val searchBarView: View = View.inflate(this, LayoutIds.searchBar, null)
        // The field is kept so the handler, onActivityResult and the filter popups can read the
        // current keyword.
        searchEditText = searchBarView.findViewById<EditText>(ViewIds.search_input)
        searchEditText?.hint = ColorUtils.getString(StringRes.searchHint)
        binding.toolbar.addView(searchBarView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // Focus is requested as soon as the bar is added, so typing can start right away on open.
        searchEditText?.isFocusable = true
        searchEditText?.isFocusableInTouchMode = true
        searchEditText?.requestFocus()

        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Each edit posts its own message with what = 1 and a copy of the text, delayed 500
            // ms. Example: typing "a" then "ab" within 500 ms posts "a" and "ab"; when "a" fires
            // the field already holds "ab", so the handler skips it and only "ab" is searched.
            override fun afterTextChanged(editable: Editable) {
                //输入框内容发生变化时，延迟发送一条消息，交给handler处理
                val msg = Message.obtain()
                msg.obj = editable.toString()
                msg.what = 1
                handler?.sendMessageDelayed(msg, 500)
            }
        })

        // The item has an empty title and only an icon; its id is what onSearchMenuItemClick
        // checks.
        binding.toolbar.menu.add(0, ViewIds.menuSearch, 0, "").setIcon(DrawableRes.searchIcon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)

        binding.toolbar.setOnMenuItemClickListener { item ->
            this.onSearchMenuItemClick(item)
        }
        binding.toolbar.setNavigationOnClickListener { v ->
            this.onNavigationClick(v)
        }
    }

    /**
     * 点击toolbar的图标
     *
     * @param item  点击的图标 menu item
     */
     private fun onSearchMenuItemClick(item: MenuItem): Boolean {
        // Returns true to consume the click only for the search item, so other items fall through.
        if (item.itemId == ViewIds.menuSearch) {
            hideKeyboard()
            val popup = ListPopup(this@NoteSearchActivity)
            // Dropped below the toolbar and shifted right by half its width; for example, a 1080
            // px toolbar gives an x offset of 540 and a y offset of 0.
            popup.showAsDropDown(binding.toolbar, binding.toolbar.width / 2, 0)
            // The popup holds one line of help saying that several keywords are separated by
            // spaces.
            popup.setData(listOf("多个关键词使用空格隔开"))
            return true
        } else {
            return false
        }
    }

    private fun onNavigationClick(v: View?) {
        finish()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(DrawableRes.backArrow)
        binding.toolbar.setBackgroundColor(ColorUtils.getColor(ColorRes.primaryColor))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) return
        // 1000 is the request code passed to openNotePreview below. The current keyword search is rerun
        // only when that screen returns RESULT_OK.
        if (requestCode == 1000) {
            search(searchEditText?.text.toString())
        }
    }

    /**
     * Runs on the main looper, so handleMessage can touch views, and holds the activity only
     * weakly, so a pending message does not keep a destroyed activity alive.
     */
    class SearchHandler(activity: NoteSearchActivity) :
        Handler(Looper.getMainLooper()) {
        private val activityRef: WeakReference<NoteSearchActivity>

        init {
            activityRef = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Once the activity has been collected, any delayed message is dropped.
            if (activityRef.get() == null) {
                return
            }
            //由于是延迟500毫秒执行，每次输入框内容变化都发送一条消息，所以消息积压了很多，也就会执行很多次，所以这里做了一层判断。只执行最新一条消息
            if (msg.obj.toString() == activityRef.get()?.searchEditText?.text.toString()) {
                activityRef.get()?.search(activityRef.get()?.searchEditText?.text.toString())
            }
        }
    }

    /**
     * searchEditText is read with !!, so this must only run after setupSearchBar; the popup and
     * filter clicks that call it happen after onCreate.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            this@NoteSearchActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(searchEditText!!.getWindowToken(), 0)
    }

    /**
     * Nothing is returned here; results arrive later through the results LiveData observed in
     * setupViewModel.
     */
    private fun search(str: String) {
        viewModel.searchNotes(str)
    }

    private fun onMsgFilterClick(view: View) {
        // The popup reads the view model's current list value, which may be null if nothing has
        // been loaded yet.
        val data = viewModel.messages.value
        showSelectorPopup("msg", data, view)
    }

    private fun onTimeFilterClick(view: View) {
        val data = viewModel.months.value
        showSelectorPopup("time", data, view)
    }

    private fun onClassifyFilterClick(view: View) {
        val data = viewModel.classifies.value
        showSelectorPopup("classify", data, view)
    }

    private fun onCountFilterClick(view: View) {
        val data = viewModel.counts.value
        showSelectorPopup("count", data, view)
    }

    /**
     * flag picks which filter view and view model setter the selection updates.
     */
    private fun showSelectorPopup(flag: String, data: List<String>?, view: View) {
        hideKeyboard()
        //弹出选择弹窗
        val popup = ListPopup(this@NoteSearchActivity)
        // The popup is shifted left by half the anchor width and up by the anchor height minus
        // SizeUtils.dp2px(30f). For example, a 200×100 anchor gives x = -100 and y = -100 + SizeUtils.dp2px(30f).
        popup.showAsDropDown(view, -view.width / 2, -view.height + SizeUtils.dp2px(30f))
        // A null list becomes one placeholder entry so the popup is never empty.
        popup.setData(data?:listOf("空"))
        //选中后更新筛选条件
        popup.setOnItemSelectedListener { position, text ->
            when (flag) {
                "msg" -> {
                    /**
                     * 备注消息搜索
                     */
                    binding.countView.text = if (position != 0) {
                        // The trimmed text is used both as the filter value and as the new label.
                        viewModel.setMessage(text.trim())
                        text.trim()
                    } else {
                        // Position 0 means no filter: an empty value is stored and the label goes
                        // back to its default text and muted color.
                        viewModel.setMessage("")
                        ResourceUtils.getString(StringRes.defaultMessage)
                    }
                    /**
                     * 重置颜色
                     */
                    binding.countView.setTextColor(
                        ResourceUtils.getColor(
                            if (position == 0) ColorRes.colorMuted else ColorRes.colorAccent
                        )
                    )
                }
                /**
                 * 时间搜索设置
                 */
                "time" -> {
                    // Same pattern as the message filter: any entry except the first sets the time
                    // filter and an accent label.
                    binding.actionView.text = if (position != 0) {
                        viewModel.setTime(text.trim())
                        text.trim()
                    } else {
                        viewModel.setTime("")
                        ResourceUtils.getString(StringRes.defaultTime)
                    }
                    /**
                     * 重置颜色
                     */
                    binding.actionView.setTextColor(
                        ResourceUtils.getColor(
                            if (position == 0) ColorRes.colorMuted else ColorRes.colorAccent
                        )
                    )
                }
                /**
                 * 金额搜索
                 */
                "count" -> {
                    // Same pattern for the amount filter, shown on the title view.
                    binding.titleView.text = if (position != 0) {
                        viewModel.setCount(text.trim())
                        text.trim()
                    } else {
                        viewModel.setCount("")
                        ResourceUtils.getString(StringRes.defaultCount)
                    }
                    /**
                     * 重置颜色
                     */
                    binding.titleView.setTextColor(
                        ResourceUtils.getColor(
                            if (position == 0) ColorRes.colorMuted else ColorRes.colorAccent
                        )
                    )
                }
                /**
                 * 分类搜索
                 */
                "classify" -> {
                    // Uses position > 0 instead of != 0; since popup positions start at 0, both
                    // pick the same entries.
                    binding.subtitleView.text = if (position > 0) {
                        viewModel.setClassify(text.trim())
                        text.trim()
                    } else {
                        viewModel.setClassify("")
                        ResourceUtils.getString(StringRes.defaultClassify)
                    }
                    /**
                     * 重置颜色
                     */
                    binding.subtitleView.setTextColor(
                        ResourceUtils.getColor(
                            if (position == 0) ColorRes.colorMuted else ColorRes.colorAccent
                        )
                    )
                }
            }
            /**
             * 搜索
             */
            search(searchEditText?.text.toString())
        }
    }

    /**
     * Status and navigation bars get the same primary color as the toolbar background set in
     * setupToolbar.
     */
    override fun onSetupViews() {
        super.onSetupViews()
        val color = ColorUtils.getColor(ColorRes.primaryColor)
        BarUtils.setStatusBarColor(this, color)
        BarUtils.setNavBarColor(this, color)
    }

    override fun onDestroy() {
        // Removes the delayed what = 1 messages so no debounced search runs after destroy.
        if (handler != null) {
            handler?.removeMessages(1)
        }
        handler = null
        // Cancels requests tagged with this activity before super.onDestroy runs.
        RequestBuilder.cancelRequests(this)
        super.onDestroy()
    }

}
