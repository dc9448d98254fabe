package app.adapter

import app.res.LayoutIds
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of MonthFilterPopup: one month (or "全部账单" / year header) per row.
 */
class MonthFilterAdapter : BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.monthFilterItem) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(ViewIds.monthFilterText, item)
    }
}
