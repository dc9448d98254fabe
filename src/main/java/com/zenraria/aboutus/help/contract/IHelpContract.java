/*
 * Declares the View, Presenter and Model roles of the help list: Model.getHelpList reports through
 * an HttpCallBack, and the View shows either a list of HelplBean or an error message.
 */
package com.zenraria.aboutus.help.contract;

import com.zenraria.aboutus.help.model.HelplBean;
import com.zenraria.common.network.HttpCallBack;

import java.util.List;

public interface IHelpContract {

    interface View {
        void showHelpList(List<HelplBean> list);

        void showError(String message);
    }


    interface Presenter {
        /**
         * type is passed through to the Model unchanged.
         */
        void loadHelpList(String type);

        void onDestroy();
    }

    interface Model {
        void getHelpList(String type, HttpCallBack httpCallBack);
    }
}
