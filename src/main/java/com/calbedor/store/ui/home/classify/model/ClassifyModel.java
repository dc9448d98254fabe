/*
 * Model for the IClassifyContract trio; it only passes its presenter to BaseModel and adds no data
 * access.
 */
package com.calbedor.store.ui.home.classify.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.calbedor.store.ui.home.classify.contract.IClassifyContract;

public class ClassifyModel extends BaseModel<IClassifyContract.IPressenter> implements IClassifyContract.IModel {

    public ClassifyModel(IClassifyContract.IPressenter pressenter) {
        super(pressenter);
    }
}
