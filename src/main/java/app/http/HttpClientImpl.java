/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and reports each outcome to an
 * HttpCallBack on the handler's thread. post and download go to execute, which checks the network,
 * the URL scheme and the target file. dispatch then runs the global interceptor, builds the OkHttp
 * request, tags it and enqueues it. Every result, including early rejections, goes through
 * deliver, which packs a code, an optional body string and the callback into a Message for
 * ResponseHandler.
 */
package app.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.constants.HttpConstants;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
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

import app.screen.FileUtils;
import app.screen.LogUtils;
import app.screen.NetworkUtils;
import app.screen.SignUtils;

public class HttpClientImpl implements HttpClient {

    /**
     * volatile, so the double-checked lazy init in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HttpClient instance;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first calls getInstance. Every callback later runs on that thread, and that first call
     * must come from a thread that has a Looper.
     */
    private Handler handler;
    private OkHttpClient client;
    private final long connectTimeout = 9000L;
    private final long readTimeout   = 10000L;

    private HttpClientImpl(){
        handler = new ResponseHandler();
        client = createClient(connectTimeout, readTimeout);
    }

    public static HttpClient getInstance(){
        if (instance == null){
            synchronized (HttpClientImpl.class){
                if (instance == null){
                    instance = new HttpClientImpl();
                }
            }
        }

        return instance;
    }

    @Override
    public void post(RequestBuilder request, HttpCallBack callBack) {
        execute("post", request, callBack);
    }

    @Override
    public void download(RequestBuilder request, HttpCallBack callBack) {
        execute("download", request, callBack);
    }

    @Override
    public void cancel(Object tag) {
        // Both the waiting queue and the running set are scanned because a call can be in either.
        // Tags are compared with equals, not identity.
        if (tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    private void execute(String methodName, RequestBuilder request, HttpCallBack callBack){
        if (!NetworkUtils.isNetworkAvailable()){
            deliver(HttpConstants.CODE_BAD_NET, null, callBack);
            return;
        }
        
        if (TextUtils.isEmpty(request.getUrl()) || (!request.getUrl().startsWith("http://") && !request.getUrl().startsWith("https://"))){
            deliver(HttpConstants.CODE_BAD_PARAMS, null, callBack);
            return;
        }

        switch (methodName){
            case "post":
                break;
            // A download only needs a File object; the file need not exist yet, since writeFile
            // fills it.
            case "download":
                if(request.getFile() == null){
                    deliver(HttpConstants.CODE_FILE_NO_FOUND, null, callBack);
                    return;
                }
                break;
            case "upload":
                if (request.getFile() == null || !request.getFile().exists()){
                    deliver(HttpConstants.CODE_FILE_NO_FOUND, null, callBack);
                    return;
                }

                if (request.getFiles() == null || request.getFiles().isEmpty()){
                    deliver(HttpConstants.CODE_BAD_PARAMS, null, callBack);
                    return;
                }
                break;
            default:
                break;
        }

        dispatch(methodName, request, callBack);
    }

    /**
     * The interceptor gets the RequestBuilder, whose params map is live, so params it adds are
     * included when the body is built below.
     */
    private void dispatch(String methodName, RequestBuilder request, HttpCallBack callBack){
        HttpInterceptor interceptor = HttpInterceptorHolder.interceptor;
        if (null != interceptor) interceptor.onRequest(request);

        Request.Builder builder = null;
        switch (methodName){
            case "get":
                builder = buildGetBody();
                builder.url(request.getUrl() + "?" + SignUtils.buildQuery(request.getParams()));
                break;
            case "post":
                builder = buildFormBody(request.getParams());
                builder.url(request.getUrl());
                break;
            case "download":
                builder = new Request.Builder();
                builder.url(request.getUrl());
                break;
            case "upload":
                builder = buildMultipartBody(request.getParams(), request.getFiles());
                builder.url(request.getUrl());
                break;
            default:
                break;
        }

        builder.tag(request.getTag());

        client.newCall(builder.build()).enqueue(new Callback(){

            String method;
            RequestBuilder request;
            HttpCallBack callBack;

            // Stores the method name, request and callback in fields and returns this same object,
            // so enqueue receives an already filled Callback.
            public Callback configure(String methodName, RequestBuilder b, HttpCallBack cb){
                this.method = methodName;
                this.request = b;
                this.callBack = cb;
                return this;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200, including other 2xx codes such as 204, closes the
                // unread body and delivers the HTTP status itself as the code.
                if (response.code() != 200) {
                    response.body().close();
                    deliver(response.code(), null, callBack);
                    return;
                }

                if ("download".equals(method)) {
                    writeFile(request.getFile(), response, callBack);
                }else {
                    try {
                        deliver(HttpConstants.CODE_SUCCESS, response.body().string(), callBack);
                    } catch (IOException e) {
                        onFailure(call, e);
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp reports a call cancelled through cancel(tag) as an IOException with the
                // message "Canceled". Such calls end here with no delivery, so their callback is
                // never invoked.
                if ("Canceled".equals(e.getMessage())) return;

                LogUtils.logException(e);
                deliver(HttpConstants.CODE_FAILURE, null, callBack);
            }

        }.configure(methodName, request, callBack));


    }

    /**
     * Reads the whole body into memory, then reports CODE_SUCCESS or CODE_FAILURE according to the
     * save result; no body text is passed on.
     */
    private void writeFile(File file, Response response, HttpCallBack callBack) throws IOException {
        byte[] bytes = response.body().bytes();
        int code = FileUtils.saveBytes(file.getAbsolutePath(), bytes) ? HttpConstants.CODE_SUCCESS : HttpConstants.CODE_FAILURE;
        deliver(code, null, callBack);
    }

    /**
     * what carries the code; the bundle holds the body text under "result" (null for failures and
     * downloads) and the callback under "callBack", the keys ResponseHandler reads back.
     */
    private void deliver(int code, String message, HttpCallBack callBack){
        Message msg = Message.obtain();
        msg.what = code;

        Bundle bundle = new Bundle();
        bundle.putString("result", message);
        bundle.putSerializable("callBack", callBack);

        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Each param becomes a url-encoded form field; an empty map still yields a POST with an empty
     * form.
     */
    private Request.Builder buildFormBody(Map<String, String> params) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Object key : params.keySet()) {
            formBuilder.add((String) key, params.get(key));
        }
        return new Request.Builder().post(formBuilder.build());
    }

    private Request.Builder buildGetBody(){
        return new Request.Builder();
    }

    /**
     * File parts come first, each under its map key with the file's name as filename and a fixed
     * media type, followed by the plain text fields.
     */
    private Request.Builder buildMultipartBody(Map<String, String> params, Map<String, File> files) {
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Iterator<String> it = files.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            File file = files.get(key);
            MediaType mediaType = MediaType.parse("downLoadFile/*");
            RequestBody fileBody = RequestBody.create(mediaType, file);

            bodyBuilder.addFormDataPart(key, file.getName(), fileBody);
        }
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            bodyBuilder.addFormDataPart(key, params.get(key));
        }
        return new Request.Builder().post(bodyBuilder.build());
    }

    /**
     * The jar's cookie list is static, so it is shared with any other PersistentCookieJar
     * instance.
     */
    private OkHttpClient createClient(long connectTimeout, long readTimeout){
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)    //连接超时时长
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)     //读取超时时长
                .cookieJar(new PersistentCookieJar())
                .build();
    }

}
