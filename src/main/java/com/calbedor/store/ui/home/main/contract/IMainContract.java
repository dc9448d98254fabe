/*
 * MVP roles for the main screen; only the presenter declares a method, `onDestroy`.
 */
package com.calbedor.store.ui.home.main.contract;

public interface IMainContract {

    interface IView {

    }

    interface IModel {

    }

    interface IPressenter {

        void onDestroy();
    }
}
