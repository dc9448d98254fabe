/*
 * Opens help from the user tab and waits for five topics. It checks the second topic's title, then
 * opens that topic. The detail page must carry the topic as its title and load HTML containing the
 * answer into the WebView it adds to its container.
 */
package com.zenraria.aboutus.help.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;
import org.robolectric.Shadows;

public class HelpTest extends AppTest {

    @Test
    public void helpListsTheTopicsAndOpensOne() throws Exception {
        MainActivity main = launch();
        click(userTab(main).findViewById(R.id.helpEntry));
        HelpActivity help = next(HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        await("the topics", () -> list.getAdapter().getItemCount() == 5);
        // Drains pending main-looper work so the list is laid out; otherwise
        // findViewHolderForAdapterPosition can return null.
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("如何修改或删除账单？", ((TextView) row.itemView.findViewById(R.id.itemTitle)).getText().toString());
        shot(help, "help-topics");

        click(row.itemView);
        HelpDetailActivity detail = next(HelpDetailActivity.class);
        await("the topic", () -> "如何修改或删除账单？".equals(String.valueOf(detail.getTitle())));
        // The WebView is taken as the container's first child.
        WebView page = (WebView) ((FrameLayout) detail.findViewById(R.id.webContainer)).getChildAt(0);
        // The shadow records the last loadDataWithBaseURL call; only its data is checked, not the
        // base URL.
        assertTrue(Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data.contains("可以编辑金额、类别和备注"));
    }
}
