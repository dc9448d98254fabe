/*
 * Shows two pie charts with a list under each, one for expenses and one for income, built from
 * per-category data in a NoteStatsViewModel shared across the activity. initViews binds the
 * layout, gets the view model, wires clicks and observes the notes LiveData; every change redraws
 * both charts and lists from the view model's precomputed fields, not from the list it receives.
 * Tapping a list row or a summary opens the note detail with notes filtered by classify and type,
 * where -1 marks expense and 1 income. Expense values are negated before they reach adapters and
 * labels.
 */
package app.ui.stats;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.ChartUtils;

import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;

import app.base.BaseFragment;

import app.binding2.ChartBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import res.ColorUtils;

import com.github.mikephil.charting.data.PieEntry;

public class ExpenseChartFragment extends BaseFragment implements View.OnClickListener {

    private ChartBinding binding;
    private NoteStatsViewModel viewModel;
    private NoteAmountAdapter expenseAdapter;
    private NoteAmountAdapter incomeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set by inflateContent before it is returned here and bound in
        // initViews.
        inflateContent(LayoutIds.chart);
        return rootView;
    }

    @Override
    protected void initViews() {
        binding = ChartBinding.bind(rootView);
        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance and its data.
        viewModel = new ViewModelProvider(requireActivity()).get(NoteStatsViewModel.class);

        setupViews();

        expenseAdapter = new NoteAmountAdapter(getContext());
        incomeAdapter = new NoteAmountAdapter(getContext());

        binding.listOne.setFocusable(false);
        binding.listTwo.setFocusable(false);
        binding.listOne.setAdapter(expenseAdapter);
        binding.listTwo.setAdapter(incomeAdapter);

        // The adapters must exist before this line, since the observer fires with the current
        // value once the view lifecycle starts; the view owner stops updates when the view is
        // destroyed.
        viewModel.getNotes().observe(getViewLifecycleOwner(), this::onNotesChanged);
    }

    private void setupViews() {
        setClickListeners(this, ViewIds.expenseSummary, ViewIds.incomeSummary);

        binding.listOne.setOnItemClickListener(this::onExpenseItemClick);
        binding.listTwo.setOnItemClickListener(this::onIncomeItemClick);

        binding.labelOne.setText(ColorUtils.getString(StringRes.expenseLabel));
        binding.labelTwo.setText(ColorUtils.getString(StringRes.incomeLabel));

        ChartUtils.stylePieChart(binding.chartOne, ColorUtils.getString(StringRes.expenseLabel));
        ChartUtils.stylePieChart(binding.chartTwo, ColorUtils.getString(StringRes.incomeLabel));
    }

    private void onNotesChanged(List list) {
        // The list argument is ignored; updateCharts reads the view model's category fields, so
        // those must already reflect the new notes.
        updateCharts();
    }

    private void onExpenseItemClick(AdapterView parent, View view, int position, long id) {
        // The tapped row's label is used as the classify to match, with type -1 for expense notes.
        String name = expenseAdapter.getItemAt(position).getLabel();
        AppNavigator.openNoteDetail(name, filterNotes(name, -1));
    }

    private void onIncomeItemClick(AdapterView parent, View view, int position, long id) {
        String name = incomeAdapter.getItemAt(position).getLabel();
        AppNavigator.openNoteDetail(name, filterNotes(name, 1));
    }

    private void updateCharts() {
        ArrayList<PieEntry> expenseItems = viewModel.expenseCategoryItems;
        // An empty list is replaced by one 100-value slice with an empty label, so the chart draws
        // a full placeholder ring rather than nothing.
        if (!expenseItems.isEmpty()) {
            ChartUtils.setPieData(binding.chartOne, expenseItems);
        } else {
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(100.0f, ""));
            ChartUtils.setPieData(binding.chartOne, list);
        }

        // Treats the first entry as the largest and negates it for expenses; a first value of -250
        // gives a max of 250, and no entries give 0.
        expenseAdapter.setMaxValue(expenseItems.isEmpty() ? 0.0f : -expenseItems.get(0).getValue());
        expenseAdapter.setTotal((float) (-viewModel.totalExpense));
        // The list uses the all-categories field, which is separate from the field the chart above
        // is drawn from.
        expenseAdapter.setItems(viewModel.allExpenseCategoryItems);

        ArrayList<PieEntry> incomeItems = viewModel.incomeCategoryItems;
        if (!incomeItems.isEmpty()) {
            ChartUtils.setPieData(binding.chartTwo, incomeItems);
        } else {
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(100.0f, ""));
            ChartUtils.setPieData(binding.chartTwo, list);
        }

        incomeAdapter.setMaxValue(incomeItems.isEmpty() ? 0.0f : incomeItems.get(0).getValue());
        incomeAdapter.setTotal((float) viewModel.totalIncome);
        incomeAdapter.setItems(viewModel.allIncomeCategoryItems);

        AppNavigator.setAmountText(binding.labelThree, -viewModel.totalExpense);
        AppNavigator.setAmountText(binding.labelFour, viewModel.totalIncome);
    }

    // An empty classify matches every note of the given type.
    private ArrayList<TNote> filterNotes(String classify, int type) {
        List<TNote> list = viewModel.getNotes().getValue();
        // Throws NullPointerException if the notes LiveData has no value yet, so filtering before
        // the first load fails.
        Objects.requireNonNull(list);
        List<TNote> list1 = list;
        ArrayList<TNote> result = new ArrayList<>();
        for (TNote note : list1) {
            // With classify "" and type 1 every income note is kept; with a non-empty classify and
            // type -1 only expense notes whose classify equals it are kept.
            if (note.getClassify().equals(classify) || TextUtils.isEmpty(classify)) {
                if (note.getType() == type) {
                    result.add(note);
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Both ids are checked separately; the summaries pass an empty classify so every note of
        // that type is listed under a fixed title.
        if (v.getId() == ViewIds.expenseSummary) {
            AppNavigator.openNoteDetail("支出", filterNotes("", -1));
        }
        if (v.getId() == ViewIds.incomeSummary) {
            AppNavigator.openNoteDetail("收入", filterNotes("", 1));
        }
    }
}
