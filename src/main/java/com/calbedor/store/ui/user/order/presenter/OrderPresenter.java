/*
 * Connects the order View to OrderModel. Each View request is forwarded to the model with a
 * callback that turns the HttpResult into exactly one View success or failure call. A reply whose
 * isSuccess() is false and a transport failure both end in the failure method, the latter with the
 * text "code:" followed by the numeric code. onDestroy cancels the model's requests and drops the
 * model, so no other presenter method may be called afterwards.
 */
package com.calbedor.store.ui.user.order.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.calbedor.store.bean.OrderBean;
import com.calbedor.store.ui.user.order.contract.IOrderContract;
import com.calbedor.store.ui.user.order.model.OrderModel;

import java.util.List;

public class OrderPresenter extends BasePresenter<IOrderContract.Model, IOrderContract.View>
        implements IOrderContract.Presenter {

  public OrderPresenter(IOrderContract.View view) {
    super(view);
    mModel = new OrderModel(this);
  }

  @Override
  public void onDestroy() {
    // Cancels by the tag that OrderModel sets on each request, then clears the reference.
    HttpOptions.cancel(mModel);
    mModel = null;
  }

  @Override
  public void queryOrder(int i, int pageCount, int status, long uid, String key) {
    mModel.queryOrder(i, pageCount, status, uid, key, new HttpCallBack() {
      @Override
      public void onResponse(HttpResult result) {
        // The list is read from the "page" array inside result.data(). As in the other two calls,
        // isSuccess() is checked first.
        if (!result.isSuccess()) {
          mView.queryOrderError(result.msg());
          return;
        }
        List<OrderBean> bannerBeens =
                JSONUtils.jsonToList(JSONUtils.getArray(result.data(), "page"), OrderBean[].class);
        mView.queryOrderSuccess(bannerBeens);
      }

      @Override
      public void onFailure(int result) {
        mView.queryOrderError("code:" + result);
      }
    });
  }

  @Override
  public void settlementOrder(OrderBean orderBean) {
    mModel.settlementOrder(orderBean, new HttpCallBack() {
      @Override
      public void onResponse(HttpResult result) {
        if (result.isSuccess()) {
          mView.settlementOrderSuccess(result.msg());
        } else {
          mView.settlementOrderFailure(result.msg());
        }
      }

      @Override
      public void onFailure(int result) {
        mView.settlementOrderFailure("code:" + result);
      }
    });
  }

  @Override
  public void failureOrder(OrderBean orderBean) {
    // A status above 100 marks an order as settled (the settled tab uses 103). Such an order is
    // refused here without a network request, with a fixed message saying it is already settled.
    if (orderBean.getStatus() > 100) {
      mView.failureOrderFailure("操作失败，订单已结算");
      return;
    }

    mModel.failureOrder(orderBean, new HttpCallBack() {
      @Override
      public void onResponse(HttpResult result) {
        if (result.isSuccess()) {
          mView.failureOrderSuccess(result.msg());
        } else {
          mView.failureOrderFailure(result.msg());
        }
      }

      @Override
      public void onFailure(int result) {
        mView.failureOrderFailure("code:" + result);
      }
    });
  }
}
