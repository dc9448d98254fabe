/*
 * Model with no behavior of its own for the user info contract; its constructor hands the owning
 * presenter to BaseModel.
 */
package com.zenraria.user.info.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.user.info.contract.IUserInfoContract;

/**
 * @ClassName: UserInfoModel
 * @Description: model
 */
public class  UserInfoModel extends BaseModel<IUserInfoContract.Presenter> implements IUserInfoContract.Model {
    public UserInfoModel(IUserInfoContract.Presenter presenter) {
        super(presenter);
    }

}
