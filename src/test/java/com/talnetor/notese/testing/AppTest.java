package com.talnetor.notese.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Backend;

/**
 * What the app's tests share: the stand-in backend (stubs/server), started once per sandbox on a free loopback
 * port before the app starts, with the app's settings pointing at it; helpers to drive screens, wait for answers
 * and save what a screen shows as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend != null) return;
        backend = new Backend().start();
        // The app's settings for its hosts: API base, object storage endpoint, files host.
        System.setProperty("notese.api.url", backend.url());
        System.setProperty("note.oss.endpoint", backend.url());
        System.setProperty("note.files.host", backend.url());
    }

    @After
    public void resetLibraries() {
        // Static library state survives between tests of one sandbox.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (com.alibaba.android.arouter.exception.InitException notStarted) {
            // the test never got past the privacy dialog
        }
        Glide.tearDown();
        clearStatic("com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP");
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        // ToastUtils2 drops a toast shown within 5 s of the last one; each test starts without that gap.
        setStatic("app.screen.ToastUtils2", "lastToastTime", 0L);
    }

    /** The text of the latest toast, as the app's own toast view (app.screen.ToastUtils2) or a plain toast shows it. */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            android.widget.TextView text = t.getView().findViewById(com.talnetor.notese.R.id.toastText);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast and returns its text. */
    protected static String awaitToast() {
        await("a toast", () -> ShadowToast.getLatestToast() != null);
        return toast();
    }

    private static void clearStatic(String type, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(String type, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The program's start as a user goes through it: the launcher, the privacy dialog accepted, MainActivity.
     */
    protected static com.talnetor.notese.MainActivity launch() {
        com.talnetor.notese.LoadActivity load = start(com.talnetor.notese.LoadActivity.class);
        Dialog privacy = latestDialog();
        if (privacy != null && privacy.isShowing()) click(privacy.findViewById(com.talnetor.notese.R.id.neutralButton));
        return next(com.talnetor.notese.MainActivity.class);
    }

    /**
     * Signs in through WeChat as the app does it: the login page's WeChat button (agreement ticked) sends the
     * request; where the WeChat app would answer, its SendAuth response with a code the stand-in issued for the
     * WeChat account openId reaches WXEntryActivity. Returns the user id the app then holds.
     */
    protected static long signIn(String openId, String nickname) {
        com.zenraria.user.login.view.LoginActivity login = start(com.zenraria.user.login.view.LoginActivity.class);
        ((android.widget.CheckBox) login.findViewById(com.talnetor.notese.R.id.loginAgree)).setChecked(true);
        click(login.findViewById(com.talnetor.notese.R.id.loginWeChat));
        answerWeChatAuth(backend.wechat.issueCode(openId, nickname));
        await("the app signed in", app.screen.CommConfig::hasExpireTime);
        idle();
        return app.screen.CommConfig.getExpireTime();
    }

    /** WeChat's answer to a SendAuth request, delivered to WXEntryActivity as the WeChat app sends it. */
    protected static void answerWeChatAuth(String code) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "login";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString(com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_KEY,
                com.tencent.mm.opensdk.constants.ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = com.talnetor.notese.wxapi.WXEntryActivity.class.getName();
        args.bundle = bundle;
        if (!com.tencent.mm.opensdk.channel.MMessageActV2.send(RuntimeEnvironment.getApplication(), args)) {
            throw new AssertionError("WeChat's answer could not be sent");
        }
        next(com.talnetor.notese.wxapi.WXEntryActivity.class);
    }

    /** Starts an activity as the system would and brings it to the resumed state. */
    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The activity the app asked the system to start last, started for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, intent);
    }

    /** Runs the main looper until it is idle, letting network answers (other threads) arrive, for up to 5 s. */
    protected static void idle() {
        long until = System.currentTimeMillis() + 5000;
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (!ShadowLooper.shadowMainLooper().isIdle() && System.currentTimeMillis() < until);
        ShadowLooper.idleMainLooper();
    }

    /** Waits (running the main looper) until the condition holds, failing after 10 s. */
    protected static void await(String what, java.util.function.BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(View view) {
        if (view == null) throw new AssertionError("no such view");
        view.performClick();
        idle();
    }

    /** Saves what the window shows as target/screens/NAME.png. */
    protected static File shot(Activity activity, String name) throws IOException {
        return shot(activity.getWindow().getDecorView(), name);
    }

    protected static File shot(View root, String name) throws IOException {
        idle();
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
