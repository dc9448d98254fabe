/*
 * Lists the user's books and lets them switch to one, add one or edit one. loadBooks fetches the
 * list, puts a local default book at position 0 and replaces the adapter data; StatusPageManager
 * shows an error page on failure and reloads on retry. Tapping a row switches the active book
 * through UserCache and closes the screen. Add and edit open AddBookActivity with request code
 * 1000, and a RESULT_OK for that code reloads the list.
 */
package com.talnetor.note.core.ui.book

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.binding2.ListItemBinding
import app.db.DatabaseManager
import event.EventUtils2
import event.MessageEvent
import app.http.RequestBuilder
import app.note.ApiUrls
import app.res.DrawableRes
import app.res.ColorRes
import app.res.ViewIds
import app.screen.CommConfig
import com.app.loading.StatusPageManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.JsonUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.repository.data.BookData
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.UserCache
import com.umeng.analytics.MobclickAgent

class BookActivity : BaseActivity(), View.OnClickListener {
    private val adapter = BookAdapter()
    private lateinit var binding: ListItemBinding
    /**
     * Wraps the recycler view; it is null only before initView runs.
     */
    private var loadingView: StatusPageManager? = null

    private fun initView() {
        setupHeader()
        loadingView = StatusPageManager(binding.recyclerView)
        loadingView?.setBackgroundColor2(ColorUtils.getColor(ColorRes.page_background))
        loadingView?.setRetryListener { loadBooks() }

        binding.recyclerView.adapter = adapter
        // Switch to the tapped book
        adapter.setOnItemClickListener { _, _, position ->
            if (UserCache.getChildUserId() == this.adapter.getItem(position).id) {
                return@setOnItemClickListener
            }
            val map = HashMap<String, String>()
            map["name"] = this.adapter.getItem(position).name
            MobclickAgent.onEvent(this, "book", map)
            // The cached id changes before the database refresh and the USER_CHANGE event, so both
            // run after the switch.
            UserCache.setChildUserId(this.adapter.getItem(position).id)
            DatabaseManager.getInstance().refresh()
            EventUtils2.postEvent(MessageEvent("USER_CHANGE"))
            finish()
        }

        // Edit the tapped book
        adapter.setOnItemChildClickListener { _, _, position ->
            if (this.adapter.getItem(position).id == CommConfig.getExpireTime()) {
                return@setOnItemChildClickListener
            }
            val map = HashMap<String, String>()
            map["name"] = "修改账本"
            MobclickAgent.onEvent(this, "book", map)
            AppNavigator.openAddBook(this@BookActivity.adapter.getItem(position),1000)
        }

        setClickListeners(this,ViewIds.add_book_btn)
        loadBooks()
    }

    private fun setupHeader() {
        setTitleText("我的账本")
        binding.includedBinding.rightIv.setImageResource(DrawableRes.ic_add)
        binding.includedBinding.rightIv.visibility = View.VISIBLE
    }

    private fun loadBooks() {
        RequestBuilder.create(ApiUrls.queryChildUsersUrl)
            .execute(object : HttpCallBack() {
                override fun onFailure(code: Int) {
                    loadingView?.showError()
                }

                override fun onSuccess(result: HttpResult) {
                    loadingView?.showContent()
                    // Books are read from the "page" field inside the response data, and
                    // BookListTypeToken keeps the element type for parsing.
                    val data = GsonUtils.fromJson<List<BookData>>(JsonUtils.getString(result.data, "page"), BookListTypeToken().type)
                    val ls = data.toMutableList()
                    // The default book always comes first
                    val cData = BookData().apply {
                        id = CommConfig.getExpireTime()
                        name = "默认账本"
                    }
                    // Example: two books from the server give three rows with the default first,
                    // so each adapter position is one more than the server index.
                    ls.add(0, cData)
                    // setNewInstance replaces the whole list, so every reload starts fresh,
                    // including retries and returns from AddBookActivity.
                    adapter.setNewInstance(ls.toMutableList())
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the add button and the edit click pass 1000, so a saved book reloads the list
        // either way.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            loadBooks()
        }
    }

    override fun onClick(v: View) {
        if (v.id == ViewIds.add_book_btn) {
            val map = HashMap<String, String>()
            map["name"] = "新建账本"
            MobclickAgent.onEvent(this, "book", map)
            AppNavigator.openAddBook(null, 1000)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.page_background))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.page_background))
    }
}
