/*
 * Opens the list of supported apps from the 自动记账 screen, checks that the 微信 and 支付宝 rows start
 * switched on, and turns 微信 off. It then feeds the running service a WeChat payment-success screen
 * and an Alipay bill-details screen. The result is read through overlay(service): null for WeChat,
 * and a filled confirm view for Alipay.
 */
package com.talnetor.note.core.ui.auto;

import static com.talnetor.note.core.ui.auto.service.PaymentScreens.overlay;
import static com.talnetor.note.core.ui.auto.service.PaymentScreens.selectedCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.ui.auto.service.AutoBookkeepingService;
import com.talnetor.note.core.ui.auto.service.PaymentScreens;
import com.talnetor.note.core.ui.auto.widget.AutoBookkeepingView;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

/** 支持的应用: switching WeChat off stops reading WeChat screens; Alipay bill pages are still read. */
public class AutoSupportAppActivityTest extends AppTest {

    @Test
    public void wechatSwitchedOffAlipayStillRead() throws Exception {
        MainActivity main = launch();
        signIn("openid-statsauto-apps", "小应");
        click(userTab(main).findViewById(R.id.autoEntry));
        AutoActivity auto = next(AutoActivity.class);
        click(auto.findViewById(R.id.batterySetting));
        AutoSupportAppActivity apps = next(AutoSupportAppActivity.class);
        shot(apps, "statsauto-auto-apps");
        RecyclerView list = apps.findViewById(R.id.recyclerView);
        CompoundButton wechat = row(list, "微信").findViewById(R.id.open_switch);
        assertTrue(wechat.isChecked());
        assertTrue(((CompoundButton) row(list, "支付宝").findViewById(R.id.open_switch)).isChecked());
        // Pressed during the click, as in a real touch.
        wechat.setPressed(true);
        click(wechat);
        assertFalse(wechat.isChecked());

        AutoBookkeepingService service = PaymentScreens.serviceOn();
        service.onAccessibilityEvent(PaymentScreens.wechat("支付成功", "美团", "￥23.50", "完成"));
        idle();
        // With the 微信 switch off, a payment-success screen leaves no overlay, although the same
        // kind of screen pops the confirm view in the service test.
        assertNull(overlay(service));

        // An Alipay bill-details page: no rule matches, so Alipay's own bill category picks the app's category.
        service.onAccessibilityEvent(PaymentScreens.alipay("万达影城", "-68.00", "交易成功", "支付时间", "2024-05-02 19:30:00",
                "付款方式", "花呗", "商品说明", "电影票", "账单分类", "文化休闲", "订单号", "2024050222001"));
        idle();
        AutoBookkeepingView confirm = overlay(service);
        assertNotNull(confirm);
        // The amount is the bill's -68.00 without its sign, shown as 68.0. The note joins the
        // payee 万达影城 and the item 电影票 with a dash, and the time keeps only the date part of
        // 2024-05-02 19:30:00.
        assertEquals("68.0", shown(confirm, R.id.searchInput));
        assertEquals("电影", selectedCategory(confirm));
        assertEquals("支付宝", shown(confirm, R.id.filterText));
        assertEquals("万达影城-电影票", shown(confirm, R.id.noteInput));
        assertEquals("2024-05-02", shown(confirm, R.id.timeText));
    }
}
