/*
 * Renders a regex rule row: the rule name, its regex text, and edit, add and delete buttons. Which
 * parts show depends on whether regex is null or empty. Each button click reports the row's
 * current layout position to the RuleActionListener, and edit also passes the regex, which may be
 * null.
 */
package bill

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.auto.bean.RuleBean
import app.res.LayoutIds
import app.res.ViewIds

class RegexRuleProvider(private val listener: RuleAdapter.RuleActionListener) :
    BaseItemProvider<RuleBean>() {
    override val itemViewType: Int get() {
        return 3
    }

    override val layoutId: Int get() {
        return LayoutIds.regexRuleItem
    }

    override fun convert(helper: BaseViewHolder, item: RuleBean) {
        helper.setText(ViewIds.regexRuleName, item.name)
            .setText(ViewIds.contentText, item.regex)
        // Without a regex only the add button shows; with one, the regex row and the delete button
        helper.setGone(ViewIds.regexLayout, item.regex == null || item.regex!!.length == 0)
        // setVisible keeps a hidden button's space in the layout, unlike setGone above. For
        // example, regex "a+" shows the regex row and delete and hides add, while null or "" hides
        // the row and shows add.
        helper.setVisible(ViewIds.regexAdd, item.regex == null || item.regex!!.length == 0)
        helper.setVisible(ViewIds.regexDelete, item.regex != null && item.regex!!.length > 0)

        val regex = helper.getView<AppCompatImageView>(ViewIds.regexEdit)
        regex.setOnClickListener { view: View? -> listener.onRegexEdited(helper.getLayoutPosition(), item.regex) }

        val add = helper.getView<AppCompatImageView>(ViewIds.regexAdd)
        add.setOnClickListener { view: View? -> listener.onRegexAdded(helper.getLayoutPosition()) }

        val delete = helper.getView<AppCompatImageView>(ViewIds.regexDelete)
        delete.setOnClickListener { view: View? -> listener.onRegexDeleted(helper.getLayoutPosition()) }
    }
}
