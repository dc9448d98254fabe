/*
 * Shows a list of Vip.Info entries, each as a row with a name and an icon. BaseQuickAdapter
 * creates a VipAdapter.ViewHolder for each row, and convert hands the item to bindItem, which
 * writes into the binding the holder built once.
 */
package com.talnetor.note.core.ui.vip

import android.view.View
import app.binding2.ItemIconTextBinding2
import app.res.LayoutIds
import com.talnetor.note.core.utils.getDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.constants.Vip

/**
 * Binds Vip.Info entries into LayoutIds.itemVip rows; the holder uses ItemIconTextBinding2, so that
 * layout must contain textView and imageView.
 */
class VipAdapter : BaseQuickAdapter<Vip.Info, VipAdapter.ViewHolder>(LayoutIds.itemVip) {

    override fun convert(holder: ViewHolder, item: Vip.Info) {
        holder.bindItem(item)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is made once per holder and reused each time the row is recycled, so
         * bindItem must set every view it touches.
         */
        private val binding = ItemIconTextBinding2.bind(view)
        fun bindItem(item: Vip.Info) {
            binding.apply {
                textView.text = item.name
                imageView.setImageDrawable(item.icon.getDrawable())
            }
        }
    }
}
