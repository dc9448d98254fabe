/*
 * Presents the message list by turning MsgModel network calls into MsgView callbacks. The model
 * lives in the inherited model field, and every request goes through it until onDestroy cancels
 * its requests and drops it.
 */
package com.zenraria.user.msg.presenter;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import app.mvp.MsgView;
import app.mvp.NetworkApi;
import app.mvp.Presenter;

import g8.MsgModel;

import mvp.BasePresenter2;

import java.util.List;

import app.http.RequestBuilder;

import app.screen.JsonUtils;

public class MsgPresenter extends BasePresenter2<NetworkApi, MsgView> implements Presenter {

    public MsgPresenter(MsgView view) {
        super(view);
        model = new MsgModel(this);
    }

    @Override
    public void updateStatus(int messageId, int status) {
        // Both callbacks are empty, so whether the status update succeeds or fails has no effect
        // on the view.
        model.updateStatus(messageId, status, new HttpCallBack() {

            @Override
            public void onFailure(int resultCode) {

            }

            @Override
            public void onSuccess(HttpResult result) {

            }
        });
    }

    /**
     * 获取消息列表
     *
     * @param type     消息类型
     * @param pageNum  页码
     * @param pageSize 每页个数
     */
    @Override
    public void loadMessages(int type, int pageNum, int pageSize) {
        // A network failure and a non-success response both end in showEmpty, so the view handles
        // them the same way.
        model.requestPage(type, pageNum, pageSize, new HttpCallBack() {
            @Override
            public void onFailure(int resultCode) {
                ((MsgView) view).showEmpty();
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (result.isSuccess()) {
                    // The items are read from the "page" array inside the response data and mapped
                    // to MsgBean.
                    List<MsgBean> list = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), MsgBean[].class);
                    ((MsgView) view).showMessages(list);
                } else {
                    ((MsgView) view).showEmpty();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any in-flight requests for this model before dropping it. Any later call would
        // dereference a null model.
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
