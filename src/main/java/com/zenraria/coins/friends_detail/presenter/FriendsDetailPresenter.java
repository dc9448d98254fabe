package com.zenraria.coins.friends_detail.presenter;

import com.zenraria.coins.friends_detail.model.FriendsDetailBean;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import h7.BasePresenter2;

import java.util.List;

import friends.FriendsDetailView;
import friends.PagePresenter;
import friends.RemoteRequester;

import app.remote.PageRequester;

import app.http.RequestBuilder;

import app.screen.JsonUtils;

/**
 * Loads one page of friend records per call and forwards it to the detail view.
 */
public class FriendsDetailPresenter extends BasePresenter2<RemoteRequester, FriendsDetailView> implements PagePresenter {
    public FriendsDetailPresenter(FriendsDetailView friendsView) {
        super(friendsView);
        this.requester = new PageRequester(this);
    }

    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(this.requester);
        // After this, load would fail on a null requester.
        this.requester = null;
    }

    @Override
    public void load(int type, int currPage, int pagesize) {
        this.requester.request(type, currPage, pagesize, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                ((FriendsDetailView) FriendsDetailPresenter.this.view).showError("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) {
                    ((FriendsDetailView) FriendsDetailPresenter.this.view).showError(result.getMsg());
                    return;
                }
                // Rows come from the "page" array of the data and are passed to the view on every
                // page, including empty ones.
                List list = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), FriendsDetailBean[].class);
                ((FriendsDetailView) FriendsDetailPresenter.this.view).showFriends(list);
                // Totals are read only with the first page. Missing count or coins keys yield 0.
                if (currPage == 1) {
                    int count = JsonUtils.getInt(result.getData(), "count", 0);
                    int coins = JsonUtils.getInt(result.getData(), "coins", 0);
                    ((FriendsDetailView) FriendsDetailPresenter.this.view).showPageInfo(count, coins);
                }
            }
        });
    }
}
