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
        System.setProperty("note.static.host", backend.url());
    }

    @After
    public void resetLibraries() {
        // The activities a test started end with it, so their timers and handlers stop (e.g. the task centre's).
        for (ActivityController<?> controller : CONTROLLERS.values()) {
            try {
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity the test already finished
            }
        }
        // Static library state survives between tests of one sandbox.
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (com.alibaba.android.arouter.exception.InitException notStarted) {
            // the test never got past the privacy dialog
        }
        Glide.tearDown();
        CONTROLLERS.clear();
        clearStatic("com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP");
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        // The store's WeChat API object holds the application of the test that made it.
        setStatic("com.cyvera.store.utils.AppRouter", "wxApi", null);
        // ToastUtils2 drops a toast shown within 5 s of the last one; each test starts without that gap.
        setStatic("app.screen.ToastUtils2", "lastToastTime", 0L);
        // The calendar and stats tabs reload at most every 3 s (ActionThrottle keys "Calendar", "Chart").
        clearStatic("com.talnetor.note.core.utils.ActionThrottle", "lastRunTimes");
        // The auto-bookkeeping confirm view (AutoWindowManager, a singleton) may still show from the last test.
        com.talnetor.note.core.ui.auto.manager.AutoWindowManager.Companion.getInstance().hide();
        // The notes database (a singleton) holds the last test's database file.
        app.db.DatabaseManager.getInstance().close();
        try {
            java.lang.reflect.Field f = app.db.DatabaseManager.class.getDeclaredField("file");
            f.setAccessible(true);
            f.set(app.db.DatabaseManager.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The VIP page's online config (a singleton) keeps what the last test loaded; each test loads it anew.
        try {
            java.lang.reflect.Field f = com.talnetor.note.core.ui.vip.VipOnlineConfig.class.getDeclaredField("onlineConfig");
            f.setAccessible(true);
            f.set(com.talnetor.note.core.ui.vip.VipOnlineConfig.Companion.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast, as the app's own toast view (app.screen.ToastUtils2) or a plain toast shows it. */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            android.widget.TextView text = t.getView().findViewById(com.talnetor.notese.R.id.toastText);
            if (text != null) return text.getText().toString();
            // blankj ToastUtils' own toast view
            text = t.getView().findViewById(android.R.id.message);
            if (text != null) return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** app.screen.ToastUtils2 drops a toast within 5 s of the last one: the next one shows, as after such a pause. */
    protected static void afterToastGap() {
        setStatic("app.screen.ToastUtils2", "lastToastTime", 0L);
    }

    /** Forgets the toasts shown so far and ToastUtils2's gap, so that awaitToast() waits for the next one. */
    protected static void clearToasts() {
        ShadowToast.reset();
        afterToastGap();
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
        boolean asked = !com.zenraria.comtool.utils.PrivacyDialog.isAgreed();
        start(com.talnetor.notese.LoadActivity.class);
        if (asked) click(latestDialog().findViewById(com.talnetor.notese.R.id.neutralButton));
        return next(com.talnetor.notese.MainActivity.class);
    }

    /**
     * Signs in through WeChat as the app does it: the login page's WeChat button (agreement ticked) sends the
     * request; where the WeChat app would answer, its SendAuth response with a code the stand-in issued for the
     * WeChat account openId reaches WXEntryActivity. Returns the user id the app then holds.
     */
    protected static long signIn(String openId, String nickname) {
        return signIn(start(com.zenraria.user.login.view.LoginActivity.class), openId, nickname);
    }

    /** The same on a login page the app opened. */
    protected static long signIn(com.zenraria.user.login.view.LoginActivity login, String openId, String nickname) {
        ((android.widget.CheckBox) login.findViewById(com.talnetor.notese.R.id.loginAgree)).setChecked(true);
        click(login.findViewById(com.talnetor.notese.R.id.loginWeChat));
        answerWeChatAuth(backend.wechat.issueCode(openId, nickname));
        await("the app signed in", app.screen.CommConfig::hasExpireTime);
        idle();
        return app.screen.CommConfig.getExpireTime();
    }

    /** WeChat's answer to a SendAuth request, delivered to WXEntryActivity as the WeChat app sends it. */
    protected static void answerWeChatAuth(String code) {
        answerWeChatAuth(code, 0);
    }

    /** WeChat's answer with an error code (e.g. -2: the user cancelled, no code). */
    protected static void answerWeChatAuth(String code, int errCode) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = errCode;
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

    /**
     * Six seconds pass, as between a user's steps: delayed work runs and the next toast shows (ToastUtils2 drops a
     * toast shown within 5 s of the last one).
     */
    protected static void aWhileLater() {
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        setStatic("app.screen.ToastUtils2", "lastToastTime", 0L);
        idle();
    }

    /** Opens the user tab (我的) of the main screen and returns what it shows. */
    protected static View userTab(com.talnetor.notese.MainActivity main) {
        click(main.findViewById(com.talnetor.notese.R.id.act_main_ll_count));
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.talnetor.note.core.ui.main.UserFragment && !f.isHidden()) return f.getView();
        }
        throw new AssertionError("the user tab does not show");
    }

    /** Opens the store from the user tab (商店) and its mine tab (我的): the page with sign-in, coins and friends. */
    protected static gb.MineFragment storeMine(com.talnetor.notese.MainActivity main) {
        click(userTab(main).findViewById(com.talnetor.notese.R.id.storeEntry));
        com.cyvera.store.ui.home.StoreMainActivity store = next(com.cyvera.store.ui.home.StoreMainActivity.class);
        ((com.ashokvarma.bottomnavigation.BottomNavigationBar) store.findViewById(com.talnetor.notese.R.id.bottomLayout)).selectTab(2);
        idle();
        for (androidx.fragment.app.Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof gb.MineFragment && !f.isHidden()) return (gb.MineFragment) f;
        }
        throw new AssertionError("the store's mine tab does not show");
    }

    /** Starts an activity as the system would and brings it to the resumed state. */
    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.IdentityHashMap<>();

    /**
     * The user is back on an activity after the one it opened (closed) has finished: the activity went to the
     * background when the other opened, receives the result if it asked for one, and resumes.
     */
    protected static void back(Activity to, Activity closed) {
        if (!closed.isFinishing()) throw new AssertionError(closed.getClass().getSimpleName() + " did not close");
        ActivityController<?> controller = CONTROLLERS.get(to);
        controller.pause().stop().restart().start();
        org.robolectric.shadows.ShadowActivity result = Shadows.shadowOf(closed);
        try {
            Shadows.shadowOf(to).receiveResult(closed.getIntent(), result.getResultCode(), result.getResultIntent());
        } catch (NullPointerException e) {
            // "No intent matches": opened with startActivity, no result to deliver
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) throw e;
        }
        controller.resume();
        idle();
    }

    /** The activity the app asked the system to start last, started for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        // A screen opened from a network answer comes a little later: wait for it (await fails after 10 s).
        try {
            await("an activity to be started",
                    () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (AssertionError none) {
            throw new AssertionError("no activity was started");
        }
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return start(type, intent);
    }

    /** The activity goes to the background and comes back (another app, e.g. WeChat, was in front). */
    protected static void pauseAndResume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        idle();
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

    /** The first view under root showing exactly this text (a TextView), or null. */
    protected static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list that shows this text (the item view its click listener sits on), or null. */
    protected static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The text a TextView under root shows. */
    protected static String shown(View root, int id) {
        android.widget.TextView view = root.findViewById(id);
        if (view == null) throw new AssertionError("no such view");
        return view.getText().toString();
    }

    protected static String shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    /** The rows a list holds (its load-more footer aside). */
    protected static int rowCount(androidx.recyclerview.widget.RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The system WebView a screen shows its page in (the X5 WebView falls back to one where its core is absent). */
    protected static android.webkit.WebView webView(View root) {
        if (root instanceof android.webkit.WebView) return (android.webkit.WebView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The WeChat app on the phone, as far as the app's WeChat SDK reaches it: installed with WeChat's signature (which
     * the SDK checks before it sends anything); mini-program launches reach its provider and are kept in
     * WeChatProvider.launches (appId, userName, path, type, extData); messages (shares) are activities started in
     * com.tencent.mm, their request in the extras (SendMessageToWX.Req.fromBundle).
     */
    protected static void installWeChat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        try {
            java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) f.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        WeChatProvider.launches.clear();
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** WeChat's provider the SDK queries (content://com.tencent.mm.sdk.comm.provider/...). */
    public static class WeChatProvider extends android.content.ContentProvider {
        public static final java.util.List<String[]> launches = new java.util.ArrayList<>();

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if ("/launchWXMiniprogram".equals(uri.getPath())) launches.add(args);
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A toast with this text shows: the latest toast (the app's ToastUtils2 or a plain one) or, for utilcode's
     * ToastUtils, which shows it in a window of the app when notifications are off, any window.
     */
    protected static boolean toastShows(String text) {
        if (text.equals(toast())) return true;
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest.getView() != null && findText(latest.getView(), text) != null) return true;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object root : (java.util.List<?>) views.get(global.getMethod("getInstance").invoke(null))) {
                if (findText((View) root, text) != null) return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return false;
    }

    /** What a browser gets from this address (a page the app loads from the stand-in); fails unless 200. */
    protected static String fetch(String url) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (c.getResponseCode() != 200) throw new AssertionError(url + " answered " + c.getResponseCode());
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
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
