/*
 * Presenter typed on the IClassifyContract model and view; it only hands the view to BasePresenter
 * and adds no logic.
 */
package com.calbedor.store.ui.home.classify.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.calbedor.store.ui.home.classify.contract.IClassifyContract;

public class ClassifyPressenter extends BasePresenter<IClassifyContract.IModel, IClassifyContract.IView> implements IClassifyContract.IPressenter {

    public ClassifyPressenter(IClassifyContract.IView view) {
        super(view);
    }

}
