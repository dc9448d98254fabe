/*
 * Declares empty view and model roles, and a presenter that declares onDestroy alongside
 * lifecycle.DestroyListener.
 */
package com.zenraria.user.info.contract;

/**
 * @ClassName: IUserInfoContract
 */
public interface IUserInfoContract {
    interface View {

    }

    interface Presenter extends lifecycle.DestroyListener {
        void onDestroy();
    }

    interface Model {


    }

}
