/*
 * Draws an expense and an income pie chart, each with a list, from account-grouped data in a
 * NoteStatsViewModel shared with the activity. After initViews binds the layout, fetches the view
 * model and wires clicks, it observes the notes LiveData, and each change redraws both charts and
 * lists from the view model's account fields rather than the list passed in. Row and summary taps
 * open the note detail with notes filtered by getCount and type, where -1 is expense and 1 income.
 * Expense values are negated before display.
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

public class IncomeChartFragment extends BaseFragment implements View.OnClickListener {
    private ChartBinding binding;
    private NoteStatsViewModel viewModel;
    private NoteAmountAdapter expenseAdapter;
    private NoteAmountAdapter incomeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateContent has to set rootView before it is returned here and bound in initViews.
        inflateContent(LayoutIds.chart);
        return rootView;
    }

    @Override
    protected void initViews() {
        binding = ChartBinding.bind(rootView);
        // An activity-scoped provider returns the same view model instance to every fragment of
        // that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(NoteStatsViewModel.class);
        setupViews();
        expenseAdapter = new NoteAmountAdapter(getContext());
        incomeAdapter = new NoteAmountAdapter(getContext());
        binding.listOne.setFocusable(false);
        binding.listTwo.setFocusable(false);
        binding.listOne.setAdapter(expenseAdapter);
        binding.listTwo.setAdapter(incomeAdapter);
        // Registered after both adapters exist, since the first delivery can come once the view
        // lifecycle starts; updates stop when the view is destroyed.
        viewModel.getNotes().observe(getViewLifecycleOwner(), this::onNotesChanged);
    }
    private void setupViews() {
        setClickListeners(this, ViewIds.expenseSummary, ViewIds.incomeSummary);
        binding.listOne.setOnItemClickListener(this::onExpenseItemClick);
        binding.listTwo.setOnItemClickListener(this::onIncomeItemClick);
        binding.labelOne.setText(ColorUtils.getString(StringRes.expenseTitle));
        binding.labelTwo.setText(ColorUtils.getString(StringRes.incomeTitle));
        ChartUtils.stylePieChart(binding.chartOne, ColorUtils.getString(StringRes.expenseTitle));
        ChartUtils.stylePieChart(binding.chartTwo, ColorUtils.getString(StringRes.incomeTitle));
    }

    private void onNotesChanged(List list) {
        // Redraws from the view model's account fields; the observed list itself is never read.
        updateCharts();
    }

    private void onExpenseItemClick(AdapterView parent, View view, int position, long id) {
        String name = expenseAdapter.getItemAt(position).getLabel();
        // The row label is compared against each note's getCount, with type -1 selecting expense
        // notes.
        AppNavigator.openNoteDetail(name, filterNotes(name, -1));
    }

    private void onIncomeItemClick(AdapterView parent, View view, int position, long id) {
        String name = incomeAdapter.getItemAt(position).getLabel();
        AppNavigator.openNoteDetail(name, filterNotes(name, 1));
    }

    private void updateCharts() {
        ArrayList<PieEntry> expenseItems = viewModel.expenseAccountItems;
        // With no entries a single 100-value slice with an empty label stands in, so the chart
        // still draws a full ring.
        if (!expenseItems.isEmpty()) {
            ChartUtils.setPieData(binding.chartOne, expenseItems);
        } else {
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(100.0f, ""));
            ChartUtils.setPieData(binding.chartOne, list);
        }
        // The first entry is taken as the largest and negated for expenses; e.g. -80 gives a max
        // of 80, and an empty list gives 0.
        expenseAdapter.setMaxValue(expenseItems.isEmpty() ? 0.0f : -expenseItems.get(0).getValue());
        expenseAdapter.setTotal((float) (-viewModel.totalExpense));
        // The list is filled from the all-accounts field, which is kept separately from the
        // chart's field.
        expenseAdapter.setItems(viewModel.allExpenseAccountItems);
        ArrayList<PieEntry> incomeItems = viewModel.incomeAccountItems;
        if (!incomeItems.isEmpty()) {
            ChartUtils.setPieData(binding.chartTwo, incomeItems);
        } else {
            ArrayList<PieEntry> list = new ArrayList<>();
            list.add(new PieEntry(100.0f, ""));
            ChartUtils.setPieData(binding.chartTwo, list);
        }
        incomeAdapter.setMaxValue(incomeItems.isEmpty() ? 0.0f : incomeItems.get(0).getValue());
        incomeAdapter.setTotal((float) viewModel.totalIncome);
        incomeAdapter.setItems(viewModel.allIncomeAccountItems);

        // Multiplying by -1 shows the expense total with its sign flipped, the same as in the
        // adapter total above.
        AppNavigator.setAmountText(binding.labelThree, viewModel.totalExpense * (-1d));
        AppNavigator.setAmountText(binding.labelFour, viewModel.totalIncome);
    }

    // An empty classify matches every note of the given type.
    private ArrayList<TNote> filterNotes(String classify, int type) {
        List<TNote> list = viewModel.getNotes().getValue();
        // No value in the LiveData yet makes this throw NullPointerException, so any click before
        // notes load fails here.
        Objects.requireNonNull(list);
        List<TNote> list1 = list;
        ArrayList<TNote> result = new ArrayList<>();
        for (TNote note : list1) {
            // Matches on getCount, not classify; an empty argument keeps every note of the type,
            // e.g. "" with type -1 returns all expense notes.
            if (note.getCount().equals(classify) || TextUtils.isEmpty(classify)) {
                if (note.getType() == type) {
                    result.add(note);
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Each id is tested on its own; an empty filter lists every note of that type under a
        // fixed title.
        if (v.getId() == ViewIds.expenseSummary) {
            AppNavigator.openNoteDetail("支出", filterNotes("", -1));
        }
        if (v.getId() == ViewIds.incomeSummary) {
            AppNavigator.openNoteDetail("收入", filterNotes("", 1));
        }
    }
}
