/*
 * Card showing remaining budget, budget total and spending, with a progress bar and a background
 * that switches once spending reaches the budget. setBudget and setPageNote each store one input
 * and redraw, so either may arrive first; until both are non-null the card shows placeholders.
 */
package com.talnetor.note.core.ui.budget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.LoadingStatusBinding
import app.res.DrawableRes
import app.res.StringRes
import com.talnetor.note.core.bean.PageNote
import com.talnetor.note.core.repository.data.Budget
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.ResourceUtils

class BudgetInfoCardView(context: Context, attr: AttributeSet) :
    ConstraintLayout(context, attr) {
    private var pageNote: PageNote? = null
    private var budget: Budget? = null
    private var callback: (() -> Unit)? = null
    private val binding = LoadingStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundResource(DrawableRes.budgetCardBackground)
        // Taps on the icon run whatever callback setCallback stored; with none set, nothing
        // happens.
        binding.iconView.setOnClickListener {
            onCallbackClick(it)
        }
    }

    private fun onCallbackClick(view: View) {
        callback?.invoke()
    }

    private fun updateView() {
        val pageNote = this.pageNote
        val budget = this.budget
        if (budget == null || pageNote == null) {
            // 预算或账单数据缺失
            binding.apply {
                messageView.text = ResourceUtils.getString(StringRes.amountPlaceholder)
                subtitleView.text = ResourceUtils.getString(StringRes.amountPlaceholder)
                captionView.text = ResourceUtils.getString(StringRes.amountPlaceholder)
                progressBar.progress = 0
                setBackgroundResource(DrawableRes.budgetCardBackground)
            }
            return
        }
        val out = pageNote.outAmount
        val budgetAmount = budget.amount.toDouble()

        binding.apply {
            // Remaining is budget minus spending and turns negative once spending passes the
            // budget.
            messageView.text = ImageUrlHelper.formatAmount(budgetAmount - out)
            captionView.text = ImageUrlHelper.formatAmount(budgetAmount)
            subtitleView.text = ImageUrlHelper.formatAmount(out)
            progressBar.progress = computeProgress(out, budgetAmount)
            // Spending equal to the budget already selects the exceeded background.
            setBackgroundResource(if (budgetAmount > out) DrawableRes.budgetCardBackground else DrawableRes.budgetExceededBackground)
            // x元剩余|x元预算|x元支出
        }
    }

    private fun computeProgress(spent: Double, total: Double): Int {
        // Example: 150 spent of 100 gives 150, capped to 100; 30 of 200 gives 15. A zero total
        // with positive spending gives Infinity, which toInt turns into Int.MAX_VALUE and the cap
        // makes 100; 0 of 0 gives NaN, which becomes 0.
        val progress = spent * 100 / total
        val result = progress.toInt()
        return if (result > 100) 100 else result
    }

    fun setBudget(budget: Budget?) {
        this.budget = budget
        updateView()
    }

    fun setCallback(callback: (() -> Unit)) {
        this.callback = callback
    }

    fun setPageNote(pageNote: PageNote?) {
        this.pageNote = pageNote
        updateView()
    }

}
