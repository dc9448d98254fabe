/*
 * Starts the result screen directly with a keyword extra, as the search helper shows. It checks
 * the goods list for a word that appears in exactly two titles and the empty state for a word that
 * appears in none.
 */
package com.cyvera.store.ui.store.search_result.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.StoreAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Goods search results, as the note search opens them with its keyword. */
public class SearchResultTest extends StoreAppTest {

    @Test
    public void aWordInTwoTitlesFindsExactlyThose() {
        SearchResultActivity result = search("冰丝");
        RecyclerView list = result.findViewById(com.talnetor.notese.R.id.recycler_view);
        await("the results", () -> !goods(list).isEmpty());
        assertEquals(Arrays.asList("冰丝速干短裤男", "冰丝阔腿裤女"), goods(list));

        // Scrolling to the end asks for the page after id 3; that page is empty, so the list keeps
        // exactly its two rows.
        scrollToEnd(list); // the next page, after the two, is empty
        assertTrue(asked("/hdk/searchV2", "keyword=冰丝", "min_id=3"));
        assertEquals(2, goods(list).size());
    }

    @Test
    public void aWordInNoTitleShowsTheEmptyState() {
        SearchResultActivity result = search("榴莲");
        // With no match, the empty state with its 刷新 action replaces the list.
        await("the empty state", () -> findText(result.getWindow().getDecorView(), "暂无数据") != null);
        assertNotNull(findText(result.getWindow().getDecorView(), "刷新"));
    }

    /**
     * Each test opens the screen on its own keyword, so no earlier screen is needed.
     */
    private static SearchResultActivity search(String keyword) {
        return start(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("keyword", keyword));
    }
}
