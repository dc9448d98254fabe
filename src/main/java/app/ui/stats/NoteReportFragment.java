/*
 * Shows a report from the activity-scoped NoteStatsViewModel: income, expense and balance totals,
 * the three largest income and expense notes excluding transfers, and per-day and per-note
 * averages. initViews binds the layout, gets the shared view model, sets up the adapters and only
 * then observes the notes LiveData; every change reruns updateSummary, which reads the totals the
 * view model computed before posting the notes. Clicks on the three entry views open the detail
 * screen with all notes or only the income or expense notes, largest first. A theme image LiveData
 * drives the summary header's icon through Glide.
 */
package app.ui.stats;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.note.NoteAdapter;
import com.talnetor.note.core.utils.AppNavigator;

import app.res.ColorRes;
import app.res.ViewIds;

import app.base.BaseFragment;

import app.note.ThemeImageHolder;

import app.binding2.ScrollCardBinding;

import app.res.LayoutIds;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import app.screen.DateUtils;
import app.screen.NumberUtils;

import app.db.NoteDao;

public class NoteReportFragment extends BaseFragment implements View.OnClickListener {
    private NoteStatsViewModel viewModel;
    private ScrollCardBinding binding;
    private NoteAdapter incomeAdapter;
    private NoteAdapter expenseAdapter;

    /**
     * Must run after binding is set in initViews, since it puts the two list adapters and click
     * handlers on bound views; dates are hidden in both lists.
     */
    private void setupViews() {
        incomeAdapter = new NoteAdapter(new ArrayList<>(), getActivity());
        expenseAdapter = new NoteAdapter(new ArrayList<>(), getActivity());
        incomeAdapter.setShowDate(false);
        expenseAdapter.setShowDate(false);
        binding.listOne.setAdapter(incomeAdapter);
        binding.listTwo.setAdapter(expenseAdapter);
        ThemeImageHolder.themeImage.observe(getViewLifecycleOwner(), this::loadIcon);
        ClickUtils.applyPressedViewScale(binding.summarySection.getRoot());
        setClickListeners(this, ViewIds.allNotesEntry, ViewIds.incomeEntry, ViewIds.expenseEntry);
    }

    /**
     * The list argument is not used; updateSummary re-reads the LiveData's current value instead.
     */
    private void onNotesChanged(List<TNote> notes) {
        updateSummary();
    }

    /**
     * The placeholder colour is shown while loading and also when the URL fails to load.
     */
    private void loadIcon(String url) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> options = com.bumptech.glide.Glide.with(requireContext())
                .load(url)
                .placeholder(ColorRes.iconPlaceholder)
                .error(ColorRes.iconPlaceholder);
        options.into(binding.summarySection.imageView);
    }

    /**
     * The sign of the type decides direction: positive is income, negative is expense, and a type
     * of zero counts as neither.
     */
    private static boolean isIncome(TNote note) {
        return note.getType() > 0;
    }

    /**
     * Arguments are swapped so larger amounts come first, e.g. 50 sorts before 20.
     */
    private static int compareIncomeDesc(TNote first, TNote second) {
        return Float.compare(second.getAmount(), first.getAmount());
    }

    private static boolean isExpense(TNote note) {
        return note.getType() < 0;
    }

    private static int compareExpenseDesc(TNote first, TNote second) {
        return Float.compare(second.getAmount(), first.getAmount());
    }

    /**
     * Notes whose classify equals the fixed transfer string are left out of the top lists;
     * getClassify must not return null here.
     */
    private static boolean isIncomeExcludingTransfer(TNote note) {
        return note.getType() > 0 && !note.getClassify().equals("转入");
    }

    private static int compareIncomeExcludingTransferDesc(TNote first, TNote second) {
        return Float.compare(second.getAmount(), first.getAmount());
    }

    private static boolean isExpenseExcludingTransfer(TNote note) {
        return note.getType() < 0 && !note.getClassify().equals("转出");
    }

    private static int compareExpenseExcludingTransferDesc(TNote first, TNote second) {
        return Float.compare(second.getAmount(), first.getAmount());
    }

    @SuppressLint("SetTextI18n")
    private void updateSummary() {
        // The LiveData starts with an empty list, but a null value is still treated as no notes.
        List<TNote> notes = viewModel.getNotes().getValue();
        if (notes == null) {
            notes = new ArrayList<>();
        }
        binding.summarySection.incomeText.setText(
                NumberUtils.formatNumber(viewModel.totalIncome, "0.00"));
        binding.summarySection.expenseText.setText(
                NumberUtils.formatNumber(viewModel.totalExpense, "0.00"));
        binding.summarySection.totalText.setText(
                NumberUtils.formatNumber(
                        viewModel.totalIncome - viewModel.totalExpense, "0.00"));

        List<TNote> incomeNotes =
                notes.stream()
                        .filter(NoteReportFragment::isIncomeExcludingTransfer)
                        .sorted(NoteReportFragment::compareIncomeExcludingTransferDesc)
                        .collect(Collectors.toList());
        // subList keeps at most three notes and also works for fewer: two income notes give a list
        // of two, none gives an empty list.
        List<TNote> topIncomeNotes = incomeNotes.subList(0, Math.min(3, incomeNotes.size()));
        incomeAdapter.setItems(topIncomeNotes);
        Map<String, Double> incomeSummary =
                NoteDao.summarizeAmounts(topIncomeNotes);
        Double incomeTotal = incomeSummary.get("total_amount");
        // Throws NullPointerException if the summary map has no total entry; the amount shown sums
        // only the top three notes just selected.
        Objects.requireNonNull(incomeTotal);
        AppNavigator.setAmountText(binding.emptyText, incomeTotal);

        List<TNote> expenseNotes =
                notes.stream()
                        .filter(NoteReportFragment::isExpenseExcludingTransfer)
                        .sorted(NoteReportFragment::compareExpenseExcludingTransferDesc)
                        .collect(Collectors.toList());
        List<TNote> topExpenseNotes = expenseNotes.subList(0, Math.min(3, expenseNotes.size()));
        expenseAdapter.setItems(topExpenseNotes);
        Map<String, Double> expenseSummary =
                NoteDao.summarizeAmounts(topExpenseNotes);
        Double expenseTotal = expenseSummary.get("total_amount");
        Objects.requireNonNull(expenseTotal);
        AppNavigator.setAmountText(
                binding.totalText, expenseTotal);

        int days = 0;
        double avgIncome = 0;
        double avgExpense = 0;
        double avgBalance = 0;
        double avgPerNote = 0;

        // With no notes, days and all averages stay zero and nothing is divided by the note count.
        if (!notes.isEmpty()) {
            // Day span between the first and last note, counting the first day
            days = Math.abs(
                    DateUtils.daysBetween(
                            new Date(notes.get(0).getTimeLong() + 24 * 60 * 60 * 1000),
                            new Date(notes.get(notes.size() - 1).getTimeLong())));
            // Averages divide the view model's totals by the day span; avgPerNote divides the
            // balance by the note count, e.g. balance 300 over 6 notes gives 50.
            avgIncome = viewModel.totalIncome / days;
            avgExpense = viewModel.totalExpense / days;
            avgBalance = (viewModel.totalIncome - viewModel.totalExpense) / days;
            avgPerNote = (viewModel.totalIncome - viewModel.totalExpense) / notes.size();
        }

        // The note count and day span are shown as plain text, the empty-string concatenation
        // turning the ints into strings.
        binding.headerSection.labelView.setText("" + notes.size());
        AppNavigator.setAmountText(binding.headerSection.detailView, avgPerNote);
        binding.headerSection.valueView.setText("" + days);
        AppNavigator.setAmountText(binding.headerSection.actionView, avgIncome);
        // The expense average is negated before display, so it shows with the opposite sign to the
        // stored total.
        AppNavigator.setAmountText(binding.headerSection.titleView, -avgExpense);
        AppNavigator.setAmountText(binding.headerSection.subtitleView, avgBalance);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContent(LayoutIds.fragmentNoteReport);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        List<TNote> notes = viewModel.getNotes().getValue();
        if (notes == null) {
            notes = new ArrayList<>();
        }
        String month;
        // Every branch uses the view model's current month; only the note list passed on differs.
        if (v.getId() == ViewIds.allNotesEntry) {
            month = viewModel.month;
        } else if (v.getId() == ViewIds.incomeEntry) {
            month = viewModel.month;
            notes = notes.stream()
                    .filter(NoteReportFragment::isIncome)
                    .sorted(NoteReportFragment::compareIncomeDesc)
                    .collect(Collectors.toList());
        } else if (v.getId() == ViewIds.expenseEntry) {
            month = viewModel.month;
            notes = notes.stream()
                    .filter(NoteReportFragment::isExpense)
                    .sorted(NoteReportFragment::compareExpenseDesc)
                    .collect(Collectors.toList());
        } else {
            // Clicks from any other view do nothing.
            return;
        }
        AppNavigator.openNoteDetail(month, notes);
    }

    @Override
    protected void initViews() {
        binding = ScrollCardBinding.bind(rootView);
        // Scoped to the host activity, so anything else getting NoteStatsViewModel from that
        // activity shares the same month, totals and notes.
        viewModel = new ViewModelProvider(requireActivity()).get(NoteStatsViewModel.class);
        setupViews();
        // Observing starts after setupViews so the adapters exist when the first value arrives;
        // the LiveData already holds a list, so onNotesChanged runs once the view lifecycle is
        // active.
        viewModel.getNotes().observe(getViewLifecycleOwner(), this::onNotesChanged);
    }
}
