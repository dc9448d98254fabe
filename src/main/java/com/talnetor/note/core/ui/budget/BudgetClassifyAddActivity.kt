/*
 * Sets a budget amount for one classify within a month. onCreate inflates the header layout and
 * runs init. init reads the intent extras (classify, date and a BudgetData), fills the toolbar and
 * the remaining-budget text, creates the view model and wires the click handlers. Tapping the
 * amount or classify text opens another screen with request code 1000 or 1002, and
 * onActivityResult writes the returned value back into that same text view. Tapping the hint text
 * checks the inputs against the remaining budget, then either saves through the view model or
 * closes.
 */
package com.talnetor.note.core.ui.budget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.binding2.HeaderBinding
import app.res.ColorRes
import app.res.DrawableRes
import res.StringKeys
import app.screen.DateUtils
import app.screen.DensityUtils
import app.screen.ToastUtils2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.talnetor.note.core.repository.data.BudgetData
import com.talnetor.note.core.repository.request.AddOrEditBudgetParams
import com.talnetor.note.core.ui.select_class.bean.ClassBean
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UserCache
import event.EventUtils2
import event.MessageEvent

/**
 * 添加分类预算
 */
class BudgetClassifyAddActivity : BaseActivity() {
    /**
     * Read once in readIntentExtras and never updated afterwards; both getRemainingBudget and the
     * unchanged-data check in saveBudget read it.
     */
    private var budgetData: BudgetData? = null
    /**
     * Year-month text shown as the toolbar subtitle; its 年 and 月 characters are removed before it
     * is sent in a save request.
     */
    private var date: String = ""
    private var classify: String = ""
    /**
     * Assigned in init only after initView, so nothing earlier in init may use it.
     */
    private lateinit var viewModel: BudgetDetailViewModel
    private lateinit var binding: HeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Must run after setContentView, because every init step reads or writes views in binding.
        init()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.barColor))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.barColor))
    }

    private fun saveBudget() {
        // Holds the classify that came from the intent or from the select-class result for request
        // 1002.
        val classify = binding.subtitleText.text.toString()
        if (classify.isEmpty()) {
            ToastUtils2.showToast(ResourceUtils.getString(StringKeys.emptyClassifyTip))
            return
        }
        val titleText = binding.titleText.text?.toString()
        if (titleText.isNullOrEmpty()) {
            ToastUtils2.showToast(res.ColorUtils.getString(StringKeys.emptyAmountTip))
            return
        }
        // A blank value cannot reach this line because of the check above; for example, the text
        // "300" becomes 300.0.
        val budgetNum = binding.titleText.text?.toString()?.toDouble() ?: 0.0
        if (budgetNum == 0.0) {
            ToastUtils2.showToast("预算不能为0")
            return
        }
        // Example: total 1000 with classify amounts 300 and 200 leaves 500, so an entry of 600 is
        // rejected and an entry of 500 passes.
        if (getRemainingBudget() < budgetNum) {
            ToastUtils2.showToast("分类预算不能超过剩余预算额度")
            return
        }

        // 检查数据是否有变化
        val filter = budgetData?.classify?.filter { this.classify == it.classify && budgetNum == it.amount.toDouble() }
        if (filter.isNullOrEmpty()) {
            // The amount is sent as the Double's string, so 300 is sent as "300.0".
            val budgetParams = AddOrEditBudgetParams(UserCache.getChildUserId(), date.replace("年", "").replace("月", ""), classify, budgetNum.toString())
            viewModel.addOrEditBudget(budgetParams) { success ->
                if (success) {
                    // On success, listeners for BUDGET_CHANGE are notified before the screen
                    // closes; on failure the screen stays open.
                    EventUtils2.postEvent(MessageEvent("BUDGET_CHANGE"))
                    finish()
                }
            }
        } else {
            finish() // 数据无变化，直接关闭
        }
    }

    // 获取剩余预算
    private fun getRemainingBudget() : Double{
        // Adds up every classify amount already in budgetData, including any entry for the
        // classify being edited.
        var allClassifyBudget = 0.0
        budgetData?.classify?.forEach {
            allClassifyBudget += it.amount.toDouble()
        }
        // A missing budgetData or total counts as 0.0, which makes the remaining budget zero or
        // negative, so the check in saveBudget rejects any positive amount.
        val budget = budgetData?.total?.amount?.toDouble() ?: 0.0
        return budget - allClassifyBudget
    }


    private fun readIntentExtras() {
        classify = intent.getStringExtra("classify") ?: ""
        // Without a date extra, the current month formatted by DateUtils is used.
        date = intent.getStringExtra("date") ?: DateUtils.formatYearMonth(System.currentTimeMillis())
        budgetData = intent.getSerializableExtra("budget") as BudgetData
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(BudgetDetailViewModel::class.java)
    }

    private fun setListeners() {
        binding.hintText.setOnClickListener {
            saveBudget()
        }

        binding.titleText.setOnClickListener {
            AppNavigator.openInput(1000)
        }

        binding.subtitleText.setOnClickListener {
            AppNavigator.openSelectClass(this, -1, 1002)
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(ResourceUtils.getString(StringKeys.classifyBudgetTitle))
        binding.toolbar.setSubtitle(this.date)

        // Converts 56dp to pixels using the screen density; for example, density 3 gives 168px.
        val toolbarHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            resources.displayMetrics
        ).toInt()

        val layoutParams = LinearLayoutCompat.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            toolbarHeight
        )
        binding.toolbar.setLayoutParams(layoutParams)
        binding.toolbar.setNavigationIcon(DrawableRes.navBack)
        binding.toolbar.setBackgroundColor(ColorUtils.getColor(ColorRes.barColor))
    }

    private fun init() {
        readIntentExtras()
        initView()
        initViewModel()
        setListeners()
    }

    private fun initView() {
        setupToolbar()
        if (classify.isNotEmpty()) {
            binding.subtitleText.setText(classify)
        }
        // Computed once at startup and not refreshed after the amount or classify changes.
        binding.footerText.setText(getRemainingBudget().toString())
    }



    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return // 如果结果码不是 OK，则直接返回
        }
        when (requestCode) {
            1000 -> {
                // Sets the window back to full alpha when the input screen returns.
                val value = 1f
                DensityUtils.setBackgroundAlpha(getActivity(), value)
                val extra = data?.getStringExtra("data1")
                // A missing or empty result leaves the current amount text unchanged.
                if (TextUtils.isEmpty(extra)) return
                binding.titleText.setText(extra)
            }
            1002 -> {
                // If no ClassBean comes back, the text is set to null, which clears the classify
                // field.
                val data1 = data?.getSerializableExtra("data1") as ClassBean?
                binding.subtitleText.setText(data1?.name)
            }
        }
    }
}
