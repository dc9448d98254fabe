/*
 * Sends GET, form POST, multipart upload and download requests on one shared OkHttp client. A call
 * enters through a public method, is validated in checkExecute, built and enqueued in execute, and
 * its outcome goes from OkHttp's callback thread through handler() as a Message, so HttpCallBack
 * runs on the handler's thread. Validation failures never reach the network and report through the
 * same path. Requests carry the options' tag so cancel can find them.
 */
package com.zenraria.common.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.screen.NetworkUtils;
import app.screen.LogUtils;
import com.zenraria.common.utils.SDUtils;
import app.screen.SignUtils;
import com.zenraria.common.constants.HttpConstants;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpLoader implements IHttpLoader {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built loader to
     * other threads.
     */
    private static volatile IHttpLoader mInstance;

    /**
     * Fixed client-wide timeouts in milliseconds, applied once when the client is built.
     */
    private final long mConnectTimeout = 9000;

    private final long mReadTimeout = 10000;

    private Handler mHandler;
    private OkHttpClient mOkHttpClient;
    private static final String GET = "get";
    private static final String POST = "post";
    private static final String UPLOAD = "upload";
    private static final String DOWNLOAD = "download";

    private HttpLoader() {
        // HttpHandler uses the no-argument Handler constructor, so it binds to the Looper of
        // whichever thread first calls getInstance; that thread must have a Looper, and callbacks
        // run there.
        mHandler = new HttpHandler();
        mOkHttpClient = newOkHttpClient(mConnectTimeout, mReadTimeout);
    }

    public static IHttpLoader getInstance() {
        if (mInstance == null) {
            synchronized (HttpLoader.class) {
                if (mInstance == null) {
                    mInstance = new HttpLoader();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void post(HttpOptions options, HttpCallBack back) {
        checkExecute(POST, options, back);
    }

    @Override
    public void get(HttpOptions options, HttpCallBack back) {
        checkExecute(GET, options, back);
    }

    @Override
    public void upload(HttpOptions options, HttpCallBack back) {
        checkExecute(UPLOAD, options, back);
    }

    @Override
    public void download(HttpOptions options, HttpCallBack back) {
        checkExecute(DOWNLOAD, options, back);
    }

    @Override
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        // Both waiting and in-flight calls are scanned, since a tagged call may be in either list;
        // matching uses equals on the request tag.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure stops the request: no connection gives
     * CODE_BAD_NET, a missing or non-http(s) URL gives CODE_BAD_PARAMS, then come the
     * method-specific checks.
     */
    private void checkExecute(String method, HttpOptions options, HttpCallBack back) {
        //网络判断
        if (!NetworkUtils.isConnected()) {
            handler(HttpConstants.CODE_BAD_NET, null, back);
            return;
        }
        //url判断
        if (TextUtils.isEmpty(options.getUrl()) || !(options.getUrl().startsWith("http://") || options.getUrl().startsWith("https://"))) {
            handler(HttpConstants.CODE_BAD_PARAMS, null, back);
            return;
        }
        //参数判断
        switch (method) {
            // Upload requires both a file set through downLoadFile that exists on disk and a
            // non-empty files map; only the map's entries are sent.
            case UPLOAD:
                if (options.getFile() == null || !options.getFile().exists()) {
                    handler(HttpConstants.CODE_FILE_NO_FOUND, null, back);
                    return;
                }
                if (options.getFiles() == null || options.getFiles().isEmpty()) {
                    handler(HttpConstants.CODE_BAD_PARAMS, null, back);
                    return;
                }
                break;
            case DOWNLOAD:
                // Download needs only a target File object, which need not exist yet because the
                // body is saved to its path afterward.
                if (options.getFile() == null) {
                    handler(HttpConstants.CODE_FILE_NO_FOUND, null, back);
                    return;
                }
                break;
        }
        execute(method, options, back);
    }

    private void execute(String method, HttpOptions options, HttpCallBack back) {
        // The interceptor can change the parameter map in place before it is encoded into the
        // query, form or multipart body.
        if (HttpConfig.mIntercept != null) {
            HttpConfig.mIntercept.handleParams(options.getParams());
        }
        Request.Builder request = null;
        //参数拼装
        switch (method) {
            case GET:
                request = newGetRequest();
                request.url(options.getUrl() + "?" + SignUtils.buildQuery(options.getParams()));
                break;
            case POST:
                request = newFormBodyRequest(options.getParams());
                request.url(options.getUrl());
                break;
            case UPLOAD:
                request = newMultipartBodyRequest(options.getParams(), options.getFiles());
                request.url(options.getUrl());
                break;
            case DOWNLOAD:
                request = new Request.Builder();
                request.url(options.getUrl());
                break;
        }
        request.tag(options.getTag());
        // An anonymous Callback cannot take constructor arguments, so build() copies the method,
        // options and callback into its fields and returns itself.
        mOkHttpClient.newCall(request.build()).enqueue(new Callback() {
            String method;
            HttpOptions options;
            HttpCallBack callBack;

            public Callback build(String method, HttpOptions options, HttpCallBack callBack) {
                this.method = method;
                this.options = options;
                this.callBack = callBack;
                return this;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than exactly 200 closes the response unread and passes the HTTP
                // status itself as the failure code; a 404 reaches onFailure(404).
                if (response.code() != 200) {
                    response.close();
                    handler(response.code(), null, callBack);
                    return;
                }
                try {
                    if (DOWNLOAD.equals(method)) {
                        executeDownLoad(options.getFile(), response, callBack);
                    } else {
                        handler(HttpConstants.CODE_SUCCESS, response.body().string(), callBack);
                    }
                } catch (IOException e) {
                    // A read error after a cancel produces no callback.
                    if (call.isCanceled()) { //手动取消
                        return;
                    }
                    LogUtils.logException(e);
                    handler(HttpConstants.CODE_FAILURE, null, callBack);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Cancellation is recognised by the exception message "Canceled" and produces no
                // callback; any other transport error becomes CODE_FAILURE.
                if ("Canceled".equals(e.getMessage())) { //手动取消
                    return;
                }
                LogUtils.logException(e);
                handler(HttpConstants.CODE_FAILURE, null, callBack);
            }
        }.build(method, options, back));
    }

    private Request.Builder newGetRequest() {
        Request.Builder request = new Request.Builder();
        return request;
    }

    private void executeDownLoad(File file, Response response, HttpCallBack back) throws IOException {
        // The whole body is buffered in memory before it is written, and the save result alone
        // decides between success and failure.
        byte[] bytes = response.body().bytes();
        if (SDUtils.save(file.getAbsolutePath(), bytes)) {
            handler(HttpConstants.CODE_SUCCESS, null, back);
        } else {
            handler(HttpConstants.CODE_FAILURE, null, back);
        }
    }

    // Timeouts are given in milliseconds
    private OkHttpClient newOkHttpClient(long connectTimeout, long readTimeout) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .cookieJar(new SimpleCookieJar())
                .build();
    }

    private Request.Builder newFormBodyRequest(Map<String, String> params) {
        RequestBody postBody = null;
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        postBody = builder.build();
        return new Request.Builder().post(postBody);
    }


    private Request.Builder newMultipartBodyRequest(Map<String, String> params, Map<String, File> files) {
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : files.keySet()) {
            File downLoadFile = files.get(key);
            // Every file part uses the same fixed media type and the file's own name; parameters
            // follow as plain text parts after all files.
            RequestBody body = RequestBody.create(MediaType.parse("downLoadFile/*"), downLoadFile);
            builder.addFormDataPart(key, downLoadFile.getName(), body);

        }

        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }
        requestBody = builder.build();
        return new Request.Builder().post(requestBody);
    }

    /**
     * Packs each outcome into a fresh Bundle under the keys "result" and "callBack" that
     * HttpHandler reads back; putSerializable requires HttpCallBack to be Serializable.
     */
    private void handler(int code, String result, HttpCallBack back) {
        Message message = Message.obtain();
        message.what = code;
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putSerializable("callBack", back);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }
}
