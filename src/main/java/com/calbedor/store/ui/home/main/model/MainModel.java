/*
 * Model for the main screen; it passes its presenter to `BaseModel` and adds nothing else.
 */
package com.calbedor.store.ui.home.main.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.calbedor.store.ui.home.main.contract.IMainContract;

public class MainModel extends BaseModel<IMainContract.IPressenter> implements IMainContract.IModel {

    public MainModel(IMainContract.IPressenter pressenter) {

        super(pressenter);

    }
}
