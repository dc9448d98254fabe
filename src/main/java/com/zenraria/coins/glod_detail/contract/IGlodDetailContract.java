/*
 * Contract for the paged coin record: the presenter asks the model for one page of a given type,
 * and the view receives the page as a list of GlodDetailBean or an error message.
 */
package com.zenraria.coins.glod_detail.contract;

import com.zenraria.coins.glod_detail.model.GlodDetailBean;
import com.zenraria.common.network.HttpCallBack;

import java.util.List;

public interface IGlodDetailContract {
    interface Model {
        /**
         * The parameter order is currPage, pageSize, type, unlike the friends record contract,
         * which puts status first.
         */
        void requestRecord(int currPage, int pageSize, int type, HttpCallBack httpCallBack);
    }

    interface View {
        void requestRecordSuccess(List<GlodDetailBean> data);

        void requestRecordError(String message);
    }

    interface Presenter {
        void onDestroy();

        void requestRecord(int currPage, int pageSize, int type);
    }
}
