/*
 * Sends budget edits and deletes to the server and loads local notes for the budget detail screen.
 * addOrEditBudget and deleteBudget each send one request through RequestBuilder and report the
 * outcome to the caller's callback, showing a toast on failure, and also on a successful delete.
 * loadPageNote reads notes from NoteDao, keeps one category's negative-type notes, and publishes
 * them with their totals through pageNote.
 */
package com.talnetor.note.core.ui.budget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.db.NoteDao
import app.http.RequestBuilder
import app.note.ApiUrls
import com.blankj.utilcode.util.ToastUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.bean.PageNote
import com.talnetor.note.core.repository.data.Budget
import com.talnetor.note.core.repository.request.AddOrEditBudgetParams

class BudgetDetailViewModel : BaseViewModel() {

    /**
     * The user id, amount, date and category from params are sent as form parameters. The callback
     * may be null, in which case only the failure toast shows.
     */
    fun addOrEditBudget(params: AddOrEditBudgetParams, callback: ((Boolean) -> Unit)?) {
        RequestBuilder.create(ApiUrls.addOrEditBudgetUrl)
            .addParam("user_id", params.user_id.toString())
            .addParam("amount", params.amount)
            .addParam("date", params.date)
            .addParam("classify", params.classify)
            .execute(object : HttpCallBack() {
                override fun onFailure(code: Int) {
                    callback?.invoke(false)
                    ToastUtils.showShort("添加失败")
                }

                override fun onSuccess(result: HttpResult) {
                    callback?.invoke(true)
                }
            })
    }

    fun deleteBudget(budgetId: Long, callback: (Boolean) -> Unit) {
        RequestBuilder.create(ApiUrls.deleteBudgetUrl)
            .addParam("budget_id", budgetId.toString())
            .execute(object : HttpCallBack() {
                override fun onFailure(code: Int) {
                    callback(false)
                    ToastUtils.showShort("删除失败")
                }

                override fun onSuccess(result: HttpResult) {
                    callback(true)

                    ToastUtils.showShort("删除成功")
                }
            })
    }

    private val _pageNote: MutableLiveData<PageNote> = MutableLiveData()
    private val _budget: MutableLiveData<Budget> = MutableLiveData()
    var pageNote: LiveData<PageNote> = _pageNote
    var budget: LiveData<Budget> = _budget

    fun loadPageNote(date: String, classify: String) {
        // A date longer than five characters is treated as a month: "2024年3月" loads by month,
        // while "2024年" loads by year as "2024".
        val monthNotes = if (date.length > 5) NoteDao.loadNotesByMonth(date) else NoteDao.loadNotesByYear(date.replace("年", ""))
        // Keeps only notes of the requested category whose type is negative.
        val data = monthNotes.filter { item ->
            item.classify == classify && item.type < 0
        }.toList()

        val summary = NoteDao.summarizeAmounts(data)

        // Any total missing from the summary map defaults to 0.0.
        val pageNote = PageNote(
            data = data,
            inAmount = summary["in_amount"] ?: 0.0,
            outAmount = summary["out_amount"] ?: 0.0,
            totalAmount = summary["total_amount"] ?: 0.0
        )

        // postValue hands the result to the main thread, so observers such as the activity get it
        // even if this method runs on another thread.
        _pageNote.postValue(pageNote)
    }
}
