package order;

import com.cyvera.store.bean.OrderBean;
import com.zenraria.common.network.HttpCallBack;

/**
 * Model of the rebate order list: list, settle and invalidate orders.
 */
public interface OrderContract {

    /**
     * Status 0 (all) or below sends no status; a uid of 0 or below sends no uid.
     */
    void getOrderList(int status, int page, int pageSize, long uid, String key, HttpCallBack callBack);

    /**
     * 结算订单
     */
    void cancelOrder(OrderBean order, HttpCallBack callBack);

    /**
     * 置为失效
     */
    void confirmOrder(OrderBean order, HttpCallBack callBack);
}
