/*
 * Records a transfer between two accounts: an amount, a from-account, a to-account, a date, a
 * remark and at most one picture, all held in an activity-scoped AccountingViewModel whose
 * LiveData fills the labels. initViews runs its steps in a fixed order: arguments, binding,
 * observers, listeners, edit-mode values, bundle values, then the recent lists. save() checks the
 * label texts, uploads a newly picked picture if there is one, and writes two records through
 * NoteDao: a type 1 transfer-in and a type -1 transfer-out. In edit mode the changes against the
 * original are listed and confirmed first, and the old record is deleted before the new pair is
 * written.
 */
package com.talnetor.note.core.ui.note

import accounting.AccountingViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.binding2.AmountInputBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.zenraria.comtool.utils.EventUtils
import com.zenraria.comtool.utils.coins.CoinsApi
import com.talnetor.note.core.bean.TCount
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.PhotoPickUtils
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UploadUtils
import com.talnetor.note.core.view.AmountInputView
import com.app.loading.LoadingDialog
import com.umeng.analytics.MobclickAgent
import res.ColorUtils
import app.db.NoteDao
import dialog2.DialogBuilder
import dialog2.DialogButton
import app.popup.ListPopup
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.screen.DateUtils
import app.screen.NumberUtils
import app.screen.ToastUtils2
import java.util.Calendar
import java.util.Locale

/**
 * 转账记账界面
 * - 功能：录入金额、转出/转入账户、日期、备注与图片；新建时可从最近账户列表快速填充。
 * - 加载流程：从 Bundle 读取 TNote（编辑态）→ 初始化 ViewBinding/ViewModel → 观察字段 → 监听交互。
 * - 点击事件：使用 setClickListeners + onClick 统一处理。
 * - 保存/编辑：新建时先上传本地图片再生成记录；编辑时弹窗确认差异，删除旧记录后重新写入。
 * 交互：图片菜单（查看/修改/删除）、日期选择、账户选择页跳转与返回。
 */
class NoteRFragment : BaseFragment(), View.OnClickListener {
    /**
     * Obtained from the host activity's ViewModelProvider, so any other fragment of the same
     * activity that asks for AccountingViewModel gets the same instance.
     */
    private var viewModel: AccountingViewModel? = null
    private var binding: AmountInputBinding? = null
    /**
     * Non-null means edit mode: save() then goes through confirmEdit, setupRecentLists returns
     * early, and addNote deletes this record before writing.
     */
    private var note: TNote? = null
    /**
     * The unchanged baseline that confirmEdit compares the current inputs against.
     */
    private var originalNote: TNote? = null
    /**
     * Local path of a picture picked on this screen that has not been uploaded yet; a non-empty
     * value makes save() upload it first.
     */
    private var imageUrl: String? = null
    /**
     * Stored picture name taken from the edited note's param4; the delete menu sets it to "" so
     * confirmEdit can tell a removal from "never had one".
     */
    private var imagePath: String? = null
    /**
     * Both adapters receive the same account list; the first fills the from-account and the second
     * the to-account.
     */
    private val expenseAdapter = RecentAdapter()
    private val incomeAdapter = RecentAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        inflateContent(LayoutIds.fragmentNoteR)
        return rootView
    }

    /**
     * 初始化页面控件与交互（加载流程+点击事件在此绑定）。
     */
    override fun initViews() {
        // The ViewModel must exist before any later step in this method, because every step reads
        // or writes it.
        viewModel = ViewModelProvider(requireActivity()).get(AccountingViewModel::class.java)
        // 从 Bundle 中读取编辑态的原始记录；新建场景为 null
        loadNoteArguments()

        // 初始化 ViewBinding；UI 控件的默认可见状态在此处统一处理
        initBinding()

        // 观察 ViewModel 字段变化，驱动 UI 更新（加载流程）
        observeViewModel()

        // 绑定点击事件集合（点击事件在此集中注册）
        setupListeners()

        // 编辑态填充（有 note 时回填金额/时间/账户/备注/图片）
        fillNoteFields()

        // 处理从外部传入的初始金额或日期，同步到 ViewModel
        applyInitialArguments()

        // 设置最近账户列表，点击更新
        setupRecentLists()
    }

    /** 读取编辑态的 TNote 数据；新建时无参数则为 null */
    private fun loadNoteArguments() {
        // The same "data" argument is read into both fields; only note is used to choose between
        // edit and new.
        note = arguments?.getSerializable("data") as TNote?
        originalNote = arguments?.getSerializable("data") as TNote?
    }

    /** 初始化 ViewBinding 并设置各区域的默认可见性 */
    @SuppressLint("SetTextI18n")
    private fun initBinding() {
        binding = AmountInputBinding.bind(rootView)
        binding?.padInclude?.sectionTwo?.visibility = View.GONE
        binding?.padInclude?.sectionThree?.visibility = View.VISIBLE
        binding?.padInclude?.sectionFour?.visibility = View.VISIBLE
    }

    /** 订阅 ViewModel 字段，将变化绑定到 UI（加载流程一部分） */
    private fun observeViewModel() {
        // Display text pushed by the amount pad; the secondary title is hidden while it is empty.
        viewModel?.getText()?.observe(viewLifecycleOwner) {
            binding?.padInclude?.secondaryTitle?.text = it
            binding?.amountInput?.setAmount(it)
            binding?.padInclude?.secondaryTitle?.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
        }
        // A zero amount skips the formatter and shows "0.00", which is the exact text
        // validateInput rejects as "no amount".
        viewModel?.getAmount()?.observe(viewLifecycleOwner) {
            val sAmount = if (it == 0.0) "0.00" else NumberUtils.formatNumber(it, "0.##")
            binding?.padInclude?.primaryTitle?.text = sAmount
            binding?.amountInput?.setAmount(it)
        }
        // The remark LiveData holds the from-account shown in labelTwo; once one is chosen, the
        // from-account recent list (sectionSix) is hidden.
        viewModel?.getRemark()?.observe(viewLifecycleOwner) {
            binding?.padInclude?.labelTwo?.text = it
            if (!it.isNullOrEmpty()) {
                binding?.padInclude?.sectionSix?.visibility = View.GONE
            }
        }
        // The category LiveData holds the to-account shown in labelFour; choosing one hides the
        // to-account recent list (sectionSeven).
        viewModel?.getCategory()?.observe(viewLifecycleOwner) {
            binding?.padInclude?.labelFour?.text = it
            if (!it.isNullOrEmpty()) {
                binding?.padInclude?.sectionSeven?.visibility = View.GONE
            }
        }
        // The date label is written in the same "yyyy年MM月dd日" pattern that addNote parses back, so
        // the saved time keeps only the day.
        viewModel?.getTime()?.observe(viewLifecycleOwner) {
            if (null != it) {
                val date = DateUtils.formatTime(it, "yyyy年MM月dd日")
                binding?.padInclude?.labelFive?.text = date
            }
        }
    }

    /** 绑定点击事件（UI 事件集中注册，点击事件从此触发 onClick） */
    private fun setupListeners() {
        ClickUtils.applyPressedViewAlpha(binding?.padInclude?.avatar, 0.5f)
        // Each listed view id is routed to onClick below.
        setClickListeners(
            this,
            ViewIds.outAccountLayout,
            ViewIds.inAccountLayout,
            ViewIds.dateLayout,
            ViewIds.spareClickView,
            ViewIds.photoView
        )
        // Every keystroke on the pad updates both the numeric amount and its display text in the
        // ViewModel.
        binding?.amountInput?.setInputChangerListener(object : AmountInputView.InputChangeListener {
            override fun onAmountChanged(displayText: String, amount: Double) {
                viewModel?.updateAmountAndText(amount, displayText)
            }
        })
        // The pad's action key saves directly, the same as the save() entry point.
        binding?.amountInput?.setActionListener(View.OnClickListener {
            save()
        })
    }

    /** 将编辑态数据（note）填充到 UI 字段（金额/时间/账户/备注/图片） */
    private fun fillNoteFields() {
        // Runs only in edit mode. The calls below keep the current remark in the first argument
        // and the category in the second, so the first argument is the from-account and the second
        // the to-account.
        note?.let { tNote ->
            updateAmount(tNote.amount.toDouble())
            viewModel?.updateTime(tNote.timeLong)
            // A transfer-in (type 1) keeps the from-account in param3 and the to-account in count;
            // a transfer-out swaps them. Both branches therefore restore from = labelTwo and to =
            // labelFour.
            if (tNote.type > 0) {
                viewModel?.updateCategoryAndRemark(tNote.param3, tNote.count)
            } else {
                viewModel?.updateCategoryAndRemark(tNote.count, tNote.param3)
            }
            // The remark text lives only in this input; getRemarkText reads it back when saving.
            binding?.padInclude?.searchInput?.setText(tNote.msg)
            val uri = tNote.param4
            if (!uri.isNullOrEmpty()) {
                // Remembered so that saving without changes reuses the stored picture name instead
                // of uploading again.
                imagePath = uri
                val imageUrl = ImageUrlHelper.getThumbnailUrl(uri)
                binding?.padInclude?.avatar?.let {
                    Glide.with(this)
                        .load(imageUrl)
                        .into(it)
                }
            }
        }
    }

    /** 从外部 Bundle 读取初始参数（金额/日期）并同步到 ViewModel */
    private fun applyInitialArguments() {
        // Runs after fillNoteFields, so an amount or time passed in the bundle overrides the
        // edited note's values.
        arguments?.getString("amount")?.let {
            updateAmount(it.toDouble())
        }
        arguments?.getString("time")?.let {
            viewModel?.updateTime(DateUtils.parseTime(it, "yyyy年MM月dd日"))
        }
    }

    private fun setupRecentLists() {
        // 编辑态不展示最近账户列表
        if (null != note) return
        // Loads one note only to learn whether any record exists at all.
        val recentNote = NoteDao.loadNotesPage(0, 1)
        val recentCount = NoteDao.loadAllCounts().map { item -> toRecentItem(item) }
        expenseAdapter.setOnItemClickListener { _, _, position ->
            val item = expenseAdapter.getItem(position)
            // Replaces the from-account and keeps the to-account that is already chosen.
            viewModel?.updateCategoryAndRemark(item.name, viewModel?.getCategory()?.value)
            val eventMap = hashMapOf<String, String>()
            eventMap["classify"] = "转出账户-${item.name}"
            MobclickAgent.onEvent(requireActivity(), "click_note_recent", eventMap)
        }
        binding?.padInclude?.listTwo?.setAdapter(expenseAdapter)
        // The same list backs both adapters, so the two lists show identical accounts.
        expenseAdapter.setNewInstance(recentCount.toMutableList())
        incomeAdapter.setOnItemClickListener { _, _, position ->
            val item = incomeAdapter.getItem(position)
            viewModel?.updateCategoryAndRemark(viewModel?.getRemark()?.value, item.name)
            val eventMap = hashMapOf<String, String>()
            eventMap["classify"] = "转入账户-${item.name}"
            MobclickAgent.onEvent(requireActivity(), "click_note_recent", eventMap)
        }
        binding?.padInclude?.listThree?.setAdapter(incomeAdapter)
        incomeAdapter.setNewInstance(recentCount.toMutableList())
        // Both lists stay hidden for a first-time user, who has no notes or no saved accounts yet.
        val show = recentNote.isNotEmpty() && recentCount.isNotEmpty()
        binding?.padInclude?.sectionSix?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.padInclude?.sectionSeven?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun toRecentItem(count: TCount): RecentAdapter.LabelItem {
        // The name comes from count.count, and the chip colour is chosen from count.type.
        return RecentAdapter.LabelItem(count.count, count.type, getColorForType(count.type))
    }

    private fun getColorForType(type: Int): Int {
        val colors = arrayListOf(
            Color.rgb(252, 106, 169),
            Color.rgb(0, 170, 255),
            Color.rgb(89, 215, 151),
            Color.rgb(249, 103, 104),
            Color.rgb(248, 183, 88),
            Color.rgb(230, 232, 236),
            Color.rgb(247, 198, 0),
            Color.rgb(107, 149, 25),
            Color.rgb(127, 147, 248),
            Color.rgb(245, 119, 37),
        )
        // The colour cycles through the ten entries by remainder, for example type 12 gives 12 %
        // 10 = 2, the green rgb(89, 215, 151).
        return colors[type % colors.size]
    }

    /**
     * 执行保存：校验输入后，新建时直接保存，编辑时弹窗确认修改。
     */
    fun save() {
        // Validation reads the visible labels, so it checks exactly what the user sees.
        if (!validateInput()) return
        if (null == note) {
            uploadImageAndSave()
        } else {
            confirmEdit()
        }
    }

    /**
     * 有本地图片时先上传，成功后用返回地址写入记录；否则直接写入。
     */
    private fun uploadImageAndSave() {
        // Nothing was newly picked, so the existing picture name is passed on: null for a new
        // note, "" after a delete, or the stored name.
        if (imageUrl.isNullOrEmpty()) {
            addNote(imagePath)
        } else {
            // 先上传本地图片，转化为网络地址
            LoadingDialog.show(cancelable = false, activity = requireActivity())
            // The loading dialog cannot be cancelled, so the user cannot leave while the upload is
            // running.
            UploadUtils.uploadNoteImage(imageUrl!!,
                {
                    LoadingDialog.dismiss()
                    // Only the file name of the uploaded result is stored in param4, not the full
                    // path.
                    addNote(FileUtils.getFileName(it))
                },
                {
                    // On failure nothing is written; the screen stays open so the user can retry.
                    LoadingDialog.dismiss()
                    ToastUtils2.showToast(ColorUtils.getString(StringRes.uploadFailedTip))
                }
            )
        }
    }

    /**
     * 校验必要字段：金额非空且不为 0、转入/转出账户非空且不相同。
     *
     * @return 校验结果，true=通过，false=未通过
     */
    private fun validateInput(): Boolean {
        // Checks run in a fixed order and only the first failure is shown; for example, amount
        // "25" with "Cash" as both accounts reaches the last check and shows sameAccountTip.
        val tip = if (getAmountText().isEmpty() || "0.00" == getAmountText()) {
            StringRes.amountEmptyTip
        } else if (getToAccountText().isEmpty()) {
            StringRes.inAccountEmptyTip
        } else if (getFromAccountText().isEmpty()) {
            StringRes.outAccountEmptyTip
        } else if (getFromAccountText() == getToAccountText()) {
            StringRes.sameAccountTip
        } else {
            return true
        }
        ToastUtils2.showToast(ResourceUtils.getString(tip))
        return false
    }

    /** 统一金额更新入口：规范化格式并同步到 ViewModel */
    private fun updateAmount(amount: Double) {
        // The amount is formatted and parsed back, so the ViewModel's number and its text always
        // come from the same formatted string.
        val amountText = if (amount == 0.0) "0.00" else NumberUtils.formatNumber(amount, "0.##")
        viewModel?.updateAmountAndText(amountText.toDouble(), amountText)
    }

    private fun getAmountText(): String {
        // The getters below read the rendered views, not the ViewModel, so they depend on the
        // observers having run.
        return binding?.padInclude?.primaryTitle?.text.toString()
    }

    private fun getToAccountText(): String {
        return binding?.padInclude?.labelFour?.text.toString()
    }

    private fun getFromAccountText(): String {
        return binding?.padInclude?.labelTwo?.text.toString()
    }

    private fun getRemarkText(): String {
        return binding?.padInclude?.searchInput?.text.toString()
    }

    private fun getTimeText(): String {
        return binding?.padInclude?.labelFive?.text.toString()
    }

    /**
     * 点击事件统一处理（日期选择/账户选择跳转/图片操作菜单）。
     *
     * @param v 点击的视图
     */
    override fun onClick(v: View) {
        // Guards against clicks that arrive after the fragment has been detached.
        if (activity == null) {
            return
        }
        val id = v.id
        // 更新转入账户
        if (id == ViewIds.inAccountLayout) {
            // Request code 1002 means the to-account; onActivityResult writes the reply into the
            // category slot.
            AppNavigator.openSelectCount(this, StringUtils.getString(StringRes.selectInAccountTitle), 1002)
            return
        }
        // 更新转出账户
        if (id == ViewIds.outAccountLayout) {
            // Request code 1003 means the from-account; the reply goes into the remark slot.
            AppNavigator.openSelectCount(this, StringUtils.getString(StringRes.selectOutAccountTitle), 1003)
            return
        }
        // 选择时间
        if (id == ViewIds.dateLayout) {
            // The picker always opens on today, not on the date currently chosen.
            val cal = Calendar.getInstance()
            val datePickerDialog = DatePickerDialog(
                requireActivity(), { _, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance(Locale.CHINA)
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.MONTH] = monthOfYear
                    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    viewModel?.updateTime(calendar.time.time)
                }, cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DATE]
            )
            val datePicker = datePickerDialog.datePicker
            // Future dates cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
            return
        }
        // 选择记账图片
        if (id == ViewIds.photoView) {
            // With no picture, a click goes straight to choosing one; otherwise a
            // view/change/delete menu is shown.
            if (imageUrl.isNullOrEmpty() && imagePath.isNullOrEmpty()) {
                choosePhotoSource()
            } else {
                val items = listOf("查看", "修改", "删除")
                val popup = ListPopup(requireContext())
                popup.showAsDropDown(v, -v.width / 2, -v.height + SizeUtils.dp2px(30f))
                popup.setData(items)
                popup.setOnItemSelectedListener { _, name ->
                    when (name) {
                        "修改" -> choosePhotoSource()
                        "查看" -> {
                            // A freshly picked local file is previewed before the stored picture;
                            // a stored name is first turned into a full URL.
                            val url = if (!imageUrl.isNullOrEmpty()) {
                                imageUrl!!
                            } else {
                                val previewUrl = ImageUrlHelper.getImageUrl(imagePath!!)
                                previewUrl
                            }
                            val intent = Intent(requireContext(), NotePictureActivity::class.java)
                            intent.putExtra("url", url)
                            ActivityUtils.startActivity(requireActivity(), intent)
                        }

                        "删除" -> {
                            // Set to empty rather than null so that confirmEdit sees it differs
                            // from the original param4 and reports the picture as deleted.
                            imagePath = ""
                            imageUrl = ""
                            binding?.padInclude?.avatar?.setImageResource(DrawableRes.photoPlaceholder)
                        }
                    }
                }
            }
            return
        }
    }

    /**
     * 选择图片：VIP 或有剩余次数时选择图片；否则提示升级会员。
     */
    private fun choosePhotoSource() {
        // Non-members may attach pictures to at most five notes; for example, 3 notes with
        // pictures leave 2, and 7 give 0 because of the floor.
        val count = NoteDao.countNotesWithParam4()
        val remain = (5 - count).coerceAtLeast(0)
        // Even with some left, a non-member sees the reminder dialog whenever
        // shouldShowPictureAlert asks for it.
        if (AppNavigator.isVip() || (remain > 0 && !ImageUrlHelper.shouldShowPictureAlert())) {
            pickImage()
        } else {
            DialogBuilder(requireContext())
                .setTitle("温馨提示")
                .setMessage("记账图片可使用次数剩余${remain}张,升级会员后可以无限次数使用哦~")
                .setPositiveButton(DialogButton(ResourceUtils.getString(if (remain == 0) StringRes.cancel else StringRes.proceed)) { dialog, _ ->
                    if (remain > 0) {
                        pickImage()
                    }
                    dialog.dismiss()
                })
                .setNeutralButton(DialogButton(ResourceUtils.getString(StringRes.upgrade)) { dialog, _ ->
                    AppNavigator.openVip()
                    dialog.dismiss()
                })
                .build()
        }
    }

    /**
     * 选择一张图片并展示；实际上传在保存时执行。
     */
    private fun pickImage() {
        PhotoPickUtils.pickImages(requireContext(), 1, object : PhotoPickUtils.PickCallback {
            override fun onResult(result: List<String>) {
                if (result.isNotEmpty()) {
                    // A content URI is turned into a file path so it can be uploaded at save time;
                    // any other result is used as is.
                    if (result[0].contains("content", false)) {
                        imageUrl = ImageUrlHelper.getFilePathFromUri(result[0])
                    } else {
                        imageUrl = result[0]
                    }
                    binding?.padInclude?.avatar?.let { Glide.with(this@NoteRFragment).load(imageUrl).into(it) }
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * 新建：按输入生成转入、转出两条记录并写入。
     *
     * @param img 上传后的图片地址或空
     */
    private fun addNote(img: String?) {
        // In edit mode, the new records are written only if deleting the old one succeeded.
        if (null != note && !NoteDao.deleteNote(note)) return
        val fromAccount = getFromAccountText()
        val toAccount = getToAccountText()
        // One object is written twice: first as the transfer-in (type 1, count = to-account,
        // param3 = from-account), then changed into the transfer-out.
        val tNote = TNote().apply {
            // The amount, time, remark and picture are parsed from the labels, so both records
            // share them.
            amount = getAmountText().toFloat()
            timeLong = DateUtils.parseTime(getTimeText(), "yyyy年MM月dd日")
            if (!img.isNullOrEmpty()) {
                param4 = img
            }
            msg = getRemarkText()
            classify = ResourceUtils.getString(StringRes.transferInClassify)
            count = toAccount
            param3 = fromAccount
            type = 1
        }
        val complete1 = NoteDao.applyNoteAmount(tNote)

        // Only classify, type and the two account fields change for the second write.
        tNote.classify = ResourceUtils.getString(StringRes.transferOutClassify)
        tNote.type = -1
        tNote.count = fromAccount
        tNote.param3 = toAccount
        val complete2 = NoteDao.applyNoteAmount(tNote)

        // The coin request, the event post and the analytics event fire whether or not the writes
        // succeeded.
        CoinsApi.getInstance().getCoins(104, System.currentTimeMillis().toString())
        EventUtils.postEvent("记一笔")
        val hashMap = hashMapOf<String, String>()
        hashMap["scene"] = "normal"
        MobclickAgent.onEvent(requireActivity(), "quick_note", hashMap)
        // The app moves to the main page only when both records were written.
        if (complete1 && complete2) {
            AppNavigator.startSyncAndCheckVip()
            AppNavigator.openMainPage()
        } else {
            ToastUtils2.showToast(ResourceUtils.getString(StringRes.saveFailedTip))
        }
    }

    /**
     * 编辑场景：与原始记录对比生成差异提示，确认后删除旧记录并重新保存。
     */
    private fun confirmEdit() {
        // Without a baseline there is nothing to compare, so the edit is dropped without any
        // message.
        val originalNote = originalNote ?: return
        // The local names are crossed. "toAccount" holds labelTwo, the from-account, and is
        // compared with getAmountSign (the from-account); "fromAccount" holds labelFour and is compared with
        // getDisplayCount (the to-account). So each line compares like with like.
        val originalToAccount = ImageUrlHelper.getAmountSign(originalNote)
        val originalFromAccount = ImageUrlHelper.getDisplayCount(originalNote)
        val originalTime = DateUtils.formatTime(originalNote.timeLong, "yyyy年MM月dd日")
        // A missing time is formatted as 0L, so it differs from any real original date.
        val dateStr = DateUtils.formatTime(viewModel?.getTime()?.value ?: 0L, "yyyy年MM月dd日")
        val amount = getAmountText().toFloat()
        val remark = getRemarkText()
        val toAccount = getFromAccountText()
        val fromAccount = getToAccountText()
        var newText = ""
        // Amounts are compared as floats, the same type addNote stores.
        if (originalNote.amount.toFloat() != amount) {
            newText += "金额：${originalNote.amount.toFloat()} 改 ${amount}\n"
        }
        if (originalToAccount != toAccount) {
            newText += "转出：${originalToAccount} 改 ${toAccount}\n"
        }
        if (originalFromAccount != fromAccount) {
            newText += "转入：${originalFromAccount} 改 ${fromAccount}\n"
        }
        if (originalTime != dateStr) {
            newText += "时间：${originalTime} 改 ${dateStr}\n"
        }
        if (originalNote.msg != remark) {
            newText += "备注：${originalNote.msg} 改 ${remark}\n"
        }
        // A newly picked file always counts as a change. Otherwise a change is reported only when
        // a stored name exists and differs from the original, as after a delete.
        if (imageUrl.isNullOrEmpty()) {
            if (imagePath != null) {
                if (originalNote.param4 != imagePath) {
                    newText += "图片：已删除\n"
                }
            }
        } else {
            newText += "图片：已修改\n"
        }
        // When nothing changed, nothing is deleted or rewritten.
        if (newText.isEmpty()) {
            ToastUtils2.showToast("您未进行任何修改")
            return
        }
        // The positive button is the cancel action here, and the neutral button confirms.
        DialogBuilder(requireContext())
            .setTitle("是否确认以下修改")
            .setMessage(newText)
            .setPositiveButton(DialogButton(ResourceUtils.getString(StringRes.cancel)) { dialog: Dialog, _: Int ->
                dialog.dismiss()
            })
            .setNeutralButton(DialogButton(ResourceUtils.getString(StringRes.confirm)) { dialog: Dialog, _: Int ->
                dialog.dismiss()
                // Editing deletes the old record and then writes fresh ones through the same path
                // as a new record. The old record is deleted in addNote, after any image upload has
                // succeeded, and the record is re-saved only if the delete succeeded.
                uploadImageAndSave()
            }).build()
    }

    /**
     * Activity 返回值回填：账户选择结果写入 ViewModel。
     *
     * @param requestCode 请求码
     * @param resultCode 结果码（RESULT_OK 才处理）
     * @param data 回传数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled account selection leaves both accounts unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The code matches the one sent for the to-account, so the reply goes into the second
        // (category) argument.
        if (requestCode == 1002) {
            val res = data?.getStringExtra("data1") ?: return
            viewModel?.updateCategoryAndRemark(viewModel?.getRemark()?.value, res)
        } else if (requestCode == 1003) {
            // The from-account reply replaces the first (remark) argument and keeps the current
            // to-account.
            val res = data?.getStringExtra("data1") ?: return
            viewModel?.updateCategoryAndRemark(res, viewModel?.getCategory()?.value)
        }
    }
}
