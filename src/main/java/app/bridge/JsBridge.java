package app.bridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.GsonUtils;
import com.talnetor.note.core.ui.webview.bean.ShowDialogOptions;
import com.talnetor.note.core.ui.webview.bean.ShowModalRes;
import com.talnetor.note.core.utils.UserCache;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import app.screen.CommConfig;
import app.screen.ToastUtils2;
import dialog2.DialogBuilder;
import dialog2.DialogButton;

/**
 * The "native" object the app's web pages call: the signed-in user, a toast, closing the page and
 * a modal dialog whose answer ({confirm, cancel, content}) is passed to a named page callback.
 * Page calls arrive on a binder thread, so each one is moved to the UI thread.
 */
public class JsBridge {
    private final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    /** {"userId":…, "name":…, "vipStatus":…}; userId is 0 when nobody is signed in. */
    @JavascriptInterface
    public String getUserInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("userId", CommConfig.hasExpireTime() ? CommConfig.getExpireTime() : 0);
        info.put("name", UserCache.getCachedUserInfo().getName());
        info.put("vipStatus", UserCache.getCachedUserInfo().getVipStatus());
        return GsonUtils.toJson(info);
    }

    @JavascriptInterface
    public void toast(String message) {
        activity.runOnUiThread(() -> ToastUtils2.showToast(message));
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(activity::finish);
    }

    /**
     * options: {"title", "content", "buttons": [cancel text, confirm text]}; callback: the name of
     * a page function that receives the ShowModalRes JSON.
     */
    @JavascriptInterface
    public void showModal(String options, String callback) {
        ShowDialogOptions dialogOptions = GsonUtils.fromJson(options, ShowDialogOptions.class);
        activity.runOnUiThread(() -> {
            String cancelText = dialogOptions.getButtons().size() > 0 ? dialogOptions.getButtons().get(0) : "取消";
            String confirmText = dialogOptions.getButtons().size() > 1 ? dialogOptions.getButtons().get(1) : "确定";
            new DialogBuilder(activity)
                    .setTitle(dialogOptions.getTitle())
                    .setMessage(dialogOptions.getContent())
                    .setPositiveButton(new DialogButton(cancelText, (dialog, which) -> {
                        dialog.dismiss();
                        answer(callback, new ShowModalRes(false, true, null));
                    }))
                    .setNeutralButton(new DialogButton(confirmText, (dialog, which) -> {
                        dialog.dismiss();
                        answer(callback, new ShowModalRes(true, false, null));
                    }))
                    .build();
        });
    }

    private void answer(String callback, ShowModalRes res) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        WebView webView = findWebView(activity.getWindow().getDecorView());
        if (webView != null) {
            webView.evaluateJavascript(callback + "(" + GsonUtils.toJson(res) + ")", null);
        }
    }

    /** The page's WebView, found in the activity's view tree. */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
