/*
 * Posts a friends request for one string and passes the response to the caller's HttpCallBack. The
 * presenter given to the constructor is handed to BaseModel.
 */
package com.zenraria.coins.friends.model;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.coins.friends.contract.IFriendsContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class FriendsModel extends BaseModel<IFriendsContract.Presenter> implements IFriendsContract.Model {
    public FriendsModel(IFriendsContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestFriends(String communityUrl, HttpCallBack httpCallBack) {
        // The communityUrl argument is sent under the key product_id, while the endpoint is always
        // FRIENDS_URL.
        HttpOptions.url(CoinsHttpConstants.FRIENDS_URL)
                .params("product_id", communityUrl)
                .tag(this)
                .post(httpCallBack);
    }
}
