/*
 * Builds and posts the HTTP requests for listing, invalidating and settling orders, handing each
 * reply straight to the caller's HttpCallBack.
 */
package com.calbedor.store.ui.user.order.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.bean.OrderBean;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.user.order.contract.IOrderContract;

public class OrderModel extends BaseModel<IOrderContract.Presenter> implements IOrderContract.Model {

  public OrderModel(IOrderContract.Presenter presenter) {
    super(presenter);
  }

  @Override
  public void queryOrder(int currPage, int pageSize, int status, long uid, String key,
                         HttpCallBack callBack) {
    // Each request is tagged with this model, the same object the presenter passes to
    // HttpOptions.cancel in onDestroy.
    HttpOptions options =
            HttpOptions.url(StoreHttpConstants.QUERY_ORDER).tag(this).params("currPage", currPage + "")
                    .params("pageSize", pageSize + "").params("key", key);

    // A status of 0, as the all-orders tab uses, sends no status filter; in the same way, a uid of
    // 0 sends no uid.
    if (status > 0) {
      options.params("status", status + "");
    }

    if (uid > 0L) {
      options.params("uid", uid + "");
    }

    options.post(callBack);
  }

  @Override
  public void failureOrder(OrderBean orderBean, HttpCallBack callBack) {
    // Only the order id is sent.
    HttpOptions.url(StoreHttpConstants.FALURE_ORDER).tag(this)
            .params("id", orderBean.getId() + "").post(callBack);
  }

  @Override
  public void settlementOrder(OrderBean orderBean, HttpCallBack callBack) {
    HttpOptions.url(StoreHttpConstants.SETTLEMENT_ORDER).tag(this)
            .params("id", orderBean.getId() + "").post(callBack);
  }
}
