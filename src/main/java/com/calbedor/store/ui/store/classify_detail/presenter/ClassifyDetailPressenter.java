/*
 * Runs a goods search through ClassifyDetailModel and translates the outcome for the view: a
 * successful result becomes a GoodsBean list, while a server-side refusal or a transport failure
 * becomes an error message.
 */
package com.calbedor.store.ui.store.classify_detail.presenter;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.constants.Res;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.ui.store.classify_detail.contract.IClassifyDetailContract;
import com.calbedor.store.ui.store.classify_detail.model.ClassifyDetailModel;

import java.util.List;

public class ClassifyDetailPressenter extends BasePresenter<IClassifyDetailContract.IModel, IClassifyDetailContract.IView> implements IClassifyDetailContract.IPressenter {
    public ClassifyDetailPressenter(IClassifyDetailContract.IView view) {
        super(view);
        mModel = new ClassifyDetailModel(this);
    }

    @Override
    public void requestData(String keyword, int cid, int index, int pageSize, int sort) {
        mModel.requestData(keyword, cid, index, pageSize, sort, new HttpCallBack() {
            @Override
            public void onResponse(HttpResult result) {
                // A response can arrive but still be unsuccessful; the server's own message is
                // passed on unchanged.
                if (!result.isSuccess()) {
                    mView.requestError(result.msg());
                    return;
                }
                // The goods are read from the page array inside the data object.
                List<GoodsBean> list = JSONUtils.jsonToList(JSONUtils.getArray(result.data(), "page"), GoodsBean[].class);
                mView.requestSuccess(list);
            }

            @Override
            public void onFailure(int code) {
                // For code 500 the message is the request_error string followed by ",code:500".
                String msg = Res.getStr(R.string.request_error) + ",code:" + code;
                mView.requestError(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels by the model object because the model tags its requests with itself; mModel is
        // null afterwards, so requestData must not be called again.
        HttpOptions.cancel(mModel);
        mModel = null;
    }
}
