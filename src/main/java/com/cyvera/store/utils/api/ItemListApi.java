/*
 * Builds and sends a paged item list request whose parameters accumulate in one map. create or
 * createWithTag seeds the map with the pid from AliBcUtils, and the chainable setters add filters.
 * request then adds a fresh uuid, posts everything and turns the response into GoodsBean objects
 * plus a min_id for the ListCallback. The map is kept between calls, so one instance can fetch the
 * next page by changing only the page parameter.
 */
package com.cyvera.store.utils.api;

import org.json.JSONArray;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.utils.alibc.AliBcUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import res.ColorUtils;

import api.ApiUrls;

import app.http.RequestBuilder;

import app.screen.JsonUtils;
import app.screen.SignUtils;

import app.resource.ids.StringRes;

public class ItemListApi {

    public interface ListCallback {
        void onSuccess(String requestId, List<GoodsBean> itemList, Object minId);
        void onError(String requestId, int errCode, String errMsg);
    }

    /**
     * Used for both the request tag and cancel. Instances sharing the default tag are cancelled
     * together, while createWithTag keeps them apart.
     */
    private String tag = "ItemListApi";
    private final Map<String, String> params;
    private String requestId;
    private ListCallback callback;

    private ItemListApi() {
        params = new HashMap<>();
        // 淘宝联盟渠道
        params.put("pid", AliBcUtils.getPid());
    }

    public static ItemListApi create() {
        return new ItemListApi();
    }

    public static ItemListApi createWithTag(String tag) {
        ItemListApi api = new ItemListApi();
        api.tag = tag;
        return api;
    }

    /**
     * Builds a query string from the parameters currently in the map. Before the first request it
     * holds no uuid; afterwards it holds the last one sent.
     */
    public String encodeParams() {
        String queryParams = SignUtils.buildQuery(params);

        return queryParams;
    }

    public void request(String requestId, ListCallback callback) {
        // Stored in fields that the response handlers read when the answer arrives. If request is
        // called again before then, both responses report the latest requestId and callback.
        this.requestId = requestId;
        this.callback = callback;

        // Replaces any uuid from an earlier call, so each request carries a new one.
        params.put("uuid", UUID.randomUUID().toString());

        RequestBuilder.create(ApiUrls.ITEM_LIST)
                .addParams(params)
                .setTag(tag)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            JSONArray page = JsonUtils.getJSONArray(httpResult.getData(), "page");
                            List<GoodsBean> beans = JsonUtils.fromJsonList(page, GoodsBean[].class);
                            // min_id defaults to 0 when absent and is passed to the callback boxed
                            // as an Object.
                            int minId = JsonUtils.getInt(httpResult.getData(), "min_id", 0);
                            ItemListApi.this.callback.onSuccess(ItemListApi.this.requestId, beans, minId);
                        } else {
                            ItemListApi.this.callback.onError(ItemListApi.this.requestId, httpResult.getCode(), httpResult.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int i) {
                        // The message ends with the failure code, e.g. code 404 gives the network
                        // error text followed by ",code:404".
                        ItemListApi.this.callback.onError(ItemListApi.this.requestId, i, ColorUtils.getString(StringRes.network_error) + ",code:" + i);
                    }
                });
    }

    public void cancel() {
        RequestBuilder.cancelRequests(tag);
    }

    public ItemListApi setCid(String cid) {
        // Every setter ignores null and keeps any earlier value for its key, so null cannot clear
        // a filter once set.
        if(cid == null) return this;
        params.put("cid", cid); return this;
    }

    public ItemListApi setCouponMax(String couponMax) {
        if(couponMax == null) return this;
        params.put("coupon_max", couponMax); return this;
    }

    public ItemListApi setCouponMin(String couponMin) {
        if(couponMin == null) return this;
        params.put("coupon_min", couponMin); return this;
    }

    public ItemListApi setCurrPage(Integer currPage) {
        if(currPage == null) return this;
        params.put("currPage", currPage.toString());
        return this;
    }

    public ItemListApi setNav(String nav) {
        if(nav == null) return this;
        params.put("nav", nav); return this;
    }

    public ItemListApi setPageSize(Integer pageSize) {
        if(pageSize == null) return this;
        params.put("pageSize", pageSize.toString());
        return this;
    }

    public ItemListApi setPriceMax(String priceMax) {
        if(priceMax == null) return this;
        params.put("price_max", priceMax); return this;
    }

    public ItemListApi setPriceMin(String priceMin) {
        if(priceMin == null) return this;
        params.put("price_min", priceMin); return this;
    }

    public ItemListApi setSaleMax(String saleMax) {
        if(saleMax == null) return this;
        params.put("sale_max", saleMax); return this;
    }

    public ItemListApi setSaleMin(String saleMin) {
        if(saleMin == null) return this;
        params.put("sale_min", saleMin); return this;
    }

    public ItemListApi setSort(String sort) {
        if(sort == null) return this;
        params.put("sort", sort); return this;
    }
}
