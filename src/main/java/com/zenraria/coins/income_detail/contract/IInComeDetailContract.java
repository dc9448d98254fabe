/*
 * Declares the roles for loading withdrawal records page by page: the presenter takes a page
 * number and size, the model sends the request with a callback, and the view gets the record list
 * or an error message.
 */
package com.zenraria.coins.income_detail.contract;

import com.zenraria.coins.income_detail.model.InComeDetailBean;
import com.zenraria.common.network.HttpCallBack;

import java.util.List;

public interface IInComeDetailContract {
    interface Model {
        void requestWithdrawRecord(int currPage, int pageRecord, HttpCallBack httpCallBack);

    }

    interface View {
        void requestWithDrawRecordSuccess(List<InComeDetailBean> result);

        void requestWithDrawRecordError(String msg);

    }

    interface Presenter {
        void requestWithdrawRecord(int currPage, int pageRecord);

        void onDestroy();
    }
}
