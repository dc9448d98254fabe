/*
 * Reports rebate orders into the backend for users' relation ids, then opens the order list. From
 * there it checks paging, state labels, tab filtering, the empty state, and the manager's settle
 * and void actions. list fetches the RecyclerView of whichever tab page is current, so callers
 * read it again after a tab changes. act taps a row and clicks a manager menu entry by its fixed
 * position. Orders show newest first: the order reported last is row 0.
 */
package com.cyvera.store.ui.user.order.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.google.android.material.tabs.TabLayout;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import standin.StoreWebModule;
import standin.Users;

/**
 * Rebate orders: the mine page's 我的订单 lists the orders the platforms reported for the user's
 * relation id, newest first, eight a page, with their states; the state tabs filter; a user with none sees the
 * app's empty state.
 */
public class OrderTest extends AppTest {

    @Test
    public void theOrderListPagesThroughTheUsersOrdersWithTheirStates() throws Exception {
        MainActivity main = launch();
        Users.User user = backend.users.find(signIn("openid-orders", "小陈"));
        // Orders are matched to a user through the relation id, so setting it makes the reports
        // below this user's.
        user.relationId = "2700000777"; // the user authorised Taobao (StoreWebTest), so orders come to this id
        // The assertions pair these states with labels: the newest order (i 9, state 12) shows
        // 已付款, i 8 (14) shows 已收货, and i 6 (3) shows 待结算.
        int[] states = {12, 14, 3, 13, 12, 14, 3, 12, 14, 12};
        for (int i = 0; i < states.length; i++) {
            // Item ids run from 610000001001 to 610000001010, with amounts 20 to 29.
            backend.storeWeb.reportOrder(user.relationId, String.valueOf(610000001001L + i), 20 + i, states[i]);
        }
        // This order goes to a different relation id, so the user's list must stop at ten orders.
        backend.storeWeb.reportOrder("2700000888", "610000001011", 99, StoreWebModule.PAID); // someone else's

        click(storeMine(main).requireView().findViewById(R.id.order));
        OrderActivity screen = next(OrderActivity.class);
        OrderAdapter orders = (OrderAdapter) list(screen).getAdapter();
        // Eight orders a page, so the first answer holds ten orders minus the two oldest.
        await("the first page", () -> orders.getData().size() == 8);
        assertEquals(backend.store.find("610000001010").title, orders.getData().get(0).getItemtitle());
        assertEquals("已付款", shown(list(screen).getChildAt(0), R.id.family_service_tv));
        assertEquals("已收货", shown(list(screen).getChildAt(1), R.id.family_service_tv));
        assertEquals("待结算", shown(list(screen).getChildAt(3), R.id.family_service_tv)); // settled by Taobao, not yet by us
        shot(screen, "storeweb-orders");

        // Loading more is triggered directly, as scrolling to the end would; it must bring the
        // remaining two orders.
        orders.getLoadMoreModule().loadMoreToLoading(); // the user scrolled to the end
        await("the second page", () -> orders.getData().size() == 10);
        // Index 9 is the oldest order, the first one reported (i 0).
        assertEquals(backend.store.find("610000001001").title, orders.getData().get(9).getItemtitle());

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(3).select(); // 已失效
        // idle lets the pager switch to the chosen tab, so list now returns that tab's list and
        // its own adapter.
        idle();
        OrderAdapter invalid = (OrderAdapter) list(screen).getAdapter();
        await("the invalid orders", () -> invalid.getData().size() == 1);
        // Only i 3, the single state-13 order, is listed under this tab.
        assertEquals(backend.store.find("610000001004").title, invalid.getData().get(0).getItemtitle());

        click(list(screen).getChildAt(0));
        String page = shadowOf(webView(next(StoreWebActivity.class).getWindow().getDecorView())).getLastLoadedUrl();
        // Tapping an order opens the good's web page for that order's item id.
        assertTrue(page, page.endsWith("#/pages/good-detail?itemid=610000001004&storetype=0"));
    }

    @Test
    public void aUserWithNoOrdersSeesTheEmptyState() {
        MainActivity main = launch();
        signIn("openid-no-orders", "小吴");
        click(storeMine(main).requireView().findViewById(R.id.order));
        OrderActivity screen = next(OrderActivity.class);
        await("the empty state", () -> findText(list(screen).getRootView(), "暂无数据") != null);
        assertEquals(0, ((OrderAdapter) list(screen).getAdapter()).getData().size());
    }

    @Test
    public void aManagerSettlesOrdersAndASettledOneCannotBeVoided() {
        MainActivity main = launch();
        long id = signIn("openid-manager", "老王");
        // Joining managers and routing with location manager lists every user's orders, not only
        // the signed-in user's.
        backend.storeWeb.managers.add(id);
        Users.User buyer = backend.users.create("买家");
        buyer.relationId = "2700000999";
        StoreWebModule.Order settledByTaobao = backend.storeWeb.reportOrder(buyer.relationId, "610000002001", 50, StoreWebModule.PLATFORM_SETTLED);
        StoreWebModule.Order paid = backend.storeWeb.reportOrder(buyer.relationId, "610000002002", 30, StoreWebModule.PAID);

        ARouter.getInstance().build("/store/order").withString("title", "订单管理").withString("location", "manager").navigation(main);
        OrderActivity screen = next(OrderActivity.class);
        OrderAdapter orders = (OrderAdapter) list(screen).getAdapter();
        await("every user's orders", () -> orders.getData().size() == 2);

        // Newest first puts the PAID order in row 0 and the platform-settled one in row 1.
        act(screen, 1, "结算订单");
        await("settled", () -> "已结算".equals(shown(list(screen).getChildAt(1), R.id.family_service_tv)));
        // The order object the report returned is updated in place, so its status reads SETTLED
        // after the request.
        assertEquals(StoreWebModule.SETTLED, settledByTaobao.status);

        // The toast check below must read the next toast, not the earlier one, so the gap between
        // toasts comes first.
        afterToastGap();
        act(screen, 1, "置为失效");
        // A settled order cannot be voided, and the refusal arrives as this toast.
        assertEquals("操作失败，订单已结算", toast());
        afterToastGap();
        act(screen, 0, "结算订单");
        // Settling an order that is only PAID is refused, and its status stays PAID.
        await("the refusal", () -> "订单尚未结算，暂不能结算".equals(toast()));
        assertEquals(StoreWebModule.PAID, paid.status);
    }

    /** A tap on an order and an action of the manager's menu. */
    private static void act(OrderActivity screen, int row, String action) {
        click(list(screen).getChildAt(row));
        ListView menu = (ListView) findText(latestDialog().getWindow().getDecorView(), action).getParent();
        // The action's index in this fixed list is used as its menu position, for example 置为失效
        // gives 1; this holds only while the manager menu shows these six entries in this order.
        int position = java.util.Arrays.asList("结算订单", "置为失效", "商品详情", "复制订单", "结算全部", "模拟登录").indexOf(action);
        menu.performItemClick(menu.getChildAt(position), position, position);
        idle();
    }

    /** The list of the tab shown. */
    private static RecyclerView list(OrderActivity screen) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The fragment of the current pager item supplies the view, so after a tab change the new
        // tab's list is returned.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
        return page.findViewById(R.id.RECYCLER_VIEW);
    }
}
