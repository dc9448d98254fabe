/*
 * Static entry points that open the app's screens and run small shared helpers. Most screen
 * methods first check CommConfig.hasExpireTime(); when that is false they open the login route and
 * return without opening the screen. Screens open either through Intents started on ActivityUtils'
 * top activity or through ARouter path strings. guardVip, showRewardThen and isUnlocked add a VIP
 * check on top of the login check. The helpers read and write shared state: SPUtils preferences
 * for the list type and per-book theme images, and NoteDao params for the device id. The file
 * helpers write to paths the caller supplies.
 */
package com.talnetor.note.core.utils;

import com.talnetor.note.core.ui.oss.OssConfig;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenraria.common.base.base.GenWebActivity;
import com.zenraria.comtool.utils.PactActivity;
import com.talnetor.note.core.bean.AppInfo;
import com.talnetor.note.core.bean.TCount;
import com.talnetor.note.core.bean.TNote;
import com.talnetor.note.core.repository.data.BookData;
import com.talnetor.note.core.repository.data.BudgetData;
import com.talnetor.note.core.ui.add_count.AddCountActivity;
import com.talnetor.note.core.ui.auto.AutoActivity;
import com.talnetor.note.core.ui.auto.AutoSupportAppActivity;
import com.talnetor.note.core.ui.auto.ClassifyRulesActivity;
import com.talnetor.note.core.ui.book.AddBookActivity;
import com.talnetor.note.core.ui.book.BookActivity;
import com.talnetor.note.core.ui.budget.BudgetActivity;
import com.talnetor.note.core.ui.budget.BudgetClassifyAddActivity;
import com.talnetor.note.core.ui.budget.BudgetClassifyDetailActivity;
import com.talnetor.note.core.ui.chart.ChartActivity;
import com.talnetor.note.core.ui.count.CountActivity;
import com.talnetor.note.core.ui.export.ExportActivity;
import com.talnetor.note.core.ui.input.InputActivity;
import com.talnetor.note.core.ui.note.FileActivity;
import com.talnetor.note.core.ui.note.NoteDetailActivity;
import com.talnetor.note.core.ui.note.NotePreviewActivity;
import com.talnetor.note.core.ui.note.NoteQuickActivity;
import com.talnetor.note.core.ui.payment.CoinsPayActivity;
import com.talnetor.note.core.ui.picture.PictureActivity;
import com.talnetor.note.core.ui.search.NoteSearchActivity;
import com.talnetor.note.core.ui.select_class.SelectClassActivity;
import com.talnetor.note.core.ui.select_count.SelectCountActivity;
import com.talnetor.note.core.ui.syn.SynActivity;
import com.talnetor.note.core.ui.vip.VipActivity;
import com.talnetor.note.core.ui.webview.NoteWebActivity;
import com.talnetor.note.core.ui.webview.bean.AppWebViewRouterParams;
import com.talnetor.note.core.utils.syn.SynCount;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.config.AppConfig;
import app.db.NoteDao;
import res.ColorUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.note.ThemeImageHolder;
import app.screen.AppInfoUtils;
import app.screen.CommConfig;
import app.screen.DateUtils;
import app.screen.IoUtils;
import app.screen.NumberUtils;
import app.res.AttrIds;
import app.res.ColorRes;
import app.res.StringRes;
import app.screen.ToastUtils2;
import ad.RewardVideoListener;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import taskcore.PunchAdManager;

public class AppNavigator {
    /**
     * A null or empty url falls back to the built-in page. Non-null params are serialized with
     * Gson into the "data" extra, so NoteWebActivity must parse that JSON back into
     * AppWebViewRouterParams.
     */
    public static void openWebPage(String url, AppWebViewRouterParams params) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), NoteWebActivity.class);
        intent.putExtra("url", TextUtils.isEmpty(url) ? "https://static.example/diandian/index.html" : url);
        if (params != null) {
            intent.putExtra("data", GsonUtils.toJson(params));
        }
        ActivityUtils.startActivity(intent);
    }

    public static void openMainPage() {
        ARouter.getInstance()
                .build("/myapp/main")
                .navigation();
    }

    public static void openStore() {
        ARouter.getInstance().build("/store/main/activity")
                .navigation();
    }

    public static void openServiceAgreement() {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), PactActivity.class);
        intent.putExtra("pactName", "serviceAgreement");
        intent.putExtra("title", "服务协议");
        ActivityUtils.startActivity(intent);
    }

    public static void openPrivacyPolicy() {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), PactActivity.class);
        intent.putExtra("pactName", "privacy");
        intent.putExtra("title", "隐私政策");
        ActivityUtils.startActivity(intent);
    }

    public static void openLogin() {
        ARouter.getInstance().build("/user/login").navigation();
    }

    public static void openInvitation() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        // The host comes from OssConfig.staticHost, given a default host. The hash path picks the
        // invitation page inside the single-page web app. The colour strings and the two false
        // flags go to AppWebViewRouterParams in constructor order.
        String url = OssConfig.staticHost("https://static.example") + "/diandian/index.html#/pages_user/invitation";
        openWebPage(url, new AppWebViewRouterParams(url,
                "#ff8080", "#ff8080", "#ff8080", "#FFFFFF", "#ff8080", "#ff8080", false, false));
    }

    public static void openOnlineHelp() {
        // This uses GenWebActivity, not NoteWebActivity, so no router params are passed. Only the
        // url extra is set.
        Intent intent = new Intent(ActivityUtils.getTopActivity(), GenWebActivity.class);
        intent.putExtra("url", OssConfig.staticHost("https://static.example") + "/diandian/index.html#/pages_user/help-detail?id=2003");
        ActivityUtils.startActivity(intent);
    }

    public static void openHelpDetail(int id) {
        // ARouter's withString takes a String, so the numeric id is converted by concatenating it
        // with an empty string.
        ARouter.getInstance().build("/us/help/detail").withString("id", "" + id).navigation();
    }

    public static void openVipAgreement() {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), GenWebActivity.class);
        intent.putExtra("url", OssConfig.staticHost("https://static.example") + "/2/article/vip-agreement.html");
        ActivityUtils.startActivity(intent);
    }

    public static AppInfo getAppInfo() {
        // A new AppInfo is built on every call. The version code and name are read from
        // AppInfoUtils at call time, so they always match the installed build.
        return new AppInfo("https://static.example/2/logo.jpg", "简洁记账(鸿蒙版)", "#12B7F5", 2, "" + AppInfoUtils.getVersionCode(), AppInfoUtils.getVersionName(), false, "", "");
    }

    // Sums the signed amounts of the notes starting at index i that share its day
    public static double sumSameDayAmount(List<TNote> notes, int i) {
        // Precondition: i is a valid index. The loop walks forward from i and stops at the first
        // note whose day text differs, so the list must keep each day's notes next to each other.
        // Each amount is multiplied by its type. Example: notes of the same day with (10, type -1)
        // and (5, type 1), followed by another day, give -10 + 5 = -5.
        double amount = 0;
        String date = notes.get(i).getTimeTextDay();
        for (int j = i; j < notes.size(); j++) {
            TNote next = notes.get(j);
            if (next.getTimeTextDay().equals(date)) {
                amount += (next.getAmount() * next.getType());
            } else {
                break;
            }
        }
        return amount;
    }

    public static void saveHomeListType(int value) {
        // The key must stay the same as in getHomeListType, or the saved choice is lost.
        SPUtils.getInstance().put("home_list_type", value);
    }

    public static int getHomeListType() {
        // When nothing has been saved yet, the result is 0.
        return SPUtils.getInstance().getInt("home_list_type", 0);
    }

    public static void openBook() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        HashMap<String, String> event = new HashMap<>();
        // The analytics event is sent with an empty attribute map before the book screen opens. It
        // is sent only for logged-in users, because the check above returns first otherwise.
        MobclickAgent.onEvent(AppConfig.app, "my_book", event);
        ActivityUtils.startActivity(BookActivity.class);
    }

    public static void openBudget() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), BudgetActivity.class));
    }

    public static void openChart(String date, int type) {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        Intent intent = new Intent(ActivityUtils.getTopActivity(), ChartActivity.class);
        // ChartActivity reads the tab from "index" and the date from "selectDate".
        // openExport(String, int) relies on these same keys.
        intent.putExtra("index", type);
        intent.putExtra("selectDate", date);
        ActivityUtils.startActivity(intent);
    }

    public static String getOrCreateDeviceId() {
        String d = "d";
        // The id is stored as a NoteDao param under the key "d". The first call, when the param is
        // empty or missing, generates a random UUID and saves it. Later calls return that same
        // value.
        String cachedDid = NoteDao.getParamValue(d);
        if (TextUtils.isEmpty(cachedDid)) {
            cachedDid = UUID.randomUUID().toString();
            NoteDao.saveParam(d, cachedDid);
        }
        return cachedDid;
    }

    // Creates the file holding only the UTF-8 byte order mark
    public static boolean createUtf8BomFile(String filePath) {
        // FileOutputStream without append truncates an existing file, so any earlier content is
        // replaced by just the three marker bytes. Any exception, for example a missing parent
        // directory, is turned into a false return, and the stream is closed in every case.
        File target = new File(filePath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(target);
            outputStream.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
            outputStream.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }

    public static boolean appendLineToFile(String filePath, String content) {
        File target = new File(filePath);
        BufferedWriter writer = null;
        try {
            // Passing true to FileWriter appends, so lines written after createUtf8BomFile follow
            // the marker. This FileWriter constructor uses the platform default charset. A newline
            // is added after each call's content.
            FileWriter fw = new FileWriter(target, true);
            writer = new BufferedWriter(fw);
            writer.write(content);
            writer.newLine();
            writer.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    public static void openCountPage() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(CountActivity.class);
    }

    public static boolean isVip() {
        // The result is true when the cached user's VIP status is zero or greater. It reads
        // UserCache only and makes no network request.
        return UserCache.getCachedUserInfo().getVipStatus() >= 0;
    }

    public static void startSyncCount() {
        // All three callbacks are empty, so neither success nor failure of updateCounts reaches
        // the caller.
        new SynCount() {
            @Override
            public void onBackupSuccess() {
            }

            @Override
            public void onUpdateSuccess() {
            }

            @Override
            public void onError(String message) {
            }
        }.updateCounts();
    }

    public static void openVip() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(VipActivity.class);
    }

    public static void openExport() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(ExportActivity.class);
    }

    public static void openSearch() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), NoteSearchActivity.class));
    }

    public static String getThemeImage(long bookId) {
        // The key ends with the book id, so each book keeps its own theme image. saveThemeImage
        // builds the same key.
        String k = "6b38e39168071cxe2588ad4f41da9148_" + bookId;
        String theme = SPUtils.getInstance().getString(k);
        // An empty or missing value falls back to the default theme image under the static host.
        if (TextUtils.isEmpty(theme))
            return OssConfig.staticHost("https://static.example") + "/image/note/theme/default.jpg";
        return theme;
    }

    public static void saveThemeImage(long bookId, String image) {
        String k = "6b38e39168071cxe2588ad4f41da9148_" + bookId;
        // The preference write happens before ThemeImageHolder is updated.
        SPUtils.getInstance().put(k, image);
        // ThemeImageHolder receives the new image right after it is saved.
        ThemeImageHolder.setThemeImage(image);
    }

    public static void startSyncAndCheckVip() {
        // Unlike startSyncCount, this calls backupCounts. Only onBackupSuccess does any work.
        new SynCount() {
            @Override
            public void onBackupSuccess() {
                isVip();
            }

            @Override
            public void onUpdateSuccess() {
            }

            @Override
            public void onError(String message) {
            }
        }.backupCounts();
    }

    public static void openTodayQuickNote() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        // Today's date is formatted with the same pattern that NoteQuickActivity receives in the
        // "time" extra from openQuickNoteAt.
        openQuickNoteAt(DateUtils.formatTime(System.currentTimeMillis(), "yyyy年MM月dd日"));
    }

    public static void openQuickNoteAt(String date) {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        Intent intent = new Intent(ActivityUtils.getTopActivity(), NoteQuickActivity.class);
        intent.putExtra("time", date);
        ActivityUtils.startActivity(intent);
    }

    public static void openNoteQuick(TNote note) {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        Intent intent = new Intent(ActivityUtils.getTopActivity(), NoteQuickActivity.class);
        // The whole TNote goes in as an extra, so TNote must be Parcelable or Serializable for
        // this putExtra overload to compile. openNotePreview relies on the same thing.
        intent.putExtra("note", note);
        ActivityUtils.startActivity(intent);
    }

    public static void openNotePreview(TNote note, int request) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), NotePreviewActivity.class);
        intent.putExtra("note", note);
        // The result comes back to the top activity's onActivityResult under the given request
        // code.
        ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, request);
    }

    @SuppressLint("SetTextI18n")
    public static void setDateLabel(TextView textView, long time) {
        // days counts from the note's time to now. It is 0 for today, 1 for yesterday and 2 for
        // the day before. Any other value, including a negative one for a future time, shows the
        // day of the month followed by the day-unit string.
        int days = DateUtils.daysBetween(new Date(time), new Date());
        String dateText;
        if (days == 0) {
            dateText = ColorUtils.getString(StringRes.today);
        } else if (days == 1) {
            dateText = ColorUtils.getString(StringRes.yesterday);
        } else if (days == 2) {
            dateText = ColorUtils.getString(StringRes.dayBeforeYesterday);
        } else {
            dateText = DateUtils.formatTime(time, "dd") + ColorUtils.getString(StringRes.dayUnit);
        }
        textView.setText(dateText);
    }

    public static void setAmountText(TextView textView, double amount) {
        // Negative amounts use the negative colour; zero and positive amounts use the positive
        // one. The text uses the pattern "0.##", so a whole number shows no decimals.
        textView.setTextColor(ColorUtils.getColor(amount < 0 ? ColorRes.negativeColor : ColorRes.positiveColor));
        textView.setText(NumberUtils.formatNumber(amount, "0.##"));
    }

    public static void openCoinsPay(int price) {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        Intent intent = new Intent(ActivityUtils.getTopActivity(), CoinsPayActivity.class);
        // The price is passed as an int extra under "price" for CoinsPayActivity to read.
        intent.putExtra("price", price);
        ActivityUtils.startActivity(intent);
    }

    public static void openPicture() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(PictureActivity.class);
    }

    public static void openFilePage() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), FileActivity.class));
    }

    public static void openInput(int request) {
        // The input screen's result returns to the top activity under the request code. The
        // transition override is applied right after the start call, because it only affects the
        // transition just requested.
        ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), InputActivity.class, request);
        ActivityUtils.getTopActivity().overridePendingTransition(AttrIds.attrPrimary, AttrIds.attrSecondary);
    }

    public static void openSelectClass(Object context, int type, int request) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectClassActivity.class);
        intent.putExtra("type", type);
        // If the caller is a Fragment, the fragment starts the activity, so the result goes to
        // that fragment's onActivityResult. Any other object falls back to the top activity. The
        // Intent is still built with the top activity as its context.
        if (context instanceof Fragment) {
            ((Fragment) context).startActivityForResult(intent, request);
        } else {
            ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, request);
        }
    }

    public static void openSyncWithVip() {
        // The sync screen opens only through guardVip, so the login check and the VIP check both
        // apply.
        VipAction action = new VipAction() {
            @Override
            public void run() {
                openSyncActivity();
            }
        };
        guardVip(action);
    }

    // Runs the action only for a logged-in VIP user, otherwise opens login or the VIP page
    public static void guardVip(VipAction action) {
        // Order matters: login is checked before VIP. A logged-out user goes to login even if the
        // cached VIP status would pass.
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        if (!AppNavigator.isVip()) {
            openVip();
            return;
        }
        action.run();
    }

    private static void openSyncActivity() {
        ActivityUtils.startActivity(SynActivity.class);
    }

    public interface VipAction {
        void run();
    }

    public static void openSelectCount(Object context, String title, int request) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), SelectCountActivity.class);
        intent.putExtra("title", title);
        // This routes the result the same way as openSelectClass: to the fragment when one is
        // given, otherwise to the top activity.
        if (context instanceof Fragment) {
            ((Fragment) context).startActivityForResult(intent, request);
        } else {
            ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, request);
        }
    }

    public static void openBudgetClassifyDetail(String classify, String month, BudgetData budget) {
        // The Detail and Add screens receive the same three keys. The budget travels as a
        // Serializable, so BudgetData must implement Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("classify", classify);
        bundle.putString("date", month);
        bundle.putSerializable("budget", budget);
        ActivityUtils.startActivity(bundle, ActivityUtils.getTopActivity(), BudgetClassifyDetailActivity.class);
    }

    public static void openBudgetClassifyAdd(String classify, String month, BudgetData budget) {
        Bundle bundle = new Bundle();
        bundle.putString("classify", classify);
        bundle.putString("date", month);
        bundle.putSerializable("budget", budget);
        ActivityUtils.startActivity(bundle, ActivityUtils.getTopActivity(), BudgetClassifyAddActivity.class);
    }

    public static void openAuto() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), AutoActivity.class));
    }

    public static void openClassifyRules() {
        // No login check is made here, unlike openAuto.
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), ClassifyRulesActivity.class));
    }

    public static void openAutoSupportApp() {
        ActivityUtils.startActivity(new Intent(ActivityUtils.getTopActivity(), AutoSupportAppActivity.class));
    }

    public static void openAddCount(TCount count, int request) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), AddCountActivity.class);
        // The count passed in goes under the "count" extra. AddCountActivity reports back through
        // the request code.
        intent.putExtra("count", count);
        ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, request);
    }

    public static void openAddBook(BookData book, int request) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), AddBookActivity.class);
        // The book goes under the "data" extra. The result returns to the top activity through the
        // request code.
        intent.putExtra("data", book);
        ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, request);
    }

    public static void openNoteDetail(String title, List<TNote> notes) {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        Intent intent = new Intent(ActivityUtils.getTopActivity(), NoteDetailActivity.class);
        // The list goes in as a Gson JSON string instead of a list extra, so NoteDetailActivity
        // must parse it back into TNote objects.
        intent.putExtra("notes", GsonUtils.toJson(notes));
        intent.putExtra("title", title);
        ActivityUtils.startActivity(intent);
    }
    public static void ensureLogin(Runnable action) {
        // This is the same login gate used by the screen methods, applied to any caller-supplied
        // action. The action runs synchronously on the calling thread.
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        action.run();
    }

    public static void openUserInfo() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        // The cached user's name is passed along with the route under "name".
        ARouter.getInstance().build("/user/info").withString("name", UserCache.getCachedUserInfo().getName()).navigation();
    }

    public static void openSettings() {
        if (!CommConfig.hasExpireTime()) {
            openLogin();
            return;
        }
        ARouter.getInstance().build("/user/set").navigation();
    }

    // The bill screen carries the CSV export; index picks its starting tab
    public static void openExport(String date, int index) {
        // This delegates to openChart, so the login check and the "index" and "selectDate" extras
        // come from there.
        openChart(date, index);
    }

    // There is no import in the app: the entry opens its help article
    public static void openImport(int helpId) {
        // No login check is made here; the id is handed straight to the help-detail route.
        openHelpDetail(helpId);
    }

    public static boolean createFile(String filePath) {
        // This delegates to createUtf8BomFile and returns its result.
        return createUtf8BomFile(filePath);
    }

    public static boolean appendLine(String filePath, String content) {
        // This delegates to appendLineToFile and returns its result.
        return appendLineToFile(filePath, content);
    }

    // Older months of the bill are for logged-in VIP users
    public static boolean isUnlocked() {
        // Because && short-circuits, isVip is not read when the user is not logged in.
        return CommConfig.hasExpireTime() && isVip();
    }

    public static void showUnlockPrompt() {
        // The positive button only dismisses the dialog. The neutral button dismisses it and then
        // opens the VIP page, which repeats the login check.
        new DialogBuilder(ActivityUtils.getTopActivity())
                .setTitle("会员功能")
                .setMessage("开通会员后可查看全部月份的账单")
                .setPositiveButton(new DialogButton("取消", (dialog, which) -> dialog.dismiss()))
                .setNeutralButton(new DialogButton("开通会员", (dialog, which) -> {
                    dialog.dismiss();
                    openVip();
                }))
                .build();
    }

    // A locked row (non-VIP list) leads to the VIP page
    public static void openItemAction() {
        // This shows the unlock dialog. The VIP page opens only if the user picks its button.
        showUnlockPrompt();
    }

    // VIP users get the action at once, others after a rewarded video
    public static void showRewardThen(Runnable action) {
        // Non-VIP users get the action only in onReward. Closing the video without a reward, or a
        // load error, leaves the action unrun; an error also shows a toast.
        if (isVip()) {
            action.run();
            return;
        }
        new PunchAdManager().loadRewardVideo(ActivityUtils.getTopActivity(), new RewardVideoListener() {
            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onError(Exception e) {
                ToastUtils2.showToast("视频加载失败，请稍后重试");
            }

            @Override
            public void onReward() {
                action.run();
            }
        });
    }

    // App-specific external storage needs the storage permission only before Android 10
    public static void runWithPermission(Runnable action) {
        // From API 29 (Q) on, the action runs at once without any check. On older versions it runs
        // at once only if write permission is already granted. Otherwise it runs after the user
        // grants the request, and a denial shows a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            action.run();
            return;
        }
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        action.run();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils2.showToast("没有存储权限，无法导出");
                    }
                })
                .request();
    }
}
