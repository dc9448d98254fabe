/*
 * Shows ClassBean names, each with a text avatar, and highlights at most one row: the one whose
 * layout position equals selectedPosition. convert picks the text colour and the avatar style from
 * that comparison, and setSelectedPosition redraws only the rows whose highlight changes.
 */
package bill

import androidx.appcompat.widget.AppCompatImageView
import app.note.TextAvatarHelper
import res.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import app.res.ColorRes
import app.res.LayoutIds
import app.res.ViewIds

class ClassSelectAdapter : BaseQuickAdapter<ClassBean, BaseViewHolder>(LayoutIds.classSelectItem) {
    /**
     * -1 means no row is selected, and any negative value behaves the same, because both guards
     * below check for >= 0.
     */
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: ClassBean) {
        helper.setText(ViewIds.className, item.name)
            .setTextColor(
                ViewIds.className,
                ColorUtils.getColor(if (helper.getLayoutPosition() == selectedPosition) ColorRes.selectedText else ColorRes.normalText)
            )

        helper.getView<AppCompatImageView>(ViewIds.classIcon)
            .setImageDrawable(
                TextAvatarHelper.createHighlightAvatar(item.name, helper.getLayoutPosition() == selectedPosition)
            )
    }

    fun setSelectedPosition(selectedPosition: Int) {
        val oldSelectedPosition = this.selectedPosition
        this.selectedPosition = selectedPosition

        // Example: moving from 2 to 5 refreshes rows 2 and 5, moving from -1 to 5 refreshes only
        // row 5, and passing -1 just clears the highlight on the old row.
        if (oldSelectedPosition >= 0) {
            notifyItemChanged(oldSelectedPosition)
        }

        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition)
        }
    }
}
