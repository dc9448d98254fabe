/*
 * Shows and edits the keyword and regex matching rules of one note category, then saves them or
 * restores the loaded state. onCreate inflates the layout and runs init, which reads the category
 * and an int from the intent, sets up the toolbar's reset and save buttons, loads the rules and
 * wires the clicks. Every RuleActionListener callback and edit dialog changes the shared rules
 * list in place, then hands it back to the adapter. backupRules holds separate copies taken at
 * load time, and reset rebuilds rules from them.
 */
package com.talnetor.note.core.ui.auto

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.binding2.ListBinding
import bill.RuleAdapter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.talnetor.note.core.ui.auto.bean.RuleBean
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil
import com.talnetor.note.core.utils.ResourceUtils
import dialog2.DialogBuilder
import dialog2.DialogButton
import res.R

class ClassifyRulesEditActivity : BaseActivity(), RuleAdapter.RuleActionListener {

    /**
     * Assigned in onCreate before init runs, so every other method can use it.
     */
    private lateinit var binding: ListBinding
    /**
     * Working list that the adapter shows and that every edit changes; it is what gets saved.
     */
    private var rules: MutableList<RuleBean> = mutableListOf()
    /**
     * Snapshot taken right after loading, with its own keyword lists, so edits to rules never
     * reach it.
     */
    private var backupRules: List<RuleBean> = mutableListOf()
    private lateinit var classBean: ClassBean
    /**
     * Int from the intent, or -1 when it is absent; it goes unchanged to buildRuleBeans and
     * saveCustomRule, and is not a row index.
     */
    private var position: Int = -1
    private var adapter: RuleAdapter? = null

    /**
     * The order matters: classBean must be read before setupToolbar uses its name and before
     * loadRules uses it.
     */
    fun init() {
        readIntentExtras()
        setupToolbar()
        loadRules()
        bindClickListeners()
    }

    // --------------------------- initialization ---------------------------

    private fun readIntentExtras() {
        classBean = intent.getSerializableExtra("data1") as ClassBean
        position = intent.getIntExtra("data2", -1)
    }

    private fun setupToolbar() {
        setTitleText("${classBean.name}匹配规则")
        binding.includedBinding.actBaseIbRight1.visibility = View.VISIBLE
        binding.includedBinding.actBaseIbRight2.visibility = View.VISIBLE
        binding.includedBinding.actBaseIbRight1.setImageResource(R.drawable.ic_base_reset)
        binding.includedBinding.actBaseIbRight2.setImageResource(R.drawable.ic_base_save)
        val tintRes = R.color.ic_automatic
        binding.includedBinding.actBaseIbRight1.imageTintList = ColorStateList.valueOf(ResourceUtils.getColor(tintRes))
        binding.includedBinding.actBaseIbRight2.imageTintList = ColorStateList.valueOf(ResourceUtils.getColor(tintRes))
    }

    private fun loadRules() {
        adapter = RuleAdapter(this)
        binding.recyclerView.adapter = adapter
        rules.addAll(NoteClassifyUtil.buildRuleBeans(classBean.name, position))
        // 保存原始状态备份（深拷贝）
        backupRules = rules.map {
            // Copying keyWords into a new list keeps later add, set and remove calls on rules from
            // changing the backup.
            RuleBean(it.name, it.keyWords.toMutableList(), it.regex, it.priority, it.ruleType)
        }.toMutableList()
        adapter?.setNewInstance(rules)
    }

    private fun bindClickListeners() {
        binding.includedBinding.actBaseIbRight1.setOnClickListener(this::onResetClick)
        binding.includedBinding.actBaseIbRight2.setOnClickListener(this::onSaveClick)
    }

    private fun onResetClick(view: View) {
        showResetDialog()
    }

    private fun onSaveClick(view: View) {
        // Writes whatever rules holds at this moment, then closes the screen, so unsaved edits are
        // lost only by leaving without saving.
        NoteClassifyUtil.saveCustomRule(classBean.name, rules, position)
        ToastUtils.showLong("保存成功")
        finish()
    }

    // --------------------------- dialogs ---------------------------

    private fun showResetDialog() {
        // Cancel sits on the positive button and confirm on the neutral one; only confirm
        // restores.
        DialogBuilder(this)
            .setTitle("重置分类匹配规则")
            .setMessage("恢复原来${classBean.name}分类匹配规则设置？")
            .setPositiveButton(DialogButton(ResourceUtils.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            })
            .setNeutralButton(DialogButton(ResourceUtils.getString(R.string.confirm)) { dialog, _ ->
                rules = backupRules.map {
                    // Copies again rather than reusing backupRules, so edits after a reset leave
                    // the backup intact and a second reset still restores the loaded state.
                    RuleBean(it.name, it.keyWords.toMutableList(), it.regex, it.priority, it.ruleType)
                }.toMutableList()
                adapter?.setNewInstance(rules)
                dialog.dismiss()
            })
            .build()
    }

    /**
     * The position parameter is the rule's row and hides the field of the same name; index picks a
     * keyword inside that rule. Add types need only position, edit types of keywords need both.
     */
    private fun showEditDialog(
        titleText: String,
        msgText: String? = null,
        hintText: String? = null,
        type: String,
        position: Int? = null,
        index: Int? = null
    ) {
        // The input callback applies the text, while the confirm button itself only dismisses.
        // Input is limited to 20 characters.
        DialogBuilder(this)
            .setTitle(titleText)
            .setMessage(msgText)
            .setPositiveButton(DialogButton(ResourceUtils.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            })
            .setNeutralButton(
                DialogButton(
                    ResourceUtils.getString(R.string.confirm)
                ) { dialog, _ ->
                    dialog.dismiss()
                })
            .setInput(DialogBuilder.InputOptions()
                .setHint(hintText)
                .setMaxLength(20)
                .setCallback { text ->
                    when (type) {
                        "keywordAdd" -> rules[position!!].keyWords.add(text)
                        "keywordEdit" -> rules[position!!].keyWords[index!!] = text
                        "regexAdd", "regexEdit" -> rules[position!!].regex = text
                        "filterKeywordAdd" -> rules[position!!].keyWords.add(text)
                        "filterKeywordEdit" -> rules[position!!].keyWords[index!!] = text
                        "filterRegexEdit" -> rules[position!!].regex = text
                    }
                    // For example, keywordEdit with position 1 and index 2 replaces
                    // rules[1].keyWords[2], and this call then refreshes the list.
                    adapter?.setList(rules)
                })
            .build()
    }

    // --------------------------- RuleActionListener ---------------------------

    override fun onSimpleKeywordRemoved(position: Int, subIndex: Int) {
        // Removes the keyword in place, so the indexes of later keywords in that rule shift down
        // by one.
        rules[position].keyWords.removeAt(subIndex)
        adapter?.setList(rules)
    }

    override fun onRegexAdded(position: Int) {
        // regexAdd and regexEdit both overwrite the one regex field, because a rule holds a single
        // regex.
        showEditDialog(ResourceUtils.getString(R.string.add_regex), "", ResourceUtils.getString(R.string.hint_regex), "regexAdd", position)
    }

    override fun onKeywordRuleAdded(position: Int) {
        showEditDialog(ResourceUtils.getString(R.string.add_filter_keyword), "", ResourceUtils.getString(R.string.hint_keyword), "filterKeywordAdd", position)
    }

    @SuppressLint("SetTextI18n")
    override fun onKeywordEdited(position: Int, subIndex: Int, name: String) {
        // Shows the old value as the message and passes subIndex so the callback replaces that
        // keyword.
        showEditDialog(ResourceUtils.getString(R.string.edit_filter_keyword), "修改前：$name", ResourceUtils.getString(R.string.hint_edit_keyword), "filterKeywordEdit", position, subIndex)
    }

    override fun onSimpleRuleAdded(position: Int) {
        showEditDialog(ResourceUtils.getString(R.string.keyword_rule), "", ResourceUtils.getString(R.string.hint_keyword), "keywordAdd", position)
    }

    override fun onKeywordRemoved(position: Int, subIndex: Int) {
        rules[position].keyWords.removeAt(subIndex)
        adapter?.setList(rules)
    }

    @SuppressLint("SetTextI18n")
    override fun onRegexEdited(position: Int, text: String?) {
        showEditDialog(ResourceUtils.getString(R.string.edit_regex), "修改前：$text", ResourceUtils.getString(R.string.hint_edit_regex), "regexEdit", position)
    }

    override fun onRegexDeleted(position: Int) {
        // Clears the rule's regex to an empty string rather than removing the rule.
        rules[position].regex = ""
        adapter?.setList(rules)
    }

    @SuppressLint("SetTextI18n")
    override fun onSimpleKeywordEdited(position: Int, subIndex: Int, name: String) {
        showEditDialog(ResourceUtils.getString(R.string.keyword_rule), "修改前：$name", ResourceUtils.getString(R.string.hint_edit_keyword), "keywordEdit", position, subIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because setupToolbar and loadRules both reach views
        // through it.
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        val bgColorRes = R.color.bar_background
        // Gives the status bar and the navigation bar the same background color.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(bgColorRes))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(bgColorRes))
    }

}
