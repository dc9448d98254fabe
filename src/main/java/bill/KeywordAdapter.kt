/*
 * Lists plain keyword strings, one row each, and writes each string into the row's content text
 * view.
 */
package bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.res.LayoutIds
import app.res.ViewIds

class KeywordAdapter : BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.keywordItem) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(ViewIds.contentText, item)
    }
}
