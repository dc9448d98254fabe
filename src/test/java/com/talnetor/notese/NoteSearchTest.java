/*
 * Seeds notes, opens the search screen through the app's router and types two queries into its
 * field, checking that the local notes list and the store's goods list both follow each query.
 * type() sets the text, then moves the paused main looper 600 ms ahead before idling, so work the
 * screen posts with a delay up to that long can run. shownGoods() reads titles from the goods
 * adapter's data, not from the rows laid out on screen.
 */
package com.talnetor.notese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talnetor.notese.testing.AppTest;
import com.talnetor.notese.testing.TwoMonthNotes;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

/** The search page of route /myapp/search: matching local notes above, recommended goods from the store below. */
public class NoteSearchTest extends AppTest {

    @Test
    public void localNotesAndRecommendedGoods() throws Exception {
        launch();
        TwoMonthNotes.save();
        // This extra note carries the terms the test searches for, so "坚果" matches exactly this
        // one note, which is why the notes counter later reads 更多(1).
        TwoMonthNotes.add(TwoMonthNotes.today(11), -1, "零食", "微信", 39.9f, "每日坚果");
        ARouter.getInstance().build("/myapp/search").navigation();
        NoteSearchActivity search = next(NoteSearchActivity.class);
        RecyclerView goods = search.findViewById(R.id.recyclerViewRecommend);
        // The goods list loads from the backend, so the counters are only read once it holds
        // items.
        await("the store's list", () -> goods.getAdapter().getItemCount() > 0);
        assertEquals("更多(6)", shown(search, R.id.textViewDetail));

        type(search, "坚果");
        // allMatch is true on an empty list, which is why the next line checks that at least one
        // item came back.
        await("goods for 坚果", () -> shownGoods(goods).stream().allMatch(t -> t.contains("坚果")));
        assertTrue(shownGoods(goods).size() > 0);
        // The goods header counts the adapter's items, for example 更多(3) when three titles match.
        assertEquals("更多(" + shownGoods(goods).size() + ")", shown(search, R.id.textViewRecommend));
        shot(search, "statsauto-notese-search");
        assertEquals("更多(1)", shown(search, R.id.textViewDetail));
        ListView notes = search.findViewById(R.id.listViewDetail);
        assertTrue(TwoMonthNotes.rows(notes).get(0).contains("零食"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.linearLayoutRecommend).getVisibility());

        // A query meant to match no note and no goods.
        type(search, "没有这样的账");
        // With nothing matching, the whole recommend block is hidden, not just emptied.
        await("no goods", () -> search.findViewById(R.id.linearLayoutRecommend).getVisibility() == View.GONE);
        assertEquals("更多(0)", shown(search, R.id.textViewDetail));
        assertEquals(View.VISIBLE, search.findViewById(R.id.textViewEmpty).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<String> shownGoods(RecyclerView goods) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        // The unchecked cast to the adapter's own type is what the warning suppression above
        // covers.
        for (Object g : ((com.chad.library.adapter.base.BaseQuickAdapter<Object, ?>) goods.getAdapter()).getData()) {
            titles.add(((com.cyvera.store.bean.domain.GoodsBean) g).getItemtitle());
        }
        return titles;
    }

    private static void type(NoteSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.view_search_et)).setText(text);
        // In paused looper mode, delayed messages only run once the clock is moved forward like
        // this.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }
}
