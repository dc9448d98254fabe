/*
 * Screen for creating a new book or renaming an existing one, depending on whether a BookData
 * arrives in the "data" intent extra. Saving checks the name, then sends either an update request
 * for the existing book or, inside AppNavigator.ensureLogin, a create request. Both requests show
 * a loading dialog that each callback dismisses. On success the screen sets RESULT_OK and finishes
 * so the caller can reload its list; on failure it only shows a toast and stays open.
 */
package com.talnetor.note.core.ui.book

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.binding2.AddBookBinding
import app.base.BaseActivity
import event.EventUtils2
import event.MessageEvent
import app.http.RequestBuilder
import app.note.ApiUrls
import app.res.ColorRes
import app.res.ViewIds
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.repository.data.BookData
import com.talnetor.note.core.utils.AppNavigator
import com.app.loading.LoadingDialog

class AddBookActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: AddBookBinding
    /**
     * Null means create mode. It is set once in initView and decides the title and which request
     * save sends.
     */
    private var bookData: BookData? = null

    private fun initView() {
        // A missing extra, or anything other than a BookData in it, leaves the screen in create
        // mode.
        bookData = if (intent != null)intent.getSerializableExtra("data")as? BookData else null

        if (bookData != null) {
            binding.nameEdit.setText(bookData?.name)
        }

        updateTitle()

        // The save button and the nine preset name views all use this activity as their click
        // handler.
        setClickListeners(this, ViewIds.save_btn,
            ViewIds.preset_name_1,
            ViewIds.preset_name_2,
            ViewIds.preset_name_3,
            ViewIds.preset_name_4,
            ViewIds.preset_name_5,
            ViewIds.preset_name_6,
            ViewIds.preset_name_7,
            ViewIds.preset_name_8,
            ViewIds.preset_name_9)
    }

    private fun updateTitle() {
        val ts = if (bookData == null) {
            "新建账本"
        } else {
            "修改账本"
        }
        setTitleText(ts)
    }

    private fun save() {
        if (TextUtils.isEmpty(binding.nameEdit.text)) {
            ToastUtils.showShort("请输入账本名称")
        } else if (bookData != null) {
            LoadingDialog.show(activity = this@AddBookActivity)
            // Edit mode sends a field-and-value update keyed by the book's id: the field is "name"
            // and the value is the typed text.
            RequestBuilder.create(ApiUrls.updateUserUrl)
                .addParam("user_id", bookData?.id.toString())
                .addParam("name", "name")
                .addParam("value", binding.nameEdit.text.toString())
                .execute(object : HttpCallBack() {
                    override fun onFailure(code: Int) {
                        LoadingDialog.dismiss()
                        ToastUtils.showShort("操作失败：code：${code}")
                    }

                    override fun onSuccess(result: HttpResult) {
                        LoadingDialog.dismiss()
                        // The server message is shown for both outcomes; only a successful result
                        // posts USER_CHANGE, returns RESULT_OK and closes the screen.
                        ToastUtils.showShort(result.msg)
                        if (result.isSuccess) {
                            EventUtils2.postEvent(MessageEvent("USER_CHANGE"))
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                })
        } else {
            AppNavigator.ensureLogin {
                // The create request is sent only from inside the ensureLogin block.
                createBook(this)
            }
        }
    }

    private fun createBook(activity: AddBookActivity) {
        LoadingDialog.show(activity = activity)
        RequestBuilder.create(ApiUrls.registerChildUsersUrl)
            .addParam("name", binding.nameEdit.text.toString())
            .execute(object : HttpCallBack() {
                override fun onFailure(code: Int) {
                    LoadingDialog.dismiss()
                    ToastUtils.showShort("操作失败：code：${code}")
                }

                override fun onSuccess(result: HttpResult) {
                    LoadingDialog.dismiss()
                    if (result.isSuccess) {
                        ToastUtils.showShort("添加成功")
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            })
    }

    override fun onClick(v: View) {
        // The save id is checked first. Preset views are matched only as TextViews, so any other
        // clicked TextView would also copy its text into the name field.
        if (v.id == ViewIds.save_btn) {
            save()
        } else if (v is TextView){
            // A preset name was tapped
            binding.nameEdit.setText(v.text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView runs, because initView reads nameEdit.
        binding = AddBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.page_background))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.page_background))
    }

}
