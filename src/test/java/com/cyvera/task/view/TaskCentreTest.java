package com.cyvera.task.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.zenraria.comtool.utils.coins.CoinsType;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.screen.DateUtils;

/**
 * The task centre (赚金币), opened by the store mine page's sign-in button: the user's coin figures and records
 * from the ledger, the task list, and the ad tasks, which grant nothing when no ad is served.
 */
public class TaskCentreTest extends AppTest {

    @Test
    public void theDaysSignInCountsOnceAndTheTaskCentreShowsIt() throws Exception {
        MainActivity main = launch();
        long me = signIn("openid-coins-task", "小金");
        gb.MineFragment mine = storeMine(main);
        View page = taskCentre(mine);
        RecyclerView tasks = page.findViewById(R.id.taskRecyclerView);
        assertEquals("0", shown(page, R.id.coinsBalanceText));
        // a user without an inviter gets the invite-code task second
        assertEquals("输入邀请码", shown(tasks.getChildAt(1), R.id.task_name));

        // The day's sign-in as the program sends it (CoinsApi type 2 with the date, as the mine page's sign button
        // does where the task page is absent).
        String today = DateUtils.formatDate(System.currentTimeMillis());
        CoinsApi.getInstance().getCoins(CoinsType.SIGN, today);
        await("the sign-in's coins on the page", () -> "50".equals(shown(page, R.id.coinsBalanceText)));
        assertEquals("+50", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.incrementText)).getText().toString());
        assertEquals("50", shown(page, R.id.coinsDayText));
        assertEquals("50", shown(page, R.id.coinsMonthText));
        RecyclerView records = page.findViewById(R.id.coinsRecyclerView);
        await("the record", () -> records.getChildCount() == 1);
        assertEquals("每日签到", shown(records.getChildAt(0), R.id.coins_detail_name));
        assertEquals("+50", shown(records.getChildAt(0), R.id.coins_detail_coins));
        shot(page, "coins-task-centre");
        await("the mine page's sign-in button turns off", () -> !mine.requireView().findViewById(R.id.sign).isEnabled());

        // a second sign-in that day is refused: no coins, no toast
        int toasts = ShadowToast.shownToastCount();
        CoinsApi.getInstance().getCoins(CoinsType.SIGN, today);
        await("the second sign-in reached the server", () -> calls("/coins/getCoins", me) == 2);
        Thread.sleep(300); // its answer
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(50, backend.coins.balance(me));
        assertEquals(1, backend.users.find(me).coins.size());
    }

    @Test
    public void adTasksGrantNothingWhenNoAdIsServed() throws InterruptedException {
        MainActivity main = launch();
        long me = signIn("openid-coins-ads", "看广告");
        View page = taskCentre(storeMine(main));
        RecyclerView tasks = page.findViewById(R.id.taskRecyclerView);

        ShadowToast.reset();
        click(row(tasks, "看视频赚金币"));
        assertEquals("加载失败", awaitToast());

        Thread.sleep(600); // a second tap within 500 ms is dropped as a double tap
        click(row(tasks, "启动打卡"));
        SplashAdActivity splash = next(SplashAdActivity.class);
        await("the splash punch gives up", splash::isFinishing);

        assertEquals(0, calls("/coins/getCoins", me));
        assertEquals(0, backend.coins.balance(me));
    }

    /** The sign-in button of the mine page opens the task centre; returns its view once the user's tasks show. */
    static View taskCentre(gb.MineFragment mine) {
        click(mine.requireView().findViewById(R.id.sign));
        FragmentContainerActivity container = next(FragmentContainerActivity.class);
        TaskFragment task = (TaskFragment) container.getSupportFragmentManager().findFragmentById(R.id.FRAGMENT_CONTAINER);
        RecyclerView tasks = task.requireView().findViewById(R.id.taskRecyclerView);
        await("the user's tasks", () -> tasks.getAdapter().getItemCount() == 11);
        idle();
        return task.requireView();
    }

    /** How many requests to the path the user's app sent. */
    static int calls(String path, long userId) {
        int n = 0;
        synchronized (backend.server.calls) {
            for (standin.StandInServer.Call c : backend.server.calls) {
                if (c.path.endsWith(path) && String.valueOf(userId).equals(c.param("user_id"))) n++;
            }
        }
        return n;
    }
}
