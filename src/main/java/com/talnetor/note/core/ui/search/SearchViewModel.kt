package com.talnetor.note.core.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.r_2
import app.base.BaseViewModel
import app.db.NoteDao
import com.blankj.utilcode.util.ThreadUtils
import com.talnetor.note.core.bean.TNote
import util.TextUtil

/**
 * Holds the search filters and the option lists behind them. A filter holds "" when its
 * placeholder is picked, so searchNotes then sends an empty string for it.
 */
class SearchViewModel : BaseViewModel() {

    //搜索条件
    private val mutableTime = r_2<String>()
    private val mutableClassify = r_2<String>()
    private val mutableCount = r_2<String>()
    private val mutableMsg = r_2<String>()

    private val mutableResults = r_2<List<TNote>>()

    private val mutableMonths = r_2<List<String>>()
    private val mutableClassifies = r_2<List<String>>()
    private val mutableCounts = r_2<List<String>>()
    private val mutableMessages = r_2<List<String>>()

    val classify: LiveData<String> = mutableClassify
    val results: LiveData<List<TNote>> = mutableResults
    val months: LiveData<List<String>> = mutableMonths
    val classifies: LiveData<List<String>> = mutableClassifies
    val counts: LiveData<List<String>> = mutableCounts
    val messages: LiveData<List<String>> = mutableMessages

    init {

        mutableTime.l("")
        mutableClassify.l("")
        mutableCount.l("")
        mutableMsg.l("")

        val monthsTmp = mutableListOf<String>()
        // The placeholder goes first, so index 0 of every option list means no filter. The setters
        // below map it back to "".
        monthsTmp.add("空")
        monthsTmp.addAll(NoteDao.queryMonth())
        mutableMonths.l(monthsTmp)

        val classifiesTmp = mutableListOf<String>()
        classifiesTmp.add("空")
        classifiesTmp.addAll(NoteDao.queryNoteClassify())
        mutableClassifies.l(classifiesTmp)

        val countsTmp = mutableListOf<String>()
        countsTmp.add("空")
        countsTmp.addAll(NoteDao.queryRecentCount())
        mutableCounts.l(countsTmp)

        val msgsTmp = mutableListOf<String>()
        msgsTmp.add("空")
        var tmpMsgList = mutableListOf<String>()
        // Blank or whitespace-only messages are dropped from the options. Entries that are kept
        // are added untrimmed.
        NoteDao.queryNoteMsg().forEach {
            if (!TextUtil.isEmpty(it.trim()))
                tmpMsgList.add(it)
        }
        msgsTmp.addAll(tmpMsgList)
        mutableMessages.l(msgsTmp)

    }

    /**
     * 查询
     */
    fun searchNotes(key: String) {
        ThreadUtils.f(SearchNoteTask(key))
    }


    /**
     * Filter values are read inside d, so the search uses the values current when d runs, not
     * those at the searchNotes call.
     */
    inner class SearchNoteTask(val str: String) : ThreadUtils.e_2<List<TNote>>() {
        override fun d(): List<TNote> {
            return NoteDao.searchNote(
                str,
                mutableTime.e(),
                mutableCount.e(),
                classify.e(),
                mutableMsg.e()
            ).toMutableList()
        }

        override fun h(e: Throwable?) {
        }

        override fun i(result: List<TNote>) {
            mutableResults.j(result)
        }
    }

    /**
     * Only an exact match with the placeholder clears the filter. Any other string, even a blank
     * one, is stored as given.
     */
    fun setClassify(classify: String) {
        mutableClassify.l(if (classify == "空") "" else classify)
    }

    fun setCount(count: String) {
        mutableCount.l(if (count == "空") "" else count)
    }

    fun setMessage(msg: String) {
        mutableMsg.l(if (msg == "空") "" else msg)
    }

    fun setTime(time: String) {
        mutableTime.l(if (time == "空") "" else time)
    }
}
