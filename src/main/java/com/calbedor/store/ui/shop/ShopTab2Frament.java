/*
 * Tab page that behaves the same as ShopTab1Frament: it inflates the recyclerview layout and its
 * three init hooks have empty bodies.
 */
package com.calbedor.store.ui.shop;

import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.store.R;

public class ShopTab2Frament extends BaseFragment {
    @Override
    protected int onCreateContentViewId() {
        return R.layout.recyclerview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }
}
