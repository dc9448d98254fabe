/*
 * Declares the two outcomes a request reports: a parsed result on success, or an integer status
 * code on failure.
 */
package com.zenraria.common.network;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * 网络请求回调
 */
public abstract class HttpCallBack implements Serializable {

    public abstract void onSuccess(HttpResult result) throws UnsupportedEncodingException;

    /**
     * @param statusCode 错误码
     */
    public abstract void onFailure(int statusCode);
}
