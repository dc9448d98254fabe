/*
 * Reports an analytics event by sending its id as the "eventid" parameter to the common event URL.
 */
package com.zenraria.comtool.utils;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import app.http.RequestBuilder;

import constants.CommonConstants;

public class EventUtils {

    /**
     * 上报事件
     *
     * @param field 事件id
     */

    public static void postEvent(String field) {

        RequestBuilder.create(CommonConstants.EVENT_URL)
                .addParam("eventid", field)
                .execute(new HttpCallBack() {

                    @Override
                    public void onSuccess(HttpResult result) {

                    }

                    @Override
                    public void onFailure(int statusCode) {

                    }
                });
    }
}
