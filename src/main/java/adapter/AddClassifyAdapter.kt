package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.budget.bean.AddClassify
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.notese.R

/**
 * The spending categories without a budget yet, offered when a category budget is added: name and
 * the month's spending.
 */
class AddClassifyAdapter : BaseQuickAdapter<AddClassify, BaseViewHolder>(R.layout.item_add_classify) {

    override fun convert(holder: BaseViewHolder, item: AddClassify) {
        holder.setText(R.id.addClassifyName, item.name)
            .setText(R.id.addClassifyAmount, "已支出 " + ImageUrlHelper.formatAmount(item.amount))
    }
}
