package com.zenraria.coins.withdraw.contract;

import com.zenraria.common.network.HttpCallBack;

public interface IWithDrawContract {
    interface Model {
        /**
         * amont is sent as given, while k is a double that the model converts to text.
         */
        void withdraw(double k, String amont, HttpCallBack callBack);
    }

    interface View {
        void withdrawSuccess(String price);

        void withdrawError(String msg);
    }

    interface Presenter {
        void withdraw(double k, String amont);

        void onDestroy();
    }
}
