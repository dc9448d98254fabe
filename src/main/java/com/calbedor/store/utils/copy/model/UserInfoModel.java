/*
 * Model with no methods of its own; it only passes the owning presenter to BaseModel's
 * constructor.
 */
package com.calbedor.store.utils.copy.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.calbedor.store.utils.copy.contract.IUserInfoContract;

@SuppressWarnings("all")
public class UserInfoModel extends BaseModel<IUserInfoContract.Presenter> implements IUserInfoContract.Model {

    public UserInfoModel(IUserInfoContract.Presenter presenter) {
        super(presenter);
    }

}
