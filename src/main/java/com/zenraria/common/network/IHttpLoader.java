package com.zenraria.common.network;

/**
 * The request operations of HttpLoader; tags given to cancel are matched against HttpOptions.tag.
 */
public interface IHttpLoader {
    void post(HttpOptions options, HttpCallBack back);

    void get(HttpOptions options, HttpCallBack back);

    void upload(HttpOptions options, HttpCallBack back);

    void download(HttpOptions options, HttpCallBack back);

    void cancel(Object tag);
}
