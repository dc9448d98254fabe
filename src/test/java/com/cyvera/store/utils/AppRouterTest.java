/*
 * Calls AppRouter.openTheme with a ThemeBean built by hand and checks where each type leads. Type
 * 7 launches a mini program through WeChat, type 104 opens the mine page in a container for a
 * signed-out user, and type 107 opens the activities list. The activities test first makes the
 * store's list fail, then has the retry succeed.
 */
package com.cyvera.store.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.store.active.ActiveActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.comtool.utils.theme.ThemeBean;
import com.zenraria.user.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Store themes (AppRouter.openTheme): type 7 launches a WeChat mini program through the WeChat SDK;
 * type 104 shows the store's mine page in a container (here to a signed-out user); type 107 lists the store's
 * activities.
 */
public class AppRouterTest extends AppTest {

    @Test
    public void aMiniProgramThemeLaunchesItInWeChat() {
        installWeChat();
        ThemeBean theme = new ThemeBean();
        theme.type = 7;
        // ext holds two comma-separated parts; the assertion below shows that only the part after
        // the comma is passed to WeChat.
        theme.ext = "wxa1b2c3d4e5f60708,gh_3a5c7e9b1d2f";
        theme.url = "pages/index/index?from=notese";
        AppRouter.openTheme(launch(), theme);
        assertEquals(1, WeChatProvider.launches.size());
        // The app id sent is AppRouter's own WeChat id, not the first part of ext, followed by the
        // part after the comma, the theme url, and "0"; only these first four fields are compared.
        assertArrayEquals(new String[]{AppRouter.getWxAppId(), "gh_3a5c7e9b1d2f", "pages/index/index?from=notese", "0"},
                java.util.Arrays.copyOf(WeChatProvider.launches.get(0), 4));
    }

    @Test
    public void aMineThemeShowsTheMinePageWhichAsksASignedOutUserToSignIn() {
        ThemeBean theme = new ThemeBean();
        theme.type = 104;
        AppRouter.openTheme(launch(), theme);
        FragmentContainerActivity container = next(FragmentContainerActivity.class);
        Fragment mine = container.getSupportFragmentManager().getFragments().get(0);
        // The container's first fragment must be the mine page.
        assertTrue(mine instanceof gb.MineFragment);
        assertEquals("点击登录", ((TextView) mine.requireView().findViewById(R.id.name)).getText().toString());
        // With no user signed in, the name reads 点击登录, and the order entry starts LoginActivity
        // instead of the order list.
        click(mine.requireView().findViewById(R.id.order));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anActivitiesThemeShowsTheErrorPageWhenTheListFailsAndItsRetryListsThem() {
        ThemeBean theme = new ThemeBean();
        theme.type = 107;
        ActiveActivity active;
        // The backend refuses store calls while down; the finally block brings it back even if the
        // await fails, so the retry and later tests see it working.
        backend.store.setDown(true);
        try {
            AppRouter.openTheme(launch(), theme);
            active = next(ActiveActivity.class);
            View page = active.getWindow().getDecorView();
            await("the error page", () -> page.findViewById(R.id.error_view_tv_action) != null);
        } finally {
            backend.store.setDown(false);
        }
        // The backend is up again, so the error page's retry action must now load the list.
        click(active.findViewById(R.id.error_view_tv_action));
        RecyclerView list = active.findViewById(R.id.activeList);
        // The retry must both show the list and fill it with the store's two activities.
        await("the activities after the retry", () -> list.isShown() && rowCount(list) == 2); // 美妆节, 零食狂欢
    }
}
