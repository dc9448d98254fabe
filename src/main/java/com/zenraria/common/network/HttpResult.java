/*
 * Wraps a raw response string and, when an interceptor is held globally, splits it into code,
 * message and data through that interceptor. Without an interceptor the whole string becomes data,
 * code stays 0, msg stays null and isSuccess returns false.
 */
package com.zenraria.common.network;

import java.io.Serializable;

import app.http.HttpInterceptorHolder;

/**
 * 网络请求结果
 */
public class HttpResult implements Serializable {


	/**
	 * 服务器code
	 */
	private int code;
	/**
	 * 解析后的数据
	 */
	private String data;

	/**
	 * 解析后Msg
	 */
	private String msg;

	public HttpResult(String data) {
		// The interceptor is read at construction. One installed later does not re-parse this
		// result, but it still decides isSuccess.
		if (HttpInterceptorHolder.interceptor == null) {
			this.data = data;
		} else {
			this.code = HttpInterceptorHolder.interceptor.parseCode(data);
			this.msg = HttpInterceptorHolder.interceptor.parseMsg(data);
			this.data = HttpInterceptorHolder.interceptor.parseData(data);
		}
	}

	/**
	 * 获取服务器状态码
	 */
	public int getCode() {
		return code;
	}

	/**
	 * 获取服务器相应数据
	 */
	public String getData() {
		return data;
	}

	/**
	 * 是否数据请求成功
	 */
	public boolean isSuccess() {
		if (HttpInterceptorHolder.interceptor == null) {
			return false;
		}
		return HttpInterceptorHolder.interceptor.isSuccessCode(code);
	}

	/**
	 * 获取服务器msg
	 */
	public String getMsg() {
		return msg;
	}
}
