/*
 * Turns search requests into goods lists for the search-result view through two entry points.
 * search passes the query and paging cursors to the model, then hands the parsed GoodsBean page
 * and the server's next min_id and tb_p cursors back to the view. reset builds GoodGen display
 * records from each raw item instead. It derives a commission and a discount label from rates and
 * prices, and records each item through StoreRepository. Both methods use mModel, which onDestroy
 * cancels and clears, so neither may run after teardown.
 */
package com.calbedor.store.ui.store.search_result.presenter;

import com.blankj.utilcode.util.JsonUtils;
import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.JSONUtils;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.bean.state.GoodGen;
import com.calbedor.store.repository.StoreRepository;
import com.calbedor.store.ui.store.search_result.contract.ISearchResultContract;
import com.calbedor.store.ui.store.search_result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultPresenter extends BasePresenter<ISearchResultContract.IModel, ISearchResultContract.IView> implements ISearchResultContract.IPresenter {
    public SearchResultPresenter(ISearchResultContract.IView view) {
        super(view);
        mModel = new SearchResultModel(this);
    }

    @Override
    public void search(String search, long min_id, long tb_p, int page_size) {
        mModel.search(search, min_id, tb_p, page_size, new HttpCallBack() {
            @Override
            public void onResponse(HttpResult result) {
                // Each cursor falls back to 1 when the response lacks it, and the view receives
                // both cursors to request the following page.
                long tbp = JSONUtils.getLong(result.data(),"tb_p",1L);
                long minId = JSONUtils.getLong(result.data(),"min_id",1L);
                List<GoodsBean> list = JSONUtils.jsonToList(JSONUtils.getArray(result.data(),"page"),GoodsBean[].class);
                mView.searchSuccess(list,minId,tbp);
            }

            @Override
            public void onFailure(int code) {
                // On transport failure the view still gets a success call, with an empty list and
                // the caller's own cursors, so the paging position stays where it was.
                mView.searchSuccess(new ArrayList<>(),min_id,tb_p);
            }
        });
    }

    @Override
    public void reset(String search) {
        mModel.reset(search, new HttpCallBack() {
            @Override
            public void onResponse(HttpResult result) {
                if (!result.isSuccess()) {
                    mView.searchError(result.code());
                    return;
                }

                List<GoodGen> list = new ArrayList<>();
                // A missing page array yields an empty JSONArray, so the loop does not run and the
                // view gets an empty list.
                JSONArray arr = JsonUtils.getJSONArray(result.data(), "page", new JSONArray());
                for (int k = 0; k < arr.length(); k++) {
                    JSONObject item = null;
                    try {
                        item = arr.getJSONObject(k);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    double rates = JsonUtils.getDouble(item, "rates");
                    double item_end_price = JsonUtils.getDouble(item, "item_end_price");
                    double item_price = JsonUtils.getDouble(item, "item_price");

                    // Worked example: rates 20 and item_end_price 100 give tkMoney 20 × 0.01 × 100
                    // × 0.5 = 10.
                    double tkMoney = getTkMoney(rates, item_end_price).doubleValue();
                    String youhuijuan = getDiscount(rates, item_end_price, item_price);
                    String coupon_money = JsonUtils.getString(item, "coupon_money");//优惠券金额
                    String itemendprice = DoubleUtils.cutDecimalOrInt(item_end_price);
                    String itemid = JsonUtils.getString(item, "item_id");
                    String itempic = JsonUtils.getString(item, "item_pic");
                    String itemprice = DoubleUtils.cutDecimalOrInt(item_price);
                    String monthsale = JsonUtils.getString(item, "month_sale");
                    String sales = JsonUtils.getString(item, "month_sale");//销量
                    String comefronttitle = JsonUtils.getString(item, "item_title");
                    String goodsname = JsonUtils.getString(item, "item_title");
                    String shopname = JsonUtils.getString(item, "shop_name");

                    int plat_type = JsonUtils.getInt(item, "plat_type");
                    // plat_type indexes this table: 0 and 1 map to 0, 2 maps to 2, 3 maps to 4 and
                    // 4 maps to 5. Any other value skips the item, so it is neither listed nor
                    // recorded.
                    int[] platformArray = {0, 0, 2, 4, 5};
                    if (plat_type < 0 || plat_type >= platformArray.length) {
                        continue;
                    }
                    int platform = platformArray[plat_type];

                    String img = JsonUtils.getString(item, "item_pic");
                    String commission = DoubleUtils.cutDecimal(tkMoney, "0.##");
                    String commission_rate = DoubleUtils.cutDecimal(rates, "0.##");
                    String shareurl = JsonUtils.getString(item, "click_url");

                    GoodGen goodGen = new GoodGen(coupon_money, youhuijuan, itemendprice, itemid, itempic,
                            itemprice, monthsale, sales, comefronttitle, goodsname, shopname, platform,
                            img, commission, commission_rate, "-1", shareurl);
                    list.add(goodGen);

                    // Each kept item is passed to StoreRepository right after it is added to the
                    // list.
                    StoreRepository.addGoodsRecord(0, 1, goodGen);
                }

                mView.searchSuccess(list);
            }

            @Override
            public void onFailure(int code) {
                mView.searchError(code);
            }
        });
    }

    /**
     * rates is read as a percentage of the end price (×0.01), and that amount is halved (×0.5).
     */
    private Double getTkMoney(double rates, double item_end_price) {
        return rates * 0.01 * item_end_price * 0.5;
    }

    /**
     * Computes the label as end price minus commission, times 10, over original price plus 0.01;
     * the 0.01 keeps the denominator above zero when item_price is 0. With rates 20, end price 100
     * and price 120 the result is (100 − 10) × 10 / 120.01 ≈ 7.5 before formatting. Any value
     * above 9.8 gives an empty label; for example, rates 0 with equal prices gives about 9.999.
     */
    private String getDiscount(double rates, double item_end_price, double item_price) {
        double tkMoney = getTkMoney(rates,item_end_price);
        //折扣=(商品在售价-返用户佣金)*10/(商品原价+0.01)
        double v = (item_end_price-tkMoney)*10/(item_price+0.01);
        if (v>9.8){
            return "";
        }

        return DoubleUtils.cutDecimalOrInt(v) + "折";
    }

    @Override
    public void onDestroy() {
        // Cancels requests keyed by the model object, then drops the model; calling search or
        // reset after this would dereference null.
        HttpOptions.cancel(mModel);
        mModel = null;
    }
}
