/*
 * Hosts the brand fragment in the generic container and checks that the first ten brands load and
 * that scrolling adds an eleventh. It then opens that brand by its description row and checks that
 * its goods come best sellers first.
 */
package com.cyvera.store.ui.home.brand;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.talnetor.notese.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Brands (/store/brand): the brand list pages on, and a brand lists its goods. */
public class BrandTest extends StoreAppTest {

    @Test
    public void theBrandsPageOnAndABrandListsItsGoods() {
        // Nothing in the program opens /store/brand: hosted as the program hosts its store fragments
        FragmentContainerActivity page = start(FragmentContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                        .putExtra("fragmentClass", BrandFragment.class.getName()).putExtra("isBack", true));
        // The brand list lives on the pager page the container shows, so the lookup goes through
        // shownPage.
        RecyclerView list = shownPage(page, R.id.viewPager).findViewById(R.id.recyclerView);
        await("the first brands", () -> brands(list).size() == 10);
        scrollToEnd(list);
        // The second page holds one brand only, so the list grows from 10 to 11.
        await("the next page", () -> brands(list).size() == 11);
        assertEquals("纤姿", brands(list).get(10));

        // The row is found by its description text, then walked up to the item view under the
        // RecyclerView.
        clickRow(list, "纤姿女装，修身显瘦，四季百搭。");
        SingleBrandActivity brand = next(SingleBrandActivity.class);
        RecyclerView goods = brand.findViewById(R.id.recycler_view);
        await("the brand's goods", () -> !goods(goods).isEmpty());
        assertEquals(Arrays.asList("圆领打底T恤女", "加绒连帽卫衣女", "百褶半身裙"), goods(goods)); // best sellers first
    }

    /**
     * Reads brand names from the adapter's data, not from the rows, so brands laid out off screen
     * count too.
     */
    private static List<String> brands(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object b : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((BrandBean) b).getTb_brand_name());
        return names;
    }
}
