/*
 * Feeds AutoBookkeepingService accessibility events built by PaymentScreens, shaped like WeChat
 * screens, and reads the result through overlay(service), which gives the confirm view or null
 * after idle(). Confirming writes through NoteDao, so the tests read the saved note and the 微信
 * account's balance back from the database. Each test launches the app afresh. The rule test sends
 * the same screen again after adding a keyword in the 分类规则 screens, and the last test clicks the
 * running service's notification.
 */
package com.talnetor.note.core.ui.auto.service;

import static com.talnetor.note.core.ui.auto.service.PaymentScreens.overlay;
import static com.talnetor.note.core.ui.auto.service.PaymentScreens.selectedCategory;
import static com.talnetor.note.core.ui.auto.service.PaymentScreens.wechat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.ui.auto.AutoActivity;
import com.talnetor.note.core.ui.auto.ClassifyRulesActivity;
import com.talnetor.note.core.ui.auto.ClassifyRulesEditActivity;
import com.talnetor.note.core.ui.auto.widget.AutoBookkeepingView;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import java.util.List;

import app.db.NoteDao;

/**
 * Auto bookkeeping as a new user meets it: with the service on, a WeChat payment-success screen pops the confirm
 * view with the amount and the category of the matching keyword rule; confirming saves the note.
 */
public class AutoBookkeepingServiceTest extends AppTest {

    @Test
    public void wechatPaymentPopsTheConfirmViewAndConfirmingSavesTheNote() throws Exception {
        launch();
        signIn("openid-statsauto-service", "小记");
        AutoBookkeepingService service = PaymentScreens.serviceOn();
        service.onAccessibilityEvent(wechat("支付成功", "美团", "￥23.50", "支付方式", "零钱", "完成"));
        idle();
        AutoBookkeepingView confirm = overlay(service);
        assertNotNull("the confirm view pops", confirm);
        shot(confirm, "statsauto-auto-confirm");
        assertEquals(23.5f, Float.parseFloat(shown(confirm, R.id.searchInput)), 0f);
        assertEquals("午餐", selectedCategory(confirm)); // the rule 美团,饿了么,餐厅,饭 -> 午餐
        assertEquals("微信", shown(confirm, R.id.filterText));
        assertEquals("美团", shown(confirm, R.id.noteInput));

        click(confirm.findViewById(R.id.titleText)); // 确认记账
        assertNull(overlay(service));
        List<TNote> notes = NoteDao.loadAllNotes();
        assertEquals(1, notes.size());
        assertEquals("午餐", notes.get(0).getClassify());
        assertEquals(23.5f, notes.get(0).getAmount(), 0f);
        // An expense is stored with type -1, so the new user's 微信 account goes from zero to -23.5.
        assertEquals(-1, notes.get(0).getType());
        assertEquals(-23.5, balance("微信"), 0.001);
    }

    @Test
    public void aReceivedTransferIsAnIncomeAndNeedsACategoryBeforeSaving() throws Exception {
        launch();
        signIn("openid-statsauto-income", "小收");
        AutoBookkeepingService service = PaymentScreens.serviceOn();
        service.onAccessibilityEvent(wechat("转账", "已收款", "￥200.00", "转账时间", "2024-05-03 09:00:00",
                "收款时间", "2024-05-03 09:01:00", "转账单号", "1000050001"));
        idle();
        AutoBookkeepingView confirm = overlay(service);
        // A received transfer (已收款) selects tab 1, 收入, and leaves the category empty because no
        // rule supplies one.
        assertEquals(1, ((TabLayout) confirm.findViewById(R.id.tabLayout)).getSelectedTabPosition()); // 收入
        assertEquals("200.0", shown(confirm, R.id.searchInput));
        assertEquals("", selectedCategory(confirm));

        click(confirm.findViewById(R.id.titleText));
        // Confirming without a category only sets this status: nothing is saved and the overlay
        // stays open.
        assertEquals("请选择分类", shown(confirm, R.id.statusText));
        assertTrue(NoteDao.loadAllNotes().isEmpty());
        click(item(findText(confirm, "工资")));
        click(confirm.findViewById(R.id.titleText));
        assertNull(overlay(service));
        TNote income = NoteDao.loadAllNotes().get(0);
        assertEquals(1, income.getType());
        assertEquals("工资", income.getClassify());
        // Type 1 adds to the account, so 微信 rises from zero to 200.
        assertEquals(200.0, balance("微信"), 0.001);
    }

    @Test
    public void aScreenThatIsNoPaymentResultPopsNothing() {
        launch();
        AutoBookkeepingService service = PaymentScreens.serviceOn();
        // A screen before paying (立即支付) is not a payment result; this test also runs without
        // signing in.
        service.onAccessibilityEvent(wechat("美团外卖", "￥23.50", "立即支付", "支付方式", "零钱"));
        idle();
        assertNull(overlay(service));
        assertTrue(NoteDao.loadAllNotes().isEmpty());
    }

    @Test
    public void aNewKeywordRuleChangesTheCategoryPickedNextTime() throws Exception {
        MainActivity main = launch();
        signIn("openid-statsauto-rules", "小规");
        AutoBookkeepingService service = PaymentScreens.serviceOn();
        service.onAccessibilityEvent(wechat("支付成功", "瑞幸咖啡", "￥16.00", "完成"));
        idle();
        // No rule knows 瑞幸咖啡 yet, so no category is selected; the overlay is closed before going
        // to the rules.
        assertEquals("", selectedCategory(overlay(service)));
        click(overlay(service).findViewById(R.id.countText)); // 关闭

        // 自动记账 -> 分类规则 -> 饮料: add the keyword 瑞幸 and save.
        click(userTab(main).findViewById(R.id.autoEntry));
        AutoActivity auto = next(AutoActivity.class);
        click(auto.findViewById(R.id.descriptionSetting));
        ClassifyRulesActivity rules = next(ClassifyRulesActivity.class);
        click(item(findText(rules.getWindow().getDecorView(), "饮料")));
        ClassifyRulesEditActivity edit = next(ClassifyRulesEditActivity.class);
        click(edit.findViewById(R.id.simpleRuleAdd));
        Dialog input = latestDialog();
        ((EditText) input.findViewById(R.id.inputText)).setText("瑞幸");
        click(input.findViewById(R.id.neutralButton));
        shot(edit, "statsauto-rule-edit");
        click(edit.findViewById(R.id.actBaseIbRight2)); // 保存
        assertTrue(edit.isFinishing());

        // The same service instance gets the same screen again; it now matches 饮料 through the
        // keyword 瑞幸 inside 瑞幸咖啡.
        service.onAccessibilityEvent(wechat("支付成功", "瑞幸咖啡", "￥16.00", "完成"));
        idle();
        assertEquals("饮料", selectedCategory(overlay(service)));
    }

    @Test
    public void theRunningNotificationsButtonOpensANewNote() {
        launch();
        AutoBookkeepingService service = PaymentScreens.serviceOn();
        android.app.Notification running = org.robolectric.Shadows.shadowOf(
                (android.app.NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(4096);
        // The notification's RemoteViews are inflated into a real view so its button can be
        // clicked.
        View shown = running.contentView.apply(service, new android.widget.FrameLayout(service));
        click(shown.findViewById(R.id.addNoteButton)); // 记一笔
        android.content.Intent note = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.talnetor.note.core.ui.note.NoteQuickActivity.class.getName(), note.getComponent().getClassName());
        // The note screen gets today's date, in the yyyy年MM月dd日 form, as its time extra.
        assertEquals(app.screen.DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日"), note.getStringExtra("time"));
    }

    /** The list row a text sits in (the view its click listener is on). */
    private static View item(View text) {
        // Climbs parents up to the view whose parent is the RecyclerView. The text must lie inside
        // one, or the walk leaves the view tree and the cast fails.
        View v = text;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Returns the amount of the first account with this name; a missing account fails the test
     * instead of counting as zero.
     */
    private static double balance(String name) {
        for (TCount c : NoteDao.loadAllCounts()) if (c.getCount().equals(name)) return c.getAmount();
        throw new AssertionError("no account " + name);
    }
}
