/*
 * Fills each payment row: it shows the name in the item's color, shows the discount view only when
 * discount is above zero, and loads the item's image into the icon with Glide.
 */
package com.talnetor.note.core.ui.vip

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import app.res.LayoutIds
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.repository.data.Payment

class PaymentAdapter : BaseQuickAdapter<Payment, BaseViewHolder>(LayoutIds.itemPayment) {
    override fun convert(holder: BaseViewHolder, item: Payment): Unit = with(holder) {
        // Color.parseColor throws IllegalArgumentException when color is not a color string it
        // recognizes, so a bad value fails this bind.
        setText(ViewIds.paymentName, item.name)
            .setTextColor(ViewIds.paymentName, Color.parseColor(item.color))
            .setVisible(ViewIds.paymentDiscount, item.discount > 0)
        val icon: AppCompatImageView = getView(ViewIds.paymentIcon)
        Glide.with(context).load(item.image).into(icon)
    }
}
