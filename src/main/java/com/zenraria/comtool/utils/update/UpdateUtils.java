/*
 * Checks the server for a newer release of this app and, when one exists, offers it in a dialog.
 * From there the user can either open an installed app market or download and install the APK.
 * checkUpdateFromServer must run first, because it saves the Activity in a field that the dialog
 * and the download code both use later. The flow goes from the request to the version comparison,
 * then the update dialog, then the market or the download, with a progress dialog during the
 * download and an install prompt after it.
 */
package com.zenraria.comtool.utils.update;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ProgressBar;

import app.screen.AppUtils;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import comtoolres.StringIds;
import app.config.AppConfig;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import app.http.HttpClientImpl;
import app.http.RequestBuilder;
import res.ColorUtils;
import urls.ApiPaths;
import app.screen.AppInfoUtils;
import app.screen.JsonUtils;
import app.screen.ToastUtils2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

public class UpdateUtils {
    /**
     * Set only by checkUpdateFromServer; buildUpdateDialog and downloadApk build their dialogs on
     * it.
     */
    private Activity activity;

    private void buildUpdateDialog(ProductBean info) {
        DialogBuilder builder = new DialogBuilder(activity);
        // The title appends the server version, e.g. "(v5.1.0)".
        builder.setTitle(ColorUtils.getString(StringIds.UPDATE_TITLE) + "(v" + info.getVersion() + ")");
        builder.setMessage(info.getUpdate_content());
        // The positive slot carries the cancel label and only closes the dialog.
        builder.setPositiveButton(new DialogButton(ColorUtils.getString(StringIds.CANCEL), (dialog, which) -> {
            dialog.dismiss();
        }));

        builder.setNeutralButton(new DialogButton(
                ColorUtils.getString(StringIds.UPDATE_NOW),
                (dialog, which) -> {
                    // Open the first installed market that is enabled, otherwise download the APK
                    JSONArray marketArray = JsonUtils.toJSONArray(info.getMarket());
                    boolean isOpen = false;
                    // A null market list runs zero iterations and falls through to the download.
                    for (int i = 0; i < (marketArray == null ? 0 : marketArray.length()); i++) {
                        JSONObject market = JsonUtils.getJSONObject(marketArray, i);
                        String packageName = JsonUtils.getString(market, "packageName", "");
                        boolean isShow = JsonUtils.getBoolean(market, "isShow", false);
                        // An entry is used only when its package is installed and its isShow flag
                        // is true; an installed entry with isShow false is skipped and the search
                        // continues.
                        if (!AppUtils.isAppInstalled(packageName)) {
                            continue;
                        }
                        if (isShow) {
                            AppUtils.openMarket(activity, activity.getPackageName(), packageName);
                            isOpen = true;
                            break;
                        }
                    }
                    // When a market opens, the dialog stays up; it is dismissed only on the
                    // download path.
                    if (!isOpen) {
                        downloadApk(info.getUpdate_url());
                        dialog.dismiss();
                    }
                }));

        builder.build().show();
    }

    /** Compares dotted versions part by part as numbers, so 5.0.10 is newer than 5.0.4. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing parts count as 0, so 5.0 equals 5.0.0; a non-numeric part makes
            // Integer.parseInt throw NumberFormatException.
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    public void checkUpdate(Activity activity) {
        // Passes false, so the check stays silent when no update is found.
        checkUpdateFromServer(activity, false);
    }

    public void checkUpdateFromServer(final Activity activity, final boolean isAlert) {
        this.activity = activity;
        HttpCallBack callback = new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) return;
                ProductBean info = JsonUtils.fromJson(result.getData(), ProductBean.class);
                // An equal or newer local version ends here, e.g. local 5.0.10 against server
                // 5.0.4 compares as 1; only when isAlert is set does a toast appear.
                if (compareVersions(AppInfoUtils.getVersionName(), info.getVersion()) >= 0) {
                    if (isAlert)
                        ToastUtils2.showToast("暂无更新");
                    return;
                }
                buildUpdateDialog(info);
            }

            @Override
            public void onFailure(int code) {

            }
        };
        RequestBuilder.create(ApiPaths.PRODUCT_INFO).addParam("name", AppInfoUtils.getAppLabel()).execute(callback);
    }

    public void downloadApk(String url) {
        // A null or empty URL returns without showing anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Dialog dialog;
        try {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setTitle("正在下载中");
            builder.setContentView2(new ProgressBar(activity));
            dialog = builder.build();
            // Not cancelable, so the progress dialog stays up until a download callback dismisses
            // it.
            dialog.setCancelable(false);
            dialog.show();
            String fileDir = AppConfig.app.getExternalCacheDir().getPath();
            String fileName = "app_update.apk";
            // A fixed name in the external cache dir, so every download writes to the same path.
            final File file = new File(fileDir, fileName);
            HttpClientImpl.getInstance().download(RequestBuilder.create(url).setFile(file), new HttpCallBack() {
                @Override
                public void onSuccess(HttpResult result) {
                    dialog.dismiss();
                    DialogBuilder builder2 = new DialogBuilder(activity);
                    builder2.setMessage("下载完成")
                            .setNeutralButton(new DialogButton("立即安装", (neutralButton, neutralWhich) -> {
                                neutralButton.dismiss();
                                // Installs from the same File object the download wrote to.
                                com.blankj.utilcode.util.AppUtils.installApp(file);
                            })).build().show();
                }

                @Override
                public void onFailure(int code) {
                    ToastUtils2.showToast("更新失败");
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any exception while building the dialog or starting the download, such as a null
            // external cache dir, ends with the failure toast.
            ToastUtils2.showToast("更新失败");
        }
    }
}
