/*
 * Opens a type 4 theme through the app router and checks that the talent page loads its URL and
 * that the served page names a good. It then calls the page's android JS interface as the script
 * would and checks that the good detail screen starts with that item id.
 */
package app.ui.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cyvera.store.ui.home.find.PeopleDetailActivity;
import com.cyvera.store.ui.store.good_detail.GoodDetailActivity;
import com.cyvera.store.utils.AppRouter;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.comtool.utils.theme.ThemeBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A talent article (theme type 4): a product its page names opens the good's detail through the bridge. */
public class ArticleProductBridgeTest extends AppTest {

    @Test
    public void aProductInATalentArticleOpensItsDetail() throws Exception {
        ThemeBean theme = new ThemeBean();
        theme.type = 4;
        theme.url = backend.url() + "/talent/article?id=1";
        AppRouter.openTheme(launch(), theme);
        WebView page = webView(next(PeopleDetailActivity.class).getWindow().getDecorView());
        assertEquals(theme.url, shadowOf(page).getLastLoadedUrl());
        // The first good of the test backend's first ten-item page is the one the article page is
        // expected to embed.
        String item = backend.store.list(10, 1).get(0).itemid;
        assertTrue(fetch(theme.url).contains("itemid_enc: '" + item + "'"));

        ((ArticleProductBridge) shadowOf(page).getJavascriptInterface("android"))
                .openProduct("article", "{\"itemid_enc\":\"" + item + "\"}", 0);
        // getNextStartedActivity takes the next intent off Robolectric's queue, which is the start
        // the bridge call caused.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(item, detail.getStringExtra("itemid"));
    }
}
