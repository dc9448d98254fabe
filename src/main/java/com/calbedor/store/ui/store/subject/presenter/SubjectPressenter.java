/*
 * Loads a subject's goods through the model and reports them to the view. A successful response's
 * page array is parsed into GoodsBean objects. A non-success response passes the server's message
 * to the view, and a transport failure passes the code as text.
 */
package com.calbedor.store.ui.store.subject.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.ui.store.subject.contract.ISubjectContract;
import com.calbedor.store.ui.store.subject.model.SubjectModel;

import java.util.List;

public class SubjectPressenter extends BasePresenter<ISubjectContract.IModel, ISubjectContract.IView> implements ISubjectContract.IPressenter {

    public SubjectPressenter(ISubjectContract.IView iView) {
        super(iView);
        mModel = new SubjectModel(this);
    }

    @Override
    public void getSubjectItems(int id) {
        mModel.getSubjectItems(id, new HttpCallBack() {
            @Override
            public void onResponse(HttpResult result) {
                if (!result.isSuccess()) {
                    // fail
                    mView.onGetSubjectItemsFailure(result.msg());
                    return;
                }

                List<GoodsBean> list = JSONUtils.jsonToList(JSONUtils.getArray(result.data(), "page"), GoodsBean[].class);
                mView.onGetSubjectItemsSuccess(list);
            }

            @Override
            public void onFailure(int code) {
                // For example, code 500 reaches the view as the string code:500.
                mView.onGetSubjectItemsFailure("code:" + code);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels requests keyed by the model before clearing it, so getSubjectItems must not run
        // after this.
        HttpOptions.cancel(mModel);
        mModel = null;
    }
}
