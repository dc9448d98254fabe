package com.talnetor.note.core.ui.select_class

import androidx.lifecycle.LiveData
import androidx.lifecycle.r_2
import app.base.BaseViewModel
import app.db.NoteDao
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.ui.note.RecentAdapter
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil
import com.talnetor.note.core.utils.UserCache

class ClassifyViewModel : BaseViewModel() {

    private val mutableClasses = r_2<List<ClassBean>>()
    val classes: LiveData<List<ClassBean>> = mutableClasses

    private val mutableRecent = r_2<List<RecentAdapter.LabelItem>>()
    val recent: LiveData<List<RecentAdapter.LabelItem>> = mutableRecent

    private fun noteName(note: TNote): String = note.classify

    /**
     * Publishes items built from the local cache first, then rebuilds them from the rules
     * syncClassifyRules hands back. Observers can therefore get two updates. cloudRecent is
     * computed once and reused for both builds.
     */
    fun loadRecentClassify(type: Int) {
        val cloudRecent = NoteDao.loadNotesByType(type).map { noteName(it) }
        val userId = UserCache.childUserId.toString()
        val cached = NoteClassifyUtil.loadClassify(type, userId)
        mutableRecent.j(NoteClassifyUtil.buildRecentItems(cached, cloudRecent, type))

        NoteClassifyUtil.syncClassifyRules(type, userId, cached) { rules ->
            mutableRecent.j(NoteClassifyUtil.buildRecentItems(rules, cloudRecent, type))
        }
    }

    /**
     * Same pattern as above: the cached list is shown at once and is replaced by the synced rules
     * in the callback.
     */
    fun requestClassify(type: Int) {
        val userId = UserCache.childUserId.toString()
        val cached = NoteClassifyUtil.loadClassify(type, userId)
        mutableClasses.j(cached)

        NoteClassifyUtil.syncClassifyRules(type, userId, cached) { rules ->
            mutableClasses.j(rules)
        }
    }

    fun saveClassifies(type: Int, list: List<ClassBean>) {
        NoteClassifyUtil.uploadClassify(type, list)
    }
}
