/*
 * Follows a keyword search from the categories page's search field to the web result page. It then
 * checks that the same field offers the word again in its history. The result page's script does
 * not run here, so the test fetches the page HTML and the /web/search endpoint itself over HTTP.
 * It checks what a matching word and a missing word return.
 */
package com.cyvera.store.ui.store.search_input.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.home.StoreMainActivity;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.talnetor.notese.R;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The search page (hot words, history): a search opens the result page for the keyword, which lists the goods the
 * store's search finds (the page's JS reads /web/search; Robolectric's WebView runs none), and is kept in the history.
 */
public class SearchInputTest extends StoreAppTest {

    @Test
    public void aSearchOpensTheResultPageAndStaysInTheHistory() throws Exception {
        StoreMainActivity store = openStore();
        clickTile(store, "全部分类");
        FragmentContainerActivity categories = next(FragmentContainerActivity.class);
        click(categories.findViewById(R.id.search_input));
        SearchInputActivity search = next(SearchInputActivity.class);
        RecyclerView hot = search.findViewById(R.id.hot_list);
        // Hot words are loaded asynchronously, so the test waits for the 坚果 row before typing.
        await("the hot words", () -> row(hot, "坚果") != null); // the best seller's kind

        EditText input = search.findViewById(R.id.search_input);
        input.setText(" 冰丝 ");
        // Pressing Enter starts the search; the expected url holds the encoded word with no
        // encoded spaces, so the input is trimmed first.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StoreWebActivity page = next(StoreWebActivity.class);
        assertEquals(backend.url() + "/#/pages/search-result?keyword=%E5%86%B0%E4%B8%9D&index=2", page.getIntent().getStringExtra("url"));
        String html = fetch(page.getIntent().getStringExtra("url"));
        // The HTML is checked only for the route and endpoint names its script uses, because the
        // script itself never executes.
        assertTrue(html.contains("pages/search-result") && html.contains("/web/search") && html.contains("pages/good-detail"));
        String found = fetch(backend.url() + "/web/search?keyword=" + URLEncoder.encode("冰丝", StandardCharsets.UTF_8));
        assertTrue(found, found.contains("小鹿冰丝阔腿休闲裤女高腰垂感") && found.contains("阿杰冰丝速干短裤男夏季"));
        // A word that matches no title yields an empty JSON array, not an error.
        assertEquals("[]", fetch(backend.url() + "/web/search?keyword=" + URLEncoder.encode("火箭", StandardCharsets.UTF_8)));

        // Searching again from the same categories screen opens a fresh SearchInputActivity, whose
        // history list must now hold the word searched above.
        click(categories.findViewById(R.id.search_input));
        SearchInputActivity again = next(SearchInputActivity.class);
        assertNotNull(row(again.findViewById(R.id.history_list), "冰丝"));
    }
}
