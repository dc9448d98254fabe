/*
 * This screen lists classifies under two tabs: tab 0 shows type -1 (all) and tab 1 shows type 1.
 * Both lists are fetched for the child user id at startup and cached in allClasses and
 * typeClasses. Selecting a tab swaps the adapter's list and records selectedType. Tapping an item
 * opens ClassifyRulesEditActivity with the item and that type. The fetch replies may arrive in
 * either order, so each reply refreshes whichever tab is showing.
 */
package com.talnetor.note.core.ui.auto

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.classes.adapter.ClassListAdapter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil
import com.talnetor.note.core.utils.UserCache
import app.binding2.TabBinding
import app.res.ColorRes
import app.res.StringRes
import res.ColorUtils

/** 分类规则 */
class ClassifyRulesActivity : BaseActivity() {

    private lateinit var binding: TabBinding

    /**
     * This holds -1 for tab 0 and 1 for tab 1, the same values passed to getClassOfType; it starts
     * at -1 because tab 0 is selected first.
     */
    private var selectedType = -1

    private var rulesAdapter: ClassListAdapter? = null

    private val typeClasses = ArrayList<com.talnetor.note.core.ui.select_class.bean.ClassBean>()

    private val allClasses = ArrayList<com.talnetor.note.core.ui.select_class.bean.ClassBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TabBinding.inflate(layoutInflater)

        setContentView(binding.root)

        init()
    }

    override fun onSetupViews() {
        super.onSetupViews()

        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.bar_background))
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.bar_background))
    }

    /**
     * 初始化
     */
    fun init() {

        setTitleText(ColorUtils.getString(StringRes.setting_classify_rules))

        setupTabs()

        setupAdapter()

        loadAllClassTypes()
    }

    /**
     * 设置分类标签页。
     */
    private fun setupTabs() {

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(StringRes.common_all))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(StringRes.income))
        // Tab 0 is selected before the listener is attached, so no selection callback fires here;
        // the first list comes from the fetch callback instead.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {

                val position = tab?.position

                if (position == null) {

                    return
                }

                // Only two tabs exist, so any other position falls through with no change.
                when (position) {

                    0 -> {
                        selectedType = -1
                        rulesAdapter?.setNewInstance(allClasses)
                    }

                    1 -> {
                        selectedType = 1
                        rulesAdapter?.setNewInstance(typeClasses)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * 设置列表。
     */
    private fun setupAdapter() {

        rulesAdapter = ClassListAdapter()
        binding.recyclerView.setAdapter(rulesAdapter)

        rulesAdapter?.setListener(object : ClassListAdapter.OnClassActionListener {

            override fun onItemSelected(
                item: com.talnetor.note.core.ui.select_class.bean.ClassBean
            ) {

                // The edit screen receives the tapped item under "data1" and the current tab's
                // type under "data2".
                val intent = Intent(this@ClassifyRulesActivity, ClassifyRulesEditActivity::class.java)

                intent.putExtra("data1", item)
                intent.putExtra("data2", selectedType)

                startActivity(intent)
            }
        })
    }

    private fun loadAllClassTypes() {

        // The two requests are independent, and the order of their replies is not fixed.
        getClassOfType(-1)
        getClassOfType(1)
    }

    /**
     * A negative type fills the all list and any other type fills typeClasses; clearing first
     * means a repeated reply replaces the list instead of appending to it.
     */
    private fun getClassOfType(type: Int) {

        com.talnetor.note.core.ui.select_class.utils.NoteClassifyUtil.getClassify(
            type = type,
            childId = com.talnetor.note.core.utils.UserCache.getChildUserId().toString()
        ) { classes ->

            if (type < 0) {
                allClasses.clear()
                allClasses.addAll(classes)
            } else {
                typeClasses.clear()
                typeClasses.addAll(classes)
            }

            // The visible list is chosen by the current tab, not by the reply's type. For example,
            // if the type 1 reply arrives while tab 0 shows, typeClasses is updated but the
            // adapter is set to allClasses again.
            val currentList = if (binding.tabLayout.selectedTabPosition == 0) {
                allClasses
            } else {
                typeClasses
            }

            rulesAdapter?.setNewInstance(currentList)
        }
    }

}
