/*
 * Binds each child bean to a list row that shows its name and an avatar built from that name. The
 * drag callback set up in ClassListAdapter reorders rows through moveItem.
 */
package app.classes.adapter

import app.note.TextAvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import app.res.LayoutIds
import app.res.ViewIds
import java.util.Collections

class LinearChildAdapter : BaseQuickAdapter<ClassBean, BaseViewHolder>(LayoutIds.layoutLinearChild) {

    override fun convert(holder: BaseViewHolder, item: ClassBean) {
        val pos = holder.layoutPosition
        val data = this.data[pos]
        holder.setText(ViewIds.linearItemName, data.name)
        holder.setImageDrawable(ViewIds.linearItemIcon, TextAvatarHelper.createAvatar(data.name))
    }

    /**
     * Swaps and animates only when both indices are below the size; with four rows, moveItem(1, 2)
     * exchanges the second and third.
     */
    fun moveItem(from: Int, to: Int) {
        if (data.size > from && data.size > to) {
            Collections.swap(data, from, to)
            notifyItemMoved(from, to)
        }
    }

}
