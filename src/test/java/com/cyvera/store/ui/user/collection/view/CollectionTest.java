/*
 * Records three goods through the good page's JavaScript bridge: one viewed, two also marked
 * favourite. It then checks the mine page's history and favourites lists against the backend's
 * titles for those ids. visit opens each good's web page and records the view, and its returned
 * bridge lets a test mark the same good favourite. remove works a row's long-press menu. The two
 * titles overloads turn expected ids and shown rows into comparable title lists.
 */
package com.cyvera.store.ui.user.collection.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.cyvera.store.bean.state.GoodGen;
import com.cyvera.store.ui.other.webview.StoreJs;
import com.cyvera.store.ui.other.webview.StoreWebActivity;
import com.cyvera.store.utils.AppRouter;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Favourites and history: what the good page records through the JS bridge shows in the mine
 * page's 我的收藏 and 浏览记录, newest first; a removed favourite is gone and the others stay.
 */
public class CollectionTest extends AppTest {
    private static final String VIEWED = "610000001002", FAVOURED = "610000001003", ALSO_FAVOURED = "610000001004";

    @Test
    public void aFavouriteShowsInFavouritesAndAViewedGoodInHistory() throws Exception {
        MainActivity main = launch();
        signIn("openid-collect", "小周");
        visit(main, VIEWED);
        // visit has already recorded the view with flag 0; calling the returned bridge again with
        // flag 1 marks the same good favourite, so it shows in both lists.
        visit(main, FAVOURED).setGoodsHistory(1, good(FAVOURED)); // the page's 收藏 button
        visit(main, ALSO_FAVOURED).setGoodsHistory(1, good(ALSO_FAVOURED));
        View mine = storeMine(main).requireView();

        click(mine.findViewById(R.id.goodsCollection));
        CollectionActivity history = next(CollectionActivity.class);
        assertNotNull(findText(history.getWindow().getDecorView(), "浏览记录"));
        // History is newest first, so the last visited good leads: ALSO_FAVOURED, FAVOURED,
        // VIEWED.
        assertEquals(titles(ALSO_FAVOURED, FAVOURED, VIEWED), titles(history));

        click(mine.findViewById(R.id.myCollection));
        CollectionActivity favourites = next(CollectionActivity.class);
        assertEquals(titles(ALSO_FAVOURED, FAVOURED), titles(favourites));
        shot(favourites, "storeweb-favourites");
        // Row 0 is the newest favourite, ALSO_FAVOURED, so only FAVOURED should remain after
        // removing it.
        remove(favourites, 0, "取消收藏");
        assertEquals(titles(FAVOURED), titles(favourites));
        // Reopening the list reads it afresh, so the removal must have been saved, not only
        // dropped from the screen.
        click(mine.findViewById(R.id.myCollection));
        favourites = next(CollectionActivity.class);
        assertEquals(titles(FAVOURED), titles(favourites));
        remove(favourites, 0, "取消收藏");
        // Removing the last favourite leaves the list empty, which shows the 暂无数据 state.
        assertNotNull(findText(favourites.getWindow().getDecorView(), "暂无数据"));

        // Row 2 of the history is VIEWED; unfavouriting earlier did not touch the history, so both
        // favoured goods are still listed.
        remove(history, 2, "删除记录");
        assertEquals(titles(ALSO_FAVOURED, FAVOURED), titles(history));
    }

    /** Opens the good's web page as a store list does; the page records the good shown (history). */
    private static StoreJs visit(MainActivity main, String itemid) throws IOException {
        // The good's JSON is parsed into GoodGen and opened the way a store list opens a cached
        // good.
        AppRouter.openCachedGood(main, GsonUtils.fromJson(good(itemid), GoodGen.class));
        StoreWebActivity web = next(StoreWebActivity.class);
        // The bridge is the object the WebView exposes to the page's script under the name
        // "native".
        StoreJs js = (StoreJs) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("native");
        // Flag 0 records the good in the history; the test uses flag 1 to record a favourite.
        js.setGoodsHistory(0, good(itemid));
        return js;
    }

    /** The good as the page holds it. */
    private static String good(String itemid) throws IOException {
        return fetch(backend.url() + "/web/good?itemid=" + itemid);
    }

    /** A long press on a row and the one action its menu offers. */
    private static void remove(CollectionActivity screen, int position, String action) {
        RecyclerView list = screen.findViewById(R.id.support_tab);
        // A long press opens the row's menu; idle lets the dialog appear before it is searched.
        list.getChildAt(position).performLongClick();
        idle();
        // The action's text sits inside the dialog's ListView, so its parent is the menu; an
        // action text that is absent fails here.
        ListView menu = (ListView) findText(latestDialog().getWindow().getDecorView(), action).getParent();
        // The menu holds a single action, so item 0 is clicked.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        idle();
    }

    private static List<String> titles(String... itemids) {
        List<String> titles = new ArrayList<>();
        // Titles are looked up in the backend's records by id, in the order given, to match the
        // list's newest-first order.
        for (String id : itemids) titles.add(backend.store.find(id).title);
        return titles;
    }

    private static List<String> titles(CollectionActivity screen) {
        RecyclerView list = screen.findViewById(R.id.support_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are read, which covers the few rows these lists hold.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().trim());
        }
        return titles;
    }
}
