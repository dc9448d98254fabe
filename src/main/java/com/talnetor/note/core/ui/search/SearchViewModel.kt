/*
 * Holds the search screen's filter choices and its results. On construction it loads the available
 * months, classifies, counts and non-blank messages from NoteDao, and puts a "空" entry at the head
 * of each list; the setters turn that entry back into an empty filter. searchNotes runs a
 * SearchNoteTask on an IO thread, which passes the keyword and the four current filter values to
 * NoteDao.searchNotes and posts the matches to results. The filter setters use setValue, so they
 * and the constructor must run on the main thread.
 */
package com.talnetor.note.core.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.db.NoteDao
import com.blankj.utilcode.util.ThreadUtils
import com.talnetor.note.core.bean.TNote
import android.text.TextUtils

class SearchViewModel : BaseViewModel() {

    //搜索条件
    private val mutableTime = MutableLiveData<String>()
    private val mutableClassify = MutableLiveData<String>()
    private val mutableCount = MutableLiveData<String>()
    private val mutableMsg = MutableLiveData<String>()

    private val mutableResults = MutableLiveData<List<TNote>>()

    private val mutableMonths = MutableLiveData<List<String>>()
    private val mutableClassifies = MutableLiveData<List<String>>()
    private val mutableCounts = MutableLiveData<List<String>>()
    private val mutableMessages = MutableLiveData<List<String>>()

    val classify: LiveData<String> = mutableClassify
    val results: LiveData<List<TNote>> = mutableResults
    val months: LiveData<List<String>> = mutableMonths
    val classifies: LiveData<List<String>> = mutableClassifies
    val counts: LiveData<List<String>> = mutableCounts
    val messages: LiveData<List<String>> = mutableMessages

    init {

        // Every filter starts as an empty string, so the !! reads in SearchNoteTask don't throw
        // before the user picks anything.
        mutableTime.setValue("")
        mutableClassify.setValue("")
        mutableCount.setValue("")
        mutableMsg.setValue("")

        // The DAO queries in this block run synchronously on the thread that creates the
        // ViewModel.
        val monthsTmp = mutableListOf<String>()
        monthsTmp.add("空")
        monthsTmp.addAll(NoteDao.listNoteMonths())
        mutableMonths.setValue(monthsTmp)

        val classifiesTmp = mutableListOf<String>()
        classifiesTmp.add("空")
        classifiesTmp.addAll(NoteDao.listNoteClassifies())
        mutableClassifies.setValue(classifiesTmp)

        val countsTmp = mutableListOf<String>()
        countsTmp.add("空")
        countsTmp.addAll(NoteDao.loadCountNames())
        mutableCounts.setValue(countsTmp)

        val msgsTmp = mutableListOf<String>()
        msgsTmp.add("空")
        var tmpMsgList = mutableListOf<String>()
        NoteDao.listNoteMsgs().forEach {
            // Entries that are empty or only whitespace are dropped, but kept entries are added
            // untrimmed, so " a " stays " a ".
            if (!TextUtils.isEmpty(it.trim()))
                tmpMsgList.add(it)
        }
        msgsTmp.addAll(tmpMsgList)
        mutableMessages.setValue(msgsTmp)

    }

    /**
     * 查询
     */
    fun searchNotes(key: String) {
        ThreadUtils.executeByIo(SearchNoteTask(key))
    }


    /**
     * Filter values are read inside doInBackground, so the search uses the values current when doInBackground runs, not
     * those at the searchNotes call.
     */
    inner class SearchNoteTask(val str: String) : ThreadUtils.SimpleTask<List<TNote>>() {
        override fun doInBackground(): List<TNote> {
            return NoteDao.searchNotes(
                str,
                mutableTime.value!!,
                mutableCount.value!!,
                classify.value!!,
                mutableMsg.value!!
            ).toMutableList()
        }

        /**
         * A failed query is swallowed, and results keep their previous value.
         */
        override fun onFail(e: Throwable?) {
        }

        override fun onSuccess(result: List<TNote>) {
            mutableResults.postValue(result)
        }
    }

    fun setClassify(classify: String) {
        // Choosing the "空" entry stores an empty string rather than the placeholder text, which is
        // the same value the filter starts with.
        mutableClassify.setValue(if (classify == "空") "" else classify)
    }

    fun setCount(count: String) {
        mutableCount.setValue(if (count == "空") "" else count)
    }

    fun setMessage(msg: String) {
        mutableMsg.setValue(if (msg == "空") "" else msg)
    }

    fun setTime(time: String) {
        mutableTime.setValue(if (time == "空") "" else time)
    }
}
