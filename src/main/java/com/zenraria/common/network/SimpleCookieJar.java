/*
 * Keeps the cookies from the latest saved response in one static list shared by all jar instances.
 * It attaches the matching ones to outgoing OkHttp requests and mirrors them into the WebView
 * CookieManager. Config.mContext must be set before cookies are saved, since syncing uses it.
 */
package com.zenraria.common.network;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zenraria.common.base.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class SimpleCookieJar implements CookieJar {

    private static List<Cookie> cookies;

    public static List<Cookie> getCookies() {
        if (cookies == null) {
            return new ArrayList<>();
        }
        return cookies;
    }


    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        // The list is replaced rather than merged, so cookies saved from earlier responses are
        // dropped.
        SimpleCookieJar.cookies = list;
        synCookies(httpUrl.url().toString());
    }


    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            if (cookie.matches(httpUrl)) {
                matching.add(cookie);
            }
        }
        return matching;
    }


    public void synCookies(String url) {
        CookieSyncManager.createInstance(Config.mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All WebView cookies are cleared first; then each stored cookie with a non-empty name and
        // a value that is neither empty nor a quoted empty string is set as name=value against the
        // response URL.
        cookieManager.removeAllCookie();
        for (Cookie cookie : getCookies()) {
            String name = cookie.name();
            String value = cookie.value();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value) && !"\"\"".equals(value)) {
                cookieManager.setCookie(url,
                        new StringBuilder(name).append("=").append(value).toString());
            }
        }
        CookieSyncManager.getInstance().sync();
    }
}
