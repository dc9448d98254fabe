/*
 * Collects the URL, form params, tag and optional target file for one request. It then hands
 * itself to the shared HttpClientImpl, which reads it back through the package-private getters.
 */
package app.http;

import android.text.TextUtils;

import com.zenraria.common.network.HttpCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {

    private File file;
    private Map<String, String> params;
    private Map<String, File> files;
    private String url;
    private Object tag;
    private long connectTimeout = 9000L;
    private long readTimeout   = 10000L;

    private RequestBuilder() {}

    /**
     * params starts as an empty map, so getParams never returns null for a created builder.
     */
    public static RequestBuilder create(String url){
        RequestBuilder builder = new RequestBuilder();
        builder.url = url;
        builder.params = new HashMap<>();
        return builder;
    }

    public static void cancelRequests(Object tag){
        HttpClientImpl.getInstance().cancel(tag);
    }

    public RequestBuilder setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * Pairs with a null value or an empty name are dropped; a repeated name overwrites the earlier
     * value.
     */
    public RequestBuilder addParam(String name, String value) {
        if (value != null && !TextUtils.isEmpty(name)) params.put(name, value);
        return this;
    }

    public RequestBuilder addParams(Map<String, String> params) {
        // putAll lets keys in the given map overwrite values already added.
        if (params != null && !params.isEmpty()) this.params.putAll(params);
        return this;
    }

    /**
     * Always goes through post, so the request is sent as a form POST with the current params.
     */
    public void execute(HttpCallBack callBack) {
        HttpClientImpl.getInstance().post(this, callBack);
    }

    public RequestBuilder setTag(Object tag){
        this.tag = tag;
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Object getTag() {
        return tag;
    }

    String getUrl(){
        return url;
    }

    File getFile() {
        return file;
    }

    Map<String, File> getFiles() {
        return files;
    }

}
