package com.zenraria.user.info.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.user.info.contract.IUserInfoContract;
import com.zenraria.user.info.model.UserInfoModel;

/**
 * @ClassName: UserInfoPresenter
 */
public class UserInfoPresenter extends BasePresenter<IUserInfoContract.Model, IUserInfoContract.View> implements IUserInfoContract.Presenter {
    public UserInfoPresenter(IUserInfoContract.View view) {
        super(view);
        mModel = new UserInfoModel(this);
    }

    @Override
    public void onDestroy() {
        // The cancel must run before mModel is nulled, since the model is what is passed to it.
        HttpOptions.cancel(mModel);
        // After this the presenter holds no model.
        this.mModel = null;
    }
}
