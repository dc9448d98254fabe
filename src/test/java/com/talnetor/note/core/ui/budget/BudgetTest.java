/*
 * Fills a new user's current month with three expenses written straight through NoteDao, then
 * opens the budget page from the user tab. It checks the month card and the category rows against
 * those expenses. The month budget is entered through a dialog. A category budget is picked from a
 * dialog that lists categories, gets its amount from a faked result of the amount input screen,
 * and is saved from BudgetClassifyAddActivity. That screen refuses an amount beyond what the month
 * has left.
 */
package com.talnetor.note.core.ui.budget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.bean.TNote;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;
import org.robolectric.Shadows;

import app.db.NoteDao;

/** The month budget and a category budget against the month's spending. */
public class BudgetTest extends AppTest {

    /**
     * Set by openBudgets, which each test calls first.
     */
    private BudgetActivity budgets;

    /** A signed-in user with this month's expenses (餐饮 120 + 30, 交通 50) on the budget page. */
    private void openBudgets(String openId) {
        MainActivity main = launch();
        signIn(openId, "预算");
        spend(120, "餐饮");
        spend(30, "餐饮");
        spend(50, "交通");
        click(userTab(main).findViewById(R.id.budgetEntry));
        budgets = next(BudgetActivity.class);
    }

    /**
     * The note is written through NoteDao with no screen involved; type -1 marks it as an expense,
     * as the spent totals checked below show.
     */
    private static void spend(float amount, String classify) {
        TNote note = new TNote();
        note.setType(-1);
        note.setAmount(amount);
        note.setClassify(classify);
        note.setCount("支付宝");
        note.setMsg("");
        NoteDao.applyNoteAmount(note);
    }

    /** The card's edit icon asks for the month budget. */
    private void setMonthBudget(String amount) {
        click(budgets.findViewById(R.id.budgetEdit));
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.inputText)).setText(amount);
        click(dialog.findViewById(R.id.neutralButton));
    }

    /** The add icon offers the month's unbudgeted categories; the chosen one gets this amount (typed on the input screen). */
    private BudgetClassifyAddActivity addCategoryBudget(String classify, String amount) {
        click(budgets.findViewById(R.id.budget_card_add));
        click(row(recycler(latestDialog().getWindow().getDecorView()), classify));
        BudgetClassifyAddActivity add = next(BudgetClassifyAddActivity.class);
        // The input screen's result is delivered directly instead of being typed: request code
        // 1000, with the amount in the data1 extra.
        Shadows.shadowOf(add).callOnActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("data1", amount));
        // Clicking the hint text submits the budget; callers then see the screen finish or a
        // toast.
        click(add.findViewById(R.id.hintText));
        return add;
    }

    @Test
    public void monthAndCategoryBudgetsShowSpentAndLeft() throws Exception {
        openBudgets("openid-budget");
        setMonthBudget("1000");
        // Spending is 120 + 30 + 50 = 200, so a 1000 budget shows 200 spent and 1000 - 200 = 800
        // left.
        await("the month budget", () -> "1000".equals(label(budgets.getWindow().getDecorView(), R.id.budgetTotal)));
        assertEquals("200", label(budgets.getWindow().getDecorView(), R.id.budgetSpent));
        assertEquals("800", label(budgets.getWindow().getDecorView(), R.id.budgetRemaining));

        BudgetClassifyAddActivity add = addCategoryBudget("餐饮", "300");
        await("the category budget saved", add::isFinishing);
        RecyclerView list = budgets.findViewById(R.id.listRecycler);
        await("the category row", () -> row(list, "餐饮") != null);
        View row = row(list, "餐饮");
        // Only the 餐饮 notes count toward its row: 120 + 30 = 150 spent against 300, leaving 150.
        assertEquals("预算 300", label(row, R.id.budgetClassifyAmount));
        assertEquals("支出 150", label(row, R.id.budgetClassifySpent));
        assertEquals("剩余 150", label(row, R.id.budgetClassifyLeft));
        shot(budgets, "extras-budget");
    }

    @Test
    public void aCategoryBudgetAboveWhatIsLeftIsRefused() {
        openBudgets("openid-budget-over");
        // The 200 already spent is above this 100 budget, so 150 for 交通 is more than is left, and
        // the add screen must stay open.
        setMonthBudget("100");
        await("the month budget", () -> "100.00".equals(label(budgets.getWindow().getDecorView(), R.id.budgetTotal)));
        clearToasts();
        BudgetClassifyAddActivity add = addCategoryBudget("交通", "150");
        assertEquals("分类预算不能超过剩余预算额度", awaitToast());
        assertEquals(false, add.isFinishing());
    }

    private static String label(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first RecyclerView at or below root, or null; the
     * category dialog's list is found by type this way, not by id.
     */
    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
