/*
 * Contract for the paged friends record: the presenter asks the model for one page of a given
 * status, and the view receives either totals, a list of records or an error message.
 */
package com.zenraria.coins.friends_detail.contract;

import com.zenraria.coins.friends_detail.model.FriendsDetailBean;
import com.zenraria.common.network.HttpCallBack;

import java.util.List;

public interface IFriendsDetailContract {
    interface Model {
        void requestFriendsRecord(int status, int currPage, int pageSize, HttpCallBack httpCallBack);
    }

    interface View {
        /**
         * Two overloads share this name: this one takes the two totals, and the other takes one
         * page of FriendsDetailBean records.
         */
        void requestFriendsRecordSuccess(int wait_sum, int already_sum);

        void requestFriendsRecordSuccess(List<FriendsDetailBean> relationDaos);

        void requestFriendsRecordError(String message);
    }

    interface Presenter {
        void onDestroy();

        void requestFriendsRecord(int status, int currPage, int pageSize);
    }
}
