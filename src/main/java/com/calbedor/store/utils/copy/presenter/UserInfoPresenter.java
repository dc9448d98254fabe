/*
 * Presenter that builds its UserInfoModel as soon as it is constructed; onDestroy hands that model
 * to HttpOptions.cancel and then drops the reference.
 */
package com.calbedor.store.utils.copy.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.utils.copy.contract.IUserInfoContract;
import com.calbedor.store.utils.copy.model.UserInfoModel;

public class UserInfoPresenter extends BasePresenter<IUserInfoContract.Model, IUserInfoContract.View> implements IUserInfoContract.Presenter {

    public UserInfoPresenter(IUserInfoContract.View view) {
        super(view);
        mModel = new UserInfoModel(this);
    }

    @Override
    public void onDestroy() {
        HttpOptions.cancel(mModel);
        // Set to null only after the cancel call, since cancel receives this same model.
        mModel = null;
    }

}
