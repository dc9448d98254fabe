/*
 * Tests the settings screen: the cache-size label and clearing it, the push switch keeping its
 * value after the app starts again, and the service agreement opening with its HTML.
 */
package com.zenraria.user.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;
import com.zenraria.comtool.utils.PactActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.io.RandomAccessFile;

import app.screen.DirUtils;

public class SetTest extends AppTest {

    @Test
    public void thePushSwitchSurvivesARestartAndTheCacheClears() throws Exception {
        MainActivity main = launch();
        signIn("openid-xiaozhou", "小周");
        File cached = new File(DirUtils.getCachePath(), "pictures.tmp");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // The file is 2 MiB long, so the label must read about 2 M; only the prefix is
            // checked, leaving the decimals free.
            f.setLength(2 * 1024 * 1024);
        }
        SetActivity set = openSettings(main);
        assertTrue(text(set, R.id.setClearCache).startsWith("清除缓存(2."));
        click(set.findViewById(R.id.setClearCache));
        // After clearing, the label reads 0.00M and the file is deleted.
        assertEquals("清除缓存(0.00M)", text(set, R.id.setClearCache));
        assertFalse(cached.exists());

        SwitchCompat push = set.findViewById(R.id.setPushSwitch);
        // Push starts off for a fresh sign-in.
        assertFalse(push.isChecked());
        click(push);
        assertTrue(push.isChecked());
        set.finish();

        main = launch(); // the app started again
        // Still checked after a new launch, so the switch value is stored rather than held by the
        // old screen.
        assertTrue(((SwitchCompat) openSettings(main).findViewById(R.id.setPushSwitch)).isChecked());
    }

    @Test
    public void theAgreementsOpenFromTheSettings() {
        MainActivity main = launch();
        signIn("openid-xiaowu", "小吴");
        SetActivity set = openSettings(main);
        click(set.findViewById(R.id.setServiceAgreement));
        PactActivity pact = next(PactActivity.class);
        assertEquals("服务协议", pact.getTitle().toString());
        // The agreement screen shows its title and loads HTML that holds the matching heading.
        assertTrue(shownHtml(pact).contains("<h2>服务协议</h2>"));
    }

    private static SetActivity openSettings(MainActivity main) {
        View tab = userTab(main);
        click(tab.findViewById(R.id.settingsEntry));
        return next(SetActivity.class);
    }

    /**
     * Takes the first child of the container as the WebView and returns what was last passed to
     * loadDataWithBaseURL through Robolectric's shadow; this throws if the page never loaded that
     * way.
     */
    private static String shownHtml(PactActivity pact) {
        WebView web = (WebView) ((FrameLayout) pact.findViewById(R.id.pactContainer)).getChildAt(0);
        return Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String text(SetActivity set, int id) {
        return ((TextView) set.findViewById(id)).getText().toString();
    }
}
