/*
 * Sends the paged withdrawal record request on behalf of the income detail presenter. Page numbers
 * go out as decimal strings, and each request carries this model instance as its tag.
 */
package incomemodel;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.common.network.HttpCallBack;

import app.http.RequestBuilder;
import incomedetail.InComeDetailModel;
import incomedetail.InComeDetailPresenterContract;
import mvp.BasePresenter;

public class InComeDetailModelImpl extends BasePresenter<InComeDetailPresenterContract> implements InComeDetailModel {

    public InComeDetailModelImpl(InComeDetailPresenterContract presenter) {
        super(presenter);
    }

    @Override
    public void loadIncomeDetails(int page, int pageSize, HttpCallBack callBack) {
        // Page 3 with size 20 sends currPage "3" and pageSize "20". The tag marks the request as
        // belonging to this model.
        RequestBuilder.create(CoinsHttpConstants.WITHDRAW_RECORD_URL)
                .addParam("currPage", page + "")
                .addParam("pageSize", pageSize + "")
                .setTag(this)
                .execute(callBack);
    }
}
