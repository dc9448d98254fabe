/*
 * Loads the share data for one product and hands the result to the view. loadShareInfo sends the
 * product id through the requester built in the constructor. The callback sends transport failures
 * and unsuccessful results to showError, and sends a parsed FriendBean to showShareInfo. onDestroy
 * has to be the last call, because it cancels pending requests and drops the requester.
 */
package com.zenraria.coins.friends.presenter;

import com.zenraria.coins.friends.model.FriendBean;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import mvp.BasePresenter2;

import contract.FriendsView;
import contract.Presenter;
import contract.Requester;

import n6.FriendsShareModel;

import app.http.RequestBuilder;

import app.screen.JsonUtils;

public class FriendsPresenter extends BasePresenter2<Requester, FriendsView> implements Presenter {
    public FriendsPresenter(FriendsView friendsView) {
        super(friendsView);
        this.model = new FriendsShareModel(this);
    }

    @Override
    public void loadShareInfo(String productId) {
        this.model.request(productId, new HttpCallBack() {
            @Override
            public void onFailure(int code) {
                ((FriendsView) FriendsPresenter.this.view).showError("code:" + code);
            }

            @Override
            public void onSuccess(HttpResult result) {
                // A response can arrive yet carry a failure flag; its message goes to showError
                // and the data is not parsed.
                if (!result.isSuccess()) {
                    ((FriendsView) FriendsPresenter.this.view).showError(result.getMsg());
                    return;
                }
                // The payload is turned into a single FriendBean and handed over whole; splitting
                // its image list is left to the view.
                FriendBean friendBean = JsonUtils.fromJson(result.getData(), FriendBean.class);
                ((FriendsView) FriendsPresenter.this.view).showShareInfo(friendBean);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels requests tied to this requester before the reference is dropped. A later
        // loadShareInfo call would hit a null requester.
        RequestBuilder.cancelRequests(this.model);
        this.model = null;
    }
}
