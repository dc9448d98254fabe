/*
 * Loads one page of the friends list for a given tab type and passes it to the view. load sends
 * the type, page number and page size through the PageRequester. The callback reports failures
 * through showError and the parsed page through showFriends; on the first page only, it also sends
 * the totals through showPageInfo. onDestroy cancels pending requests and drops the requester, so
 * load must not be called after it.
 */
package com.zenraria.coins.friends_detail.presenter;

import com.zenraria.coins.friends_detail.model.FriendsDetailBean;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import mvp.BasePresenter2;

import java.util.List;

import friends.FriendsView;
import friends.PagePresenter;
import friends.RemoteRequester;

import app.remote.PageRequester;

import app.http.RequestBuilder;

import app.screen.JsonUtils;

public class FriendsDetailPresenter extends BasePresenter2<RemoteRequester, FriendsView> implements PagePresenter {
    public FriendsDetailPresenter(FriendsView friendsView) {
        super(friendsView);
        this.model = new PageRequester(this);
    }

    @Override
    public void onDestroy() {
        RequestBuilder.cancelRequests(this.model);
        this.model = null;
    }

    @Override
    public void load(int type, int currPage, int pagesize) {
        this.model.request(type, currPage, pagesize, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                ((FriendsView) FriendsDetailPresenter.this.view).showError("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isSuccess()) {
                    ((FriendsView) FriendsDetailPresenter.this.view).showError(result.getMsg());
                    return;
                }
                // Entries sit in the "page" array of the data; the array is parsed as
                // FriendsDetailBean[] and handed on as a List.
                List list = JsonUtils.fromJsonList(JsonUtils.getJSONArray(result.getData(), "page"), FriendsDetailBean[].class);
                ((FriendsView) FriendsDetailPresenter.this.view).showFriends(list);
                // Totals are read only for page 1, so later pages add entries without touching the
                // header. A missing count or coins value defaults to 0.
                if (currPage == 1) {
                    int count = JsonUtils.getInt(result.getData(), "count", 0);
                    int coins = JsonUtils.getInt(result.getData(), "coins", 0);
                    ((FriendsView) FriendsDetailPresenter.this.view).showPageInfo(count, coins);
                }
            }
        });
    }
}
