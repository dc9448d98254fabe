/*
 * Declares the view, presenter and model roles for the goods grid screen; only the presenter role
 * has a method, a teardown hook.
 */
package com.calbedor.store.ui.store.good_gv.contract;

public interface IGoodGvContract {

    interface IView {

    }

    interface IPressenter {
        void onDestroy();
    }

    interface IModel {

    }
}
