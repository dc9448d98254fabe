/*
 * Builds or edits a single income or expense record. The amount, account and date live in the
 * activity-scoped AccountingViewModel, and its observers copy them into the views; saving reads
 * most of them back from those views rather than from the view model. The chosen category is kept
 * in selectedClass. A picture is held either as a newly picked local path (imageUrl, uploaded on
 * save) or as an already stored name (imagePath). Confirming validates the input, then either
 * saves a new TNote or, when editing, shows a summary of the changes and, once confirmed, saves a
 * replacement and deletes the original.
 */
package com.talnetor.note.core.ui.note

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import accounting.AccountingViewModel
import app.base.BaseFragment
import app.binding2.AmountInputBinding
import app.popup.ListPopup
import app.res.ColorRes
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.db.NoteDao
import app.screen.DateUtils
import app.screen.NumberUtils
import app.screen.ToastUtils2
import com.app.loading.LoadingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zenraria.comtool.utils.EventUtils
import com.zenraria.comtool.utils.coins.CoinsApi
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.ui.select_class.ClassifyViewModel
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.PhotoPickUtils
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UploadUtils
import com.umeng.analytics.MobclickAgent
import dialog2.DialogBuilder
import dialog2.DialogButton
import java.util.Calendar
import java.util.Locale
import res.ColorUtils

class NoteLFragment : BaseFragment(), View.OnClickListener {

    /**
     * Created in setupTitle, so every step in initViews that touches views must run after that
     * call.
     */
    private var binding: AmountInputBinding? = null
    private var viewModel: AccountingViewModel? = null
    private var classifyViewModel: ClassifyViewModel? = null
    /**
     * Local path of a picture picked in this session. When it is non-empty, addNote uploads it
     * before saving.
     */
    private var imageUrl: String? = null
    /**
     * Stored picture name taken from an edited note's param4. It is saved again unchanged when no
     * new picture is picked, and set to "" when the user deletes the picture.
     */
    private var imagePath: String? = null
    private val classAdapter = RecentAdapter()
    private val accountAdapter = RecentAdapter()
    /**
     * A value above 0 means income, anything else expense. It stays -1 only when the fragment has
     * no arguments bundle at all.
     */
    private var type = -1
    private var initialNote: TNote? = null
    private var editingNote: TNote? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned rootView is the inflated layout that setupTitle later binds to
        // AmountInputBinding.
        inflateContent(LayoutIds.fragmentNote)
        return rootView
    }

    override fun onClick(v: View) {
        if (v.id == ViewIds.classifySelect) {
            openClassSelect()
        }
        if (v.id == ViewIds.accountSelect) {
            openAccountSelect()
        }
        if (v.id == ViewIds.dateSelect) {
            showDatePicker()
        }
        if (v.id == ViewIds.photo) {
            // With no picture yet, a tap goes through the quota check to the picker. Once a
            // picture exists, the tap opens the view/replace/delete menu instead.
            if (imageUrl.isNullOrEmpty() && imagePath.isNullOrEmpty()) {
                checkPhotoQuota()
            } else {
                showPhotoMenu(v)
            }
        }
    }

    /**
     * The order matters. readArguments sets type, which setupTitle and setupRecyclers use.
     * setupTitle creates binding, which the later steps use. applyArgumentValues runs after
     * fillFromNote, so an "amount" or "time" argument overrides the edited note's values.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(requireActivity()).get(AccountingViewModel::class.java)
        classifyViewModel = ViewModelProvider(this).get(ClassifyViewModel::class.java)
        readArguments()
        setupTitle()
        observeData()
        setupListeners()
        fillFromNote()
        applyArgumentValues()
        setupRecyclers()
    }

    @SuppressLint("SetTextI18n")
    private fun setupTitle() {
        binding = AmountInputBinding.bind(rootView)
        binding?.padInclude?.labelThree?.let { tv ->
            var titleResId: Int
            // Only a positive type reads as income; both 0 and -1 fall to the expense title and
            // the expense amount colour.
            if (type > 0) {
                titleResId = StringRes.income
            } else {
                titleResId = StringRes.expense
                binding?.padInclude?.primaryTitle?.setTextColor(ResourceUtils.getColor(ColorRes.expense))
            }
            tv.text = ResourceUtils.getString(titleResId)
        }
    }

    private fun observeData() {
        viewModel?.let { vm ->
            vm.getText().observe(viewLifecycleOwner) { text ->
                binding?.padInclude?.secondaryTitle?.let { tv ->
                    text?.let { binding?.amountInput?.setAmount(it) }
                    tv.text = text
                }
                // The secondary title is hidden when the text is null or empty.
                binding?.padInclude?.secondaryTitle?.visibility =
                    if (text != null && text.isNotEmpty()) View.VISIBLE else View.GONE
            }
            vm.getAmount().observe(viewLifecycleOwner) { amount ->
                binding?.padInclude?.primaryTitle?.text =
                    if (amount == 0.0) "0.00" else NumberUtils.formatNumber(amount, "0.##")
                binding?.amountInput?.setAmount(amount)
            }
            vm.getRemark().observe(viewLifecycleOwner) { remark ->
                binding?.padInclude?.labelTwo?.text = remark
                if (!remark.isNullOrEmpty()) {
                    binding?.padInclude?.sectionSix?.visibility = View.GONE
                }
            }
            vm.getTime().observe(viewLifecycleOwner) { timeMs ->
                binding?.padInclude?.labelFive?.text = timeMs?.let {
                    // The date label holds only the formatted day. saveQuickNote parses this label
                    // with the same pattern.
                    DateUtils.formatTime(it, "yyyy年MM月dd日")
                }
            }
        }
        classifyViewModel?.recent?.observe(viewLifecycleOwner) { data ->
            classAdapter.setNewInstance(data.toMutableList())
            // This observer shows the recent-category section whenever data exists.
            // setClassifyName hides the section again once a name is chosen.
            binding?.padInclude?.sectionFive?.visibility =
                if (data.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setupRecyclers() {
        // Recent shortcuts are only offered when creating a new note
        if (initialNote != null) return
        classAdapter.setOnItemClickListener { _, _, position ->
            val item = classAdapter.getItem(position)
            setClassifyName(item.name)
            val map = HashMap<String, String>().apply {
                // The event value joins the income or expense label with the category name.
                put("classify", (if (type > 0) "收入" else "支出") + "分类-" + item.name)
            }
            MobclickAgent.onEvent(requireActivity(), "click_note_recent", map)
        }
        binding?.padInclude?.listOne?.adapter = classAdapter
        // Loading fills the recent observer registered in observeData, which then fills
        // classAdapter.
        classifyViewModel?.loadRecentClassify(type)
        accountAdapter.setOnItemClickListener { _, _, position ->
            val item = accountAdapter.getItem(position)
            viewModel?.updateCategoryAndRemark(item.name, "")
            val map = HashMap<String, String>().apply {
                put("classify", (if (type > 0) "收入" else "支出") + "账户-" + item.name)
            }
            MobclickAgent.onEvent(requireActivity(), "click_note_recent", map)
        }
        binding?.padInclude?.listTwo?.adapter = accountAdapter
        // Each stored account becomes a label item, coloured by pickColor from its type.
        val counts = NoteDao.loadAllCounts().map { item ->
            RecentAdapter.LabelItem(item.count, item.type, pickColor(item.type))
        }
        accountAdapter.setNewInstance(counts.toMutableList())
        binding?.padInclude?.sectionSix?.visibility =
            if (counts.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        ClickUtils.applyPressedViewAlpha(binding?.padInclude?.avatar, 0.5f)
        setClickListeners(this, ViewIds.classifySelect, ViewIds.accountSelect, ViewIds.dateSelect, ViewIds.clickTarget, ViewIds.photo)
        // Keypad edits update both the numeric amount and its raw text, which drive the two
        // observers in observeData.
        binding?.amountInput?.setInputChangerListener { amountText, amount ->
            viewModel?.updateAmountAndText(amount, amountText)
        }
        // The keypad's action key is the only trigger for saving.
        binding?.amountInput?.setActionListener { onConfirmClick() }
    }

    private fun fillFromNote() {
        // Only runs when editing. A new note leaves all fields at their defaults.
        val note = initialNote ?: return
        setClassifyName(note.classify)
        updateAmount(note.amount.toDouble())
        viewModel?.updateTime(note.timeLong)
        viewModel?.updateCategoryAndRemark(note.count, "")
        binding?.padInclude?.searchInput?.setText(note.msg)
        if (!note.param4.isNullOrEmpty()) {
            // Keeps the stored name so that addNote can save it again unchanged if the user does
            // not replace the picture.
            imagePath = note.param4
            val thumbnailUrl = ImageUrlHelper.getThumbnailUrl(note.param4)
            binding?.padInclude?.avatar?.let {
                Glide.with(this).load(thumbnailUrl).into(it)
            }
        }
    }

    private fun applyArgumentValues() {
        arguments?.getString("amount")?.let { updateAmount(it.toDouble()) }
        arguments?.getString("time")?.let { viewModel?.updateTime(DateUtils.parseTime(it, "yyyy年MM月dd日")) }
    }

    private fun readArguments() {
        // Bundle.getInt returns 0 for a missing key, so an arguments bundle without "type" gives 0
        // (expense) rather than -1.
        type = arguments?.getInt("type") ?: -1
        // Both fields come from the same "data" argument. editingNote chooses add or edit, and
        // initialNote is the note deleted once its replacement is saved.
        initialNote = arguments?.getSerializable("data") as TNote?
        editingNote = arguments?.getSerializable("data") as TNote?
    }

    private fun setClassifyName(name: String) {
        // selectedClass is the source of the category that gets saved. The label is only its
        // display copy, read by validateInput.
        selectedClass.name = name
        binding?.padInclude?.labelOne?.text = name
        binding?.padInclude?.sectionFive?.visibility = if (name.isNotEmpty()) View.GONE else View.VISIBLE
    }

    private fun openPhotoPicker() {
        PhotoPickUtils.pickImages(requireContext(), 1, object : PhotoPickUtils.PickCallback {
            override fun onCancel() {}

            override fun onResult(paths: List<String>) {
                // The picker is asked for one image, and only the first path is used. A content
                // URI is converted to a file path so that it can be uploaded later.
                if (paths.isEmpty()) return
                imageUrl = if (paths[0].startsWith("content")) {
                    ImageUrlHelper.getFilePathFromUri(paths[0])
                } else {
                    paths[0]
                }
                binding?.padInclude?.avatar?.let {
                    Glide.with(this@NoteLFragment).load(imageUrl).into(it)
                }
            }
        })
    }

    private fun checkPhotoQuota() {
        // Non-members may attach a limited number of pictures
        val remaining = (5 - NoteDao.countNotesWithParam4()).coerceAtLeast(0)
        // Members always pass. Others pass only when quota remains and ImageUrlHelper does not ask
        // for the alert.
        val allowAccess = AppNavigator.isVip() || (remaining > 0 && !ImageUrlHelper.shouldShowPictureAlert())
        if (allowAccess) {
            openPhotoPicker()
        } else {
            DialogBuilder(requireContext())
                .setTitle("温馨提示")
                .setMessage("记账图片可使用次数剩余${remaining}张,升级会员后可以无限次数使用哦~")
                .setPositiveButton(DialogButton(ResourceUtils.getString(if (remaining == 0) StringRes.cancel else StringRes.continueUse)) { dialog, _ ->
                    if (remaining > 0) {
                        openPhotoPicker()
                    }
                    dialog.dismiss()
                })
                .setNeutralButton(DialogButton(ResourceUtils.getString(StringRes.upgradeVip)) { dialog, _ ->
                    AppNavigator.openVip()
                    dialog.dismiss()
                })
                .build()
        }
    }

    private fun onConfirmClick() {
        if (!validateInput()) return
        // editingNote decides between creating a note and showing the edit summary. Both paths end
        // in addNote.
        if (editingNote == null) {
            addNote()
        } else {
            updateNote()
        }
    }

    private fun addNote() {
        val imageUrlValue = imageUrl
        // Without a new picture, the existing stored name (or null) is saved directly. With one,
        // saving waits for the upload, and only the uploaded file's name is stored.
        if (imageUrlValue.isNullOrEmpty()) {
            saveQuickNote(imagePath)
        } else {
            LoadingDialog.show(cancelable = false, activity = requireActivity())
            UploadUtils.uploadNoteImage(
                imageUrlValue,
                { headImg ->
                    LoadingDialog.dismiss()
                    saveQuickNote(FileUtils.getFileName(headImg))
                },
                { _ ->
                    LoadingDialog.dismiss()
                    // A failed upload saves nothing, and the user stays on the screen.
                    ToastUtils2.showToast(ColorUtils.getString(StringRes.uploadFailed))
                }
            )
        }
    }

    private fun validateInput(): Boolean {
        // The amount comes from the displayed text, so both an empty label and the zero
        // placeholder "0.00" count as missing.
        if (getAmountText().isEmpty() || "0.00" == getAmountText()) {
            ToastUtils2.showToast(ColorUtils.getString(StringRes.amountRequired))
            return false
        }
        if (getCategoryText().isEmpty()) {
            ToastUtils2.showToast("请选择分类")
            return false
        }
        if (getAccountText().isEmpty()) {
            ToastUtils2.showToast(if (type < 0) "请选择支出账户" else "请选择收入账户")
            return false
        }
        return true
    }

    private fun saveQuickNote(headImg: String?) {
        val note = TNote()
        // Every field is read from the screen's labels and input at save time, not from the view
        // model.
        note.amount = getAmountText().toFloat()
        note.count = getAccountText()
        note.timeLong = DateUtils.parseTime(getDateText(), "yyyy年MM月dd日")
        note.classify = selectedClass.name
        // param5 holds the category's sort position for this type, as looked up from its name.
        note.param5 = NoteClassifyUtil.getClassSortOrder(type, selectedClass.name)
        note.msg = getRemarkText()
        note.type = type
        // An empty name (for example, after the picture was deleted) leaves param4 at its default.
        if (!headImg.isNullOrEmpty()) {
            note.param4 = headImg
        }
        if (AppNavigator.isVip()) {
            CoinsApi.getInstance().getCoins(104, "" + System.currentTimeMillis())
        }
        EventUtils.postEvent("记一笔")
        val map = HashMap<String, String>().apply {
            put("scene", "normal")
        }
        MobclickAgent.onEvent(requireActivity(), "quick_note", map)
        // The original note is deleted only after the replacement has been stored, so a failed
        // save leaves it in place.
        if (NoteDao.applyNoteAmount(note)) {
            // When editing, the old note is removed only after the new one is saved.
            if (editingNote != null) {
                NoteDao.deleteNote(initialNote)
            }
            AppNavigator.startSyncAndCheckVip()
            AppNavigator.openMainPage()
        } else {
            ToastUtils2.showToast(ColorUtils.getString(StringRes.saveFailed))
        }
    }

    private fun updateNote() {
        val note = editingNote ?: return
        val oldTypeStr = ImageUrlHelper.getNoteTypeLabel(note)
        val oldTime = DateUtils.formatTime(note.timeLong, "yyyy年MM月dd日")
        // Unlike saving, the new date here comes from the view model's time, with 0 when it is
        // null.
        val newTime = DateUtils.formatTime(viewModel?.getTime()?.value ?: 0L, "yyyy年MM月dd日")
        val newAmount = getAmountText().toFloat()
        val newRemark = getRemarkText()
        val newAccount = getAccountText()
        val newClassify = selectedClass.name
        // Collect a summary of every changed field for confirmation
        var message = ""
        // Each differing field adds one line. For example, an amount changed from 12.0 to 15.0
        // adds "金额：12.0 改 15.0".
        if (note.type != type) {
            message += "分类：$oldTypeStr 改 ${if (type < 0) "支出" else "收入"}\n"
        }
        if (note.amount != newAmount) {
            message += "金额：${note.amount} 改 $newAmount\n"
        }
        if (note.classify != newClassify) {
            message += "分类：${note.classify} 改 $newClassify\n"
        }
        if (note.count != newAccount) {
            message += "账户：${note.count} 改 $newAccount\n"
        }
        if (oldTime != newTime) {
            message += "时间：$oldTime 改 $newTime\n"
        }
        if (note.msg != newRemark) {
            message += "备注：${note.msg} 改 $newRemark\n"
        }
        // A newly picked picture counts as modified. Otherwise, an imagePath that no longer
        // matches param4 (set to "" by the delete menu item) counts as deleted.
        if (!imageUrl.isNullOrEmpty()) {
            message += "图片：已修改\n"
        } else if (imagePath != null) {
            if (note.param4 != imagePath) {
                message += "图片：已删除\n"
            }
        }
        // An empty summary means nothing differs, so nothing is saved.
        if (message.isEmpty()) {
            ToastUtils2.showToast("您未进行任何修改")
            return
        }
        DialogBuilder(requireContext())
            .setTitle("是否确认以下修改")
            .setMessage(message)
            .setPositiveButton(DialogButton(ResourceUtils.getString(StringRes.cancel)) { dialog, _ -> dialog.dismiss() })
            .setNeutralButton(DialogButton(ResourceUtils.getString(StringRes.confirm)) { dialog, _ ->
                dialog.dismiss()
                // An edit replaces the old note with a newly saved one
                addNote()
            })
            .build()
    }

    private fun showPhotoMenu(anchor: View) {
        ListPopup(requireContext()).apply {
            showAsDropDown(anchor, -anchor.width / 2, -anchor.height + SizeUtils.dp2px(30f))
            setData(ArrayList(mutableListOf<String>("查看", "修改", "删除")))
            setOnItemSelectedListener { _, item ->
                when (item) {
                    "查看" -> {
                        // Prefers the newly picked local picture. Otherwise it builds a remote URL
                        // from the stored name.
                        val url = if (!imageUrl.isNullOrEmpty()) imageUrl else ImageUrlHelper.getImageUrl(imagePath!!)
                        val intent = Intent(requireContext(), NotePictureActivity::class.java)
                        intent.putExtra("url", url)
                        ActivityUtils.startActivity(requireActivity(), intent)
                    }
                    "修改" -> checkPhotoQuota()
                    "删除" -> {
                        // Clearing both fields makes the next photo tap go to the quota check. It
                        // also makes updateNote report the picture as deleted.
                        imagePath = ""
                        imageUrl = ""
                        binding?.padInclude?.avatar?.setImageResource(DrawableRes.addPhoto)
                    }
                }
            }
        }
    }

    private fun showDatePicker() {
        val startDate = Calendar.getInstance()
        startDate.set(2017, 9, 1)
        val calendar = Calendar.getInstance()
        val dialog = android.app.DatePickerDialog(
            requireActivity(),
            { _, year, month, dayOfMonth ->
                val selectedCal = Calendar.getInstance(Locale.CHINA)
                selectedCal.set(year, month, dayOfMonth)
                // Only the year, month and day come from the picker; Calendar.set keeps the
                // current time of day. The date label then shows the chosen day.
                viewModel?.updateTime(selectedCal.time.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE)
        )
        // Future dates cannot be picked.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    private fun openClassSelect() {
        // 1002 and 1003 are the request codes that onActivityResult matches.
        AppNavigator.openSelectClass(this, type, 1002)
    }

    private fun openAccountSelect() {
        AppNavigator.openSelectCount(this, if (type == 1) "收入账户" else "支出账户", 1003)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed selection changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1002) {
            // A category comes back as a serializable ClassBean, and an account comes back as a
            // plain string, both under "data1".
            val classData = data?.getSerializableExtra("data1") as ClassBean?
            classData?.let { setClassifyName(it.name) }
        } else if (requestCode == 1003 && data != null) {
            val account = data.getStringExtra("data1")
            account?.let { viewModel?.updateCategoryAndRemark(it, "") }
        }
    }

    /**
     * These read what the views currently show, and saving relies on them.
     */
    private fun getDateText(): String = binding?.padInclude?.labelFive?.text.toString()
    private fun getRemarkText(): String = binding?.padInclude?.searchInput?.text.toString()
    private fun getAccountText(): String = binding?.padInclude?.labelTwo?.text.toString()
    private fun getCategoryText(): String = binding?.padInclude?.labelOne?.text.toString()
    private fun getAmountText(): String = binding?.padInclude?.primaryTitle?.text.toString()

    /**
     * Holds the chosen category. It is written by setClassifyName and read by saveQuickNote and
     * updateNote.
     */
    private var selectedClass: ClassBean = ClassBean()

    private fun updateAmount(amount: Double) {
        // Rounds the value through the same "0.##" format as the display, then sends both the
        // number and its text to the view model.
        val formatted = if (amount == 0.0) "0.00" else NumberUtils.formatNumber(amount, "0.##")
        viewModel?.updateAmountAndText(formatted.toDouble(), formatted)
    }

    private fun pickColor(checkId: Int): Int {
        val colors = ArrayList<Int>().apply {
            add(Color.rgb(252, 106, 169))
            add(Color.rgb(0, 170, 255))
            add(Color.rgb(89, 215, 151))
            add(Color.rgb(249, 103, 104))
            add(Color.rgb(248, 183, 88))
            add(Color.rgb(230, 232, 236))
            add(Color.rgb(247, 198, 0))
            add(Color.rgb(107, 149, 25))
            add(Color.rgb(127, 147, 248))
            add(Color.rgb(245, 119, 37))
        }
        // The type selects from the ten colours cyclically. For example, type 13 gives index 3.
        return colors[checkId % colors.size]
    }
}
