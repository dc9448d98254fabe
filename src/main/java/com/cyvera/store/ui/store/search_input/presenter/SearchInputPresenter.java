/*
 * Presenter behind the search input screen. It owns a SearchRepository model for history and
 * hot-word requests and calls back into the SearchView. A search validates and trims the keyword,
 * records it through the model, then asks the view to open results. Hot words arrive
 * asynchronously and are pushed to the view as a list of strings. onDestroy cancels pending
 * requests and drops the model, so no other method may run after it.
 */
package com.cyvera.store.ui.store.search_input.presenter;

import android.text.TextUtils;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import app.http.RequestBuilder;
import app.resource.ids.StringRes;
import app.screen.JsonUtils;
import app.screen.ToastUtils2;
import mvp.BasePresenter2;
import res.ColorUtils;
import contract.SearchModel;
import contract.SearchPresenter;
import contract.SearchView;
import data.SearchRepository;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchInputPresenter extends BasePresenter2<SearchModel, SearchView> implements
        SearchPresenter {

    public SearchInputPresenter(SearchView searchView) {
        super(searchView);
        this.model = new SearchRepository(this);
    }

    @Override
    public void clearHistory() {
        model.clearHistory();
    }

    @Override
    public List<String> getHistory() {
        return model.getHistory();
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled with the model as the key, so this must happen before
        // model is set to null.
        RequestBuilder.cancelRequests(model);
        model = null;
    }

    @Override
    public void loadHotWords() {
        model.requestHotWords(new HttpCallBack() {
            @Override
            public void onFailure(int errorCode) {

            }

            @Override
            public void onSuccess(HttpResult data) {
                List<String> mData = new ArrayList<>();
                // A missing "page" array gives max 0, so the view receives an empty list. An entry
                // without "keyword" adds an empty string.
                JSONArray jsonArray = JsonUtils.getJSONArray(data.getData(), "page");
                int max = jsonArray == null ? 0 : jsonArray.length();
                for (int i = 0; i < max; i++) {
                    mData.add(JsonUtils.getString(JsonUtils.getJSONObject(jsonArray, i), "keyword", ""));
                }
                view.showSuggestions(mData);
            }
        });
    }

    @Override
    public void search(String keyword) {
        // Null, empty and whitespace-only input all show the empty tip and return here, with
        // nothing saved.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            ToastUtils2.showToast(ColorUtils.getString(StringRes.search_empty_tip));
            return;
        }
        keyword = keyword.trim();
        model.saveHistory(keyword);
        view.jumpToResult(keyword);
    }
}
