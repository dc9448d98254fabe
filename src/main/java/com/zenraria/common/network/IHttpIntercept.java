/*
 * Hook through which HttpLoader lets the app rewrite each request's parameter map before encoding.
 */
package com.zenraria.common.network;

import java.util.Map;

public interface IHttpIntercept {

    void handleParams(Map<String, String> params);

    int parseCode(String jsonData);

    String parseMsg(String jsonData);

    String parseData(String jsonData);

    boolean isSuccess(int code);
}
