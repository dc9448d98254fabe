package com.zenraria.coins.withdraw.contract;

import com.zenraria.common.network.HttpCallBack;

public interface IWithDrawContract {
    interface Model {
        /**
         * amount is sent as given, while rate is a double that the model converts to text.
         */
        void withdraw(double rate, String amount, HttpCallBack callBack);
    }

    interface View {
        void withdrawSuccess(String price);

        void withdrawError(String msg);
    }

    interface Presenter {
        void withdraw(double rate, String amount);

        void onDestroy();
    }
}
