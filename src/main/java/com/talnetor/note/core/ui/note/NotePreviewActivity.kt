/*
 * Shows one note read-only, taken as a serialized extra from the launching intent. onCreate
 * inflates the binding, loads the note, starts the sync count, fills the toolbar and form, then
 * wires the edit, delete and image buttons. Transfer notes show two account rows, while other
 * notes show an income or expense label with a category. Deletion goes through a confirmation
 * dialog, then removes the note through NoteDao, shows a toast and opens the main page.
 */
package com.talnetor.note.core.ui.note

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.base.BaseActivity
import app.binding2.NotePreviewBinding
import app.db.NoteDao
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringRes
import app.screen.DateUtils
import app.screen.NumberUtils
import app.screen.ToastUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.ResourceUtils
import dialog2.DialogBuilder
import dialog2.DialogButton

class NotePreviewActivity : BaseActivity() {
    /**
     * Stays null when the intent carries no note; bindForm then returns without filling anything.
     */
    private var note: TNote? = null
    private lateinit var binding: NotePreviewBinding

    private fun deleteNote() {
        NoteDao.deleteNote(note)
        ToastUtils2.showToast(ResourceUtils.getString(StringRes.deleteSuccess))
        // After deleting, the main page is opened rather than returning to the caller.
        AppNavigator.openMainPage()
    }

    @SuppressLint("SetTextI18n")
    private fun bindForm() {
        val local = note ?: return
        val type = local.type
        if (isTransfer()) {//转账
            // Transfers hide the category row and show both account rows.
            this.binding.form.llClassify.visibility = View.GONE
            this.binding.form.llCount.visibility = View.VISIBLE
            this.binding.form.llCountExt.visibility = View.VISIBLE
            // The note's type sets which account goes in which row: with type -1 countText gets
            // getCount and countExtText gets param3, and with type 1 the two swap.
            if (type <= 0) {
                this.binding.form.countText.text = note?.getCount()
                this.binding.form.countExtText.text = local.getParam3()
            } else {
                this.binding.form.countText.text = local.getParam3()
                this.binding.form.countExtText.text = note?.getCount()
            }
        } else {
            var tip: String?
            if (type > 0) {
                tip = ResourceUtils.getString(StringRes.income)
            } else {
                tip = ResourceUtils.getString(StringRes.expense)
                // Only expenses recolour the amount; income keeps the layout's default colour.
                this.binding.form.amountValue.setTextColor(res.ColorUtils.getColor(ColorRes.expenseColor))
            }
            //填充分类名
            this.binding.form.typeText.text = tip
            this.binding.form.classifyText.text = note?.getClassify()
            this.binding.form.countText.text = note?.getCount()
        }
        // Hiding the amount input and disabling the remark keeps the form read-only.
        this.binding.form.amountText.visibility = View.GONE
        this.binding.form.remarkEdit.isEnabled = false
        this.binding.form.dateText.text =
            DateUtils.formatTime(local.getTimeLong(), "yyyy年MM月dd日") //填充时间
        // A null or empty message shows placeholder text in the remark field.
        val msg: String = note?.getMsg() ?: ""
        this.binding.form.remarkEdit.setText(
            if (msg.isEmpty()) SpannableStringBuilder("暂无备注") else SpannableStringBuilder(
                msg
            )
        ) // 填充备注
        // Zero prints as 0.00, while other amounts use the 0.## pattern, which drops trailing
        // zeros, so 12.50 prints 12.5 and 3.0 prints 3.
        this.binding.form.amountValue.text =
            if (note?.getAmount() == 0.0f) "0.00" else NumberUtils.formatNumber(
                note!!.getAmount().toDouble(),
                "0.##"
            )
        // Without an image the picture view is hidden and the amount is centred in the space left.
        if (local.getParam4().isNullOrEmpty()) {
            this.binding.form.fileIv.visibility = View.GONE
            this.binding.form.amountValue.gravity = Gravity.CENTER
            this.binding.form.amountText.gravity = Gravity.CENTER
        } else {
            //填充图片
            val imageUrl = ImageUrlHelper.getThumbnailUrl(local.getParam4())
            Glide.with(this)
                .load(imageUrl)
                .into(this.binding.form.fileIv)
        }
    }

    private fun loadNote() {
        // The cast gives null when the intent has no note extra.
        note = this.intent.getSerializableExtra("note") as TNote?
    }

    private fun setListeners() {
        this.binding.bodyView.editIv.setOnClickListener { AppNavigator.openNoteQuick(note) }
        this.binding.bodyView.deleteIv.setOnClickListener { showDeleteDialog() }

        this.binding.form.fileIv.setOnClickListener {
            val intent = Intent(this, NotePictureActivity::class.java)
            // The full viewer gets getImageUrl, while the form's thumbnail uses getThumbnailUrl.
            // fileIv is gone when param4 is empty, so this only fires for notes with an image.
            intent.putExtra("url", ImageUrlHelper.getImageUrl(note!!.getParam4()))
            ActivityUtils.startActivity(this, intent)
        }
    }

    private fun setupToolbar() {
        this.setTitleText(ResourceUtils.getString(StringRes.noteDetail))
        this.binding.bodyView.deleteIv.visibility = View.VISIBLE
        this.binding.bodyView.editIv.visibility = View.VISIBLE
        this.binding.bodyView.deleteIv.setImageResource(DrawableRes.icDelete)
        this.binding.bodyView.editIv.setImageResource(DrawableRes.icEdit)
    }

    /**
     * A note counts as a transfer only when its category equals the transfer or transfer fee
     * string and param3 is not empty.
     */
    private fun isTransfer(): Boolean {
        val transferClassify = ResourceUtils.getString(StringRes.transfer)
        val feeClassify = ResourceUtils.getString(StringRes.transferFee)
        return when (note?.getClassify()) {
            transferClassify, feeClassify -> !TextUtils.isEmpty(this.note?.getParam3())
            else -> false
        }
    }


    private fun showDeleteDialog() {
        // The positive button only cancels, while the neutral button deletes.
        DialogBuilder(this)
            .setMessage(res.ColorUtils.getString(StringRes.deleteConfirm))
            .setPositiveButton(DialogButton(res.ColorUtils.getString(StringRes.cancel)) { dialog, _ ->
                dialog.dismiss()
            })
            .setNeutralButton(DialogButton(res.ColorUtils.getString(StringRes.delete)) { dialog, _ ->
                this.deleteNote()
                dialog.dismiss()
            })
            .build()
    }

    private fun initView() {
        this.setupToolbar()
        this.bindForm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // loadNote must run before initView, because bindForm reads note and does nothing while it
        // is null.
        super.onCreate(savedInstanceState)
        binding = NotePreviewBinding.inflate(layoutInflater)
        this.setContentView(this.binding.root)
        this.loadNote()
        AppNavigator.startSyncCount()
        this.initView()
        this.setListeners()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Status and navigation bars share the same bar background colour.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.barBackground))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.barBackground))
    }
}
