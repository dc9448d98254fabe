/*
 * Resolves a GoodDetailBean for one item id through three tiers. First comes a bean preset with
 * setmGoodDetailBean, then the disk cache under "store_h" plus the item id. Last is a GoodsBean,
 * either preset with setmGoodsBean or fetched by POST from ITEM_DETAIL_URL, which onResult
 * converts and writes back to the disk cache. excute stores the listener that every later callback
 * uses, so it must run before any result can be delivered. Requests are tagged TAG, so the static
 * onDestroy cancels pending detail requests from every instance.
 */
package com.calbedor.store.utils.api;

import android.text.TextUtils;

import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.calbedor.store.bean.domain.GoodDetailBean;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.constants.StoreHttpConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ItemDetailApi {
    private static final String TAG = "ItemDetailApi";
    /**
     * Set only by newInstance. It forms the cache key and the request parameter, and onResult also
     * uses it to build the description URL.
     */
    private String itemid;

    private GoodDetailBean mGoodDetailBean;
    private GoodsBean mGoodsBean;

    public interface OnItemListListener {
        void onItemListResponse(GoodDetailBean goodDetailBean);

        void onItemListFailure(int code, String message);
    }

    public static ItemDetailApi newInstance(String itemid) {
        ItemDetailApi mApi = new ItemDetailApi();
        mApi.itemid = itemid;
        return mApi;
    }

    public void setmGoodsBean(GoodsBean mGoodsBean) {
        this.mGoodsBean = mGoodsBean;
    }

    private OnItemListListener mOnItemListListener;

    public void excute(OnItemListListener mOnItemListListener) {
        this.mOnItemListListener = mOnItemListListener;
        // A preset detail bean is returned directly, with no disk read. Results produced by this
        // method are never stored back into that field.
        if (mGoodDetailBean != null) {
            this.mOnItemListListener.onItemListResponse(mGoodDetailBean);
        } else {
            GoodDetailBean goodDetailBean = DiskCacheLoader.getInstance().getBean("store_h" + itemid, GoodDetailBean.class);
            // A cached entry counts only if its item id is non-empty; otherwise the lookup falls
            // through to the network or the preset GoodsBean.
            if (!TextUtils.isEmpty(goodDetailBean.getItemid())) {
                this.mOnItemListListener.onItemListResponse(goodDetailBean);
                return;
            }
            getGoods();
        }
    }

    private void getGoods() {
        // A preset GoodsBean skips the request entirely and goes straight to conversion.
        if (mGoodsBean != null) {
            onResult();
            return;
        }
        HttpOptions.url(StoreHttpConstants.ITEM_DETAIL_URL)
                .tag(TAG).params("itemid", itemid).post(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult response) {
                if (response.isSuccess()) {
                    // The bean comes from the "itemDetail" object inside the response data. A
                    // non-success response leaves mGoodsBean unchanged, so onResult then decides
                    // based on the previous value.
                    mGoodsBean = JSONUtils.jsonToBean(JSONUtils.getJSON(response.data(), "itemDetail"), GoodsBean.class);
                }
                onResult();
            }

            @Override
            public void onFailure(int code) {
                // Transport failures also go through onResult, so the listener sees -120004
                // instead of the transport code.
                onResult();
            }
        });
    }

    private void onResult() {
        GoodDetailBean goodDetailBean = new GoodDetailBean();
        // A missing bean or an empty title is reported as failure code -120004, and nothing is
        // cached.
        if (mGoodsBean == null || TextUtils.isEmpty(mGoodsBean.getItemtitle())) {
            mOnItemListListener.onItemListFailure(-120004, "暂无商品");
            return;
        }
        goodDetailBean.setItemid(mGoodsBean.getItemid());
        goodDetailBean.setCid(mGoodsBean.getFqcat());
        goodDetailBean.setVideoid(mGoodsBean.getVideoid());
        goodDetailBean.setItemtitle(mGoodsBean.getItemtitle());
        goodDetailBean.setItemsale(mGoodsBean.getItemsale());
        goodDetailBean.setItemprice(mGoodsBean.getItemprice());
        goodDetailBean.setItemendprice(mGoodsBean.getItemendprice());
        goodDetailBean.setItemdesc(mGoodsBean.getItemdesc());
        goodDetailBean.setCouponmoney(mGoodsBean.getCouponmoney());
        goodDetailBean.setTkrates(mGoodsBean.getTkrates());
        // With no taobao_image, the only image is itempic. Otherwise the string is split on
        // commas, so "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"] as a fixed-size list.
        if (TextUtils.isEmpty(mGoodsBean.getTaobao_image())) {
            List<String> images = new ArrayList<>();
            images.add(mGoodsBean.getItempic());
            goodDetailBean.setImages(images);
        } else {
            goodDetailBean.setImages(Arrays.asList(mGoodsBean.getTaobao_image().split(",")));
        }
        goodDetailBean.setShoptype(mGoodsBean.getShoptype());
        goodDetailBean.setShopname(mGoodsBean.getShopname());
        // The shop icon URL is itempic with a suffix, so "x.jpg" becomes "x.jpg_50x50.jpg".
        goodDetailBean.setShopicon(mGoodsBean.getItempic() + "_50x50.jpg");
        // shopid is parsed to a long only when non-empty; otherwise the detail bean keeps its
        // default.
        if (!TextUtils.isEmpty(mGoodsBean.getShopid())) {
            goodDetailBean.setShopid(Long.parseLong(mGoodsBean.getShopid()));
        }
        goodDetailBean.setTaobaoDescUrl("https://mdetail.tmall.com/templates/pages/desc?id=" + itemid);
        goodDetailBean.setCouponurl(mGoodsBean.getCouponurl());
        // The cache write comes before the listener call, so the next excute for this item can be
        // served from disk.
        DiskCacheLoader.getInstance().put("store_h" + itemid, goodDetailBean);
        mOnItemListListener.onItemListResponse(goodDetailBean);
    }

    public void setmGoodDetailBean(GoodDetailBean mGoodDetailBean) {
        this.mGoodDetailBean = mGoodDetailBean;
    }

    public GoodDetailBean getmGoodDetailBean() {
        return mGoodDetailBean;
    }

    /**
     * Cancels by the shared static tag, which affects every ItemDetailApi request in flight.
     */
    public static void onDestroy() {
        HttpOptions.cancel(TAG);
    }
}
