/*
 * Covers the coin ledger screens reached from the store mine page's balance entry. The first test
 * earns 5000 coins by entering a new friend's invite code, then checks the balance and its money
 * value. A withdrawal without a bound payment account sends the user to bind one. A withdrawal
 * above the balance is refused, and a valid one shows in the withdrawal history and the coin
 * records. The second test creates 21 note rewards and checks that the records list fetches a
 * second page when scrolled to its end. The calls helper counts matching requests in the server's
 * call log.
 */
package com.zenraria.coins.gold.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.coins.code.view.CodeActivity;
import com.zenraria.coins.edit_alipay.view.EditAliPayActivity;
import com.zenraria.coins.glod_detail.view.GlodDetailActivity;
import com.zenraria.coins.income_detail.view.InComeDetailActivity;
import com.zenraria.coins.withdraw.view.WithDrawActivity;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.zenraria.comtool.utils.coins.CoinsType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * My coins (/coins/gold, from the store mine page's balance): the balance from the ledger, binding an Alipay account,
 * a withdrawal above the balance refused and a valid one in the withdrawal history and the coin records.
 */
public class GlodActivityTest extends AppTest {

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedAndAValidOneShowsInTheHistory() throws Exception {
        MainActivity main = launch();
        long me = signIn("openid-coins-withdraw", "提现人");
        gb.MineFragment mine = storeMine(main);
        earnByAFriendsCode(mine, me);

        click(mine.requireView().findViewById(R.id.coinsBalanceEntry));
        GlodActivity gold = next(GlodActivity.class);
        // 5000 coins at 5 yuan per 10000 coins are worth 2.50 yuan, the value the next line
        // expects.
        await("the balance", () -> "5000".equals(shown(gold, R.id.total_gold)));
        assertEquals("2.50", shown(gold, R.id.total_amount));
        assertEquals("5000", shown(gold, R.id.coinsOtherAmount));

        afterToastGap();
        // Clears recorded toasts so awaitToast returns the toast from this click, not one left
        // from earlier.
        ShadowToast.reset();
        click(gold.findViewById(R.id.withdraw));
        assertEquals("请先绑定支付宝账号", awaitToast());
        EditAliPayActivity alipay = next(EditAliPayActivity.class);
        ((EditText) alipay.findViewById(R.id.aliPayNameInput)).setText("张三");
        ((EditText) alipay.findViewById(R.id.aliPayAccountInput)).setText("zhangsan@example.com");
        click(alipay.findViewById(R.id.aliPaySubmit));
        await("the account is bound", alipay::isFinishing);
        back(gold, alipay);
        // The page asks for the account once when opened and again after returning from binding,
        // so two calls means it has refreshed.
        await("the page asked for the account again", () -> calls("/user/alipayInfo", me) == 2);
        // A real-time pause followed by draining the main looper, so the refreshed account is in
        // place before withdraw is tapped.
        Thread.sleep(300);
        idle();

        click(gold.findViewById(R.id.withdraw));
        WithDrawActivity withdraw = next(WithDrawActivity.class);
        assertEquals("zhangsan@example.com", shown(withdraw, R.id.withdrawAccountText));
        assertEquals("2.50元", shown(withdraw, R.id.withdrawMoneyText));
        // 3 yuan at 5 yuan per 10000 coins takes 6000 coins: more than the balance
        afterToastGap();
        ShadowToast.reset();
        Dialog confirm = askToWithdraw(withdraw, "3");
        assertEquals("6000金币", shown(confirm.getWindow().getDecorView(), R.id.dialogPointsText));
        click(confirm.findViewById(R.id.neutralButton));
        // The refusal keeps the page open and must not touch the ledger, which stays at 5000.
        assertEquals("金币余额不足", awaitToast());
        assertFalse(withdraw.isFinishing());
        assertEquals(5000, backend.coins.balance(me));

        // 1 yuan takes 2000 coins and a fee of 100
        confirm = askToWithdraw(withdraw, "1");
        assertEquals("100金币", shown(confirm.getWindow().getDecorView(), R.id.dialogPresentText));
        // 2000 coins for 1 yuan plus the 100 fee gives 2100.
        assertEquals("2100金币", shown(confirm.getWindow().getDecorView(), R.id.dialogPointsText));
        click(confirm.findViewById(R.id.neutralButton));
        await("the withdrawal is made", withdraw::isFinishing);
        back(gold, withdraw);
        // 5000 − 2100 = 2900.
        await("the balance after it", () -> "2900".equals(shown(gold, R.id.total_gold)));

        click(gold.findViewById(R.id.record));
        InComeDetailActivity history = next(InComeDetailActivity.class);
        RecyclerView withdrawals = history.findViewById(R.id.incomeDetailList);
        await("the withdrawal history", () -> rowCount(withdrawals) == 1);
        assertEquals("1", shown(withdrawals.getChildAt(0), R.id.itemAmountText));
        assertEquals("K:5.00000", shown(withdrawals.getChildAt(0), R.id.itemRateText));
        assertEquals("处理中", shown(withdrawals.getChildAt(0), R.id.itemTypeText));

        click(gold.findViewById(R.id.income_detail));
        GlodDetailActivity records = next(GlodDetailActivity.class);
        RecyclerView entries = records.findViewById(R.id.glodDetailList);
        // The records list shows the newest entry first: the withdrawal on top, then the code
        // reward.
        await("the coin records", () -> rowCount(entries) == 2);
        shot(records, "coins-records");
        assertRecord(entries.getChildAt(0), "提现1元", "-2100", "余额 2900");
        assertRecord(entries.getChildAt(1), "填写邀请码", "+5000", "余额 5000");
    }

    /**
     * Each note reward is 20 coins, so 21 rewards give 420. The first page shows 20 rows, and
     * scrolling to its last row must fetch the one remaining record.
     */
    @Test
    public void theCoinRecordsLoadPageByPage() {
        MainActivity main = launch();
        long me = signIn("openid-coins-records", "记账达人");
        // 21 note rewards, as the note screens ask for them: one more than a page of records
        for (int i = 0; i < 21; i++) CoinsApi.getInstance().getCoins(CoinsType.NOTE, "note-" + i);
        await("the rewards", () -> backend.coins.balance(me) == 21 * 20);

        click(storeMine(main).requireView().findViewById(R.id.coinsBalanceEntry));
        GlodActivity gold = next(GlodActivity.class);
        click(gold.findViewById(R.id.income_detail));
        GlodDetailActivity records = next(GlodDetailActivity.class);
        RecyclerView entries = records.findViewById(R.id.glodDetailList);
        await("the first page", () -> rowCount(entries) == 20);
        entries.scrollToPosition(entries.getAdapter().getItemCount() - 1);
        await("the second page", () -> rowCount(entries) == 21);
        idle();
        // Position 20 is the oldest reward, and the balance after it alone is 20. idle above lets
        // layout place that row; otherwise findViewByPosition returns null.
        assertEquals("余额 20", shown(entries.getLayoutManager().findViewByPosition(20), R.id.item_income_tv_total));
    }

    /** 5000 coins, as a new user gets them: entering a friend's code on the code page the mine page opens. */
    private static void earnByAFriendsCode(gb.MineFragment mine, long me) {
        // A fresh user is created so its code always links the signed-in user to an inviter.
        String friendsCode = backend.users.create("老张").inviteCode;
        View view = mine.requireView();
        // Waiting for the user's own code ensures the mine page has loaded this user before the
        // invite label is tapped.
        await("the mine page shows the user", () -> shown(view, R.id.inviteCode).contains(backend.users.find(me).inviteCode));
        click(view.findViewById(R.id.inviteFriends));
        CodeActivity code = next(CodeActivity.class);
        ((EditText) code.findViewById(R.id.codeInput)).setText(friendsCode);
        click(code.findViewById(R.id.codeSubmit));
        await("the code page closes", code::isFinishing);
    }

    private static Dialog askToWithdraw(WithDrawActivity withdraw, String yuan) {
        ((EditText) withdraw.findViewById(R.id.withdrawAmountInput)).setText(yuan);
        click(withdraw.findViewById(R.id.withdrawButton));
        // The confirm dialog is read right after the click, so it must be shown synchronously by
        // that click.
        return latestDialog();
    }

    private static void assertRecord(View row, String name, String coins, String total) {
        assertEquals(name, shown(row, R.id.item_income_tv_desc));
        assertEquals(coins, shown(row, R.id.item_income_tv_amount));
        assertEquals(total, shown(row, R.id.item_income_tv_total));
    }

    /**
     * Counts logged requests whose path ends with `path` and whose user_id parameter equals
     * userId. The loop holds the list's monitor, so a writer locking the same list cannot add to
     * it mid-iteration.
     */
    private static int calls(String path, long userId) {
        int n = 0;
        synchronized (backend.server.calls) {
            for (standin.StandInServer.Call c : backend.server.calls) {
                if (c.path.endsWith(path) && String.valueOf(userId).equals(c.param("user_id"))) n++;
            }
        }
        return n;
    }
}
