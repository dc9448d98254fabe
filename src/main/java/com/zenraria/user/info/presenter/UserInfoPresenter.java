/*
 * Presenter for the user info contract: it creates its UserInfoModel with itself as the presenter,
 * and on destroy passes the model to HttpOptions.cancel before dropping it.
 */
package com.zenraria.user.info.presenter;

import mvp.BasePresenter2;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.user.info.contract.IUserInfoContract;
import com.zenraria.user.info.model.UserInfoModel;

/**
 * @ClassName: UserInfoPresenter
 */
public class UserInfoPresenter extends BasePresenter2<IUserInfoContract.Model, IUserInfoContract.View> implements IUserInfoContract.Presenter {
    public UserInfoPresenter(IUserInfoContract.View view) {
        super(view);
        model = new UserInfoModel(this);
    }

    @Override
    public void onDestroy() {
        HttpOptions.cancel(model);
        // After onDestroy model is null, so no model call may follow it.
        this.model = null;
    }
}
