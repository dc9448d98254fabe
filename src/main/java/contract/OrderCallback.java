package contract;

import com.cyvera.store.bean.OrderBean;

import java.util.List;

/**
 * View of the rebate order list: what OrderPresenter reports back.
 */
public interface OrderCallback {

    void onOrdersLoaded(List<OrderBean> orders);

    /**
     * The order list request failed.
     */
    void onRefreshError(String message);

    /**
     * The order was settled.
     */
    void onSettled(String message);

    /**
     * Settling the order failed.
     */
    void onError(String message);

    /**
     * The order was set invalid.
     */
    void onInvalidated(String message);

    /**
     * Setting the order invalid failed.
     */
    void onLoadError(String message);
}
