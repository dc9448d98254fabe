/*
 * Contract for editing the Alipay account: the presenter's editAlipay sends the name and nick
 * through the model and reports the result to the view as success or error messages.
 */
package com.zenraria.coins.edit_alipay.contract;

import com.zenraria.common.network.HttpCallBack;

public interface IEditAlipayContract {
    interface Model {
        void editAlipay(String name, String nick, HttpCallBack httpCallBack);
    }

    interface View {
        void editAlipaySuccess(String message);

        void editAlipayError(String message);
    }

    interface Presenter {
        void onDestroy();

        void editAlipay(String name, String nick);
    }
}
