/*
 * Turns search requests into goods lists for a view. searchUrl validates a pasted link or code,
 * asks the model to resolve it and builds GoodGen items locally. search fetches a keyword page and
 * maps it straight to GoodsBean. Results and errors reach the GoodsCallback view only from the
 * model's HttpCallBack, through onStatus, onSummaries or onGoodsLoaded. The model is created in
 * the constructor and set to null in onDestroy, so both requests must be made before onDestroy.
 */
package com.cyvera.store.ui.store.search_result.presenter;

import app.screen.JsonUtils;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.bean.state.GoodGen;

import goodscache.GoodGenSaver;

import app.http.RequestBuilder;

import mvp.BasePresenter2;

import app.screen.NumberUtils;

import searchmodel.SearchResultModel;

import app.store.callback.GoodsCallback;
import app.store.callback.RemoteDataSource;
import app.store.callback.SearchResultPresenterApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultPresenter extends BasePresenter2<RemoteDataSource, GoodsCallback> implements SearchResultPresenterApi {
    
    public SearchResultPresenter(GoodsCallback view) {
        super(view);
        model = new SearchResultModel(this);
    }

    /**
     * Builds the discount label from the price after the coupon cut, divided by the original price
     * and scaled to tenths. For example, rates 20, couponPrice 100 and originalPrice 200 give a
     * cut of 10, so 10 × 90 / 200.01 ≈ 4.5 before formatting. The added 0.01 keeps the divisor
     * nonzero when the original price is 0.
     */
    private String discountText(double rates, double couponPrice, double originalPrice) {
        double discount = 10 * ((couponPrice - couponAmount(rates, couponPrice))) / (originalPrice + 0.01);
        // Discounts above 9.8 yield an empty label, so near-full-price items show no discount
        // text.
        if (discount > 9.8) {
            return "";
        }
        return NumberUtils.formatDecimal(discount) + "折";
    }

    /**
     * Takes half of rates percent of couponPrice; rates 20 on 100 gives 20 × 0.01 × 100 × 0.5 =
     * 10.
     */
    private Double couponAmount(double rates, double couponPrice) {
        return rates * 0.01 * couponPrice * 0.5;
    }

    /**
     * Reports whether the text holds a run of at least ten consecutive ASCII letters or digits,
     * and any other character resets the run. "ab-1234567890" returns true on its tenth digit,
     * while "12345-67890" returns false.
     */
    private boolean containsLongCode(String url) {
        int continuous = 0;
        for (int i = 1; i < url.length(); i++) {
            String charAt = url.substring(i, i + 1);
            String src = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
            if (src.contains(charAt)) {
                continuous++;
            } else {
                continuous = 0;
            }
            // Returning at the threshold stops the scan early, since longer runs would not change
            // the answer.
            if (continuous >= 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void searchUrl(String url) {
        // 输入过长时直接返回错误码 -1
        int MAX_URL_LENGTH = 600;
        if (url.length() > MAX_URL_LENGTH) {
            view.onStatus(-1);
            return;
        }
        // 既不包含 http，也没有连续 10 个以上的字母或数字时，返回错误码 -2
        if (!url.contains("http") && !containsLongCode(url)) {
            view.onStatus(-2);
            return;
        }
        model.fetchUrl(url, new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                // A rejected response forwards the server's own code to onStatus, separate from
                // the local -1 and -2 checks.
                if (!result.isSuccess()) {
                    view.onStatus(result.getCode());
                    return;
                }
                // Each entry of the "page" array becomes one GoodGen; a missing "page" falls back
                // to an empty array, so onSummaries then receives an empty list.
                List<GoodGen> list = new ArrayList<>();
                JSONArray page = JsonUtils.getJSONArray(result.getData(), "page", new JSONArray());
                for (int i = 0; i < page.length(); i++) {
                    JSONObject o = null;
                    try {
                        o = page.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    double rates = JsonUtils.getDouble(o, "rates");
                    double couponPrice = JsonUtils.getDouble(o, "item_end_price");
                    double originalPrice = JsonUtils.getDouble(o, "item_price");
                    // The coupon amount and discount label are computed from rates and the end
                    // price rather than read from the response; coupon_money is read on its own.
                    double couponAmount = couponAmount(rates, couponPrice);
                    String discount = discountText(rates, couponPrice, originalPrice);
                    String coupon_money = JsonUtils.getString(o, "coupon_money");
                    String item_end_price = NumberUtils.formatDecimal(couponPrice);
                    String itemId = JsonUtils.getString(o, "item_id");
                    String item_pic = JsonUtils.getString(o, "item_pic");
                    String item_price = NumberUtils.formatDecimal(originalPrice);
                    String month_sale = JsonUtils.getString(o, "month_sale");
                    String title = JsonUtils.getString(o, "month_sale");
                    String item_title = JsonUtils.getString(o, "item_title");
                    String label_sticker = JsonUtils.getString(o, "item_title");
                    String shopName = JsonUtils.getString(o, "shop_name");
                    int plat_type = JsonUtils.getInt(o, "plat_type");
                    // plat_type indexes this five-entry table, so 0 and 1 both map to kind 0, 2 to
                    // 2, 3 to 4 and 4 to 5.
                    int kind = new int[]{0, 0, 2, 4, 5}[plat_type];
                    String source_pic = JsonUtils.getString(o, "item_pic");
                    String coupon_amount = NumberUtils.formatNumber(couponAmount, "0.##");
                    String comm = NumberUtils.formatNumber(rates, "0.##");
                    String tpwdAddress = JsonUtils.getString(o, "click_url");
                    GoodGen model = new GoodGen(coupon_money, discount, item_end_price, itemId, item_pic
                            , item_price, month_sale, title, item_title, label_sticker
                            , shopName, kind, source_pic, coupon_amount, comm, "-1", tpwdAddress);
                    list.add(model);
                    // Each item is also handed to GoodGenSaver as it is built, before the view
                    // receives the whole list.
                    GoodGenSaver.save(0, 1, model);
                }
                view.onSummaries(list);
            }

            @Override
            public void onFailure(int errorCode) {
                view.onStatus(errorCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels requests still registered for this model before dropping it; after this, search
        // and searchUrl can no longer be used because model is null.
        RequestBuilder.cancelRequests(model);
        model = null;
    }

    @Override
    public void search(String keyword, long minId, long tbP, int sortType) {
        model.requestData(keyword, minId, tbP, sortType, new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) {
                    // On either failure path the request's own minId and tbP are echoed back with
                    // an empty list, so the view keeps its paging position.
                    view.onGoodsLoaded(new ArrayList<>(), minId, tbP);
                    return;
                }
                // Next-page cursors come from "tb_p" and "min_id", each defaulting to 1 when
                // absent; this local minId shadows the method parameter.
                long p = app.screen.JsonUtils.getLong(result.getData(), "tb_p", 1);
                long minId = app.screen.JsonUtils.getLong(result.getData(), "min_id", 1);
                JSONArray page = app.screen.JsonUtils.getJSONArray(result.getData(), "page");
                List<GoodsBean> source = app.screen.JsonUtils.fromJsonList(page, GoodsBean[].class);
                view.onGoodsLoaded(source, minId, p);
            }

            @Override
            public void onFailure(int errorCode) {
                view.onGoodsLoaded(new ArrayList<>(), minId, tbP);
            }
        });
    }

}
