/*
 * Declares the model, view and presenter roles for the search-input screen. The presenter reads
 * and writes search history through the model and asks the model for hot keywords. It reports
 * results to the view through startSearchActivity and onQueryHotSuccess.
 */
package com.calbedor.store.ui.store.search_input.contract;

import com.zenraria.common.network.HttpCallBack;

import java.util.List;

/**
 * MVP契约类
 */

public interface ISearchInputContract {

    interface IModel {
        List<String> queryHistory();

        void saveHistory(String key);

        void clearHistory();

        /**
         * The hot keywords arrive later through the callback, not as a return value.
         */
        void queryHot(HttpCallBack callBack);
    }

    interface IView {

        void startSearchActivity(String keyword);

        void onQueryHotSuccess(List<String> data);
    }

    interface IPressenter {

        void onSearchCllick(String keyword);

        List<String> queryHistory();

        void clearHistory();

        void queryHot();

        void onDestroy();
    }
}
