/*
 * Loads one item's detail for a Callback, trying the cheapest source first. loadDetail returns a
 * preset GoodDetailBean if there is one, then a cached one, and only then calls fetchDetail.
 * fetchDetail uses a preset GoodsBean or downloads one. publishDetail converts the GoodsBean into
 * a GoodDetailBean, caches it under the item key and reports it. The callback is stored by
 * loadDetail and read later by publishDetail, so loadDetail must be the entry point.
 */
package com.cyvera.store.utils.api;

import org.json.JSONObject;
import android.text.TextUtils;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiUrls;

import app.http.RequestBuilder;

import app.screen.JsonUtils;

import cache.CacheManager;

public class ItemDetailApi {

    public interface Callback {
        void onSuccess(GoodDetailBean detail);

        void onError(int errCode, String errMsg);
    }

    private String itemId;
    private GoodDetailBean goodDetail;
    private Callback callback;
    private GoodsBean goodsBean;

    public static ItemDetailApi create(String itemId) {
        ItemDetailApi api = new ItemDetailApi();
        api.itemId = itemId;
        return api;
    }

    /**
     * Every request is tagged "ItemDetailApi", so this cancels the pending detail requests of all
     * instances at once.
     */
    public static void cancelRequests() {
        RequestBuilder.cancelRequests("ItemDetailApi");
    }

    public void setGoodDetail(GoodDetailBean goodDetail) {
        this.goodDetail = goodDetail;
    }

    public void setGoodsBean(GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public void loadDetail(Callback callback) {
        this.callback = callback;
        if(goodDetail!=null){
            callback.onSuccess(goodDetail);
            return;
        }

        // A cache entry counts only when its item id is non-empty. The key matches the one
        // publishDetail writes, so a second load of the same itemId is served from here.
        GoodDetailBean goodDetailBean = CacheManager.getInstance().get("store_h" + itemId, GoodDetailBean.class);
        if (!TextUtils.isEmpty(goodDetailBean.getItemid())) {
            this.callback.onSuccess(goodDetailBean);
            return;
        }
        fetchDetail();
    }

    private void fetchDetail() {
        if (goodsBean != null) {
            publishDetail();
            return;
        }
        RequestBuilder.create(ApiUrls.ITEM_DETAIL)
                .setTag("ItemDetailApi")
                .addParam("itemid", itemId)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        // A failed or unsuccessful response leaves goodsBean unchanged, so
                        // publishDetail reports the missing-item error unless a GoodsBean was
                        // already present.
                        if (httpResult.isSuccess()) {
                            JSONObject itemDetail = JsonUtils.getJSONObject(httpResult.getData(), "itemDetail");
                            goodsBean = JsonUtils.fromJson(itemDetail, GoodsBean.class);
                        }
                        publishDetail();
                    }

                    @Override
                    public void onFailure(int i) {
                        publishDetail();
                    }
                });
    }

    private void publishDetail() {
        GoodDetailBean goodDetail = new GoodDetailBean();

        // The error case writes nothing to the cache, so the next load tries the network again.
        if (goodsBean == null || TextUtils.isEmpty(goodsBean.getItemtitle())) {
            callback.onError(-120004, "暂无商品");
            return;
        }
        goodDetail.setItemid(goodsBean.getItemid()); // 商品ID
        goodDetail.setCid(goodsBean.getFqcat());
        goodDetail.setVideoid(goodsBean.getVideoid());
        goodDetail.setItemtitle(goodsBean.getItemtitle());
        goodDetail.setItemsale(goodsBean.getItemsale()); // 已售
        goodDetail.setItemprice(goodsBean.getItemprice());  //  原价
        goodDetail.setItemendprice(goodsBean.getItemendprice()); // 券后
        goodDetail.setItemdesc(goodsBean.getItemdesc());
        goodDetail.setCouponmoney(goodsBean.getCouponmoney());
        goodDetail.setTkrates(goodsBean.getTkrates());
        goodDetail.setItemsale2(goodsBean.getItemsale2());
        List<String> imageList = null;
        // Without an image list field, the single item picture is used. Otherwise the field is
        // split on commas, so "a.jpg,b.jpg" gives two images; the Arrays.asList result is
        // fixed-size.
        if (TextUtils.isEmpty(goodsBean.getTaobao_image())) {
            imageList = new ArrayList<>();
            imageList.add(goodsBean.getItempic()); // 轮播图
        } else {
            imageList = Arrays.asList(goodsBean.getTaobao_image().split(","));
        }

        goodDetail.setImages(imageList);
        goodDetail.setShoptype(goodsBean.getShoptype());
        goodDetail.setShopname(goodsBean.getShopname()); // 店铺名
        // The shop icon is derived from the item picture, e.g. "p.jpg" becomes "p.jpg_50x50.jpg".
        goodDetail.setShopicon(goodsBean.getItempic() + "_50x50.jpg");
        if (!TextUtils.isEmpty(goodsBean.getShopid())) {
            // Set only for a non-empty shop id, which is parsed as a decimal long.
            goodDetail.setShopid(Long.parseLong(goodsBean.getShopid()));
        }

        goodDetail.setTaobaoDescUrl("https://mdetail.tmall.com/templates/pages/desc?id=" + itemId);
        goodDetail.setCouponurl(goodsBean.getCouponurl());
        CacheManager.getInstance().put("store_h" + itemId, goodDetail);
        callback.onSuccess(goodDetail);
    }
}
