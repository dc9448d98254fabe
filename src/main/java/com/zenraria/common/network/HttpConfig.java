/*
 * Holds one process-wide interceptor that HttpLoader applies to requests.
 */
package com.zenraria.common.network;

public class HttpConfig {
    public static IHttpIntercept mIntercept;

    public static void setIntercept(IHttpIntercept mIntercept) {
        HttpConfig.mIntercept = mIntercept;
    }

}
