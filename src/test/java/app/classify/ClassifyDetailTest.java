/*
 * Walks from the store home through the categories page into the first category's detail list. It
 * then checks that the price tab reorders the goods ascending on one click and descending on the
 * next, with the tab's label arrow following the direction.
 */
package app.classify;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.home.StoreMainActivity;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.store.classify_detail.view.ClassifyDetailActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.util.Arrays;

/** A first-level category's goods (ClassifyDetailFragment): the price tab sorts them up, a second click down. */
public class ClassifyDetailTest extends StoreAppTest {

    @Test
    public void thePriceTabSortsTheGoodsUpThenDown() {
        StoreMainActivity store = openStore();
        clickTile(store, "全部分类");
        FragmentContainerActivity categories = next(FragmentContainerActivity.class);
        // The first category page shown is the default one; its view-all link opens that
        // category's detail screen.
        click(shownPage(categories, R.id.classify_view_pager).findViewById(R.id.classify_child_detail)); // 女装: 查看全部
        ClassifyDetailActivity detail = next(ClassifyDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Waiting for exactly ten goods means the first page has loaded before any order is
        // checked.
        await("女装", () -> goods(list).size() == 10);
        assertEquals("冰丝阔腿裤女", goods(list).get(0)); // newest first

        click(detail.findViewById(R.id.filter_price_layout));
        // Awaiting the cheapest title at the top avoids reading the list between the click and the
        // reloaded reply.
        await("price up", () -> "九分小脚牛仔裤".equals(goods(list).get(0)));
        assertEquals(Arrays.asList("九分小脚牛仔裤", "印花圆领卫衣女", "雪纺防晒衬衫", "圆领打底T恤女", "冰丝阔腿裤女"), goods(list).subList(0, 5));
        assertEquals("价格↑", shown(detail, R.id.filter_price_text));

        // A second click on the same tab flips the direction rather than keeping it.
        click(detail.findViewById(R.id.filter_price_layout));
        await("price down", () -> "法式碎花衬衫女".equals(goods(list).get(0)));
        assertEquals(Arrays.asList("法式碎花衬衫女", "加绒连帽卫衣女", "高腰直筒牛仔裤", "百褶半身裙"), goods(list).subList(0, 4));
        assertEquals("价格↓", shown(detail, R.id.filter_price_text));
    }
}
