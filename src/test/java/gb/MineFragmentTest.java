/*
 * Tests the store's mine page. After one coin grant reaches the backend, the page must show the
 * user's name, the same value for balance, day and month, and the invite code from the backend.
 * Each entry on the page is then tapped in turn, and the activity it starts is checked against a
 * table. The settings item in the toolbar menu is checked the same way. Last, tapping the invite
 * code shows a copied toast.
 */
package gb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.talnetor.notese.testing.AppTest;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.other.webview.AuthWebActivity;
import com.cyvera.store.ui.user.collection.view.CollectionActivity;
import com.cyvera.store.ui.user.order.view.OrderActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.zenraria.aboutus.AboutUsActivity;
import com.zenraria.aboutus.SuggessActivity;
import com.zenraria.aboutus.help.view.HelpActivity;
import com.zenraria.aboutus.help.view.HelpDetailActivity;
import com.zenraria.coins.code.view.CodeActivity;
import com.zenraria.coins.friends.view.FriendsActivity;
import com.zenraria.coins.friends_detail.view.FriendsDetailActivity;
import com.zenraria.coins.gold.view.GlodActivity;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.zenraria.user.info.view.UserInfoActivity;
import com.zenraria.user.msg.view.MsgActivity;
import com.zenraria.user.set.SetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The store's mine page: the user's info and coins from the stand-in, and where each entry leads. */
public class MineFragmentTest extends AppTest {

    @Test
    public void showsTheUsersCoinsAndOpensEachEntry() throws Exception {
        MainActivity main = launch();
        long id = signIn("openid-mine", "小红");
        CoinsApi.getInstance().getCoins(8, "610000001001"); // what viewing a good earns
        // The grant arrives later, so the test waits until the backend record holds a coin before
        // reading the page.
        await("the coins granted", () -> !backend.users.find(id).coins.isEmpty());

        View page = storeMine(main).requireView();
        await("the user's info", () -> "小红".equals(shown(page, R.id.name)));
        // The one grant shows as 10 in the balance, in today's total and in this month's total
        // alike.
        assertEquals("10", shown(page, R.id.coinsBalance));
        assertEquals("10", shown(page, R.id.coinsDay));
        assertEquals("10", shown(page, R.id.coinsMonth));
        assertEquals("邀请码 " + backend.users.find(id).inviteCode + " 复制", shown(page, R.id.inviteCode));
        shot(page.getRootView(), "storeweb-mine");

        // Each row pairs a view id with the activity class it must start; some ids lead to the
        // same class.
        Object[][] entries = {
                {R.id.avatar, UserInfoActivity.class}, {R.id.order, OrderActivity.class},
                {R.id.authorize, AuthWebActivity.class}, {R.id.myCollection, CollectionActivity.class},
                {R.id.goodsCollection, CollectionActivity.class}, {R.id.about, AboutUsActivity.class},
                {R.id.help, HelpActivity.class}, {R.id.helpDetail, HelpDetailActivity.class},
                {R.id.friends, FriendsActivity.class}, {R.id.friendsBanner, FriendsActivity.class},
                {R.id.coinsBalanceEntry, GlodActivity.class}, {R.id.sign, FragmentContainerActivity.class},
                {R.id.inviteFriends, CodeActivity.class}, {R.id.friendsCount, FriendsDetailActivity.class},
                {R.id.messageIcon, MsgActivity.class}, {R.id.feedback, SuggessActivity.class},
        };
        for (Object[] entry : entries) {
            click(page.findViewById((Integer) entry[0]));
            // nextStarted removes the intent it reads, so each check sees only the start caused by
            // its own click.
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted().getComponent().getClassName());
        }
        Toolbar toolbar = page.findViewById(R.id.toolbar);
        // Settings is a toolbar menu item, not a view, so it is triggered through the menu's
        // identifier action.
        toolbar.getMenu().performIdentifierAction(R.id.menuSettings, 0);
        assertEquals(SetActivity.class.getName(), nextStarted().getComponent().getClassName());

        afterToastGap();
        click(page.findViewById(R.id.inviteCode));
        // Tapping the invite code must give the toast "invite code copied".
        assertEquals("邀请码已复制", toast());
    }

    private static Intent nextStarted() {
        // Robolectric hands back and removes the oldest started intent, or null if none is queued;
        // null becomes an assertion error so the failure says that nothing started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing was started");
        return intent;
    }
}
