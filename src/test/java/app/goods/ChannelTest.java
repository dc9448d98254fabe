/*
 * Opens each store channel, from its home tile or by starting its activity directly, and compares
 * the first loaded goods with the expected slice of the catalogue. The second test scrolls the hot
 * list to its end and checks that a second page is appended after the first and that the request
 * sent carries the expected paging and sort parameters.
 */
package app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.home.StoreMainActivity;
import com.cyvera.store.ui.store.GoodActivity;
import com.cyvera.store.ui.store.hot_order.HotActivity;
import com.cyvera.store.ui.store.jiujiu.JiuJiuActivity;
import com.cyvera.store.ui.store.jutao.JuTaoActivity;
import com.cyvera.store.ui.store.large_coupon.LargeCouponActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.util.Arrays;

/** The store's channels (GoodsListFragment pages): each lists its own goods of the catalogue and pages on. */
public class ChannelTest extends StoreAppTest {

    @Test
    public void eachChannelListsItsGoods() {
        StoreMainActivity store = openStore();

        clickTile(store, "9块9包邮");
        // The list is compared whole and in order, so a different filter or sort fails here.
        assertEquals(Arrays.asList("苏打饼干整箱", "束脚运动裤男", "九分小脚牛仔裤", "水果硬糖", "三合一编织数据线", "清洁泥膜", "控油洁面乳"),
                goods(shownList(next(JiuJiuActivity.class)))); // after coupon under 10 yuan, newest first

        clickTile(store, "大额券");
        assertEquals(Arrays.asList("静音落地扇", "负离子吹风机", "工装夹克男", "维C精华原液"),
                goods(shownList(next(LargeCouponActivity.class)))); // coupons of 100 to 199 yuan

        // 爆款 (hot orders) and 聚淘 have no entry in the program: opened as the app's classes are
        assertEquals(Arrays.asList("冰丝速干短裤男", "冰丝阔腿裤女", "静音落地扇", "纯牛奶24盒", "氨基酸洗面奶", "苏打饼干整箱",
                "束脚运动裤男", "纯棉短袖T恤女", "重磅纯棉T恤男", "快充数据线两条装"), goods(shownList(start(HotActivity.class))));
        assertEquals(Arrays.asList("降噪蓝牙耳机", "纯棉五分短裤男", "气垫BB霜", "百褶半身裙", "65W氮化镓充电器", "IH电饭煲5L",
                "法式碎花衬衫女", "夏威夷果500g", "丝绒雾面口红", "明前龙井绿茶"), goods(shownList(start(JuTaoActivity.class))));
    }

    @Test
    public void theHotListPagesOnWhenScrolledToItsEnd() {
        StoreMainActivity store = openStore();
        // The more link on the home's hot list opens the generic goods screen rather than a
        // channel activity.
        click(store.findViewById(R.id.hot_more)); // 实时热销: 更多
        GoodActivity channel = next(GoodActivity.class);
        RecyclerView list = shownList(channel);
        assertEquals(10, goods(list).size());
        assertEquals("每日坚果30包", goods(list).get(0));

        // scrollToEnd runs the main looper for 50 ms and then idles, which gives the list's
        // load-more time to fire.
        scrollToEnd(list);
        // The second page adds ten rows, so the list reaches 20 and the row at index 10 is the
        // second page's first good.
        await("the second page", () -> goods(list).size() == 20);
        assertEquals("冰丝速干短裤男", goods(list).get(10));
        // cid=0, currPage=2 and sort=9 must all appear together in one recorded call to that path.
        assertTrue("page 2 of all goods by today's sales was asked", asked("/hdk/itemlistV2", "cid=0", "currPage=2", "sort=9"));
    }
}
