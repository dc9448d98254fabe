/*
 * Lists the notes returned by NoteDao.loadNotesWithParam4 in a RecyclerView. onCreate inflates the
 * binding, then init sets the title, attaches the adapter with spacing, an empty view and item
 * clicks, and finally starts the load. The query runs on an IO thread and its result is handed to
 * the adapter in onSuccess. Tapping the empty view opens a quick note; tapping an item opens its
 * preview.
 */
package com.talnetor.note.core.ui.note

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseActivity
import app.binding2.ListContentBinding2
import app.db.NoteDao
import app.decoration.SpaceItemDecoration
import app.res.ColorRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ResourceUtils

class FileActivity : BaseActivity() {
    private lateinit var binding: ListContentBinding2
    /**
     * Created lazily on first use in setupViews, so the RecyclerView and the loader share one
     * instance.
     */
    private val pictureAdapter by lazy {
        NoteImageAdapter()
    }

    /**
     * 加载本地图片
     */
    private fun loadPictures() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<TNote>?>() {
            override fun doInBackground(): List<TNote> {
                return NoteDao.loadNotesWithParam4()
            }

            override fun onSuccess(result: List<TNote>?) {
                // A null result becomes an empty list, so the adapter shows its empty view rather
                // than keeping old items.
                pictureAdapter.setNewInstance(result?.toMutableList() ?: mutableListOf())
            }
        })
    }

    private fun setupViews() {
        binding.recyclerView.adapter = pictureAdapter
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                leftSpace = SizeUtils.dp2px(5f),
                verticalSpace = SizeUtils.dp2px(5f)
            )
        )

        val emptyView = View.inflate(this, LayoutIds.emptyLayout, null)
        emptyView.findViewById<TextView>(ViewIds.emptyText)?.text = "暂无记账文件，点击添加~"
        emptyView.setOnClickListener {
            onEmptyViewClick(it)
        }
        pictureAdapter.setEmptyView(emptyView)
        pictureAdapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    private fun onEmptyViewClick(view: View) {
        AppNavigator.openTodayQuickNote()
    }

    private fun onItemClick(position: Int) {
        // The adapter's data entry is cast to TNote; position comes from the adapter's own click,
        // so it indexes the current list.
        AppNavigator.openNotePreview(pictureAdapter.data[position] as TNote, 1000)
    }

    private fun init() {
        setTitleText(ResourceUtils.getString(StringRes.fileTitle))
        setupViews()
        loadPictures()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before init touches it.
        binding = ListContentBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.barColor))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.barColor))
    }
}
