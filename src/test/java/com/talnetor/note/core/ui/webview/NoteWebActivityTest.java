/*
 * Opens the invitation page from the user tab and checks that its WebView loaded the backend's
 * page URL. It then calls the JsBridge registered as "native" the way page script does:
 * getUserInfo returns the signed-in user as JSON, showModal opens a native dialog whose answer is
 * sent back through a named JavaScript callback, and close finishes the activity.
 */
package com.talnetor.note.core.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnetor.notese.MainActivity;
import com.talnetor.notese.R;
import com.talnetor.notese.testing.AppTest;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;


import app.bridge.JsBridge;

/**
 * The app's own web pages (NoteWebActivity): the invitation page from the user tab, loaded from the
 * stand-in's static host, and its "native" bridge answering the page's calls (made here as the page script makes them).
 */
public class NoteWebActivityTest extends AppTest {

    @Test
    public void theInvitationPageLoadsAndItsBridgeAnswers() throws Exception {
        MainActivity main = launch();
        long id = signIn("openid-web-invite", "邀请人");
        click(userTab(main).findViewById(R.id.invitationEntry));
        NoteWebActivity page = next(NoteWebActivity.class);
        WebView view = webView(page.getWindow().getDecorView());
        ShadowWebView web = Shadows.shadowOf(view);
        String url = backend.url() + "/diandian/index.html#/pages_user/invitation";
        assertEquals(url, web.getLastLoadedUrl());
        // fetch confirms that the backend serves content at the same URL.
        assertTrue(fetch(url).contains("邀请好友"));

        JsBridge bridge = (JsBridge) web.getJavascriptInterface("native");
        JsonObject user = JsonParser.parseString(bridge.getUserInfo()).getAsJsonObject();
        assertEquals(id, user.get("userId").getAsLong());
        assertEquals("邀请人", user.get("name").getAsString());

        // The button list and the callback name come from the page; the second button 复制 becomes
        // the dialog's neutral button.
        bridge.showModal("{\"title\":\"邀请\",\"content\":\"复制邀请链接？\",\"buttons\":[\"取消\",\"复制\"]}", "onModal");
        idle();
        Dialog dialog = latestDialog();
        assertEquals("复制", ((android.widget.TextView) dialog.findViewById(R.id.neutralButton)).getText().toString());
        click(dialog.findViewById(R.id.neutralButton));
        // The answer reaches the page as a call to onModal with a JSON object whose confirm is
        // true and cancel is false.
        String answer = web.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onModal({") && answer.contains("\"confirm\":true") && answer.contains("\"cancel\":false"));

        bridge.close();
        idle();
        assertTrue(page.isFinishing());
    }
}
