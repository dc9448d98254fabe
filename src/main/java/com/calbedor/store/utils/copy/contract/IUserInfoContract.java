/*
 * Declares the view, presenter and model roles; only Presenter requires onDestroy.
 */
package com.calbedor.store.utils.copy.contract;

@SuppressWarnings("all")
public interface IUserInfoContract {
    interface View {}

    interface Presenter {
        void onDestroy();
    }

    interface Model {
    }
}
