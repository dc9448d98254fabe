/*
 * Delivers request outcomes on the thread whose Looper the handler was created on; HttpLoader
 * sends it messages carrying the status code, body text and callback.
 */
package com.zenraria.common.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenraria.common.constants.HttpConstants;

class HttpHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();
        String result = bundle.getString("result");
        HttpCallBack callBack = (HttpCallBack) bundle.getSerializable("callBack");
        int code = msg.what;
        if (code == HttpConstants.CODE_SUCCESS) {
            try {
                // An exception thrown while building the HttpResult or inside onSuccess becomes
                // onFailure with the success code.
                callBack.onSuccess(new HttpResult(result));
            } catch (Exception e) {
                callBack.onFailure(code);
            }
        } else {
            callBack.onFailure(code);
        }
    }


}
