/*
 * Supplies the classify picker with its class tree and a list of recent labels. Both loaders first
 * post the cached classes for the current child user. They post again from the callback of
 * NoteClassifyUtil's network request, so observers can see two emissions. The recent labels
 * combine those classes with the classify field of the notes that NoteDao returns for the type.
 * saveClassifies hands an edited tree to NoteClassifyUtil for upload.
 */
package com.talnetor.note.core.ui.select_class

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.db.NoteDao
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.ui.note.RecentAdapter
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil
import com.talnetor.note.core.utils.UserCache

class ClassifyViewModel : BaseViewModel() {

    private val mutableClasses = MutableLiveData<List<ClassBean>>()
    val classes: LiveData<List<ClassBean>> = mutableClasses

    private val mutableRecent = MutableLiveData<List<RecentAdapter.LabelItem>>()
    val recent: LiveData<List<RecentAdapter.LabelItem>> = mutableRecent

    private fun noteName(note: TNote): String = note.classify

    fun loadRecentClassify(type: Int) {
        // This is computed once and reused for both emissions, so the network result is merged
        // with the same note labels.
        val cloudRecent = NoteDao.loadNotesByType(type).map { noteName(it) }
        val userId = UserCache.getChildUserId().toString()
        val cached = NoteClassifyUtil.loadClassify(type, userId)
        mutableRecent.postValue(NoteClassifyUtil.buildRecentItems(cached, cloudRecent, type))

        NoteClassifyUtil.getClassifyFormNetwork(type, userId, cached) { rules ->
            mutableRecent.postValue(NoteClassifyUtil.buildRecentItems(rules, cloudRecent, type))
        }
    }

    fun requestClassify(type: Int) {
        val userId = UserCache.getChildUserId().toString()
        val cached = NoteClassifyUtil.loadClassify(type, userId)
        mutableClasses.postValue(cached)

        NoteClassifyUtil.getClassifyFormNetwork(type, userId, cached) { rules ->
            mutableClasses.postValue(rules)
        }
    }

    fun saveClassifies(type: Int, list: List<ClassBean>) {
        NoteClassifyUtil.uploadClassify(type, list)
    }
}
