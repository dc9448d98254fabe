package sharemodel;

import com.zenraria.common.network.HttpCallBack;

import api.ApiUrls;
import app.http.RequestBuilder;
import app.screen.CommConfig;
import share.IShareModel;
import share.ISharePresenter;

/**
 * Loads the coupon link and Taobao word of one item for the user's relation id (/hdk/ratesurl).
 */
public class ShareModel implements IShareModel {
    private final ISharePresenter presenter;

    public ShareModel(ISharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchCouponInfo(String itemId, HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.COUPON_INFO)
                .addParam("itemid", itemId)
                .addParam("relation_id", CommConfig.getContact())
                .setTag(this)
                .execute(callBack);
    }
}
