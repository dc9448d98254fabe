/*
 * Presenter for the main screen: it builds a `MainModel` bound to itself. On `onDestroy` it hands
 * that model to `HttpOptions.cancel` and then drops it.
 */
package com.calbedor.store.ui.home.main.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.ui.home.main.contract.IMainContract;
import com.calbedor.store.ui.home.main.model.MainModel;

public class MainPressenter extends BasePresenter<IMainContract.IModel, IMainContract.IView> implements IMainContract.IPressenter {
    public MainPressenter(IMainContract.IView view) {
        super(view);

        mModel = new MainModel(this);
    }

    @Override
    public void onDestroy() {

        HttpOptions.cancel(mModel);

        // The model reference is null from here on, so the presenter is not meant to be used after
        // `onDestroy`.
        mModel = null;
    }
}
