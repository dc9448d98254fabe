/*
 * Posts a request for one page of friends records and passes the response to the caller's
 * HttpCallBack. The presenter given to the constructor is handed to BaseModel.
 */
package com.zenraria.coins.friends_detail.model;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.coins.friends_detail.contract.IFriendsDetailContract;
import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;

public class FriendsDetailModel extends BaseModel<IFriendsDetailContract.Presenter> implements IFriendsDetailContract.Model {
    public FriendsDetailModel(IFriendsDetailContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestFriendsRecord(int status, int currPage, int pageSize, HttpCallBack httpCallBack) {
        // Each int becomes a string through concatenation, so status 2 is sent as "2". Status is
        // sent under the key type.
        HttpOptions.url(CoinsHttpConstants.FRIENDS_RECORD)
                .params("type", "" + status)
                .params("currPage", "" + currPage)
                .params("pageSize", "" + pageSize)
                .tag(this)
                .post(httpCallBack);
    }
}
