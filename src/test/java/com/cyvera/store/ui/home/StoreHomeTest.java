/*
 * Opens the store and checks its home: three banner pages, the theme tiles, the hot list's first
 * title and a first recommended page of twenty goods, newest first. The other tests check that the
 * first banner opens its subject's goods list, and that the ranking tab lists today's best sellers
 * with their sales count.
 */
package com.cyvera.store.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.store.subject.view.SubjectActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.util.Arrays;

/** The store home (精选): banner, theme tiles, the hot list and the recommended grid, from the stand-in catalogue. */
public class StoreHomeTest extends StoreAppTest {

    @Test
    public void homeShowsBannerTilesAndGoods() throws Exception {
        StoreMainActivity store = openStore();
        // The banner pager's adapter count is the number of banners served, three here.
        assertEquals(3, ((ViewPager) store.findViewById(R.id.banner_pager)).getAdapter().getCount());
        RecyclerView tiles = store.findViewById(R.id.theme_recycler);
        assertNotNull(row(tiles, "9块9包邮"));
        assertNotNull(row(tiles, "全部分类"));
        RecyclerView hot = store.findViewById(R.id.hot_recycler);
        // The hot row shows the full title while goods() reads short titles, which is why this
        // differs from 每日坚果30包 elsewhere.
        assertEquals("三只松果每日坚果混合果仁30包", shown(hot.getChildAt(0), R.id.goods_title)); // most sold today
        assertEquals(20, goods(store.findViewById(R.id.recycler_view)).size());
        assertEquals("降噪蓝牙耳机", goods(store.findViewById(R.id.recycler_view)).get(0)); // newest
        shot(store, "storegoods-home");
    }

    @Test
    public void theBannerOpensItsSubjectWithItsGoods() {
        StoreMainActivity store = openStore();
        // Child 0 of the pager is the page laid out first; clicking it opens that banner's
        // subject.
        click(((ViewPager) store.findViewById(R.id.banner_pager)).getChildAt(0));
        SubjectActivity subject = next(SubjectActivity.class);
        RecyclerView list = subject.findViewById(R.id.login_fl);
        await("the subject's goods", () -> !goods(list).isEmpty());
        assertEquals(Arrays.asList("冰丝阔腿裤女", "冰丝速干短裤男", "静音落地扇", "USB桌面小风扇", "束脚运动裤男"), goods(list));
    }

    @Test
    public void theRankingTabListsTodaysBestSellers() {
        StoreMainActivity store = openStore();
        ((BottomNavigationBar) store.findViewById(R.id.bottomLayout)).selectTab(1); // 榜单
        // Idling lets the selected tab's fragment attach before shownList looks for its pager
        // page.
        idle();
        RecyclerView list = shownList(store);
        assertEquals(Arrays.asList("每日坚果30包", "快充数据线两条装", "苏打饼干整箱"), goods(list).subList(0, 3));
        assertEquals("今日销量", shown(list.getChildAt(0), R.id.saleLabel));
        // The top row's count, 2400, is the first best seller's sales today.
        assertEquals("2400", shown(list.getChildAt(0), R.id.saleCount));
    }
}
