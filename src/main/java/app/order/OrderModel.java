/*
 * Sends order list, cancel and confirm requests through RequestBuilder and tags each one with this
 * model, so they can all be cancelled together. Results go straight to the caller's HttpCallBack
 * and are not stored here.
 */
package app.order;

import com.cyvera.store.bean.OrderBean;
import com.zenraria.common.network.HttpCallBack;

import api.ApiUrls;
import app.http.RequestBuilder;
import contract.OrderPresenterApi;
import mvp.BasePresenter;
import order.OrderContract;

/**
 * Order requests of OrderPresenter. Every request is tagged with this model, so
 * RequestBuilder.cancelRequests(model) drops them when the screen goes away.
 */
public class OrderModel extends BasePresenter<OrderPresenterApi> implements OrderContract {

    public OrderModel(OrderPresenterApi presenter) {
        super(presenter);
    }

    @Override
    public void getOrderList(int status, int page, int pageSize, long uid, String key, HttpCallBack callBack) {
        RequestBuilder builder = RequestBuilder.create(ApiUrls.QUERY_ORDER)
                .setTag(this)
                .addParam("currPage", page + "")
                .addParam("pageSize", pageSize + "")
                .addParam("key", key);
        // status and uid are sent only when they are positive, so zero or a negative value leaves
        // that filter out. For example, status 0 with uid 42 sends currPage, pageSize, key and
        // uid, but no status.
        if (status > 0) {
            builder.addParam("status", status + "");
        }
        if (uid > 0L) {
            builder.addParam("uid", uid + "");
        }
        builder.execute(callBack);
    }

    @Override
    public void cancelOrder(OrderBean order, HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.SETTLEMENT_ORDER)
                .setTag(this)
                .addParam("id", order.getId() + "")
                .execute(callBack);
    }

    @Override
    public void confirmOrder(OrderBean order, HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.FAILURE_ORDER)
                .setTag(this)
                .addParam("id", order.getId() + "")
                .execute(callBack);
    }
}
