/*
 * Describes one HTTP request fluently and launches it. url() creates an instance, chained setters
 * add parameters, files, a tag or a target file, and a terminal post, get, upload or download
 * hands the object to the HttpLoader singleton. The loader reads it through the package-private
 * getters.
 */
package com.zenraria.common.network;

import android.text.TextUtils;

import app.screen.LogUtils;
import app.screen.SignUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpOptions {

    private String url;

    private Map<String, String> params;

    private long connectTimeout = 9000;

    private long readTimeout = 10000;

    private File file;

    private Map<String, File> files;

    private Object tag;

    private HttpOptions() {
    }

    public static HttpOptions url(String url) {
        HttpOptions options = new HttpOptions();
        options.url = url;
        // params starts as an empty map so the params methods can add to it without null checks,
        // and the interceptor always receives a map.
        options.params = new HashMap<>();
        return options;
    }

    public static void cancel(Object tag) {
        HttpLoader.getInstance().cancel(tag);
    }

    public HttpOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpOptions log() {
        LogUtils.logMessage(url + "?" + SignUtils.buildQuery(params));
        return this;
    }

    public HttpOptions params(Map<String, String> params) {
        // Entries are merged, so a key given again overwrites its earlier value; a null or empty
        // map changes nothing.
        if (params == null || params.isEmpty()) {
            return this;
        }
        this.params.putAll(params);
        return this;
    }

    public HttpOptions params(String key, String value) {
        // A null value or an empty key is skipped silently rather than stored.
        if (value == null || TextUtils.isEmpty(key)) {
            return this;
        }
        this.params.put(key, value);
        return this;
    }

    public HttpOptions addFile(String key, File file) {
        // files stays null until the first addFile, and an upload with no added files is rejected
        // with CODE_BAD_PARAMS.
        if (files == null) {
            files = new HashMap<>();
        }
        files.put(key, file);
        return this;
    }

    /**
     * The same field is the download destination and, for upload, a file that must exist before
     * the request is sent.
     */
    public HttpOptions downLoadFile(File file) {
        this.file = file;
        return this;
    }

    public HttpOptions connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpOptions readTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    String getUrl() {
        return url;
    }

    Map<String, String> getParams() {
        return params;
    }

    File getFile() {
        return file;
    }

    Map<String, File> getFiles() {
        return files;
    }

    long getConnectTimeout() {
        return connectTimeout;
    }

    long getReadTimeout() {
        return readTimeout;
    }

    public void post(HttpCallBack back) {
        HttpLoader.getInstance().post(this, back);
    }

    public void get(HttpCallBack back) {
        HttpLoader.getInstance().get(this, back);
    }

    public void upload(HttpCallBack back) {
        HttpLoader.getInstance().upload(this, back);
    }

    public void download(HttpCallBack back) {
        HttpLoader.getInstance().download(this, back);
    }

    public Object getTag() {
        return tag;
    }
}
