package adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.repository.data.Budget
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.notese.R

/**
 * The category budgets of the budget page: each row shows the budget, the month's spending in that
 * category (Budget.outAmount, filled in from the notes) and what is left.
 */
class ClassAdapter : BaseQuickAdapter<Budget, BaseViewHolder>(R.layout.item_budget_classify) {

    override fun convert(holder: BaseViewHolder, item: Budget) {
        val budget = item.amount.toDoubleOrNull() ?: 0.0
        val left = budget - item.outAmount
        holder.setText(R.id.budgetClassifyName, item.classify)
            .setText(R.id.budgetClassifyAmount, "预算 " + ImageUrlHelper.formatAmount(budget))
            .setText(R.id.budgetClassifySpent, "支出 " + ImageUrlHelper.formatAmount(item.outAmount))
            .setText(R.id.budgetClassifyLeft, (if (left < 0) "超支 " else "剩余 ") + ImageUrlHelper.formatAmount(Math.abs(left)))
        val progress = if (budget > 0) (item.outAmount * 100 / budget).toInt().coerceIn(0, 100) else 0
        holder.getView<ProgressBar>(R.id.budgetClassifyProgress).progress = progress
    }
}
