package com.cyvera.store.ui.store.search_input.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.StoreAppTest;
import com.cyvera.store.ui.home.StoreMainActivity;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.talnetor.notese.R;

import org.junit.Test;

/** The search page (hot words, history): a search opens the result page for the keyword and is kept in the history. */
public class SearchInputTest extends StoreAppTest {

    @Test
    public void aSearchOpensTheResultPageAndStaysInTheHistory() {
        StoreMainActivity store = openStore();
        clickTile(store, "全部分类");
        FragmentContainerActivity categories = next(FragmentContainerActivity.class);
        click(categories.findViewById(R.id.search_input));
        SearchInputActivity search = next(SearchInputActivity.class);
        RecyclerView hot = search.findViewById(R.id.hot_list);
        await("the hot words", () -> row(hot, "坚果") != null); // the best seller's kind

        EditText input = search.findViewById(R.id.search_input);
        input.setText(" 冰丝 ");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StoreWebActivity page = next(StoreWebActivity.class);
        assertEquals(backend.url() + "/#/pages/search-result?keyword=冰丝&index=2", page.getIntent().getStringExtra("url"));

        click(categories.findViewById(R.id.search_input));
        SearchInputActivity again = next(SearchInputActivity.class);
        assertNotNull(row(again.findViewById(R.id.history_list), "冰丝"));
    }
}
