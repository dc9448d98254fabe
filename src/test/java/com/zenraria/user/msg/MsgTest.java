/*
 * Checks the message list: eleven messages added for a new user make the user tab show its unread
 * mark. The list's first page holds ten, newest first, and opening it marks everything read.
 * Scrolling to the end loads the rest. The unread mark is gone on return.
 */
package com.zenraria.user.msg;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.user.msg.view.MsgActivity;
import com.zenraria.user.msg.view.MsgAdapter;

import org.junit.Test;

public class MsgTest extends AppTest {

    @Test
    public void messagesListPageByPageAndAreMarkedRead() throws Exception {
        MainActivity main = launch();
        long id = signIn("openid-xiaoli", "小李");
        // Eleven messages are one more than the ten-item first page, so a second page is needed.
        for (int i = 1; i <= 11; i++) backend.user.addMessage(id, "账单提醒" + i, "您有第" + i + "笔账单待确认");
        View tab = userTab(main);
        await("the unread mark", () -> tab.findViewById(R.id.mineDivider).getVisibility() == View.VISIBLE);

        click(tab.findViewById(R.id.messageEntry));
        MsgActivity msg = next(MsgActivity.class);
        RecyclerView list = msg.findViewById(R.id.msgRecyclerView);
        MsgAdapter adapter = (MsgAdapter) list.getAdapter();
        await("the first page", () -> adapter.getData().size() == 10);
        assertEquals("账单提醒11", adapter.getData().get(0).getName());
        await("all marked read", () -> backend.user.unread(id) == 0);
        shot(msg, "user-messages");

        list.scrollToPosition(adapter.getItemCount() - 1);
        idle();
        // 12 is the 11 added plus a "welcome aboard" message that the account already has; being
        // oldest, it sits last at index 11.
        await("the second page", () -> adapter.getData().size() == 12);
        assertEquals("欢迎加入", adapter.getData().get(11).getName());

        msg.finish();
        back(main, msg);
        await("the unread mark gone", () -> tab.findViewById(R.id.mineDivider).getVisibility() == View.GONE);
    }
}
