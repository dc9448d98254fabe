/*
 * Loads the goods of one subject by id and hands them to the subject view. The response's "page"
 * array is mapped to a list of GoodsBean and passed to onGoodsLoaded. Failures reach onLoadFailed
 * as text: either the server's message or "code:" followed by the transport error code.
 */
package com.cyvera.store.ui.store.subject.presenter;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.cyvera.store.bean.domain.GoodsBean;

import app.http.RequestBuilder;

import mvp.BasePresenter2;

import org.json.JSONArray;

import app.screen.JsonUtils;

import subject.ISubjectModel;
import subject.ISubjectPresenter;
import subject.ISubjectView;

import subjectmodel.SubjectModel;

import java.util.List;

public class SubjectPressenter extends BasePresenter2<ISubjectModel, ISubjectView> implements ISubjectPresenter {

    public SubjectPressenter(ISubjectView view) {
        super(view);
        model = new SubjectModel(this);
    }

    @Override
    public void loadSubjectGoods(int id) {
        model.fetchSubjectGoods(id, new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) {
                    view.onLoadFailed(result.getMsg());
                    return;
                }
                JSONArray array = JsonUtils.getJSONArray(result.getData(), "page");
                List<GoodsBean> list = JsonUtils.fromJsonList(array, GoodsBean[].class);
                view.onGoodsLoaded(list);
            }

            @Override
            public void onFailure(int errorCode) {
                view.onLoadFailed("code:" + errorCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels requests still registered for this model and drops it, so loadSubjectGoods must
        // not be called after onDestroy.
        RequestBuilder.cancelRequests(model);
        model = null;
    }
}
