/*
 * Loads notes for a month, a year or all time on an IO thread, then on the main thread groups them
 * by category and account, computes income and expense totals and pie-chart entry lists, and
 * finally posts the notes to LiveData. Observers of getNotes can therefore read the public totals,
 * maps and lists as soon as a new value arrives, since all are filled before postValue. Each
 * grouping gets a full sorted list and a chart list where small entries are merged into one other
 * entry. Subscriptions are held in a CompositeDisposable that is cleared with the ViewModel.
 */
package app.ui.stats;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talnetor.note.core.bean.TNote;

import app.res.StringRes;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.db.NoteDao;

import res.ColorUtils;

import app.screen.NumberUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.github.mikephil.charting.data.PieEntry;

public class NoteStatsViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Disposable of the latest load; swapped in onSubscribe so the composite holds only the newest
     * load's subscription.
     */
    private io.reactivex.disposables.Disposable currentLoad;
    /**
     * Starts as an empty list, so getValue is not null before the first load.
     */
    private final MutableLiveData<List<TNote>> notesLiveData = new MutableLiveData<>(new ArrayList<>());

    /**
     * Month string last passed to setMonth; the report fragment reads it when opening the detail
     * screen.
     */
    public String month = "";
    public double totalIncome;
    public double totalExpense = 0.0;

    /**
     * Sums keyed by category and by account, rebuilt by groupNotes on each load with transfer
     * notes skipped.
     */
    public Map<String, Float> expenseByCategory = new HashMap<>();
    public Map<String, Float> incomeByCategory = new HashMap<>();

    public Map<String, Float> expenseByAccount = new HashMap<>();
    public Map<String, Float> incomeByAccount = new HashMap<>();

    /**
     * Chart lists: entries at or above 3% of their total, plus at most one other entry, sorted
     * largest first.
     */
    public ArrayList<PieEntry> expenseCategoryItems = new ArrayList<>();
    public ArrayList<PieEntry> incomeCategoryItems = new ArrayList<>();
    public ArrayList<PieEntry> expenseAccountItems = new ArrayList<>();
    public ArrayList<PieEntry> incomeAccountItems = new ArrayList<>();

    /**
     * Every grouped entry with no merging, sorted largest first.
     */
    public ArrayList<PieEntry> allExpenseCategoryItems = new ArrayList<>();
    public ArrayList<PieEntry> allIncomeCategoryItems = new ArrayList<>();
    public ArrayList<PieEntry> allExpenseAccountItems = new ArrayList<>();
    public ArrayList<PieEntry> allIncomeAccountItems = new ArrayList<>();

    private final Comparator<PieEntry> sortComparator = (item, other) -> compareByValue(item, other);

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public LiveData<List<TNote>> getNotes() {
        return notesLiveData;
    }

    public void setMonth(String month) {
        this.month = month;
        // The Observable emits one list and never calls onComplete or onError itself.
        Observable single = Observable.create(emitter -> loadNotesForMonth(month, emitter));

        Observer observer = new Observer<List<TNote>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                // CompositeDisposable.remove also disposes the removed disposable, so an earlier
                // load still running no longer delivers its result once a new month is set.
                if (currentLoad != null) {
                    disposables.remove(currentLoad);
                }
                currentLoad = disposable;
                disposables.add(disposable);
            }

            @Override
            public void onNext(List<TNote> notes) {
                // Order matters: groupNotes fills the maps that computeStats turns into entries,
                // and both finish before the notes are posted so observers see stats that match
                // them.
                groupNotes(notes);
                computeStats(notes);
                notesLiveData.postValue(notes);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        };

        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void computeStats(List<TNote> notes) {
        expenseCategoryItems.clear();
        incomeCategoryItems.clear();
        expenseAccountItems.clear();
        incomeAccountItems.clear();

        allExpenseCategoryItems.clear();
        allIncomeCategoryItems.clear();
        allExpenseAccountItems.clear();
        allIncomeAccountItems.clear();

        // Totals come from the summary map and are recomputed on each load; a missing key throws
        // NullPointerException.
        Map<String, Double> totals = NoteDao.summarizeAmounts(notes);
        Double expense = totals.get("out_amount");
        Objects.requireNonNull(expense);
        totalExpense = expense;
        Double income = totals.get("in_amount");
        Objects.requireNonNull(income);
        totalIncome = income;

        boolean hasSmallExpenseCategory = false;
        boolean hasSmallIncomeCategory = false;
        boolean hasSmallExpenseAccount = false;
        boolean hasSmallIncomeAccount = false;

        // Entries below 3% of the total are left out of the chart lists and replaced by one "other" entry
        for (Map.Entry<String, Float> entry : expenseByCategory.entrySet()) {
            float amount = entry.getValue();
            String label = entry.getKey();
            PieEntry item = new PieEntry(amount, label);
            allExpenseCategoryItems.add(item);
            // Example: amount 20 against totalExpense 1000 is 0.02, below 0.03, so it stays out of
            // the chart list but is kept in the full list.
            if (amount / totalExpense < 0.03) {
                hasSmallExpenseCategory = true;
            } else {
                expenseCategoryItems.add(item);
            }
        }

        for (Map.Entry<String, Float> entry : incomeByCategory.entrySet()) {
            float amount = entry.getValue();
            String label = entry.getKey();
            PieEntry item = new PieEntry(amount, label);
            allIncomeCategoryItems.add(item);
            if (amount / totalIncome < 0.03) {
                hasSmallIncomeCategory = true;
            } else {
                incomeCategoryItems.add(item);
            }
        }

        for (Map.Entry<String, Float> entry : expenseByAccount.entrySet()) {
            float amount = entry.getValue();
            String label = entry.getKey();
            PieEntry item = new PieEntry(amount, label);
            allExpenseAccountItems.add(item);
            if (amount / totalExpense < 0.03) {
                hasSmallExpenseAccount = true;
            } else {
                expenseAccountItems.add(item);
            }
        }

        for (Map.Entry<String, Float> entry : incomeByAccount.entrySet()) {
            float amount = entry.getValue();
            String label = entry.getKey();
            PieEntry item = new PieEntry(amount, label);
            allIncomeAccountItems.add(item);
            if (amount / totalIncome < 0.03) {
                hasSmallIncomeAccount = true;
            } else {
                incomeAccountItems.add(item);
            }
        }

        // The other slice is fixed at 2% of the total, rounded to two decimals by formatting and
        // parsing, not the sum of the merged entries; e.g. totalExpense 1234.5 gives 24.69.
        float smallExpenseTotal = Float.parseFloat(NumberUtils.formatNumber(totalExpense * 0.02, "0.00"));
        float smallIncomeTotal = Float.parseFloat(NumberUtils.formatNumber(totalIncome * 0.02, "0.00"));
        String otherLabel = ColorUtils.getString(StringRes.other);

        if (hasSmallExpenseCategory) {
            expenseCategoryItems.add(new PieEntry(smallExpenseTotal, otherLabel));
        }
        if (hasSmallIncomeCategory) {
            incomeCategoryItems.add(new PieEntry(smallIncomeTotal, otherLabel));
        }
        if (hasSmallExpenseAccount) {
            expenseAccountItems.add(new PieEntry(smallExpenseTotal, otherLabel));
        }
        if (hasSmallIncomeAccount) {
            incomeAccountItems.add(new PieEntry(smallIncomeTotal, otherLabel));
        }

        // Sorting after the other entry is added places it by its value rather than at the end.
        expenseCategoryItems.sort(sortComparator);
        incomeCategoryItems.sort(sortComparator);
        expenseAccountItems.sort(sortComparator);
        incomeAccountItems.sort(sortComparator);

        allExpenseCategoryItems.sort(sortComparator);
        allIncomeCategoryItems.sort(sortComparator);
        allExpenseAccountItems.sort(sortComparator);
        allIncomeAccountItems.sort(sortComparator);
    }

    /**
     * Transfer-in and transfer-out notes are skipped. A positive type adds the amount under its
     * classify and its count key in the income maps, a negative type does the same in the expense
     * maps, and a zero type goes in neither; e.g. expense notes of 10 and 5 with the same classify
     * give one entry of 15.
     */
    private void groupNotes(List<TNote> notes) {
        incomeByCategory.clear();
        expenseByCategory.clear();
        incomeByAccount.clear();
        expenseByAccount.clear();

        for (int i = 0; i < notes.size(); i++) {
            TNote note = notes.get(i);
            if (note.getClassify().equals(ColorUtils.getString(StringRes.transferIn))
                    || note.getClassify().equals(ColorUtils.getString(StringRes.transferOut))) {
                continue;
            }
            if (note.getType() > 0) {
                if (incomeByCategory.containsKey(note.getClassify())) {
                    incomeByCategory.put(note.getClassify(),
                            note.getAmount() + incomeByCategory.get(note.getClassify()));
                } else {
                    incomeByCategory.put(note.getClassify(), note.getAmount());
                }

                if (incomeByAccount.containsKey(note.getCount())) {
                    incomeByAccount.put(note.getCount(),
                            note.getAmount() + incomeByAccount.get(note.getCount()));
                } else {
                    incomeByAccount.put(note.getCount(), note.getAmount());
                }
            }
            if (note.getType() < 0) {
                if (expenseByCategory.containsKey(note.getClassify())) {
                    expenseByCategory.put(note.getClassify(),
                            note.getAmount() + expenseByCategory.get(note.getClassify()));
                } else {
                    expenseByCategory.put(note.getClassify(), note.getAmount());
                }

                if (expenseByAccount.containsKey(note.getCount())) {
                    expenseByAccount.put(note.getCount(),
                            note.getAmount() + expenseByAccount.get(note.getCount()));
                } else {
                    expenseByAccount.put(note.getCount(), note.getAmount());
                }
            }
        }
    }

    /**
     * Arguments are swapped to give descending order.
     */
    private static int compareByValue(PieEntry item, PieEntry other) {
        return Float.compare(other.getValue(), item.getValue());
    }

    private static void loadNotesForMonth(String month, ObservableEmitter emitter) {
        // A string containing the month character loads that month; otherwise a string containing
        // the year character loads the year given by its first four characters; anything else
        // loads all notes.
        emitter.onNext(month.contains("月")
                ? NoteDao.loadNotesByMonth(month)
                : month.contains("年")
                    ? NoteDao.loadNotesByYear(month.substring(0, 4))
                    : NoteDao.loadAllNotes());
    }
}
