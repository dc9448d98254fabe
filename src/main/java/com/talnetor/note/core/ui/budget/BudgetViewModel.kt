/*
 * Backs the budget screen with five LiveData streams, each written through a private mutable twin
 * and exposed read-only. loadMonths builds the month picker list from stored note months plus the
 * next two months, with year headers. onMonthSelected handles a pick: it publishes the compact
 * month key, rebuilds note totals and per-category expense sums through refreshMonth, and asks the
 * server for that month's budget. saveBudget posts an edit and, on success, runs requestBudget
 * again so budget reflects the saved value.
 */
package com.talnetor.note.core.ui.budget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.db.NoteDao
import app.http.RequestBuilder
import app.note.ApiUrls
import app.res.StringRes
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.bean.PageNote
import com.talnetor.note.core.repository.data.BudgetData
import com.talnetor.note.core.repository.request.AddOrEditBudgetParams
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.UserCache
import java.util.Calendar

class BudgetViewModel : BaseViewModel() {

    private val monthLiveData = MutableLiveData<String>()
    private val monthsLiveData = MutableLiveData<List<String>>()
    private val budgetLiveData = MutableLiveData<BudgetData?>()
    private val pageNoteLiveData = MutableLiveData<PageNote?>()
    private val classifyLiveData = MutableLiveData<HashMap<String, Double>?>()

    val month: LiveData<String> = monthLiveData
    val months: LiveData<List<String>> = monthsLiveData
    val budget: LiveData<BudgetData?> = budgetLiveData
    val pageNote: LiveData<PageNote?> = pageNoteLiveData
    val classify: LiveData<HashMap<String, Double>?> = classifyLiveData



    private fun refreshMonth(month: String) {
        // A "yyyy年MM月" label is 8 characters and goes to the month query; a "yyyy年" header is 5
        // characters, so it is treated as a year and stripped to its 4 digits.
        val notes = (if (month.length > 5) NoteDao.loadNotesByMonth(month) else NoteDao.loadNotesByYear(month.replace("年", ""))).toMutableList()
        // Missing keys in the summary default to 0.0, so an empty note list yields a PageNote with
        // every total at zero.
        val amountPair = NoteDao.summarizeAmounts(notes)
        pageNoteLiveData.setValue(
            PageNote(
                data = notes,
                inAmount = amountPair["in_amount"] ?: 0.0,
                outAmount = amountPair["out_amount"] ?: 0.0,
                totalAmount = amountPair["total_amount"] ?: 0.0
            )
        )
        val classifyMap = hashMapOf<String, Double>()
        notes.forEach {
            // Only expenses (negative type) are counted, and transfers are left out.
            if (it.type < 0 && !ImageUrlHelper.isTransferNote(it)) {
                // 支出统计
                val last = classifyMap[it.classify] ?: 0.0
                // Sums are keyed by classify, so several notes in one category add up into a
                // single entry.
                classifyMap[it.classify] = last + it.amount
            }
        }
        classifyLiveData.setValue(classifyMap)
    }

    fun saveBudget(params: AddOrEditBudgetParams, callback: ((Boolean) -> Unit)? = null) {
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

                override fun onSuccess(result: HttpResult?) {
                    // The callback fires as soon as the re-fetch is started, not after the new
                    // budget arrives.
                    requestBudget(params.date)
                    callback?.invoke(true)
                }
            })
    }

    fun loadMonths() {
        // The list is changed in place below, so listNoteMonths must return a mutable list.
        val dates = NoteDao.listNoteMonths()

        // 当前月份
        val calendar = Calendar.getInstance()
        val currentMonth = TimeUtils.date2String(calendar.time, "yyyy年MM月")
        if (!dates.contains(currentMonth)) {
            // Each missing month goes to the front, so with none present the list starts with the
            // month after next, then next month, then the current one.
            dates.add(0, currentMonth)
        }
        calendar.add(Calendar.MONTH, 1) //向后推一个月
        val nextMonth = TimeUtils.date2String(calendar.time, "yyyy年MM月")
        if (!dates.contains(nextMonth)) {
            dates.add(0, nextMonth)
        }

        val calendar2 = Calendar.getInstance()
        // A fresh Calendar is needed because calendar has already moved one month ahead; adding to
        // MONTH also rolls the year over.
        calendar2.add(Calendar.MONTH, 2) //向后推两个月
        val next2Month = TimeUtils.date2String(calendar2.time, "yyyy年MM月")
        if (!dates.contains(next2Month)) {
            dates.add(0, next2Month)
        }
        // 年份拼接
        val size = dates.size
        // The loop reads dates.size on every pass, so entries shifted by inserted headers are still
        // reached. The header inserted at index 0 shifts every month one place.
        var i = 0
        while (i < dates.size) {
            val year = dates[i].substring(0, 4)
            // Example: for three months of one year, index 0 gets a "yyyy年" header; the loop then
            // revisits the first month at index 1, finds matching years and stops at the last
            // entry, leaving four items.
            if (i == 0) {
                dates.add(0, year + "年")
            } else if (i == dates.size - 1) {
                break
            } else {
                val nextYear = dates[i + 1].substring(0, 4)
                // A year change between neighbours puts the new year's header between them; that
                // header is visited next and shares its year with the following month, so no
                // second header appears.
                if (nextYear != year) {
                    dates.add(i + 1, nextYear + "年")
                }
            }
            i++
        }
        monthsLiveData.setValue(dates)
    }

    fun onMonthSelected(month: String) {
        // A month label becomes "yyyyMM" and a year header becomes "yyyy"; this compact form is
        // both published and sent as the budget date, while refreshMonth still gets the raw label.
        val formatMonth = month.replace("年", "").replace("月", "")
        monthLiveData.setValue(formatMonth)

        refreshMonth(month)
        requestBudget(formatMonth)
    }

    fun requestBudget(date: String) {
        val url = ApiUrls.queryBudgetUrl
        RequestBuilder
            .create(url)
            .addParam("user_id", UserCache.getChildUserId().toString())
            .addParam("date", date)
            .execute(object : HttpCallBack() {
                override fun onSuccess(result: HttpResult) {
                    // result.data is parsed into BudgetData through the token's type, and the
                    // parsed value replaces the current budget.
                    val budget = GsonUtils.fromJson<BudgetData>(
                        result.data,
                        BudgetTypeToken().type
                    )
                    budgetLiveData.setValue(budget)
                }

                override fun onFailure(code: Int) {
                    ToastUtils.showShort(StringRes.requestFailed)
                }
            })
    }
}
