/*
 * Presenter for the goods grid that creates its model on construction. When torn down, it cancels
 * pending HTTP work tied to that model and then drops the model reference.
 */
package com.calbedor.store.ui.store.good_gv.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.ui.store.good_gv.contract.IGoodGvContract;
import com.calbedor.store.ui.store.good_gv.model.GoodGvModel;

public class GoodGvPressenter extends BasePresenter<IGoodGvContract.IModel, IGoodGvContract.IView> implements IGoodGvContract.IPressenter {


    public GoodGvPressenter(IGoodGvContract.IView view) {
        super(view);
        mModel = new GoodGvModel(this);
    }

    @Override
    public void onDestroy() {
        // The cancel must run before the field is cleared; otherwise it would receive null instead
        // of the model.
        HttpOptions.cancel(mModel);
        mModel = null;
    }
}
