/*
 * Fetches the theme list for a location and store version, then hands the parsed ThemeBean list,
 * or an error message, to a caller-supplied callback. loadThemes stores the callback in a field
 * that the response handler reads later. Every request carries the fixed tag "ThemeApi", which
 * logTag uses to cancel them all at once.
 */
package com.zenraria.comtool.utils.theme;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import java.util.List;

import app.http.RequestBuilder;
import urls.ApiPaths;
import app.screen.JsonUtils;

/**
 * 主题相关的
 */
public class ThemeApi {
    private ThemeApi() {

    }

    public static ThemeApi getInstance() {
        return new ThemeApi();
    }

    /**
     * Replaced on each loadThemes call, so a second load on the same instance would send both
     * responses to the newer callback.
     */
    private ThemeCallback callback;

    /**
     * Cancels the pending theme requests.
     */
    public static void logTag() {
        RequestBuilder.cancelRequests("ThemeApi");
    }

    public void loadThemes(String location, String versionName, ThemeCallback callback) {
        this.callback = callback;
        RequestBuilder.create(ApiPaths.THEME_LIST)
                .addParam("location", location)
                .addParam("store_version", versionName)
                .setTag("ThemeApi")
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        if (!result.isSuccess()) {
                            ThemeApi.this.callback.onError(result.getMsg());
                            return;
                        }

                        // The themes sit in the "page" array of the response data.
                        List<ThemeBean> list = JsonUtils.fromJsonList(
                                JsonUtils.getJSONArray(result.getData(), "page"), ThemeBean[].class);
                        ThemeApi.this.callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(int code) {
                        // Transport failures reach onError as text such as "code:404".
                        ThemeApi.this.callback.onError("code:" + code);
                    }
                });
    }

    public interface ThemeCallback {
        void onSuccess(List<ThemeBean> list);

        void onError(String msg);
    }
}
