/*
 * Contract for the coin screen, with two separate requests through the model: one for the user's
 * coins, reported to the view as a GlodBean, and one for the Alipay info, reported as nick and
 * name strings.
 */
package com.zenraria.coins.gold.contract;

import com.zenraria.coins.gold.model.GlodBean;
import com.zenraria.common.network.HttpCallBack;

public interface IGlodContract {
    interface Model {
        void requestMyCoins(HttpCallBack httpCallBack);

        void requestAlipayInfo(HttpCallBack httpCallBack);
    }

    interface View {
        void requestMyCoinsSuccess(GlodBean glodBean);

        void requestMyCoinsError(String message);

        /**
         * The arguments come in the order nick then name, the reverse of the name, nick order used
         * by the edit contract.
         */
        void requestAlipayInfoSuccess(String nick,String name);

        void requestAlipayInfoError(String message);
    }

    interface Presenter {
        void onDestroy();

        void requestMyCoins();

        void requestAlipayInfo();
    }
}
