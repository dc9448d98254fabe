package model;

import com.zenraria.common.network.HttpCallBack;

import api.ApiUrls;
import app.http.RequestBuilder;
import contract.MineContract;
import contract.MineModel;
import mvp.BasePresenter;

/**
 * Requests of the store's mine page. Requests are tagged with this model, so the presenter's
 * RequestBuilder.cancelRequests(model) drops them when the page goes away.
 */
public class MineModelImpl extends BasePresenter<MineContract> implements MineModel {

    public MineModelImpl(MineContract presenter) {
        super(presenter);
    }

    @Override
    public void getUserInfo(HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.USER_INFO)
                .setTag(this)
                .execute(callBack);
    }
}
