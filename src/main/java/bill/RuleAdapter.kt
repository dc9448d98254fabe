/*
 * Shows a mixed list of RuleBean rows and picks one of three providers from each rule's ruleType:
 * 1 for simple rules, 2 for keyword rules and 3 for regex rules. All three share one
 * RuleActionListener, which receives every add, edit and remove event with the rule's position
 * and, where relevant, the keyword's index.
 */
package bill

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.talnetor.note.core.ui.auto.bean.RuleBean

class RuleAdapter(listener: RuleActionListener) : BaseProviderMultiAdapter<RuleBean>() {
    private val listener: RuleActionListener

    init {
        this.listener = listener
        addItemProvider(SimpleRuleProvider(listener))
        addItemProvider(RegexRuleProvider(listener))
        addItemProvider(KeywordRuleProvider(listener))
    }

    override fun getItemType(data: List<RuleBean>, position: Int): Int {
        // A null ruleType falls back to 1, which selects the simple rule layout.
        return data[position].ruleType ?: 1
    }

    interface RuleActionListener {
        fun onSimpleRuleAdded(ruleIndex: Int)
        fun onSimpleKeywordRemoved(indexRule: Int, indexKeyword: Int)
        fun onSimpleKeywordEdited(indexRule: Int, indexKeyword: Int, content: String)

        fun onRegexAdded(ruleIndex: Int)
        fun onRegexDeleted(ruleIndex: Int)
        fun onRegexEdited(ruleIndex: Int, regex: String?)

        fun onKeywordRuleAdded(ruleIndex: Int)
        fun onKeywordRemoved(indexRule: Int, indexKeyword: Int)
        fun onKeywordEdited(indexRule: Int, indexKeyword: Int, content: String)
    }
}
