/*
 * Splits the banner request into view callbacks for the result, a model that issues the HTTP call,
 * and a presenter that links them and releases the request on destroy.
 */
package com.calbedor.store.ui.store.featured.contract;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.comtool.utils.theme.ThemeBean;

import java.util.List;

public interface IFeaturedContract {
    interface IView {
        public void onRequestBannerSuccess(List<ThemeBean> data);

        public void onRequestBannerFailure(String error);
    }

    interface IModel {
        void requestBannerData(HttpCallBack callBack);
    }

    interface IPressenter {
        //请求Banner数据
        void requestBannerData();

        void onDestroy();
    }
}
