/*
 * Shows a floating form for entering a single note and saves it. init inflates MainContentBinding
 * and then loads counts, the current book and the two class lists, so that initAdapter's
 * refreshClassList call finds both the adapter and the data ready. Listeners are attached only
 * after the tabs exist, so the automatic selection of the first added tab never reaches
 * onTabSelected. bindNote fills the fields from a TNote and keeps it in mTNote, and the tabs set
 * type, which picks the class list on screen. A click on titleText runs validateNote and then
 * saveNote, which copies the form back into mTNote and passes it to NoteDao.
 */
package com.talnetor.note.core.ui.auto.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CalendarView
import android.widget.PopupWindow

import androidx.appcompat.widget.LinearLayoutCompat

import app.permission.ColorPairs

import bill.ClassSelectAdapter

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.zenraria.comtool.utils.EventUtils
import com.zenraria.comtool.utils.coins.CoinsApi
import com.talnetor.note.core.bean.TCount
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.repository.data.BookData
import com.talnetor.note.core.ui.auto.manager.AutoWindowManager
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.UserCache
import com.umeng.analytics.MobclickAgent

import app.binding2.MainContentBinding

import app.screen.DateUtils

import app.db.NoteDao

import event.EventUtils2
import event.MessageEvent

import com.chad.library.adapter.base.listener.OnItemClickListener

import app.popup.ListPopup

import res.R

import res.ColorUtils

import java.util.Calendar
import java.util.Locale

class AutoBookkeepingView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs),
    OnItemClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Assigned once in init, before any other init step reads the views.
     */
    private lateinit var binding: MainContentBinding
    private lateinit var classAdapter: ClassSelectAdapter
    /**
     * Null until bindNote runs. While it is null, saveNote returns false and the date picker
     * starts at the current time without storing a picked date.
     */
    private var mTNote: TNote? = null
    private var listPopup: ListPopup? = null
    private var datePickerWindow: PopupWindow? = null

    /**
     * Supplies the rows of the popup for any flag other than 1, and that popup's height estimate.
     */
    private var bookList: MutableList<BookData> = ArrayList()
    /**
     * Filled once by loadCounts. It gives the rows of the flag 1 popup and, matched by count text,
     * the icon colours.
     */
    private var countList: MutableList<TCount> = ArrayList()
    private var currentClass: ClassBean? = null
    private var currentBook: String = ""
    /**
     * Position of currentClass in the shown list, or -1 when nothing matches; it is passed to
     * setSelectedPosition.
     */
    private var index = -1

    /**
     * -1 pairs with tab 0 and inClassList, 1 with tab 1 and outClassList. It is also written into
     * the saved note, and validateNote uses its sign to choose the account message. Starting at -1
     * matches tab 0 being selected first.
     */
    private var type = -1

    private var outClassList: ArrayList<ClassBean> = ArrayList()
    private var inClassList: ArrayList<ClassBean> = ArrayList()

    init {
        binding = MainContentBinding.inflate(LayoutInflater.from(context), this, true)
        initData()
        initTabLayout()
        initAdapter()
        initListener()
    }

    /**
     * Flattens the parents returned by loadClassify for the current book into their children, in
     * parent order. No parents gives an empty list.
     */
    private fun collectChildClasses(flag: Int): List<ClassBean> {
        val list = NoteClassifyUtil.loadClassify(
            flag,
            currentBook
        )
        val result: MutableList<ClassBean> = ArrayList()
        for (parent in list) {
            result.addAll(parent.childClass)
        }
        return result
    }

    /**
     * Any type other than 1 or -1 leaves the list and the selection unchanged.
     */
    private fun refreshClassList(classify: String?) {
        when (type) {
            1 -> applyClassList(
                outClassList,
                classify
            )
            -1 -> applyClassList(
                inClassList,
                classify
            )
            else -> {}
        }
    }

    private fun loadCurrentBook() {
        // Used as the book key in collectChildClasses, so initData sets it before loadClassLists.
        currentBook = UserCache.getChildUserId().toString()
    }

    private fun loadClassLists() {
        // Clearing first keeps a reload from appending duplicates to the same list objects the
        // adapter holds.
        outClassList.clear()
        inClassList.clear()
        outClassList.addAll(collectChildClasses(1))
        inClassList.addAll(collectChildClasses(-1))
    }

    private fun loadCounts() {
        val list = NoteDao.loadAllCounts()
        countList.addAll(list)
    }

    /**
     * source is outClassList or inClassList itself, so when loadClassLists refills both lists the
     * reload shows up through source. index and currentClass are set on a name match, and the
     * last match wins. With no match they are cleared while the list scrolls to 0.
     */
    private fun applyClassList(source: MutableList<ClassBean>, classify: String?) {
        // An empty list reloads both lists. If it is still empty, nothing matches and an empty
        // list is shown.
        if (source.isEmpty()) {
            loadClassLists()
        }
        var selectedPosition = 0
        currentClass = null
        index = -1
        source.forEachIndexed { i, classBean ->
            if (classBean.name == classify) {
                currentClass = classBean
                index = i
                selectedPosition = i
            }
        }
        classAdapter.setNewInstance(source)
        classAdapter.setSelectedPosition(index)
        binding.recyclerList.smoothScrollToPosition(selectedPosition)
    }

    private fun initData() {
        loadCounts()
        loadCurrentBook()
        loadClassLists()
    }


    /**
     * The popup is created once and reused, while its data and listeners are replaced on every
     * call for the given flag.
     */
    private fun initListPopupWindow(flag: Int) {
        if (listPopup == null) {
            listPopup = ListPopup(context).apply {
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
        }
        val inputData: MutableList<String> = mutableListOf()
        if (flag == 1) {
            countList.forEach {
                inputData.add(it.count)
            }
        } else {
            bookList.forEach {
                inputData.add(it.name)
            }
        }

        listPopup?.setData(inputData)
        // For flag 1 the chosen text goes to filterText, which validateNote treats as the account.
        // Otherwise it goes to emptyText, which validateNote treats as the book.
        listPopup?.setOnItemSelectedListener { _, item ->
            run {
                if (flag == 1) {
                    binding.filterText.setText(item)
                    // The icon colours follow the type of the chosen count.
                    countList.forEach {
                        if (it.count == item) {
                            val colorPair = ColorPairs.INSTANCE.getColorPair(it.type)
                            binding.avatarImage.setBackgroundResource(colorPair.first)
                            binding.addButton.setImageResource(colorPair.second)
                        }
                    }
                } else {
                    binding.emptyText.text = item
                }
            }
        }
        listPopup?.setOnDismissListener {
            binding.overlayView.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding.tabs.addOnTabSelectedListener(this)
        // contentFrame and filterText open the same count popup, timeText and menuButton open the
        // date picker, and countText closes the window without saving.
        binding.contentFrame.setOnClickListener { showListPopupWindow(1) }
        binding.filterText.setOnClickListener { showListPopupWindow(1) }
        binding.timeText.setOnClickListener { showDatePickerWindow() }
        binding.menuButton.setOnClickListener { showDatePickerWindow() }
        binding.countText.setOnClickListener { AutoWindowManager.instance.hide() }
        binding.titleText.setOnClickListener {
            // Once validation passes, the window hides even if saveNote returns false. On failed
            // validation it stays open and shows the message instead.
            if (validateNote()) {
                if (saveNote()) {
                    AppNavigator.startSyncAndCheckVip()
                    EventUtils2.postEvent(MessageEvent("HOME"))
                }

                AutoWindowManager.instance.hide()
            }
        }
        binding.toolbarLayout.setOnClickListener {
            // backButton's selected state is the only record of this toggle: selected hides
            // filterLayout.
            binding.backButton.isSelected = !binding.backButton.isSelected
            binding.filterLayout.visibility =
                if (binding.backButton.isSelected) View.GONE else View.VISIBLE
        }
    }

    private fun validateNote(): Boolean {
        val money = binding.searchInput.text.toString()
        var message: String
        // An amount that does not parse (e.g. a lone ".") counts as no amount
        if (money.isNotEmpty() && (money.toFloatOrNull() ?: 0f) > 0) {
            // The account, then the book, then the class are checked, and the first empty one
            // decides the message.
            if (TextUtils.isEmpty(binding.filterText.text)) {
                message = if (type < 0) {
                    "请选择支出账户"
                } else {
                    "请选择收入账户"
                }
            } else if (TextUtils.isEmpty(binding.emptyText.text)) {
                message = "请选择账本"
            } else if (TextUtils.isEmpty(currentClass?.name)) {
                message = "请选择分类"
            } else {
                return true
            }
        } else {
            message = ColorUtils.getString(R.string.qingshurujine)
        }
        showToast(message)
        return false
    }

    private fun initDatePickerWindow() {
        val contentView: View
        // The window and its content are built once. The calendar date and its listener are reset
        // on every show, so the calendar follows mTNote's current time.
        if (datePickerWindow == null) {
            contentView = View.inflate(context, R.layout.popupview_date_picker, null)
            datePickerWindow = PopupWindow(
                contentView,
                -1,
                -2
            )
            datePickerWindow?.setOutsideTouchable(true)
            datePickerWindow?.setFocusable(true)
            datePickerWindow?.setTouchable(true)
            datePickerWindow?.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        } else {
            contentView = datePickerWindow!!.contentView
        }
        val calendarView = contentView.findViewById<CalendarView>(R.id.calendar_view)!!
        calendarView.setDate(mTNote?.timeLong ?: System.currentTimeMillis())
        calendarView.setOnDateChangeListener { _: CalendarView, year: Int, month: Int, dayOfMonth: Int ->
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            mTNote?.timeLong = calendar.time.time
            binding.timeText.text = DateUtils.formatDate(calendar.time.time)
            datePickerWindow?.dismiss()
        }
        datePickerWindow?.setOnDismissListener { binding.overlayView.visibility = View.GONE }
    }

    private fun initAdapter() {
        classAdapter = ClassSelectAdapter()
        // The adapter starts on outClassList, but refreshClassList runs with type still -1 and
        // swaps it to inClassList.
        classAdapter.setNewInstance(outClassList)
        classAdapter.setOnItemClickListener(this)
        binding.recyclerList.adapter = classAdapter
        refreshClassList("")
    }

    private fun initTabLayout() {
        binding.tabs.apply {
            addTab(newTab().setText(R.string.expense))
            addTab(newTab().setText(R.string.income))
            setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.tab_selected))
            setTabTextColors(
                ColorUtils.getColor(R.color.tab_normal),
                ColorUtils.getColor(R.color.tab_selected)
            )
        }
    }

    private fun saveNote(): Boolean {
        if (mTNote == null) {
            LogUtils.e("auto bookkeeping tNote is null")
            return false
        }

        mTNote?.apply {
            // toFloat relies on validateNote having already accepted the amount as a number above
            // 0.
            amount = binding.searchInput.text.toString().toFloat()
            count = binding.filterText.text.toString()
            msg = binding.noteInput.text.toString()
            type = this@AutoBookkeepingView.type
            // The sort order is looked up for the current type and the chosen class name.
            param5 = NoteClassifyUtil.getClassSortOrder(this@AutoBookkeepingView.type, currentClass?.name)
            classify = currentClass?.name
        }
        // This runs before the note is stored, so it happens even when applyNoteAmount returns
        // false.
        CoinsApi.getInstance().getCoins(104, System.currentTimeMillis().toString())
        EventUtils.postEvent("记一笔")
        mTNote?.also {
            val map: MutableMap<String, String> = HashMap()
            map["scene"] = "auto"
            MobclickAgent.onEvent(context, "quick_note", map)
           // This return leaves saveNote with the DAO result, so the final return false is reached
           // only when mTNote is null here.
           return NoteDao.applyNoteAmount(it)
        }

        return false
    }

    /**
     * 显示指定列表
     * @param flag 1 金钱类型  0 账本
     */
    private fun showListPopupWindow(flag: Int) {
        initListPopupWindow(flag)
        val position = IntArray(2)
        val source = if (flag == 1) binding.contentFrame else binding.sortLayout
        source.getLocationInWindow(position)
        val height = if (flag == 1) countList.size else bookList.size
        val wVal = 0
        // The popup is placed above source, and its height is estimated as rows times
        // SizeUtils.dp2px(44.0f). For example, with 3 rows and a value of 132 per row, hVal is 396; if
        // source sits at y 1000 and is 120 tall, y is 1000 − (396 + 120) = 484.
        val hVal = (height * SizeUtils.dp2px(44.0f)).toInt()
        // x is the left edge of source minus its width, which shifts the popup one source width to
        // the left.
        val x = position[0] - source.width + wVal
        val y = position[1] - (hVal + source.height)
        listPopup?.showAtLocation(source, Gravity.NO_GRAVITY, x, y)
        binding.overlayView.visibility = View.VISIBLE
    }

    private fun showDatePickerWindow() {
        initDatePickerWindow()
        datePickerWindow?.showAtLocation(binding.menuButton, Gravity.BOTTOM, 0, 0)
        binding.overlayView.visibility = View.VISIBLE
    }

    private fun showToast(msg: String) {
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = msg
        // Each call posts its own 2000 ms hide, so a message shown again within that time
        // disappears when the earlier timer ends.
        binding.statusText.postDelayed({
            binding.statusText.visibility = View.GONE
        }, 2000)
    }

    /**
     * 设置消息数据时响应到这里进行赋值
     * @param recordExpense 消息内容实体
     *
     */
    fun bindNote(recordExpense: TNote) {
        mTNote = recordExpense
        // type is set before the tab changes, so onTabSelected() returns early if called for the matching tab.
        // The explicit refreshClassList call below is what loads the classes for the note.
        type = recordExpense.type

        binding.noteInput.setText(recordExpense.msg)
        binding.timeText.text = DateUtils.formatDate(recordExpense.timeLong)
        binding.emptyText.text = UserCache.getChildUserName()

        // The count is written as text, and the loop below matches TCount entries against the
        // note's count to choose colours.
        binding.filterText.setText(recordExpense.count.toString())

        //重新赋值一次图片
        countList.forEach {
            // When several counts match, the last one decides the icon colours.
            if (it.count == recordExpense.count) {
                val colorPair = ColorPairs.INSTANCE.getColorPair(it.type)
                binding.avatarImage.setBackgroundResource(colorPair.first)
                binding.addButton.setImageResource(colorPair.second)
            }
        }

        // The amount is shown as Float text, for example 12f becomes "12.0".
        binding.searchInput.setText(recordExpense.amount.toString())
        // A type above 0 selects tab 1 and anything else selects tab 0. Since type is already set,
        // the matching branch of onTabSelected returns early.
        binding.tabs.getTabAt(if (recordExpense.type > 0) 1 else 0)?.select()
        refreshClassList(recordExpense.classify)
        LogUtils.i("add note data : " + GsonUtils.toJson(recordExpense))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // classify stays null for positions other than 0 or 1, so nothing can be preselected then.
        var classify:String? = null
        when (tab?.position) {
            0 -> {
                // Returning when type already matches keeps the current list and selection as they
                // are.
                if (type == -1) return
                type = -1
                // Both tabs try the bound note's class name, so switching tabs reselects it only
                // if the other list has a class with that name.
                classify = mTNote?.classify
            }
            1 -> {
                if (type == 1) return
                type = 1
                classify = mTNote?.classify
            }
            else -> {}
        }
        refreshClassList(classify)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A click sets currentClass directly and leaves the index field as it was.
        classAdapter.setSelectedPosition(position)
        currentClass =
            classAdapter.getItemOrNull(position) as ClassBean?
    }

    fun registerBus() {
        // It only hides the soft keyboard for this view.
        KeyboardUtils.hideSoftInput(this)
    }
}
