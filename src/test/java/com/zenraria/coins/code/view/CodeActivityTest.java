package com.zenraria.coins.code.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.coins.friends.view.FriendsActivity;
import com.zenraria.coins.friends_detail.view.FriendsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.screen.CommConfig;

/**
 * Entering an inviter's code (输入邀请码, from the store mine page of a user without an inviter): a friend's code
 * links the two, and the friend then finds the user in the friend list; a code nobody has is refused.
 */
public class CodeActivityTest extends AppTest {

    @Test
    public void aFriendsCodeLinksThemAndTheFriendListShowsTheUser() throws Exception {
        MainActivity main = launch();
        long friend = signIn("openid-coins-inviter", "老王");
        String code = backend.users.find(friend).inviteCode;
        long me = signInAgain("openid-coins-invitee", "小李");
        gb.MineFragment mine = storeMine(main);

        CodeActivity page = openCodePage(mine, me);
        ((EditText) page.findViewById(R.id.codeInput)).setText(code);
        click(page.findViewById(R.id.codeSubmit));
        await("the code page closes", page::isFinishing);
        assertEquals(friend, backend.users.find(me).recommendId1);
        assertEquals(5000, backend.coins.balance(me));
        assertEquals(5000, backend.coins.balance(friend));

        signInAgain("openid-coins-inviter", "老王");
        click(mine.requireView().findViewById(R.id.friends));
        FriendsActivity poster = next(FriendsActivity.class);
        click(poster.findViewById(R.id.detailButton));
        FriendsDetailActivity detail = next(FriendsDetailActivity.class);
        await("the friend list", () -> "1".equals(shown(detail, R.id.countText)));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        await("the friend's row", () -> rowCount(list) == 1);
        shot(detail, "coins-friends-detail");
        assertEquals("小李", shown(list.getChildAt(0), R.id.itemName));
        assertEquals("5000", shown(list.getChildAt(0), R.id.itemCoins));
        assertEquals("5000", shown(detail, R.id.coinsText));
    }

    @Test
    public void anEmptyCodeAndACodeNobodyHasAreRefused() {
        MainActivity main = launch();
        long me = signIn("openid-coins-wrong-code", "输错码");
        CodeActivity page = openCodePage(storeMine(main), me);
        afterToastGap();
        ShadowToast.reset();
        click(page.findViewById(R.id.codeSubmit));
        assertEquals("请输入邀请码", awaitToast());

        ((EditText) page.findViewById(R.id.codeInput)).setText("N999999");
        aWhileLater();
        ShadowToast.reset();
        click(page.findViewById(R.id.codeSubmit));
        assertEquals("邀请码不存在，请核对后重新输入", awaitToast());
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.codeSubmit).isEnabled());
        assertEquals(0, backend.users.find(me).recommendId1);
    }

    /** The mine page's invite label (邀请好友) of a user without an inviter opens the code page. */
    static CodeActivity openCodePage(gb.MineFragment mine, long me) {
        String code = backend.users.find(me).inviteCode;
        View view = mine.requireView();
        await("the mine page shows the user", () -> shown(view, R.id.inviteCode).contains(code));
        click(view.findViewById(R.id.inviteFriends));
        return next(CodeActivity.class);
    }

    /** Signs in as another WeChat account while one is signed in, and waits until the app holds the new user. */
    static long signInAgain(String openId, String nickname) {
        signIn(openId, nickname);
        await("the app holds " + nickname, () -> backend.users.byOpenId(openId) != null
                && CommConfig.getExpireTime() == backend.users.byOpenId(openId).id);
        idle();
        return CommConfig.getExpireTime();
    }
}
