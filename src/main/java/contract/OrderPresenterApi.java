package contract;

import com.cyvera.store.bean.OrderBean;

/**
 * Presenter of the rebate order list (OrderFragment).
 */
public interface OrderPresenterApi {

    void loadOrders(int status, int page, int pageSize, long uid, String keyword);

    /**
     * 结算订单
     */
    void updateOrder(OrderBean order);

    /**
     * 置为失效
     */
    void handleOrder(OrderBean order);

    void onDestroy();
}
