/*
 * Shows one month's budget as a list of per-classify budgets under a header card that holds the
 * total. The budget LiveData observer pushes the total into the header and rebuilds the list,
 * after merging in amounts from the view model's classify map. A month popup changes the selected
 * month, and dialogs edit the total or choose a classify to add. An EventBus BUDGET_CHANGE message
 * reloads the current month. init must run initView before initListeners, because the header
 * binding that the listeners attach to is created in initAdapters.
 */
package com.talnetor.note.core.ui.budget

import adapter.AddClassifyAdapter
import adapter.ClassAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding2.BudgetCardBinding
import app.binding2.ItemIconTextBinding
import app.binding2.ListPageBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.talnetor.note.core.repository.data.Budget
import com.talnetor.note.core.repository.request.AddOrEditBudgetParams
import com.talnetor.note.core.ui.budget.bean.AddClassify
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.ImageUrlHelper
import com.talnetor.note.core.utils.ResourceUtils
import com.talnetor.note.core.utils.UserCache
import dialog2.DialogBuilder
import dialog2.DialogButton
import event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.popup.MonthFilterPopup
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringRes
import app.screen.DateUtils
import app.screen.DensityUtils
import app.screen.NumberUtils

class BudgetActivity : BaseActivity() {
    private lateinit var binding: ListPageBinding
    private lateinit var viewModel: BudgetViewModel
    private val classifyBudgetAdapter: ClassAdapter by lazy { ClassAdapter() }
    /**
     * This is null until initAdapters runs, so any earlier ?. call on it does nothing.
     */
    private var headerBudgetBinding: BudgetCardBinding? = null
    /**
     * Empty-state footer, kept so it can be removed once the list has items.
     */
    private var emptyBinding: ItemIconTextBinding? = null

    /**
     * The selected month. It is shown as the toolbar title and passed to both classify screens.
     */
    private var date = DateUtils.formatYearMonth(System.currentTimeMillis())
    private var datePopup: MonthFilterPopup? = null
    /**
     * Classify-picker dialog, kept so an item click can dismiss it.
     */
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        // Paired with the register call in init, so no message reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun init() {
        EventBus.getDefault().register(this)
        initView()
        initViewModel()
        initListeners()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(ColorRes.budget_bar))
        BarUtils.setNavBarColor(this, ColorUtils.getColor(ColorRes.budget_bar))
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[BudgetViewModel::class.java]
        // loadMonths fills the list that the month popup shows. The page then starts on the
        // current month.
        viewModel.loadMonths()
        viewModel.onMonthSelected(date)

        // A null budget passes null to both the header and the list. The list then becomes empty
        // and shows the empty footer.
        viewModel.budget.observe(this) { data ->
            headerBudgetBinding?.budgetCard?.setBudget(data?.total)
            updateClassifyList(data?.classify)
        }
        viewModel.pageNote.observe(this) {
            headerBudgetBinding?.budgetCard?.setPageNote(it)
        }
    }

    private fun initListeners() {
        binding.toolbar.actBaseIbRight2.setOnClickListener { showDatePopup() }
        // This works only because initView already created the header. Swapping the order of calls
        // in init would leave these listeners unset.
        headerBudgetBinding?.budgetCard?.setCallback {
            showEditBudgetDialog()
        }
        headerBudgetBinding?.iconView?.setOnClickListener { showAddClassifyDialog() }
        headerBudgetBinding?.amountText?.setOnClickListener { showAddClassifyDialog() }

        classifyBudgetAdapter.setOnItemClickListener { _, _, i ->
            AppNavigator.openBudgetClassifyDetail(
                classifyBudgetAdapter.data[i].classify, date, viewModel.budget.value
            )
        }
    }

    private fun initView() {
        binding.toolbar.actBaseIbRight2.visibility = View.VISIBLE
        binding.toolbar.actBaseIbRight2.setImageResource(DrawableRes.ic_budget_date)
        binding.toolbar.titleText.text = date
        initAdapters()
    }

    private fun initAdapters() {
        binding.recyclerView.adapter = classifyBudgetAdapter
        headerBudgetBinding = BudgetCardBinding.inflate(LayoutInflater.from(this), null, true)
        classifyBudgetAdapter.addHeaderView(headerBudgetBinding!!.root)
    }

    /**
     * Mutates the Budget objects in place, setting outAmount only where the classify map has an
     * entry. It then gives the adapter a new mutable copy, and a null list becomes an empty one.
     */
    private fun updateClassifyList(list: List<Budget>?) {
        // Fill in the spent amount of each classify
        list?.forEach { item ->
            viewModel.classify.value?.get(item.classify)?.let { item.outAmount = it }
        }

        // A new empty-state view is inflated on every empty update, and tapping it opens the
        // add-classify flow. When items exist, any footer is removed.
        if (list.isNullOrEmpty()) {
            emptyBinding =
                ItemIconTextBinding.inflate(LayoutInflater.from(this), null, true).apply {
                    rootLayout?.setOnClickListener {
                        showAddClassifyDialog()
                    }
                }
            emptyBinding?.let { binding ->
                classifyBudgetAdapter.setFooterView(binding.root)
            }
        } else if (classifyBudgetAdapter.footerLayoutCount > 0) {
            emptyBinding?.root?.let { classifyBudgetAdapter.removeFooterView(it) }
        }
        classifyBudgetAdapter.setNewInstance(list?.toMutableList() ?: ArrayList())
    }

    private fun showDatePopup() {
        // The popup is created once and reused. Selecting a month goes through setDate.
        datePopup = datePopup ?: MonthFilterPopup(this)
        datePopup?.apply {
            setData(viewModel.months.value ?: ArrayList())
            // A height of -2 equals ViewGroup.LayoutParams.WRAP_CONTENT.
            setSize(DensityUtils.dp2px(120f), -2)
            setOnItemSelectedListener { _, data ->
                setDate(data)
            }
            setOnDismissListener { DensityUtils.setBackgroundAlpha(this@BudgetActivity.activity, 1.0f) }
            showAsDropDown(binding.toolbar.actBaseIbRight2)
        }
        // Dims the window while the popup is open. The dismiss listener restores full alpha.
        DensityUtils.setBackgroundAlpha(this, 0.6f)
    }

    /**
     * The message appears only when the classified budgets sum to a nonzero amount, and it names
     * that sum as the lower limit. The decimal input passes its text to saveTotalBudget. Both
     * buttons only dismiss the dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showEditBudgetDialog() {
        DialogBuilder(this).setTitle(ResourceUtils.getString(StringRes.total_budget))
            .setMessage(getClassifiedTotal().takeIf { it != 0.0 }?.let {
                "总预算不能小于分类总预算" + ImageUrlHelper.formatAmount(it)
            } ?: "").setInput(
            DialogBuilder.InputOptions().setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setHint(ResourceUtils.getString(StringRes.budget_input_hint))
                .setCallback { saveTotalBudget(it) }.apply {
                    val data = viewModel.budget.value?.total
                    val amount = data?.amount
                    // A zero total counts as unset, so the field starts empty when there is no
                    // real total.
                    if (!amount.isNullOrEmpty() && amount.toDouble() != 0.0) {
                        setText(amount)
                    }
                }).setPositiveButton(
            DialogButton(ResourceUtils.getString(StringRes.cancel)) { dialog, _ -> dialog.dismiss() }).setNeutralButton(
            DialogButton(
                ResourceUtils.getString(
                    StringRes.confirm
                )
            ) { dialog, _ -> dialog.dismiss() }).build()
    }

    /**
     * The checks run in order: zero (text that fails to parse also becomes 0.0), then below the
     * classified total, then a length of 12 or more characters. Example: with classifies summing
     * to 500, "300" fails the second check, while "800" builds params and saves.
     */
    private fun saveTotalBudget(inputValue: String?) {
        if (inputValue.isNullOrEmpty()) return

        val inputAmount = inputValue.takeIf { it.isNotEmpty() }
            ?.let { runCatching { NumberUtils.parseDouble(it.toString()) }.getOrDefault(0.0) } ?: 0.0

        when {
            inputAmount == 0.0 -> ToastUtils.showShort("设置失败，总预算不能为0")
            inputAmount < getClassifiedTotal() -> ToastUtils.showShort("设置失败，总预算不能小于分类总预算")
            inputValue.length >= 12 -> ToastUtils.showShort("设置失败，总预算需小于12位")
            else -> {
                // The month comes from the view model, or from the toolbar title when the view
                // model's month is null.
                val params = AddOrEditBudgetParams(
                    UserCache.getChildUserId(), viewModel.month.value ?: getDefaultDate(),
                    "", inputAmount.toString()
                )
                viewModel.saveBudget(params)
            }
        }
    }

    /**
     * Sums the amount of every classify budget, and returns 0.0 when there is no budget or no
     * classifies. It serves as both the dialog's stated lower limit and the save check.
     */
    private fun getClassifiedTotal(): Double {
        var totalAmount = 0.0
        viewModel.budget.value?.classify?.forEach { data ->
            totalAmount += data.amount.toDouble()
        }
        return totalAmount
    }

    private fun getDefaultDate(): String {
        val date = binding.toolbar.titleText.text.toString()
        // Strips the year and month characters from the title to form a month key.
        return date.replace("年", "").replace("月", "")
    }

    /**
     * A nonzero total budget is required first. The candidates are the classifies in the classify
     * map that have no budget yet. If none remain, the add screen opens with an empty classify.
     * Otherwise they are listed: picking one opens the add screen for it, and the neutral button
     * opens it with no classify.
     */
    private fun showAddClassifyDialog() {
        val budget = viewModel.budget.value
        if ((budget?.total?.amount?.toDouble() ?: 0.0) == 0.0) {
            ToastUtils.showShort("请先设置总预算")
            return
        }
        val list = mutableListOf<AddClassify>()
        // Works on a copy, so removing budgeted entries leaves the view model's map unchanged.
        val map = HashMap<String, Double>().apply {
            putAll(viewModel.classify.value ?: HashMap())
        }
        // Only offer classifies that have no budget yet
        budget?.classify?.let { classifies ->
            classifies.forEach { data ->
                if (map.contains(data.classify)) map.remove(data.classify)
            }
        }
        if (map.isEmpty()) {
            saveBudgetClassify("")
            return
        } else {
            map.forEach {
                list.add(AddClassify(it.key, it.value))
            }
        }
        val adapter = AddClassifyAdapter()
        val recyclerView = RecyclerView(this)
        recyclerView.setPadding(0, SizeUtils.dp2px(20f), 0, 0)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.setNewInstance(list)
        adapter.setOnItemClickListener { _, _, i ->
            dialog?.dismiss()
            saveBudgetClassify(adapter.data[i].name)
        }
        // A month key longer than four characters is treated as a month, otherwise as a year, and
        // this choice selects the title.
        val title =
            if ((viewModel.month.value?.length ?: 0) > 4) "该月未添加支出" else "该年未添加支出"

        dialog = DialogBuilder(this).setTitle(title).setPositiveButton(
            DialogButton(
                ResourceUtils.getString(StringRes.cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }).setNeutralButton(DialogButton(
            "添加其他分类"
        ) { dialog, _ ->
            dialog.dismiss()
            saveBudgetClassify("")
        }).setContentView2(recyclerView).build()
        dialog?.show()
    }

    private fun saveBudgetClassify(classify: String) {
        // Passes the page's date field, not viewModel.month, along with the current budget.
        AppNavigator.openBudgetClassifyAdd(classify, date, viewModel.budget.value)
    }

    /**
     * Keeps the field, the toolbar title and the view model in step. It is called from the month
     * popup.
     */
    private fun setDate(data: String) {
        date = data
        binding.toolbar.titleText.text = date
        viewModel.onMonthSelected(date)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(event: MessageEvent) {
        // Reloads the view model's month, not the date field. Nothing happens while that month is
        // null.
        if (event.message == "BUDGET_CHANGE") {
            viewModel.month.value?.let { viewModel.requestBudget(it) }
        }
    }
}
