/*
 * Drives the goods detail screen through four scenarios against the test backend. The screen is
 * reached either from the store's first hot row or by starting it with an itemid extra. The tests
 * check the shown price, coupon and shop, then follow the coupon, video, favourite, share and
 * refresh controls. Each test waits on something the screen loads asynchronously before asserting.
 * hotList holds that wait for the hot list, so a click on its first child lands on a laid-out row.
 */
package com.cyvera.store.ui.store.good_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.miniprogram.MiniProgramActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenraria.common.base.base.VideoActivity;
import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.home.StoreMainActivity;
import com.talnetor.notese.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The goods detail page: price and coupon of the item, similar goods, and taking the coupon. */
public class GoodDetailTest extends StoreAppTest {

    @Test
    public void theDetailShowsTheCouponAndPriceAndTakesTheCoupon() throws Exception {
        StoreMainActivity store = openStore();
        RecyclerView hot = hotList(store);
        // This first hot row is the item 610000004001, the id that the coupon link checked at the
        // end of this test carries.
        click(hot.getChildAt(0)); // 三只松果每日坚果混合果仁30包
        GoodDetailActivity detail = next(GoodDetailActivity.class);
        RecyclerView similar = detail.findViewById(R.id.recycler_view);
        // Prices and the similar list are read only after this wait, since the similar goods
        // arrive in a later answer than the screen's start.
        await("similar goods", () -> !goods(similar).isEmpty());
        assertEquals("￥89", shown(detail, R.id.tv_price));
        assertEquals("天猫价￥129", shown(detail, R.id.tv_original_price));
        assertEquals("立即领劵￥40", shown(detail, R.id.tv_coupon));
        assertEquals("三只松果旗舰店", shown(detail, R.id.tv_shop_name));
        assertEquals("夏威夷果500g", goods(similar).get(0)); // the same category's best seller
        shot(detail, "storegoods-detail");

        click(detail.findViewById(R.id.ll_coupon));
        // Only the url prefix up to relation_id= is compared, so whatever relation id the app
        // appends does not affect the assertion.
        MiniProgramActivity coupon = next(MiniProgramActivity.class); // no Taobao app here: the in-app page
        assertTrue(coupon.getIntent().getStringExtra("url").startsWith(backend.url() + "/store/coupon?itemid=610000004001&relation_id="));
    }

    @Test
    public void aSignedOutUserIsSentToSignInForTheCoupon() {
        // Unlike openStore, nothing here signs a user in, which is why the coupon click below
        // leads to sign-in instead of the coupon page.
        launch();
        GoodDetailActivity detail = start(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("itemid", "610000005005"));
        // The item is opened directly by its id, so the wait is on the price that this item's
        // detail fills in.
        await("the detail", () -> shown(detail, R.id.tv_price).equals("￥999"));
        assertEquals("立即领劵￥300", shown(detail, R.id.tv_coupon));

        click(detail.findViewById(R.id.ll_coupon));
        next(com.zenraria.user.login.view.LoginActivity.class);

        // The detail is still there behind the sign-in screen, so its video control can be clicked
        // and must pass the item's video url to VideoActivity.
        click(detail.findViewById(R.id.iv_video)); // the item has a video
        assertEquals("http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/350005.mp4", next(VideoActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void theItemIsKeptAsFavouriteAndSharedToWeChat() {
        StoreMainActivity store = openStore();
        click(hotList(store).getChildAt(0));
        GoodDetailActivity detail = next(GoodDetailActivity.class);
        await("the detail", () -> shown(detail, R.id.tv_price).equals("￥89"));
        // One click marks the good a favourite and a second click undoes it, so the label flips
        // from 已收藏 back to 收藏.
        click(detail.findViewById(R.id.ll_collect));
        assertEquals("已收藏", shown(detail, R.id.tv_collect));
        click(detail.findViewById(R.id.ll_collect));
        assertEquals("收藏", shown(detail, R.id.tv_collect));

        // WeChat must count as installed before sharing, because the dialog's 转发给朋友 row starts an
        // activity in the WeChat package.
        installWeChat();
        click(detail.findViewById(R.id.tv_share));
        clickRow(latestDialog().getWindow().getDecorView(), "转发给朋友");
        Intent toWeChat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilding the request from the started intent's extras shows what the app put into the
        // message: the item title as title and its price as description.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
        assertEquals("三只松果每日坚果混合果仁30包", req.message.title);
        assertEquals("￥89", req.message.description);
        // The share is also reported to the backend, and that report arrives asynchronously, hence
        // the wait before reading it.
        await("the shared good reached the stand-in", () -> backend.store.sharedGood("610000004001") != null);
        // itemsale2 must hold today's sales count, 2400, not the monthly figure the item shows
        // elsewhere.
        assertEquals("2400", backend.store.sharedGood("610000004001").get("itemsale2")); // today's sales, not the month's 3.2万
    }

    @Test
    public void refreshingTheDetailKeepsOnePicturePagePerPicture() {
        launch();
        GoodDetailActivity detail = start(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("itemid", "610000005005"));
        ViewPager banner = detail.findViewById(R.id.banner_pager);
        await("the detail", banner::isShown);

        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the refresh item exists in the toolbar
        // menu and was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_refresh, 0)); // 刷新
        await("the detail again", banner::isShown);
        String pictures = (String) backend.store.bean(backend.store.find("610000005005")).get("taobao_image");
        // For example, a taobao_image of three comma-separated pictures must leave three banner
        // pages after the refresh, not six from pages added a second time.
        assertEquals(pictures.split(",").length, banner.getAdapter().getCount());
    }

    /** The hot list, once its answer (which may come after the recommended grid's) is laid out. */
    private static RecyclerView hotList(StoreMainActivity store) {
        RecyclerView hot = store.findViewById(R.id.hot_recycler);
        // A list with no pending layout has its rows positioned, so getChildAt(0) in the callers
        // returns the first good and not null.
        await("the hot goods", () -> !goods(hot).isEmpty() && hot.getChildCount() > 0 && !hot.isLayoutRequested());
        return hot;
    }
}
