/*
 * Binds each BookData item to a card row. The view holder sets the title and toggles two views by
 * comparing the item's id with values from CommConfig and UserCache. convert then picks one of
 * eight background drawables from the first character of the name.
 */
package com.talnetor.note.core.ui.book

import android.view.View
import androidx.core.view.isVisible
import app.binding2.ItemCardBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.repository.data.BookData
import com.talnetor.note.core.utils.UserCache
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.ViewIds
import app.screen.CommConfig

class BookAdapter : BaseQuickAdapter<BookData, BookAdapter.ViewHolder>(LayoutIds.item_book) {

    /**
     * convert indexes this list by character code modulo its size, so names with the same first
     * character always get the same background.
     */
    private val backgroundColors = listOf(
        DrawableRes.book_bg_1, DrawableRes.book_bg_2, DrawableRes.book_bg_3, DrawableRes.book_bg_4,
        DrawableRes.book_bg_5, DrawableRes.book_bg_6, DrawableRes.book_bg_7, DrawableRes.book_bg_8
    )

    init {
        // Taps on the action view go to the adapter's child-click listener instead of the row
        // click.
        addChildClickViewIds(ViewIds.item_book_action)
    }

    override fun convert(holder: ViewHolder, item: BookData) {
        holder.bind2(item)
        // The first character of the name picks the background
        val firstChar = item.name.substring(0, 1)[0]
        // Example: a name starting with 'B' (code 66) gives 66 % 8 = 2, which picks book_bg_3.
        val backgroundRes = backgroundColors[firstChar.code % backgroundColors.size]
        holder.binding.backgroundView.background = ResourceUtils.getDrawable(backgroundRes)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ItemCardBinding = ItemCardBinding.bind(view)

        init {
            ClickUtils.applyPressedViewScale(binding.imageView)
        }

        fun bind2(data: BookData) {
            binding.titleView.text = data.name
            // The image view is hidden when the id equals CommConfig.getExpireTime(). The card
            // view is shown only for the item whose id matches the child user id from UserCache.
            binding.imageView.isVisible = CommConfig.getExpireTime() != data.id
            binding.cardView.isVisible = UserCache.getChildUserId() == data.id
        }
    }
}
