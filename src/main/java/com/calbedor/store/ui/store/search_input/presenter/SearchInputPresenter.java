/*
 * Sits between the search screen and its model. It checks keywords, records them in history and
 * tells the view to open results. It also fetches hot keywords and converts the response into a
 * list of strings for the view. It creates its own SearchInputModel in the constructor and sets
 * mModel to null in onDestroy, so no model-backed call works after onDestroy.
 */
package com.calbedor.store.ui.store.search_input.presenter;

import android.text.TextUtils;

import com.zenraria.common.base.mvp.BasePresenter;
import com.zenraria.common.constants.Res;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.store.R;
import com.calbedor.store.ui.store.search_input.contract.ISearchInputContract;
import com.calbedor.store.ui.store.search_input.model.SearchInputModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索输入 对应的Presenter类
 */

public class SearchInputPresenter extends BasePresenter<ISearchInputContract.IModel, ISearchInputContract.IView> implements ISearchInputContract.IPressenter {

    public SearchInputPresenter(ISearchInputContract.IView view) {
        super(view);
        mModel = new SearchInputModel(this);
    }

    @Override
    public void onSearchCllick(String keyword) {
        // A null, empty or whitespace-only keyword such as "   " only shows the hint toast;
        // nothing is saved and no search starts.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            ToastUtils.show(Res.getStr(R.string.search_hint));
        } else {
            //保存到搜索历史
            keyword = keyword.trim();
            // The trimmed value is what gets saved and searched, so "  shoes " is stored and
            // searched as "shoes".
            mModel.saveHistory(keyword);
            mView.startSearchActivity(keyword);
        }
    }

    @Override
    public List<String> queryHistory() {
        return mModel.queryHistory();
    }

    @Override
    public void clearHistory() {
        mModel.clearHistory();
    }

    @Override
    public void queryHot() {
        //进行网络访问，发起网络请求，进行热点搜索
        mModel.queryHot(new HttpCallBack() {
            @Override
            public void onResponse(HttpResult result) {
                List<String> data = new ArrayList<>();
                // Each entry of the "page" array becomes one string from its "keyword" field, or
                // "" if that field is absent. If getArray yields null, the length is 0 and the
                // view receives an empty list.
                JSONArray page = JSONUtils.getArray(result.data(), "page");
                int length = page == null ? 0 : page.length();
                for (int i = 0; i < length; i++) {
                    JSONObject info = JSONUtils.getJSON(page, i);
                    data.add(JSONUtils.getString(info, "keyword", ""));
                }
                mView.onQueryHotSuccess(data);//告诉View更新热点搜索显示效果
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests associated with mModel before dropping the reference. After
        // this, mModel is null and any model-backed presenter call would throw.
        HttpOptions.cancel(mModel);
        mModel = null;
    }
}
