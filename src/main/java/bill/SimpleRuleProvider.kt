/*
 * Renders a simple rule row, which is view type 1 and also the default for a null ruleType: the
 * rule name, a nested list of keywords and an add button. It works like KeywordRuleProvider but
 * reports through the onSimple methods of RuleActionListener. It passes the row's layout position,
 * plus the keyword's index in the nested list for delete or edit, plus the keyword's text for
 * edit.
 */
package bill

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnetor.note.core.ui.auto.bean.RuleBean
import app.res.LayoutIds
import app.res.ViewIds

class SimpleRuleProvider(private val listener: RuleAdapter.RuleActionListener) :
    BaseItemProvider<RuleBean>() {
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return LayoutIds.simpleRuleItem
    }

    override fun convert(helper: BaseViewHolder, item: RuleBean) {
        val rv = helper.getView<RecyclerView>(ViewIds.keywordList)
        helper.setText(ViewIds.simpleRuleName, item.name)
        val adapter = KeywordAdapter()
        adapter.setNewInstance(item.keyWords)
        rv.setAdapter(adapter)
        adapter.addChildClickViewIds(ViewIds.keywordDelete, ViewIds.keywordEdit)
        adapter.setOnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view1: View, position: Int ->
            if (view1.getId() == ViewIds.keywordDelete) {
                // Only the two child ids registered above reach this listener, and any other id
                // falls through both branches and does nothing.
                listener.onSimpleKeywordRemoved(helper.getLayoutPosition(), position)
            } else if (view1.getId() == ViewIds.keywordEdit) {
                listener.onSimpleKeywordEdited(
                    helper.getLayoutPosition(),
                    position,
                    adapter.data[position]
                )
            }
        }

        val add = helper.getView<AppCompatImageView>(ViewIds.simpleRuleAdd)
        // No keyword text is sent here; the listener only learns which rule row asked for an
        // addition.
        add.setOnClickListener { view1: View? -> listener.onSimpleRuleAdded(helper.getLayoutPosition()) }
    }
}
