/*
 * Stores the cookies OkHttp receives and mirrors them into the WebView CookieManager.
 * saveFromResponse swaps the list and then calls syncCookies with the response URL, while
 * loadForRequest filters that same list by each request URL using Cookie.matches.
 */
package app.http;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import app.config.AppConfig;

/**
 * One static cookie list shared by all clients. Each response replaces the whole list, and each
 * request only gets the cookies that match its URL.
 */
public final class PersistentCookieJar implements CookieJar {

    private static List<Cookie> cookies;
    /**
     * Returns a fresh empty list until a response has stored cookies, so callers never see null.
     */
    public static List<Cookie> getCookies(){
        if (cookies == null) return new ArrayList<>();
        return cookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        PersistentCookieJar.cookies = cookies;
        syncCookies(url.url().toString());
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : getCookies()) {
            if (cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    public void syncCookies(String url) {

        // Clears every WebView cookie first, then writes only name=value pairs for the given URL,
        // dropping domain, path and expiry. A cookie with an empty name or value, or the literal
        // value "" (two quote marks), is skipped.
        CookieSyncManager.createInstance(AppConfig.app);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();

        List<Cookie> list = getCookies();
        for (Cookie cookie : list) {

            String cookieName = cookie.name();
            String cookieValue = cookie.value();
            if ((!TextUtils.isEmpty(cookieName)) && (!TextUtils.isEmpty(cookieValue)) && (!"\"\"".equals(cookieValue))) {
                cookieManager.setCookie(url, cookieName + "=" + cookieValue);
            }
        }

        CookieSyncManager.getInstance().sync();
    }


}
