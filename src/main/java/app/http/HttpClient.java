/*
 * Contract for asynchronous form posts, file downloads and cancelling calls by tag.
 */
package app.http;

import com.zenraria.common.network.HttpCallBack;

public interface HttpClient  {
    void post(RequestBuilder param, HttpCallBack callBack);
    void download(RequestBuilder param, HttpCallBack callBack);
    void cancel(Object tag);
}
