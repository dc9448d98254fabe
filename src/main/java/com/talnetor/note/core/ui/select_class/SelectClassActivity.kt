/*
 * Shows a two-level category list (groups with child categories) that lets the user reorder, add,
 * rename, move, delete and save categories, and returns the tapped child to the caller. The
 * ViewModel's data is copied into classList. Each edit changes that list and pushes it to
 * classAdapter, and saveClassify hands it back to the ViewModel together with type. onClick flips
 * the editMode and searchMode flags, and updateUi renders them by swapping header icons and
 * showing either the top list or the bottom search grid. Search typing is debounced through
 * SearchHandler, which filters only if the box still holds the text a message captured 500 ms
 * earlier.
 */
package com.talnetor.note.core.ui.select_class

import app.classes.adapter.ClassListAdapter
import app.classes.adapter.GridChildAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.utils.ResourceUtils
import res.ColorUtils
import app.binding2.LinearListBinding
import dialog2.DialogBuilder
import dialog2.DialogButton
import app.res.ColorRes
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.screen.ToastUtils2
import java.lang.ref.WeakReference

/**
 * Receives drag events from ClassDragCallback through OnClassSelectListener and header clicks
 * through View.OnClickListener; setupAdapters and bindClickListeners register them.
 */
class SelectClassActivity : BaseActivity(), View.OnClickListener, OnClassSelectListener {

    private lateinit var viewModel: ClassifyViewModel
    private lateinit var binding: LinearListBinding
    private var moveDialog: Dialog? = null
    private var addDialog: Dialog? = null
    private var searchEditText: EditText? = null

    private var classAdapter: ClassListAdapter? = null
    private var searchAdapter: GridChildAdapter? = null
    private var searchHandler: SearchHandler? = null

    /**
     * Read from the intent's "type" extra, -1 when absent; passed to both requestClassify and
     * saveClassifies.
     */
    private var type = 0

    /**
     * backupClassList sets editMode; restoreClassList and saveClassify clear it. searchMode
     * changes only in onClick.
     */
    private var editMode = false
    private var searchMode = false
    /**
     * Kept so setupAdapters can detach the previous helper before attaching a new one, otherwise
     * each refresh would add another drag handler to recyclerTop.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Working list that the edit methods mutate in place; onClose and onSelectCancelled replace it
     * with the adapter's own data list.
     */
    private var classList: MutableList<ClassBean> = mutableListOf()
    private var searchResults: MutableList<ClassBean> = mutableListOf()
    // 进入编辑模式前的分类副本，用于取消编辑时恢复
    private var originalClassList: MutableList<ClassBean> = mutableListOf()

    /**
     * Action "addClassify" inserts the new group at index position, ahead of the group whose add
     * button was tapped.
     */
    private fun addClassify(position: Int) {
        showInputDialog(
            ResourceUtils.getString(StringRes.addPrimaryClass),
            "",
            ResourceUtils.getString(StringRes.addClassHint),
            "addClassify", position, null
        )
    }

    @SuppressLint("SetTextI18n")
    private fun addSubClassify(position: Int) {
        // Action "addClassify2" puts the new child at the front of group position's children.
        showInputDialog(
            ResourceUtils.getString(StringRes.addSubClass),
            "一级分类：${classList[position].name}",
            ResourceUtils.getString(StringRes.addClassHint),
            "addClassify2", position, null
        )
    }

    private fun showAddMenu(position: Int) {
        val items = arrayOf(
            ResourceUtils.getString(StringRes.addPrimaryClass),
            ResourceUtils.getString(StringRes.addSubClass)
        )
        // Option 0 adds a group and any other option adds a child, both relative to the tapped
        // position; the dialog is kept in addDialog so the item callback can dismiss it.
        addDialog = DialogBuilder(this)
            .setTitle("添加分类")
            .setItems(items) { _, _, which, _ ->
                addDialog?.dismiss()
                if (which == 0) {
                    addClassify(position)
                } else {
                    addSubClassify(position)
                }
            }
            .setCancelable(true)
            .build()
    }

    /**
     * Leaves edit mode and rolls classList back to the backupClassList snapshot; toMutableList
     * copies the outer list, but the groups in it are the snapshot's objects. The caller must push
     * the result to the adapter.
     */
    private fun restoreClassList() {
        editMode = false
        classList = originalClassList.toMutableList()
    }

    /**
     * Moves child c of group p to the front of group target. Example: p=0, c=2, target=1 makes the
     * first group's third child the second group's first child; with target equal to p the child
     * just moves to the top of its own group.
     */
    private fun moveSubClass(p: Int, c: Int, target: Int) {
        val softLink = classList[p].childClass[c]
        classList[p].childClass.removeAt(c)
        classList[target].childClass.add(0, softLink)
        classAdapter?.setList(classList)
    }

    private fun showMoveDialog(name: String, p: Int, c: Int) {
        // Rows follow classList order, so the tapped index which is used directly as the target
        // group index.
        val items = classList.map { it.name }.toTypedArray()
        moveDialog = DialogBuilder(this)
            .setTitle("将$name"+"移至以下分类")
            .setItems(items) { _, _, which, _ ->
                moveSubClass(p, c, which)
                moveDialog?.dismiss()
            }
            .setCancelable(true)
            .build()
    }

    /**
     * Only a group with no children is removed; otherwise a toast refuses and the list stays as it
     * is.
     */
    private fun deleteClassify(position: Int) {
        if (classList[position].childClass.isEmpty()) {
            classList.removeAt(position)
            classAdapter?.setList(classList)
        } else {
            ToastUtils2.showToast("当前分类存在子分类，不允许删除")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun editClassify(position: Int) {
        showInputDialog(
            ResourceUtils.getString(StringRes.editPrimaryClass),
            "修改前：${classList[position].name}",
            ResourceUtils.getString(StringRes.editClassHint),
            "editClassify", position, null
        )
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[ClassifyViewModel::class.java]

        // The observer rebuilds classList from new ClassBean objects carrying only names and
        // children, so later edits change these copies and not the ViewModel's objects.
        viewModel.requestClassify(type)
        viewModel.classes.observe(this) { classes ->
            classList = classes.map { main ->
                ClassBean(
                    name = main.name,
                    childClass = main.childClass.map { ClassBean(it.name) }.toMutableList()
                )
            }.toMutableList()
            classAdapter?.setList(classList)
        }
    }

    private fun bindClickListeners() {
        binding.headerBinding.actBaseIbRight2.setOnClickListener(this)
        binding.headerBinding.actBaseIbRight1.setOnClickListener(this)
    }

    private fun showSearchInput() {
        // The header view is inflated and its TextWatcher added only on the first call; later
        // calls clear and refocus the existing box, so no second watcher is attached.
        if (searchEditText != null) {
            searchEditText?.setText("")
            searchEditText?.requestFocus()
            return
        }
        val layoutId = LayoutIds.searchHeader
        val headSearchView: View = View.inflate(this@SelectClassActivity, layoutId, null)

        searchEditText = headSearchView.findViewById(ViewIds.searchEdit)
        searchEditText?.hint = ColorUtils.getString(StringRes.searchHint)

        binding.headerBinding.actBaseCenterCustom.addView(headSearchView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        searchEditText?.isFocusable = true
        searchEditText?.isFocusableInTouchMode = true
        searchEditText?.requestFocus()
        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable) {
                // Each change posts a what=1 message holding the current text, to be handled 500
                // ms later. Example: typing a then ab within 500 ms posts two messages, and only
                // the one holding ab passes SearchHandler's check.
                val message: Message = Message.obtain()
                message.obj = s.toString()
                message.what = 1
                searchHandler?.sendMessageDelayed(message, 500)
            }
        })
    }

    private fun setupAdapters() {
        // 顶部可拖拽列表
        classAdapter = ClassListAdapter().apply {
            addChildClickViewIds(
                ViewIds.deleteClass,
                ViewIds.editClass,
                ViewIds.addClass
            )
        }
        binding.recyclerTop.setAdapter(classAdapter)

        itemTouchHelper?.attachToRecyclerView(null)

        val callback: ItemTouchHelper.Callback = ClassDragCallback().apply {
            setListener(this@SelectClassActivity)
        }
        itemTouchHelper = ItemTouchHelper(callback)

        itemTouchHelper?.attachToRecyclerView(binding.recyclerTop)

        // Group buttons: delete removes an empty group, edit renames it, and add opens the add
        // menu.
        classAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                ViewIds.deleteClass -> {
                    deleteClassify(position)
                }
                ViewIds.editClass -> {
                    // 编辑
                    editClassify(position)
                }
                ViewIds.addClass -> {
                    // 添加分类
                    showAddMenu(position)
                }
            }
        }

        // In onItemAdd and onItemRemove the first index is the group and the second its child;
        // onItemAdd removes that child and onItemRemove opens its rename dialog.
        classAdapter?.setListener(object: ClassListAdapter.OnClassActionListener {
            override fun onClose() {
                classAdapter?.data?.apply {
                    // classList now shares the adapter's data list, so changes made inside the
                    // adapter reach later edits and saving.
                    classList = this
                }
            }

            override fun onItemNameClick(name: String, id: Int, pid: Int) {
                showMoveDialog(name, id, pid)
            }

            // 删除子分类
            override fun onItemAdd(id: Int, pid: Int) {

                removeSubClass(id, pid)
            }

            // 编辑子分类
            override fun onItemRemove(id: Int, pid: Int) {
                editSubClass(id, pid)
            }

            // Tapping a child returns it to the caller and closes the screen.
            override fun onItemSelected(bean: ClassBean) {
                finishWithResult(bean)
            }
        })

        // 底部搜索结果列表
        searchAdapter?.setOnItemClickListener { _, _, position ->
            val item = searchAdapter?.data?.getOrNull(position)
            // getOrNull yields null for a position outside the data, and that null is still
            // returned as the result.
            finishWithResult(item)
        }
    }

    private fun refreshLists(edit: Boolean) {
        // 顶部列表
        setupAdapters()
        classAdapter?.setExpanded(edit)
        classAdapter?.setList(classList)
    }

    private fun finishWithResult(item: ClassBean?) {
        val intent = Intent()
        // The bean, possibly null, is returned under the extra key "data1" with RESULT_OK.
        intent.putExtra("data1", item)
        getActivity().setResult(RESULT_OK, intent)
        getActivity().finish()
    }
    private fun saveClassify() {
        // Sends the whole working list with type to the ViewModel and leaves edit mode.
        viewModel.saveClassifies(type, classList)
        editMode = false
    }

    // 根据搜索关键词过滤子分类
    private fun filterClasses(query: String) {
        val filtered: MutableList<ClassBean> = mutableListOf()
        classList.forEach { classGroup ->
            classGroup.childClass.forEach { item ->
                if (classGroup.name.contains(query) || item.name.contains(query)) {
                    filtered.add(item)
                }
            }
        }
        searchResults = filtered
        searchAdapter?.setList(searchResults)
    }

    private fun showInputDialog(
        title: String,
        hint: String,
        confirm: String,
        action: String,
        p: Int? = null,
        c: Int? = null) {
        // confirm becomes the input hint and hint the dialog message, and input is capped at 20
        // characters. The input callback forwards the text with action, p and c to
        // applyDialogResult; both buttons only dismiss.
        val options = DialogBuilder.InputOptions()
            .setHint(confirm)
            .setMaxLength(20)
            .setCallback { text ->
                applyDialogResult(action, p, c, text)
            }
        DialogBuilder(this)
            .setTitle(title)
            .setMessage(hint)
            .setPositiveButton(DialogButton(ResourceUtils.getString(StringRes.positiveButton)) { dialog, _ ->
                dialog.dismiss()
            })
            .setNeutralButton(DialogButton(ResourceUtils.getString(StringRes.neutralButton)) { dialog, _ ->
                dialog.dismiss()
            })
            .setInput(options)
            .build()
    }

    private fun initView() {
        // Created before any search box exists, so the watcher's messages have a receiver.
        searchHandler = SearchHandler(this)
        binding.headerBinding.actBaseIbRight2.visibility = View.VISIBLE
        binding.headerBinding.actBaseIbRight1.visibility = View.VISIBLE
        binding.headerBinding.actBaseIbRight1.setImageResource(DrawableRes.icSearch)
        binding.headerBinding.actBaseIbRight2.setImageResource(DrawableRes.icEdit)
        // 获取颜色并应用
        val color = ResourceUtils.getColor(ColorRes.iconTint)
        binding.headerBinding.actBaseIbRight1.imageTintList = ColorStateList.valueOf(color)
        binding.headerBinding.actBaseIbRight2.imageTintList = ColorStateList.valueOf(color)

        type = getIntent().getIntExtra("type", -1)

        // Example: a missing extra gives type -1 and classifyTitle; type 0 or above gives
        // typedClassifyTitle.
        val titleId = if (type < 0) StringRes.classifyTitle else StringRes.typedClassifyTitle
        setTitleText(ColorUtils.getString(titleId))

        searchAdapter = GridChildAdapter()
        // searchAdapter must exist first, because setupAdapters attaches its click listener
        // through searchAdapter?.
        setupAdapters()

        binding.recyclerBottom.setAdapter(searchAdapter)
    }

    private fun init() {

        // initView runs before initViewModel so classAdapter exists when the observer first pushes
        // classList.
        initView()
        bindClickListeners()

        initViewModel()
    }

    /**
     * Holds the activity weakly so a pending message does not keep it alive; once the reference is
     * cleared, messages are ignored. The no-argument Handler constructor binds to the creating
     * thread's looper, here the one running onCreate.
     */
    class SearchHandler(activity: SelectClassActivity) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityRef.get() == null) {
                return
            }
            val s = msg.obj.toString()
            // Filters only if no later keystroke has changed the box since this message was
            // posted.
            if (s == activityRef.get()?.searchEditText?.text.toString()) {
                activityRef.get()?.filterClasses(activityRef.get()?.searchEditText?.text.toString())
            }
        }
    }

    private fun applyDialogResult(action: String, p: Int?, c: Int?, newName: String) {
        // Applies a confirmed entry: rename group p, insert a group at p, insert a child at the
        // front of group p, or rename child c of group p. A null p (or c for the last action)
        // throws at !!, and unknown actions return before the refresh.
        when (action) {
            "editClassify" -> {
                classList[p!!].name = newName
            }
            "addClassify" -> {
                classList.add(p!!, ClassBean(newName))
            }
            "addClassify2" -> {
                classList[p!!].childClass.add(0, ClassBean(newName))
            }
            "editClassify2" -> {
                classList[p!!].childClass[c!!].name = newName
            }
            else -> return
        }
        classAdapter?.setList(classList)
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // A color resource id, resolved and applied to both the status bar and the navigation bar.
        val barColor: Int = ColorRes.barColor
        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(barColor))
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(barColor))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before init, which reads the header views and both recyclers.
        binding = LinearListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        // Drops pending search messages before the activity goes away.
        searchHandler?.removeMessages(1)
        searchHandler = null
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    fun editSubClass(id: Int, pid: Int) {
        // The group and child names both go into the message; action "editClassify2" then renames
        // that child.
        val title: String = classList[id].name
        val childTitle: String = classList[id].childClass[pid].name
        showInputDialog(
            ResourceUtils.getString(StringRes.editSubClass),
            "修改前：$title-$childTitle",
            ResourceUtils.getString(StringRes.editClassHint),
            "editClassify2", id, pid
        )
    }

    fun removeSubClass(id: Int, pid: Int) {
        // Removes the child without any check and refreshes the list.
        classList[id].childClass.removeAt(pid)
        classAdapter?.setList(classList)
    }

    private fun backupClassList() {
        editMode = true
        // The snapshot uses new ClassBean objects with only names and children, so renames made
        // while editing do not reach it.
        originalClassList = classList.map { classGroup ->
            ClassBean(
                name = classGroup.name,
                childClass = classGroup.childClass.map { subClass ->
                    ClassBean(name = subClass.name)
                }.toMutableList()
            )
        }.toMutableList()
    }

    private fun updateUi(editMode: Boolean, searchMode: Boolean) {
        // editMode is checked first, so the edit layout wins if both flags are set.
        when {
            editMode -> { // 顶部列表-编辑模式
                // The middle part tests type > 0. Example: type 0 shows typedClassifyTitle
                // normally but editTitleTypeOther while editing.
                setTitleText(
                    ResourceUtils.getString(StringRes.editTitlePrefix) +
                            ResourceUtils.getString(if (type > 0) StringRes.editTitleTypePositive else StringRes.editTitleTypeOther) +
                            ResourceUtils.getString(StringRes.editTitleSuffix)
                )
                binding.headerBinding.actBaseIbRight1.setImageResource(DrawableRes.icClose)
                binding.headerBinding.actBaseIbRight2.setImageResource(DrawableRes.icSave)

                binding.headerBinding.actBaseCenterCustom.visibility = View.GONE
                binding.headerBinding.actBaseTvTitle.visibility = View.VISIBLE
                binding.headerBinding.actBaseIbRight1.visibility = View.VISIBLE
                binding.headerBinding.actBaseIbRight2.visibility = View.VISIBLE

                binding.recyclerBottom.visibility = View.GONE
                binding.recyclerTop.visibility = View.VISIBLE

                refreshLists(true)
            }
            searchMode -> { // 底部搜索结果列表
                binding.headerBinding.actBaseIbRight2.setImageResource(DrawableRes.icClose)

                binding.headerBinding.actBaseCenterCustom.visibility = View.VISIBLE
                binding.headerBinding.actBaseTvTitle.visibility = View.GONE
                binding.headerBinding.actBaseIbRight2.visibility = View.VISIBLE
                binding.headerBinding.actBaseIbRight1.visibility = View.GONE

                binding.recyclerBottom.visibility = View.VISIBLE
                binding.recyclerTop.visibility = View.GONE

                // Fills the search grid right away instead of waiting for typing.
                filterClasses("")
            }
            else -> { // 顶部列表-普通模式
                val titleId = if (type < 0) StringRes.classifyTitle else StringRes.typedClassifyTitle
                setTitleText(ColorUtils.getString(titleId))
                binding.headerBinding.actBaseIbRight1.setImageResource(DrawableRes.icSearch)
                binding.headerBinding.actBaseIbRight2.setImageResource(DrawableRes.icEdit)
                refreshLists(false)

                binding.headerBinding.actBaseCenterCustom.visibility = View.GONE
                binding.headerBinding.actBaseTvTitle.visibility = View.VISIBLE
                binding.headerBinding.actBaseIbRight1.visibility = View.VISIBLE
                binding.headerBinding.actBaseIbRight2.visibility = View.VISIBLE

                binding.recyclerBottom.visibility = View.GONE
                binding.recyclerTop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the adapter's data is reordered here; onSelectCancelled later sets classList to that
     * data.
     */
    override fun onClassSelected(fromPosition: Int, toPosition: Int) {
        // 交换顺序
        classAdapter?.swapItems(fromPosition, toPosition)
    }

    override fun onSelectCancelled() {
        // 同步最新数据
        classAdapter?.data?.apply {
            classList = this
        }
        // Outside edit mode the new order is saved at once; in edit mode it waits for the save
        // button.
        if (!editMode) {
            saveClassify()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Cancels an edit by restoring the snapshot, or in normal mode enters search and shows
            // the keyboard; in search mode it changes nothing.
            ViewIds.actBaseIbRight1 -> {
                if (editMode) { // 顶部列表-编辑模式
                    restoreClassList()
                    classAdapter?.setList(classList)
                } else if (!searchMode) { // 顶部列表-普通模式
                    searchMode = true
                    showSearchInput()
                    searchEditText?.let { KeyboardUtils.showSoftInput(it) }
                }
            }
            // Leaves search, saves an edit, or enters edit mode by taking a snapshot.
            ViewIds.actBaseIbRight2 -> {
                if (searchMode) { // 底部搜索结果列表
                    searchMode = false
                    KeyboardUtils.hideSoftInput(this)
                } else if (editMode) { // 顶部列表-编辑模式
                    saveClassify()
                } else { // 顶部列表-普通模式
                    backupClassList()
                }
            }
            else -> return
        }
        // Each handled click ends here, so the header and lists are redrawn from the updated
        // flags.
        updateUi(editMode, searchMode)
    }
}
