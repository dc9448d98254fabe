/*
 * Renders notes as a list grouped by calendar day, deciding for each row whether it opens, closes,
 * sits inside or stands alone in its day by comparing formatted dates with its neighbours in data.
 * The first row of a day shows the date header and that day's total, and each case picks a
 * matching background. A select mode flag, set from outside, shows a cover with a rounded
 * placeholder image on rows that do not open a day. Rows of one day must be adjacent in data for
 * the grouping to hold.
 */
package com.talnetor.note.core.ui.note

import android.widget.ImageView
import app.note.TextAvatarHelper
import app.res.ColorRes
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.ViewIds
import app.screen.DateUtils
import app.screen.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.utils.AppNavigator
import transform.RoundedBitmapTransformation

class NoteListAdapter : BaseQuickAdapter<TNote, BaseViewHolder>(
    LayoutIds.itemNote
) {
    // 是否处于多选模式
    private var selectMode = false
    /**
     * Decides whether the date header is visible on the first row of each day.
     */
    private var showDivider = true

    // 检查当前位置是否是某日期最后一条记录
    private fun isLastOfDate(position: Int): Boolean {
        // The final row always closes its day, which also keeps data[position + 1] inside the
        // list.
        if (position == data.size - 1) return true
        // Days are compared as formatted strings, so notes at 09:00 and 23:00 on the same day give
        // equal text and stay in one group.
        val currentDate = DateUtils.formatTime(data[position].getTimeLong(), "yyyy年MM月dd日")
        val nextDate =
            DateUtils.formatTime(data[position + 1].getTimeLong(), "yyyy年MM月dd日")
        return currentDate != nextDate
    }

    // 检查当前位置是否是某日期的第一条记录
    private fun isFirstOfDate(position: Int): Boolean {
        // Row 0 always opens a day, which keeps data[position - 1] from reading index -1.
        if (position == 0) return true
        val currentDate = DateUtils.formatTime(data[position].getTimeLong(), "yyyy年MM月dd日")
        val prevDate =
            DateUtils.formatTime(data[position - 1].getTimeLong(), "yyyy年MM月dd日")
        return currentDate != prevDate
    }

    override fun convert(holder: BaseViewHolder, item: TNote) {
        // layoutPosition counts header views, so subtracting them gives the index into data; with
        // one header, layoutPosition 3 maps to data[2].
        val position = holder.layoutPosition - headerLayoutCount
        // 绑定基本数据
        holder.setImageDrawable(
            ViewIds.classifyIcon,
            TextAvatarHelper.createAvatar(item.getClassify())
        )
            .setText(ViewIds.classifyLabel, item.getClassify())
            .setText(ViewIds.countLabel, item.getCount())
            .setText(ViewIds.weekLabel, DateUtils.formatTime(item.getTimeLong(), "E"))
            .setText(
                ViewIds.dateLabel,
                DateUtils.formatTime(item.getTimeLong(), "yyyy年MM月dd日")
            )

        // The type's sign sets the sign of the shown amount, so type -1 with amount 12.5 is shown
        // as -12.5.
        AppNavigator.setAmountText(
            holder.getView(ViewIds.amountLabel),
            (item.getType() * item.getAmount()).toDouble()
        )

        // 配置日期标题布局
        when {
            // A day with a single note is both first and last, so this case must be tested before
            // the first-only and last-only branches or it would take the top background.
            isFirstOfDate(position) && isLastOfDate(position) -> {
                holder.setVisible(ViewIds.dateHeader, showDivider)
                    .setGone(ViewIds.selectCover, true)
                    .setBackgroundResource(
                        ViewIds.itemContent,
                        DrawableRes.bgItemSingle
                    )

                // Only rows that open a day get the day total, which AppNavigator.sumSameDayAmount
                // works out from data starting at this position.
                holder.setText(
                    ViewIds.daySumLabel,
                    NumberUtils.formatDecimal(
                        AppNavigator.sumSameDayAmount(
                            data, position
                        )
                    )
                )
            }

            // First row of a day with more notes keeps the header and total but uses the top
            // background.
            isFirstOfDate(position) -> {
                holder.setVisible(ViewIds.dateHeader, showDivider)
                    .setGone(ViewIds.selectCover, true)
                    .setBackgroundResource(
                        ViewIds.itemContent,
                        DrawableRes.bgItemTop
                    )
                holder.setText(
                    ViewIds.daySumLabel,
                    NumberUtils.formatDecimal(
                        AppNavigator.sumSameDayAmount(
                            data, position
                        )
                    )
                )
            }

            // The day sum is cleared because a recycled view may still hold a total from an
            // earlier header row.
            isLastOfDate(position) -> {
                holder.setGone(ViewIds.dateHeader, true)
                    .setVisible(ViewIds.selectCover, selectMode)
                    .setBackgroundResource(
                        ViewIds.itemContent,
                        DrawableRes.bgItemBottom
                    )
                    .setText(ViewIds.daySumLabel, "")
                // 图片圆角处理
                if (selectMode) {
                    val bitmapPool = Glide.get(context).bitmapPool
                    val roundedTransform = RoundedBitmapTransformation(
                        bitmapPool,
                        SizeUtils.dp2px(10f).toFloat()
                    ).apply {
                        // Two of the four corner flags are enabled here, while the middle-row
                        // branch leaves the transformation's own corner settings.
                        setCorners(false, false, true, true)
                    }
                    Glide.with(context)
                        .load(DrawableRes.imagePlaceholder)
                        .placeholder(DrawableRes.imagePlaceholder)
                        .error(DrawableRes.imagePlaceholder)
                        .apply(RequestOptions.bitmapTransform(roundedTransform))
                        .into(holder.getView<ImageView>(ViewIds.selectImage))
                }
            }

            else -> {
                // Middle rows use a plain colour background with no header and no total.
                holder.setGone(ViewIds.dateHeader, true)
                    .setVisible(ViewIds.selectCover, selectMode)
                    .setBackgroundResource(
                        ViewIds.itemContent,
                        ColorRes.itemBackground
                    )
                    .setText(ViewIds.daySumLabel, "")
                // 图片圆角处理
                if (selectMode) {
                    val bitmapPool = Glide.get(context).bitmapPool
                    val roundedTransform =
                        RoundedBitmapTransformation(
                            bitmapPool,
                            SizeUtils.dp2px(10f).toFloat()
                        )
                    Glide.with(context)
                        .load(DrawableRes.imagePlaceholder)
                        .placeholder(DrawableRes.imagePlaceholder)
                        .error(DrawableRes.imagePlaceholder)
                        .apply(RequestOptions.bitmapTransform(roundedTransform))
                        .into(holder.getView<ImageView>(ViewIds.selectImage))
                }
            }
        }
    }

    // 切换选择模式
    fun setSelectMode(mode: Boolean) {
        // Only stores the flag; rows already on screen keep their old cover until they are bound
        // again.
        selectMode = mode
    }
}
