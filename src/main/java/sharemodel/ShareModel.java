/*
 * Requests coupon info for an item from the rates endpoint. It sends the item id and the relation
 * id from UserUtils, and tags the request with the model itself.
 */
package sharemodel;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.utils.UserUtils;
import com.calbedor.store.constants.StoreHttpConstants;

import app.http.RequestBuilder;
import share.IShareModel;
import share.ISharePresenter;

public class ShareModel extends BaseModel<ISharePresenter> implements IShareModel {
    public ShareModel(ISharePresenter presenter) {
        super(presenter);
    }

    @Override
    public void fetchCouponInfo(String itemid, HttpCallBack back) {
        // Concatenating itemid with an empty string turns a null id into the text "null" rather
        // than failing.
        RequestBuilder.create(StoreHttpConstants.RATES_URL)
                .addParam("itemid", itemid + "")
                .addParam("relation_id", UserUtils.getRid())
                .setTag(this)
                .execute(back);
    }
}
