/*
 * Signs in, posts an event and waits until the backend's count for it grows by one. The user_id of
 * the last sendEvent request must equal the signed-in id.
 */
package com.zenraria.comtool.utils;

import static org.junit.Assert.assertEquals;

import com.talnetor.notese.testing.AppTest;

import org.junit.Test;

public class EventUtilsTest extends AppTest {

    @Test
    public void anEventReachesTheStandInSignedWithTheUser() {
        launch();
        long id = signIn("openid-xiaozhao", "小赵");
        int before = backend.user.events.getOrDefault("记一笔", 0);
        EventUtils.postEvent("记一笔");
        await("the event", () -> backend.user.events.getOrDefault("记一笔", 0) == before + 1);
        standin.StandInServer.Call sent = null;
        // Iterates a copy of the call log and keeps the last match.
        for (standin.StandInServer.Call call : new java.util.ArrayList<>(backend.server.calls)) {
            if (call.path.endsWith("/manage/sendEvent")) sent = call;
        }
        assertEquals(String.valueOf(id), sent.param("user_id"));
    }
}
