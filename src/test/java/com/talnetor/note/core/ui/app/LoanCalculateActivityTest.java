package com.talnetor.note.core.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talnetor.notese.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The loan calculator page. Nothing in the program opens the screen, so the test starts it with the url
 * extra, as a caller would; the WebView reports the page loaded (Robolectric loads none), and the screen injects its
 * hiding script, whose targets are in the page the stand-in serves.
 */
public class LoanCalculateActivityTest extends AppTest {

    @Test
    public void theCalculatorPageLoadsWithItsHidingInjected() throws Exception {
        String url = backend.url() + "/pages/loan-calculator.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanCalculateActivity.class).putExtra("url", url);
        LoanCalculateActivity loan = start(LoanCalculateActivity.class, intent);
        android.webkit.WebView view = webView(loan.getWindow().getDecorView());
        ShadowWebView web = Shadows.shadowOf(view);
        assertEquals(url, web.getLastLoadedUrl());

        web.getWebViewClient().onPageFinished(view, url); // the WebView reports the page loaded
        assertEquals("javascript:hideEle();", web.getLastLoadedUrl());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        shot(loan, "extras-loan-calculator");

        // Every element the script hides is in the page the stand-in answers with.
        String page = fetch(url);
        String script = LoanCalculateActivity.buildHideElementScript();
        Matcher ids = Pattern.compile("getElementById\\('([^']+)'\\)").matcher(script);
        int hidden = 0;
        while (ids.find()) {
            assertTrue(ids.group(1), page.contains("id=\"" + ids.group(1) + "\""));
            hidden++;
        }
        assertEquals(2, hidden);
        assertTrue(script.contains("#resultLayer > p.help") && page.contains("<p class=\"help\">"));
        assertTrue(script.contains("body > div.floatlayer") && page.contains("<div class=\"floatlayer\">"));
    }
}
