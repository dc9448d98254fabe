/*
 * Runs on the Handler's Looper thread and turns each delivered Message into one callback call.
 */
package app.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.constants.HttpConstants;
import com.zenraria.common.network.HttpResult;

class ResponseHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();

        String s = bundle.getString("result");
        HttpCallBack callBack = (HttpCallBack) bundle.getSerializable("callBack");
        int code = msg.what;

        if (code == HttpConstants.CODE_SUCCESS){
            try {
                // An exception from building the HttpResult or from onSuccess itself becomes
                // onFailure with the success code.
                callBack.onSuccess(new HttpResult(s));
            } catch (Exception e) {
                callBack.onFailure(code);
            }
        }else {
            callBack.onFailure(code);
        }


    }
}
