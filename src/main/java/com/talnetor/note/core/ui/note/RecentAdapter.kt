/*
 * Shows labels as rows whose text and colour come from each LabelItem; convert hands the item to
 * the custom ViewHolder, which binds it through a TitleBinding.
 */
package com.talnetor.note.core.ui.note

import android.view.View
import app.binding2.TitleBinding
import app.res.LayoutIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecentAdapter : BaseQuickAdapter<RecentAdapter.LabelItem, RecentAdapter.ViewHolder>(
    LayoutIds.itemRecent
) {

    override fun convert(holder: ViewHolder, item: LabelItem) {
        holder.bind3(item)
    }

    class LabelItem(
        val name: String,
        private val count: Int,
        val color: Int
    )

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Built once per row view, so bind3 reuses the same views on every rebind.
         */
        private val binding: TitleBinding = TitleBinding.bind(view)

        fun bind3(item: LabelItem) {
            binding.title.text = item.name
            binding.title.setTextColor(item.color)
        }
    }
}
