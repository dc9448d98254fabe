/*
 * Fetches one page of goods and reports the result through the callback.
 */
package presenter2;

import com.zenraria.common.network.HttpCallBack;

public interface GoodsRequest {
    void requestList(String keyword, int categoryId, int page, int pageSize, int sort, HttpCallBack httpCallBack);
}
