/*
 * Tab page that inflates the shared recyclerview layout. Its initData, initListener and initView
 * bodies are empty, so nothing is bound to the list.
 */
package com.calbedor.store.ui.shop;

import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.store.R;

public class ShopTab1Frament extends BaseFragment {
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
