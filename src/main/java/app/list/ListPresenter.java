/*
 * Sends the paged detail request. requestDetail posts currPage, pageSize and type to
 * AppConfig.GOLD_DETAIL_URL, tags the request with this presenter and passes the reply to the
 * caller's HttpCallBack.
 */
package app.list;

import com.zenraria.common.network.HttpCallBack;

import mvp.BasePresenter;
import app.config.AppConfig;
import app.gold.GoldDetailModel;
import app.gold.GoldDetailPresenter;
import app.http.RequestBuilder;

public class ListPresenter extends BasePresenter<GoldDetailPresenter> implements GoldDetailModel {

    public ListPresenter(GoldDetailPresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestDetail(int currPage, int pageSize, int type, HttpCallBack httpCallBack) {
        // Each int becomes its decimal string by concatenating it with an empty string, because
        // addParam is given text values.
        RequestBuilder.create(AppConfig.GOLD_DETAIL_URL)
                .addParam("currPage", ""+currPage)
                .addParam("pageSize", "" + pageSize)
                .addParam("type", ""+type)
                .setTag(this)
                .execute(httpCallBack);
    }

}
