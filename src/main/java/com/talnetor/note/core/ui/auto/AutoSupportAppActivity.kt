package com.talnetor.note.core.ui.auto

import android.os.Bundle
import autosupport.AutoSupportRepository
import app.base.BaseActivity
import bill.AutoSupportAdapter
import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.h_2
import com.talnetor.note.core.ui.auto.bean.AutoSupportApp
import app.binding2.FragmentRecyclerBinding
import decoration.SpacingItemDecoration
import app.res.ColorRes
import app.res.StringRes
import util.ColorUtils
import java.util.ArrayList

class AutoSupportAppActivity : BaseActivity() {

    private lateinit var binding: FragmentRecyclerBinding

    /**
     * loadApps appends without clearing, so it must run once per activity instance or rows repeat.
     */
    private val appList = ArrayList<AutoSupportApp>()

    private var adapter: AutoSupportAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentRecyclerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setTitleText(ColorUtils.getString(StringRes.auto_support_apps))

        setupRecyclerView()

        loadApps()
    }

    /**
     * 初始化列表。
     */
    private fun setupRecyclerView() {
        // The adapter must exist before loadApps, because adapter?. would otherwise skip the data
        // silently.
        adapter = AutoSupportAdapter()
        binding.recyclerView.setAdapter(adapter)
        /** 间隔 */
        binding.recyclerView.h(
            SpacingItemDecoration(
                space = c0_2.a(10f)
            )
        )
    }

    /**
     * 加载支持的应用列表。
     */
    private fun loadApps() {
        // The whole list is read synchronously from the repository and handed to the adapter in
        // one call.
        appList.addAll(AutoSupportRepository.getApps())
        adapter?.O0(appList)
    }

    override fun onSetupViews() {
        super.onSetupViews()

        e_2.k(this, h_2.a(ColorRes.bar_background))
        e_2.g(this, h_2.a(ColorRes.bar_background))
    }
}
