/*
 * Builds, caches and syncs each user's classify tree (parent ClassBean entries with childClass
 * children) and the matching rules attached to child classifies. getClassify starts from
 * loadClassify, which uses the tree stored under classify_<kind>_<id> or else builds one from the
 * configuration and the classifies already used in notes. It then asks the server, and a non-empty
 * reply replaces the tree, prunes rules and is saved. Rules are stored as JSON under
 * classify_rules_<kind>_<id>, with default rules read through ColorUtils.readAsset. buildRuleBeans
 * and saveCustomRule convert between stored ClassifyRule records and editable RuleBean entries.
 */
package com.talnetor.note.core.ui.select_class.utils

import res.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.bean.TNote
import com.talnetor.note.core.ui.auto.bean.ClassifyRule
import com.talnetor.note.core.ui.auto.bean.RuleBean
import com.talnetor.note.core.ui.note.RecentAdapter
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UserCache
import app.note.ApiUrls
import app.note.TextAvatarHelper
import app.db.NoteDao
import app.http.RequestBuilder
import app.screen.JsonUtils
import app.res.StringRes
import com.google.gson.reflect.TypeToken

object NoteClassifyUtil {

    /**
     * Three TypeToken subclasses describing the same List<ClassBean> type, one each for the
     * configuration, cached and network parsing paths.
     */
    private class ClassListType : TypeToken<List<ClassBean>>()
    private class CachedClassListType : TypeToken<List<ClassBean>>()
    private class NetworkClassListType : TypeToken<List<ClassBean>>()

    /**
     * Flattens the children of every parent. Recent names that exist as children come first, in
     * recentClassify order, followed by the other children in tree order. Example: children
     * [A,B,C] with recent [C,X,A] gives [C,A,B], and X is dropped. An empty classifyList gives an
     * empty result.
     */
    fun buildRecentItems(classifyList: List<ClassBean>, recentClassify: List<String>,
                         kind: Int): List<RecentAdapter.LabelItem> {
        val ordered = mutableListOf<String>()
        if (classifyList.isNotEmpty()) {
            val childNames = mutableListOf<String>()
            classifyList.forEach { parent ->
                parent.childClass.forEach { child -> childNames.add(child.name) }
            }
            val recent = mutableListOf<String>()
            recentClassify.forEach { if (childNames.contains(it)) recent.add(it) }
            ordered.addAll(recent)
            val remaining = mutableListOf<String>()
            childNames.forEach { if (!recentClassify.contains(it)) remaining.add(it) }
            ordered.addAll(remaining)
        }

        val items = mutableListOf<RecentAdapter.LabelItem>()
        /**
         * Each item reloads the configuration through getClassSortOrder, so the work grows with
         * the number of children.
         */
        ordered.forEach { name ->
            items.add(RecentAdapter.LabelItem(name, getClassSortOrder(kind, name), resolveIcon(name, kind)))
        }
        return items.toMutableList()
    }

    private fun buildClassifyList(type: Int): List<ClassBean> {
        // The custom group, when present, is placed before the configured parents.
        val result = mutableListOf<ClassBean>()
        val configured = loadClassBeans(type)
        // Parent and child names both count, so a note classify that matches either level stays
        // out of the custom group.
        val configuredNames = configured.map { it.name } + configured.flatMap { it.childClass }.map { it.name }
        // Custom classifies used in notes that are not part of the built-in configuration
        val others = toClassBeans(NoteDao.loadNotesByKind(type)).filter { it.name !in configuredNames }
        if (others.isNotEmpty()) {
            result.add(ClassBean(ResourceUtils.getString(StringRes.customClassify), others.toMutableList()))
        }
        result.addAll(configured)
        return result
    }

    private fun loadClassBeans(kind: Int): List<ClassBean> {
        // A negative kind selects the noteclassifyout configuration, and zero or positive selects
        // noteclassifyin.
        val json = if (kind < 0) {
            ColorUtils.readAsset("noteclassifyout")
        } else {
            ColorUtils.readAsset("noteclassifyin")
        }
        return GsonUtils.fromJson<List<ClassBean>>(json, ClassListType().type).toMutableList()
    }

    private fun loadCachedRules(kind: Int, uid: String): List<ClassifyRule>? {
        // SPUtils returns an empty string for a missing key. The result may be null, and getRules
        // treats null and empty alike.
        val json = SPUtils.getInstance("note").getString("classify_rules_${kind}_${uid}")
        return JsonUtils.fromJsonList(json, Array<ClassifyRule>::class.java)
    }

    private fun loadDefaultRules(kind: Int): List<ClassifyRule> {
        val json = ColorUtils.readAsset(if (kind < 0) "outclassifyadapter.json" else "inclassifyadapter.json")
        return JsonUtils.fromJsonList(json, Array<ClassifyRule>::class.java) ?: mutableListOf()
    }

    /**
     * The threshold differs from loadClassBeans: kind 0 reads the "in" configuration but gets the
     * dark colour.
     */
    private fun resolveIcon(className: String, kind: Int): Int =
        if (kind > 0) TextAvatarHelper.getLightColor(className) else TextAvatarHelper.getDarkColor(className)

    // Drops the rules whose classify no longer exists in the given classify tree
    private fun pruneRules(kind: Int, uid: String, classBeans: List<ClassBean>) {
        // Only child names are valid, so a rule whose category is a parent name is removed. The
        // rules are rewritten even when nothing was dropped.
        val currentRules = getRules(kind, uid)
        val validNames = classBeans.flatMap { it.childClass }.map { it.name }
        val filtered = currentRules.filter { it.category in validNames }
        saveRules(kind, uid, filtered.toMutableList())
    }

    private fun saveRules(kind: Int, uid: String, rules: List<ClassifyRule>) {
        SPUtils.getInstance("note").put("classify_rules_${kind}_${uid}", GsonUtils.toJson(rules))
    }

    /**
     * The callback fires once, after the request; the cached tree reaches it only as the fallback
     * inside getClassifyFormNetwork.
     */
    fun getClassify(type: Int, childId: String, callback: ((List<ClassBean>) -> Unit)?) {
        val cached = loadClassify(type, childId)
        getClassifyFormNetwork(type, childId, cached) {
            callback?.invoke(it)
        }
    }

    fun loadClassify(kind: Int, childId: String): List<ClassBean> {
        val json = SPUtils.getInstance("note").getString("classify_${kind}_${childId}")
        // A missing key or a stored empty list falls back to the built tree, which is not saved
        // here.
        if (!json.isNullOrEmpty()) {
            val cached = GsonUtils.fromJson<List<ClassBean>>(json, CachedClassListType().type).toMutableList()
            if (cached.isNotEmpty()) return cached
        }
        return buildClassifyList(kind)
    }

    fun getClassifyFormNetwork(type: Int, childId: String, classifyCache: List<ClassBean>,
                               callback: ((List<ClassBean>) -> Unit)?) {
        RequestBuilder.create(ApiUrls.queryClassifyUrl)
            .addParam("type", type.toString())
            .addParam("user_id", childId)
            .execute(object : HttpCallBack() {
                override fun onFailure(errNo: Int) {
                    callback?.invoke(classifyCache)
                }

                override fun onSuccess(result: HttpResult) {
                    // If the data lacks a classify field, "[]" is passed as the fallback text,
                    // which parses to an empty list.
                    val remote = JsonUtils.getString(result.data, "classify", "[]")
                    val parsed = GsonUtils.fromJson<List<ClassBean>>(remote, NetworkClassListType().type).toMutableList()
                    // An empty server tree keeps the cached tree and leaves the stored rules
                    // untouched, so an empty reply never wipes rules.
                    if (parsed.isEmpty()) {
                        parsed.addAll(classifyCache)
                    } else {
                        pruneRules(type, childId, parsed)
                    }
                    // The callback runs before saveClassify, so code inside it that calls
                    // loadClassify still sees the previously stored tree.
                    callback?.invoke(parsed)
                    saveClassify(type, childId, parsed)
                }
            })
    }

    fun getRules(kind: Int, childId: String): List<ClassifyRule> {
        val cached = loadCachedRules(kind, childId)
        // Stored rules win. A stored empty list falls back to the defaults, so saving no rules
        // effectively restores them.
        return if (cached.isNullOrEmpty()) loadDefaultRules(kind) else cached
    }

    /**
     * Every rule whose category equals classify yields three beans: keywords (ruleType 1),
     * excludes (2) and regex (3). Comma lists are split and empty parts dropped, so "a,,b" becomes
     * [a,b] and "" becomes [].
     */
    fun buildRuleBeans(classify: String, kind: Int): List<RuleBean> {
        val uid = UserCache.getChildUserId().toString()
        val allRules = getRules(kind, uid)
        val matching = allRules.filter { it.category == classify }

        val keywordRules = mutableListOf<RuleBean>()
        val excludeRules = mutableListOf<RuleBean>()
        val regexRules = mutableListOf<RuleBean>()

        matching.forEach { rule ->
            val keywords = rule.keyword.split(",").filter { it.isNotEmpty() }.toMutableList()
            val excludes = rule.filterKeyword.split(",").filter { it.isNotEmpty() }.toMutableList()
            keywordRules.add(RuleBean("匹配关键词", keywords, priority = rule.priority, ruleType = 1))
            excludeRules.add(RuleBean("排除选项", excludes, priority = rule.priority, ruleType = 2))
            regexRules.add(RuleBean("匹配正则表达式(高级设置)", regex = rule.regex, priority = rule.priority, ruleType = 3))
        }

        val orderedRules = mutableListOf<RuleBean>()
        // When no rule matches, a priority-1 placeholder is added for each type, so the editor
        // always receives at least one bean per type.
        if (keywordRules.isEmpty()) {
            keywordRules.add(RuleBean("匹配关键词", priority = 1, ruleType = 1))
        }
        orderedRules.addAll(keywordRules)
        if (excludeRules.isEmpty()) {
            excludeRules.add(RuleBean("排除选项", priority = 1, ruleType = 2))
        }
        orderedRules.addAll(excludeRules)
        if (regexRules.isEmpty()) {
            regexRules.add(RuleBean("匹配正则表达式(高级设置)", priority = 1, ruleType = 3))
        }
        orderedRules.addAll(excludeRules)

        // The result is grouped by type: all keyword beans, then all exclude beans, then all regex
        // beans. Two matching rules give six beans.
        val allBeans = mutableListOf<RuleBean>()
        allBeans.addAll(keywordRules)
        allBeans.addAll(excludeRules)
        allBeans.addAll(regexRules)
        return allBeans
    }

    // 0 for a classify from the built-in configuration, 10 otherwise
    fun getClassSortOrder(kind: Int, name: String?): Int {
        // A name counts as built-in when it equals any parent or child name in the configuration.
        // Example: with parent P holding child C, both "P" and "C" give 0, and "Z" gives 10.
        val configured = loadClassBeans(kind)
        return if (configured.filter { it.name == name || it.childClass.any { c -> c.name == name } }.size > 0) 0 else 10
    }

    fun toClassBeans(notes: List<TNote>): List<ClassBean> {
        val beans = mutableListOf<ClassBean>()
        val count = notes.size
        // One bean per note, in note order, with only the name set, so notes sharing a classify
        // each produce an entry.
        for (i in 0 until count) {
            val bean = ClassBean()
            bean.name = notes[i].classify
            beans.add(bean)
        }
        return beans
    }

    fun saveClassify(kind: Int, childId: String, data: List<ClassBean>?) {
        SPUtils.getInstance("note").put("classify_${kind}_${childId}", GsonUtils.toJson(data))
    }

    /**
     * Drops the existing rules for name and every rule whose category is not a child in the tree
     * from loadClassify, then appends one new priority-1 rule. If several beans share a ruleType,
     * the last one wins. Keywords [a,b] are stored as "a,b", and a null regex becomes "". The new
     * rule itself is not checked against the tree.
     */
    fun saveCustomRule(name: String, data: List<RuleBean>, kind: Int) {
        val uid = UserCache.getChildUserId().toString()
        val allRules = getRules(kind, uid)
        val filtered = allRules.filter { it.category != name }.toMutableList()
        val classBeans = loadClassify(kind, uid)
        val validNames = classBeans.flatMap { it.childClass }.map { it.name }
        val pruned = filtered.filter { it.category in validNames }.toMutableList()

        val rule = ClassifyRule(category = name, priority = 1)
        data.forEach { bean ->
            when (bean.ruleType) {
                1 -> rule.keyword = bean.keyWords.joinToString(",")
                2 -> rule.filterKeyword = bean.keyWords.joinToString(",")
                3 -> rule.regex = bean.regex ?: ""
            }
        }
        pruned.add(rule)
        saveRules(kind, uid, pruned)
    }

    fun uploadClassify(type: Int, list: List<ClassBean>) {
        // The local cache and rules change only after a 200 code. A failure or any other code
        // shows a toast and leaves the stored state as it was.
        val childId = UserCache.getChildUserId().toString()
        RequestBuilder.create(ApiUrls.updateClassifyUrl)
            .addParam("type", type.toString())
            .addParam("classify", GsonUtils.toJson(list))
            .addParam("itemid", "0")
            .addParam("user_id", childId)
            .execute(object : HttpCallBack() {
                override fun onFailure(errNo: Int) {
                    ToastUtils.showShort(ResourceUtils.getString(StringRes.requestFailed))
                }

                override fun onSuccess(result: HttpResult) {
                    if (result.code == 200) {
                        // An empty list is still saved as the tree, but rule pruning is skipped.
                        if (list.isNotEmpty()) pruneRules(type, childId, list)
                        saveClassify(type, childId, list)
                    } else {
                        ToastUtils.showShort(ResourceUtils.getString(StringRes.requestFailed))
                    }
                }
            })
    }
}
