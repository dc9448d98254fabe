/*
 * Login model with no methods of its own; it only hands the presenter to BaseModel.
 */
package com.calbedor.store.ui.user.login.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.calbedor.store.ui.user.login.contract.ILogin;

public class LoginModel extends BaseModel<ILogin.IPressenter> implements ILogin.IModel {

    public LoginModel(ILogin.IPressenter pressenter) {
        super(pressenter);
    }

}
