/*
 * This screen shows the apps listed by AutoSupportRepository in a recycler view, with 10dp spacing
 * between items. The list is built once during creation; the bars take the shared bar background
 * colour.
 */
package com.talnetor.note.core.ui.auto

import android.os.Bundle
import autosupport.AutoSupportRepository
import app.base.BaseActivity
import bill.AutoSupportAdapter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import com.talnetor.note.core.ui.auto.bean.AutoSupportApp
import app.binding2.FragmentRecyclerBinding
import decoration.SpacingItemDecoration
import app.res.ColorRes
import app.res.StringRes
import res.ColorUtils
import java.util.ArrayList

class AutoSupportAppActivity : BaseActivity() {

    private lateinit var binding: FragmentRecyclerBinding

    /**
     * This list backs the adapter and is filled only by loadApps, which runs once per activity
     * instance, so entries are not duplicated.
     */
    private val appList = ArrayList<AutoSupportApp>()

    /**
     * The adapter stays null until setupRecyclerView runs, which is why the calls on it use the
     * safe-call operator.
     */
    private var adapter: AutoSupportAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentRecyclerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setTitleText(ColorUtils.getString(StringRes.auto_support_apps))

        setupRecyclerView()

        // This must follow setupRecyclerView, because otherwise the adapter is still null and the
        // safe call would silently skip showing the list.
        loadApps()
    }

    /**
     * 初始化列表。
     */
    private fun setupRecyclerView() {
        adapter = AutoSupportAdapter()
        binding.recyclerView.setAdapter(adapter)
        /** 间隔 */
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                space = SizeUtils.dp2px(10f)
            )
        )
    }

    /**
     * 加载支持的应用列表。
     */
    private fun loadApps() {
        appList.addAll(AutoSupportRepository.getApps())
        adapter?.setNewInstance(appList)
    }

    override fun onSetupViews() {
        super.onSetupViews()

        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.bar_background))
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorRes.bar_background))
    }
}
