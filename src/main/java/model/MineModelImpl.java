package model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.constants.StoreHttpConstants;

import app.http.RequestBuilder;
import contract.MineContract;
import contract.MineModel;

public class MineModelImpl extends BaseModel<MineContract> implements MineModel {

    public MineModelImpl(MineContract pressenter) {
        super(pressenter);
    }

    /**
     * The request is tagged with this model instance, so the presenter's
     * RequestBuilder.cancelRequests(model) can match it and drop the request when the screen goes away.
     */
    @Override
    public void getUserInfo(HttpCallBack callBack) {
        RequestBuilder
                .create(StoreHttpConstants.USER_INFO_URL)
                .setTag(this)
                .execute(callBack);
    }
}
