package com.cyvera.store;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.ui.home.StoreMainActivity;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** What the store's tests share: the store opened by a signed-in user, and reading its goods lists. */
public abstract class StoreAppTest extends AppTest {

    /** A new user signs in and opens the store from the user tab (商店); its home tab has loaded. */
    protected static StoreMainActivity openStore() {
        MainActivity main = launch();
        signIn("openid-shopper", "小买家");
        click(userTab(main).findViewById(R.id.storeEntry));
        StoreMainActivity store = next(StoreMainActivity.class);
        await("the store home", () -> goods(store.findViewById(R.id.recycler_view)).size() > 0);
        return store;
    }

    /** The goods a list holds, by the short title its rows show. */
    protected static List<String> goods(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((GoodsBean) item).getItemshorttitle());
        }
        return titles;
    }

    /** The goods list of the tab a paged screen shows (BaseTabActivity, BaseTabFragment), once loaded. */
    protected static RecyclerView shownList(FragmentActivity screen) {
        RecyclerView list = shownPage(screen, R.id.viewPager).findViewById(R.id.recyclerView);
        await("the tab's goods", () -> !goods(list).isEmpty());
        return list;
    }

    /** The page a ViewPager of fragments (in the screen or one of its fragments) shows. */
    protected static View shownPage(FragmentActivity screen, int pagerId) {
        ViewPager pager = screen.findViewById(pagerId);
        String tag = "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag(tag);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page == null) page = f.getChildFragmentManager().findFragmentByTag(tag);
        }
        if (page == null) throw new AssertionError("no page shows");
        return page.getView();
    }

    /** The user scrolls a list to its end (where the next page loads). */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowMainLooper().idleFor(Duration.ofMillis(50));
        idle();
    }

    /** The store home's tile with this name, clicked. */
    protected static void clickTile(StoreMainActivity store, String name) {
        click(row(store.findViewById(R.id.theme_recycler), name));
    }

    /** Clicks the list row (the item view under a RecyclerView) that shows this text somewhere under root. */
    protected static void clickRow(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        click(view);
    }

    /** Whether the stand-in received a call to this path with these parameters (name=value). */
    protected static boolean asked(String path, String... params) {
        synchronized (backend.server.calls) {
            for (StandInServer.Call c : backend.server.calls) {
                if (c.path.endsWith(path) && Arrays.stream(params).allMatch(p -> p.split("=", 2)[1].equals(c.param(p.split("=", 2)[0])))) return true;
            }
        }
        return false;
    }
}
