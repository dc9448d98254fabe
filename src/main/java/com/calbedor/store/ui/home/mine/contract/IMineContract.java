/*
 * Splits the user page into a view that displays user info, a presenter that starts loading it,
 * and a model that fetches it.
 */
package com.calbedor.store.ui.home.mine.contract;

import com.zenraria.common.network.HttpCallBack;
import com.calbedor.store.bean.UserInfoBean;

public interface IMineContract {
    interface IView {

        void requestUserInfoSuccess(UserInfoBean bean);
    }

    interface IPressenter {
        void onDestroy();
        void requestUserInfo();
    }

    interface IModel {

        void requestUserInfo(HttpCallBack callBack);
    }

}
