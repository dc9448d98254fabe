/*
 * Builds and sends one item-list query. The constructor seeds the parameter map with the current
 * Alibc pid. Chained setters add filters and paging, skipping null values. excute POSTs the map to
 * ITEMS_LIST_URL and reports back through the listener, echoing the caller's obj label. UUID
 * serialises the same map, and the static tag lets onDestroy cancel every list request at once.
 */
package com.calbedor.store.utils.api;

import com.zenraria.common.constants.Res;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.SignUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.utils.alibc.AlibcUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemListApi {
    /**
     * Shared by every instance, so onDestroy cancels all pending list requests, not just one
     * instance's.
     */
    private static String mTag = "ItemListApi";

    /**
     * Keyed by request parameter name. Calling a setter again overwrites the key, so the last
     * value wins.
     */
    private Map<String, String> mParams;

    /**
     * Caller label echoed in every callback. The callbacks read mObj and the listener at response
     * time, so calling excute again before an earlier response arrives makes that response report
     * the newer label and listener.
     */
    private String mObj;
    private OnItemListListener mOnItemListListener;

    public interface OnItemListListener {
        void onItemListResponse(String obj, List<GoodsBean> beanList, Object token);

        void onItemListFailure(String obj, int code, String message);
    }

    public static ItemListApi newInstance() {
        ItemListApi mApi = new ItemListApi();
        return mApi;
    }

    /**
     * The pid is read once here; a later AlibcUtils.init does not change an existing instance's
     * params.
     */
    private ItemListApi() {
        mParams = new HashMap<>();
        mParams.put("pid", AlibcUtils.getPid());
    }

    /**
     * A null argument leaves the map unchanged; otherwise the value is stored as a decimal string,
     * so 20 becomes "20".
     */
    public ItemListApi setPageSize(Integer param) {
        if (param == null) return this;
        mParams.put("pageSize", param.toString());
        return this;
    }

    public ItemListApi setCurrPage(Integer param) {
        if (param == null) return this;
        mParams.put("currPage", param.toString());
        return this;
    }


    /**
     * The string setters follow the same null rule; an empty string is stored as given.
     */
    public ItemListApi setNav(String param) {
        if (param == null) return this;
        mParams.put("nav", param);
        return this;
    }

    public ItemListApi setCid(String param) {
        if (param == null) return this;
        mParams.put("cid", param);
        return this;
    }

    public ItemListApi setSort(String param) {
        if (param == null) return this;
        mParams.put("sort", param);
        return this;
    }

    public ItemListApi setPrice_min(String param) {
        if (param == null) return this;
        mParams.put("price_min", param);
        return this;
    }

    public ItemListApi setPrice_max(String param) {
        if (param == null) return this;
        mParams.put("price_max", param);
        return this;
    }

    public ItemListApi setSale_min(String param) {
        if (param == null) return this;
        mParams.put("sale_min", param);
        return this;
    }

    public ItemListApi setSale_max(String param) {
        if (param == null) return this;
        mParams.put("sale_max", param);
        return this;
    }

    public ItemListApi setCoupon_min(String param) {
        if (param == null) return this;
        mParams.put("coupon_min", param);
        return this;
    }

    public ItemListApi setCoupon_max(String param) {
        if (param == null) return this;
        mParams.put("coupon_max", param);
        return this;
    }

    public ItemListApi setTkrates_min(String param) {
        if (param == null) return this;
        mParams.put("tkrates_min", param);
        return this;
    }

    public void excute(String obj, OnItemListListener onItemListListener) {
        mObj = obj;
        mOnItemListListener = onItemListListener;

        HttpOptions.url(StoreHttpConstants.ITEMS_LIST_URL).params(mParams)
                .tag(mTag).post(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.isSuccess()) {
                    // The goods list is parsed from the "page" array of the response data.
                    List<GoodsBean> shopGoodsBeans = JSONUtils.jsonToList(JSONUtils.getArray(response.data(), "page"), GoodsBean[].class);
                    // A missing min_id becomes 0, and it reaches the listener as the token
                    // argument, boxed as an Integer.
                    int min_id = JSONUtils.getInt(response.data(), "min_id", 0);
                    mOnItemListListener.onItemListResponse(mObj, shopGoodsBeans, min_id);
                } else {
                    // A server-level failure passes the server's own code and message through.
                    mOnItemListListener.onItemListFailure(mObj, response.code(), response.msg());
                }
            }

            @Override
            public void onFailure(int code) {
                // A transport failure builds its message from the localised request_error string
                // plus ",code:" and the code, for example ",code:500".
                mOnItemListListener.onItemListFailure(mObj, code, Res.getStr(R.string.request_error) + ",code:" + code);
            }
        });
    }

    /**
     * The result depends only on the parameter map, not on the obj label or the listener.
     */
    public String UUID() {
        return SignUtils.map2params(mParams);
    }

    /**
     * Cancels by the static tag shared by all instances.
     */
    public static void onDestroy() {
        HttpOptions.cancel(mTag);
    }
}
