/*
 * Forwards order-list, cancel and confirm requests to an OrderModel and turns each HTTP result
 * into a call on the view. A transport failure reaches the view as "code:" followed by the numeric
 * code. A reply whose isSuccess is false passes its message through instead. onDestroy cancels the
 * model's pending requests and drops the model, so no request method may be called after it.
 */
package com.cyvera.store.ui.user.order.presenter;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.OrderBean;

import app.http.RequestBuilder;
import app.order.OrderModel;
import app.screen.JsonUtils;

import mvp.BasePresenter2;

import order.OrderContract;
import contract.OrderCallback;
import contract.OrderPresenterApi;

import java.util.List;

public class OrderPresenter extends BasePresenter2<OrderContract, OrderCallback> implements OrderPresenterApi {

    public OrderPresenter(OrderCallback view) {
        super(view);
        model = new OrderModel(this);
    }

    @Override
    public void loadOrders(int status, int page, int pageSize, long uid, String keyword) {
        model.getOrderList(status, page, pageSize, uid, keyword, new HttpCallBack() {
            @Override
            public void onFailure(int msgCode) {
                view.onRefreshError("code:" + msgCode);
            }

            @Override
            public void onSuccess(HttpResult httpResult) {
                if (!httpResult.isSuccess()) {
                    view.onRefreshError(httpResult.getMsg());
                    return;
                }
                // The order list sits in the "page" array inside the response data, and each entry
                // is parsed into an OrderBean.
                List<OrderBean> pagePanelBean = JsonUtils.fromJsonList(
                        JsonUtils.getJSONArray(httpResult.getData(), "page"), OrderBean[].class);
                view.onOrdersLoaded(pagePanelBean);
            }
        });
    }

    @Override
    public void updateOrder(OrderBean order) {
        // Sends the order to cancelOrder; success reports the server message through onSettled,
        // and any failure goes through onError.
        model.cancelOrder(order, new HttpCallBack() {
            @Override
            public void onFailure(int msgCode) {
                view.onError("code:" + msgCode);
            }

            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    view.onSettled(httpResult.getMsg());
                } else {
                    view.onError(httpResult.getMsg());
                }
            }
        });
    }

    @Override
    public void handleOrder(OrderBean order) {
        // Statuses above 100, such as 103, count as settled, so the request is refused locally and
        // the model is never contacted.
        if (order.getStatus() > 100) {
            view.onLoadError("操作失败，订单已结算");
            return;
        }
        model.confirmOrder(order, new HttpCallBack() {
            @Override
            public void onFailure(int msgCode) {
                view.onLoadError("code:" + msgCode);
            }

            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.isSuccess()) {
                    view.onInvalidated(httpResult.getMsg());
                } else {
                    view.onLoadError(httpResult.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending requests tied to this model are cancelled before the reference is cleared.
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
