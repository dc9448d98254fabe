/*
 * Declares View, Presenter and Model roles for submitting a recommendation code; Model.recomend
 * reports through an HttpCallBack, and the View gets a result string or an error.
 */
package com.zenraria.coins.code.contract;

import com.zenraria.common.network.HttpCallBack;

public interface ICodeContract {
    interface View {

        void recomendSuccess(String result);

        void recomendError(String message);
    }

    interface Presenter {
        void recomend(String code);

        void onDestroy();
    }

    interface Model {
        void recomend(String code, HttpCallBack httpCallBack);
    }

}
