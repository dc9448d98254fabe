/*
 * Opens the categories page from its tile, picks a first-level category in the left list and a
 * third-level one on the page shown, then checks that category's goods and that the click was sent
 * with its id and all three level names.
 */
package com.cyvera.store.ui.home.classify.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.home.StoreMainActivity;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.store.classify_detail.view.ClassifyDetailActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.util.Arrays;

/** The categories page (全部分类): a third-level category lists its goods, and the click is recorded. */
public class ClassifyTest extends StoreAppTest {

    @Test
    public void aCategoryListsItsGoodsAndTheClickIsRecorded() {
        StoreMainActivity store = openStore();
        clickTile(store, "全部分类");
        FragmentContainerActivity categories = next(FragmentContainerActivity.class);
        // Clicking the left list switches the right pager's page before the third-level row is
        // searched in it.
        clickRow(categories.findViewById(R.id.classify_left_list), "美妆");
        clickRow(shownPage(categories, R.id.classify_view_pager), "面膜");

        ClassifyDetailActivity detail = next(ClassifyDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        await("the category's goods", () -> !goods(list).isEmpty());
        assertEquals(Arrays.asList("玻尿酸补水面膜", "清洁泥膜"), goods(list));
        // The recorded call carries the second-level name 护肤, though the test never clicks it,
        // alongside the first- and third-level names.
        assertTrue(asked("/store/recordClassify", "cid=3", "name1=美妆", "name2=护肤", "name3=面膜"));
    }
}
