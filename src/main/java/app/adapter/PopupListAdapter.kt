/*
 * Binds each string item to the popup row's single text view; rows hold no other state.
 */
package app.adapter

import app.res.LayoutIds
import app.res.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of ListPopup: one text per item.
 */
class PopupListAdapter : BaseQuickAdapter<String, BaseViewHolder>(LayoutIds.popupListItem) {
    /**
     * Sets the whole text on every bind, so a recycled row keeps nothing from before.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(ViewIds.popupItemText, item)
    }
}
