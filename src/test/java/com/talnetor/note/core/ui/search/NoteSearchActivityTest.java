/*
 * Saves the two-month note set, opens search and narrows the results with each filter popup in
 * turn, then with a typed keyword. Counts come from the results adapter's data and are awaited
 * because filtering finishes later. The filters stack: a filter keeps applying until its popup is
 * set to "空", so the remark filter applies on top of the category filter.
 */
package com.talnetor.note.core.ui.search;

import static com.talnetor.notese.testing.TwoMonthNotes.month;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.note.core.ui.note.NoteListAdapter;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.talnetor.notese.testing.TwoMonthNotes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/** Note search (AppNavigator.openSearch): filters for month, account, category and remark, keywords, the empty state. */
public class NoteSearchActivityTest extends AppTest {

    @Test
    public void filtersKeywordsAndEmptyState() throws Exception {
        launch();
        signIn("openid-statsauto-search", "小搜");
        TwoMonthNotes.save();
        AppNavigator.openSearch();
        NoteSearchActivity search = next(NoteSearchActivity.class);
        await("all notes", () -> found(search) == 5);
        // All five notes: 500 in and 70 out across both months.
        assertEquals("笔数：5", shown(search, R.id.noteCountText));
        shot(search, "statsauto-search-all");
        assertEquals("收入：500", shown(search, R.id.inAmountText));
        assertEquals("支出：70", shown(search, R.id.outAmountText));

        pick(search, R.id.actionText, month(-1)); // 时间
        await("last month's notes", () -> found(search) == 2);
        assertEquals(month(-1), shown(search, R.id.actionText));
        pick(search, R.id.listTitle, "微信"); // 账户
        await("last month in WeChat", () -> found(search) == 1);
        // Last month in 微信 leaves a single note, 出租车.
        assertEquals("出租车", results(search).getData().get(0).getMsg());

        // "空" resets the time and account filters before the category is picked.
        pick(search, R.id.actionText, "空");
        pick(search, R.id.listTitle, "空");
        pick(search, R.id.listSubtitle, "午餐"); // 分类
        await("lunches", () -> found(search) == 2);
        pick(search, R.id.dateText, "面馆"); // 备注
        // Within the lunches, the remark 面馆 leaves one note, whose 12.5 is the whole expense
        // shown.
        await("the noodle shop", () -> found(search) == 1);
        assertEquals("支出：12.5", shown(search, R.id.outAmountText));

        type(search, "麦当劳");
        await("no match", () -> found(search) == 0);
        shot(search, "statsauto-search-empty");
        RecyclerView list = search.findViewById(R.id.listRecycler);
        // With no match, the list shows the hint about what can be searched.
        assertNotNull(findText(list, "支持时间 分类+账户 备注 金额搜索"));
    }

    private static NoteListAdapter results(NoteSearchActivity search) {
        return (NoteListAdapter) ((RecyclerView) search.findViewById(R.id.listRecycler)).getAdapter();
    }

    private static int found(NoteSearchActivity search) {
        // The count is the adapter's data size, not the number of visible child views.
        return results(search).getData().size();
    }

    /** Opens a filter and picks an option of its list. */
    private static void pick(NoteSearchActivity search, int filter, String option) {
        click(search.findViewById(filter));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup is measured 600 wide and at most 3000 high, then laid out, so its list creates
        // the rows that row() searches.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        click(row(content.findViewById(R.id.popup_rv), option));
    }

    /** Types into the search field and lets the 500 ms pause after typing pass. */
    private static void type(NoteSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_input)).setText(text);
        // 600 ms is 100 ms beyond the 500 ms pause, so the search has run before idle() finishes.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idle();
    }
}
