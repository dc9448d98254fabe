/*
 * Requests a coin award from the server for a given type and extra value. On a successful response
 * it shows the awarded amount and broadcasts it to event subscribers. Each getInstance call builds
 * a new object, and that object serves as the request tag.
 */
package com.zenraria.comtool.utils.coins;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.zenraria.comtool.utils.ToastUtils2;

import event.EventUtils2;
import event.MessageEvent;
import app.http.RequestBuilder;
import urls.ApiPaths;
import app.screen.JsonUtils;

public class CoinsApi {
    private CoinsApi() {
    }

    public static CoinsApi getInstance() {
        return new CoinsApi();
    }

    public void getCoins(int type_id, String ext) {
        RequestBuilder.create(ApiPaths.GET_COINS)
                .addParam("type_id", type_id + "")
                .addParam("ext", ext)
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.isSuccess()) {
                            // A missing "coins" key yields 0, so the toast and the event still
                            // fire with zero.
                            int coins = JsonUtils.getInt(result.getData(), "coins", 0);
                            ToastUtils2.showIncrement(coins);
                            MessageEvent event = new MessageEvent();
                            event.message = "GET_COINS_SUCCESS";
                            // Subscribers matching GET_COINS_SUCCESS get the type first and the
                            // amount second, e.g. {3, 50}.
                            event.data = new int[]{type_id, coins};
                            EventUtils2.postEvent(event);
                        }
                    }

                    @Override
                    public void onFailure(int code) {

                    }
                });
    }
}
