/*
 * Model for the goods grid that hands its presenter to the base model and adds no behaviour of its
 * own.
 */
package com.calbedor.store.ui.store.good_gv.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.calbedor.store.ui.store.good_gv.contract.IGoodGvContract;

public class GoodGvModel extends BaseModel<IGoodGvContract.IPressenter> implements IGoodGvContract.IModel {
    public GoodGvModel(IGoodGvContract.IPressenter pressenter) {
        super(pressenter);
    }
}
