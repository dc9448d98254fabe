/*
 * Shows the budget of one spending category for a month (or a year), together with that category's
 * notes, and lets the user change or delete that category budget. onCreate runs init, which reads
 * the intent extras, builds the header card and the toolbar, then picks the category's Budget out
 * of the passed BudgetData and asks BudgetDetailViewModel for the notes. Each PageNote the view
 * model emits fills both the list adapter and the header card. Editing checks the amount against
 * what the other categories leave of the total, then updates the budget objects in memory and
 * posts a BUDGET_CHANGE event; a successful delete posts the same event and closes the screen.
 */
package com.talnetor.note.core.ui.budget

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.binding2.RecyclerToolbarBinding
import app.res.ColorRes
import app.res.DrawableRes
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.screen.DateUtils
import app.screen.NumberUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnetor.note.core.repository.data.Budget
import com.talnetor.note.core.repository.data.BudgetData
import com.talnetor.note.core.repository.request.AddOrEditBudgetParams
import com.talnetor.note.core.ui.budget.view.BudgetInfoCardView
import com.talnetor.note.core.ui.note.NoteListAdapter
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UserCache
import dialog2.DialogBuilder
import dialog2.DialogButton
import event.MessageEvent
import decoration.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus

/**
 * 预算分类详情页
 * - 接收 date（yyyy年M月）、classify（分类名）和预算实体
 * - 查询该月该分类下的支出笔记
 * - 头部复用 BudgetInfoCardView 展示预算，支持编辑和删除分类预算
 */
class BudgetClassifyDetailActivity : BaseActivity() {

    private var budgetInfoCardView: BudgetInfoCardView? = null
    /**
     * The entry of budgetData.classify whose classify equals this screen's category, set in
     * bindViewModel; edits and deletes act on it.
     */
    private var budget: Budget? = null
    private var budgetData: BudgetData? = null
    /**
     * Taken from budgetData.total.amount in readIntentExtras; a missing budget, total or amount
     * leaves it at 0.0.
     */
    private var totalBudget: Double = 0.0 // 总预算

    private val noteDetailAdapterV2 by lazy { NoteListAdapter() }
    /**
     * Falls back to the current month as formatted by DateUtils when the intent carries no date.
     */
    private var date: String = "" // 日期 yyyy年m月
    private var classify: String = ""

    // region - 生命周期

    private lateinit var binding: RecyclerToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerToolbarBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        init()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.primary))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.primary))
    }

    // endregion

    // region - 方法

    private fun readIntentExtras() {
        classify = intent.getStringExtra("classify") ?: ""

        // 获取日期
        date = intent.getStringExtra("date") ?: DateUtils.formatYearMonth(System.currentTimeMillis())
        budgetData = intent.getSerializableExtra("budget") as BudgetData // 接收预算实体

        val amount = budgetData?.total?.amount
        totalBudget = amount?.toDouble() ?: 0.0
    }

    @SuppressLint("MissingInflatedId")
    private fun bindViewModel() {
        // --- 根据 classify 取到特定预算项 ---
        budget =
            budgetData?.classify?.firstOrNull { it.classify == classify }
        // Without a matching entry there is nothing to show or edit, so the screen closes before
        // the view model is created; init still calls initListener afterwards.
        if (budget == null) {
            finish()
            return
        }

        // 头部：初始化预算卡片并设置预算实体
        budgetInfoCardView?.setBudget(budget)

        // --- 构建/绑定 VM ---
        viewModel = ViewModelProvider(this).get(BudgetDetailViewModel::class.java)

        // 拉取某日期 某分类页面笔记详情
        viewModel.loadPageNote(date, classify)

        // 初始化页面笔记
        viewModel.pageNote.observe(this) {
            // Each emission replaces the whole list and the header totals, so a reload shows fresh
            // data rather than appending to it.
            noteDetailAdapterV2.setNewInstance(it?.data?.toMutableList())

            // 头部：初始化预算卡片并设置页面笔记
            budgetInfoCardView?.setPageNote(it)
        }
    }

    private fun initListener() {
        // 顶部返回
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 右侧删除菜单
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == ViewIds.menuDelete) {
                // Returning true marks the delete item as handled; any other item returns false
                // and is not consumed here.
                showDeleteDialog()
                true
            } else {
                false
            }
        }

        // Tapping through the header card's callback opens the amount editor for this category.
        budgetInfoCardView?.setCallback {
            showEditDialog()
        }

        // 列表点击 -> 打开笔记
        noteDetailAdapterV2.setOnItemClickListener { _, _, position ->
            val note = noteDetailAdapterV2.data[position]
            AppNavigator.openNotePreview(note, 1000)
        }
    }

    private lateinit var viewModel: BudgetDetailViewModel

    // 剩余额度 = 总预算 - 其它分类的预算之和
    private fun getRemainingBudget(): Double {
        // The current category is left out so that its own amount can be set again. Example: a
        // total of 1000 with other categories at 300 and 200 leaves 500 for this one, whatever
        // this one holds now.
        val totalSpend = budgetData?.classify?.let { budget ->
            budget.filter { it.classify != classify }.sumOf { it.amount.toDouble() }
        } ?: 0.0
        return totalBudget - totalSpend
    }

    private fun setupToolbar() {
        val title = classify
        val subtitle = date
        binding.toolbar.title = title
        binding.toolbar.subtitle = subtitle
        // 宽度铺满，高度 56dp
        binding.toolbar.layoutParams = LinearLayoutCompat.LayoutParams(
            -1,
            TypedValue.applyDimension(1, 56f, resources.displayMetrics).toInt()
        )
        binding.toolbar.setNavigationIcon(DrawableRes.icBack)
        binding.toolbar.menu.add(0, ViewIds.menuDelete, 0, "")
            .setIcon(DrawableRes.icDelete)
            .setShowAsAction(1)
        binding.toolbar.setBackgroundColor(ColorUtils.getColor(ColorRes.primary))
    }

    /**
     * Checks run in this order: empty input, unparsable or zero amount, empty category, amount
     * above the remaining budget, then input longer than 12 characters. Each failure shows a toast
     * and saves nothing.
     */
    private fun setTotalBudget(input: String?, remainingBudget: Double) {
        if (input == null || input.isEmpty()) {
            ToastUtils.showShort("设置失败，预算不能为0")
            return
        }
        // A parse failure becomes 0.0, so the zero check that follows rejects it along with a real
        // zero.
        val currentClassifyBudgetAmount = try {
            NumberUtils.parseDouble(input)
        } catch (e: Exception) {
            0.0
        }
        if (currentClassifyBudgetAmount == 0.0) {
            ToastUtils.showShort("设置失败，预算不能为0")
            return
        }

        if (classify.isEmpty()) {
            ToastUtils.showShort("预算分类不为空")
            return
        }

        // 校验是否超出剩余预算
        if (currentClassifyBudgetAmount > remainingBudget) {
            ToastUtils.showShort("设置失败，分类预算不能超过剩余预算额度")
            return
        }

        if (input.length > 12) {
            ToastUtils.showShort("设置失败，总预算需小于12位")
            return
        }

        // 保存
        val userId = UserCache.getChildUserId()
        // Strips the Chinese year and month markers, so "2024年3月" is sent as "20243".
        val time = date.replace("年", "").replace("月", "")
        val params = AddOrEditBudgetParams(userId, time, classify, currentClassifyBudgetAmount.toString())
        // Local state changes only after the server accepts the request; on failure the view model
        // has already shown its toast.
        viewModel.addOrEditBudget(params) { success: Boolean ->
            if (!success) return@addOrEditBudget

            budget?.amount = currentClassifyBudgetAmount.toString()
            // The matching list entry is updated too, so the next getRemainingBudget call and the
            // prefilled edit text use the new amount.
            budgetData?.classify?.forEach {
                if (it.classify == classify) {
                    it.amount = currentClassifyBudgetAmount.toString()
                }
            }
            // 头部：初始化预算卡片并设置预算实体
            budgetInfoCardView?.setBudget(budget)

            // 通知其它页面预算已变更
            EventBus.getDefault().post(MessageEvent("BUDGET_CHANGE"))
        }
    }

    private fun showDeleteDialog() {
        // The positive button cancels. The neutral button confirms and deletes the current budget
        // by its id.
        DialogBuilder(this)
            .setMessage(ResourceUtils.getString(StringRes.deleteBudgetMessage))
            .setPositiveButton(
                DialogButton(ResourceUtils.getString(StringRes.cancel)) { dlg, _ ->
                    dlg.dismiss()
                }
            )
            .setNeutralButton(
                DialogButton(ResourceUtils.getString(StringRes.confirm)) { dlg, _ ->
                    dlg.dismiss()
                    budget?.let {
                        viewModel.deleteBudget(it.id) { success: Boolean ->
                            if (success) {
                                EventBus.getDefault().post(MessageEvent("BUDGET_CHANGE"))
                                // The screen closes only after a successful delete; on failure it
                                // stays open and the view model shows the error toast.
                                finish()
                            }
                        }
                    }
                }
            )
            .build()
    }

    @SuppressLint("SetTextI18n")
    private fun showEditDialog() {
        // 计算剩余
        val remainingBudget = getRemainingBudget()

        // Input allows decimal digits up to 20 characters, but setTotalBudget rejects anything
        // longer than 12.
        val inputOptions = DialogBuilder.InputOptions()
            .setInputType(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            )
            .setHint(ResourceUtils.getString(StringRes.budgetAmountHint))
            .setMaxLength(20)
            .setCallback { input: String? ->
                setTotalBudget(input, remainingBudget)
            }

        // The field is prefilled only when the stored amount is non-empty and not zero, so an
        // unset budget opens with just the hint.
        budgetData?.classify?.firstOrNull { it.classify == classify }?.amount?.let {
            if (it.isNotEmpty() && it.toDouble() != 0.0)
                inputOptions.setText(ImageUrlHelper.formatAmount(it.toDouble()))
        }

        DialogBuilder(this)
            .setTitle(ResourceUtils.getString(StringRes.editBudgetTitle))
            .setMessage("剩余额度：${ImageUrlHelper.formatAmount(remainingBudget)}") // 单独用 message 提醒
            .setPositiveButton(
                DialogButton(ResourceUtils.getString(StringRes.cancel)) { dlg, _ ->
                    dlg.dismiss()
                }
            )
            .setNeutralButton(
                DialogButton(ResourceUtils.getString(StringRes.confirm)) { dlg, _ ->
                    dlg.dismiss()
                    // callback 已在 inputOptions 内处理
                }
            )
            .setInput(inputOptions) // 使用 DialogBuilder 的输入框能力
            .build()
    }

    /**
     * 初始化
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        // The order matters: the extras supply classify and date for the toolbar, initView creates
        // the header card that bindViewModel fills, and bindViewModel may finish the screen early.
        readIntentExtras()
        initView()
        setupToolbar()
        bindViewModel()
        initListener()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        val header = View.inflate(this, LayoutIds.budgetHeader, null)
        // Must be assigned before bindViewModel runs, otherwise the safe calls on the card
        // silently skip setting the budget.
        budgetInfoCardView = header.findViewById(ViewIds.card)

        // The header is added to this adapter, so it scrolls as the first row of the list above
        // the notes.
        binding.recyclerView.adapter = noteDetailAdapterV2

        // 头布局（其余参数取默认值）
        noteDetailAdapterV2.addHeaderView(header)

        // 设置底部间距
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(bottom = SizeUtils.dp2px(20f))
        )
    }

    // endregion
}
