/*
 * Declares the three roles of the order-list screen: a Model that sends order requests with an
 * HttpCallBack, a Presenter that the View calls, and a View with one success and one failure
 * callback for each of the query, invalidate and settle operations.
 */
package com.calbedor.store.ui.user.order.contract;

import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.bean.OrderBean;

import java.util.List;

public interface IOrderContract {

  interface Model {

    void queryOrder(int i, int i1, int status, long uid, String key, HttpCallBack callBack);

    void failureOrder(OrderBean orderBean, HttpCallBack callBack);

    void settlementOrder(OrderBean orderBean, HttpCallBack callBack);
  }

  interface View {

    void queryOrderSuccess(List<OrderBean> data);

    void queryOrderError(String err);

    void failureOrderSuccess(String msg);

    void failureOrderFailure(String msg);

    void settlementOrderSuccess(String msg);

    void settlementOrderFailure(String msg);

  }

  interface Presenter {

    void queryOrder(int i, int i1, int status, long uid, String key);

    void failureOrder(OrderBean orderBean);

    void settlementOrder(OrderBean orderBean);

    void onDestroy();
  }
}
