/*
 * Binds each child bean to a grid cell that shows its name and an avatar drawable built from that
 * name; ClassListAdapter uses it when groups are collapsed.
 */
package app.classes.adapter

import app.note.TextAvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import app.res.LayoutIds
import app.res.ViewIds

class GridChildAdapter : BaseQuickAdapter<ClassBean, BaseViewHolder>(LayoutIds.layoutGridChild) {

    override fun convert(holder: BaseViewHolder, item: ClassBean) {
        val pos = holder.layoutPosition
        val data = this.data[pos]
        holder.setText(ViewIds.gridItemName, data.name)
        holder.setImageDrawable(ViewIds.gridItemIcon, TextAvatarHelper.createAvatar(data.name))
    }
}
