/*
 * Empty model, view and presenter interfaces that the MVP classes implement.
 */
package com.calbedor.store.ui.home.classify.contract;

public interface IClassifyContract {

    interface IModel {

    }

    interface IView {

    }

    interface IPressenter {
        
    }

}
