/*
 * Turns a goods search into a POST with string parameters, handing the caller's callback straight
 * to the network layer and tagging the request with this model so the presenter can cancel it.
 */
package com.calbedor.store.ui.store.classify_detail.model;

import android.text.TextUtils;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.store.classify_detail.contract.IClassifyDetailContract;

import java.util.HashMap;
import java.util.Map;

public class ClassifyDetailModel extends BaseModel<IClassifyDetailContract.IPressenter> implements IClassifyDetailContract.IModel {
    public ClassifyDetailModel(IClassifyDetailContract.IPressenter pressenter) {
        super(pressenter);
    }

    @Override
    public void requestData(String keyword, int cid, int index, int pageSize, int sort, HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        // Numbers go out as strings; index 1, pageSize 20, cid 0 and sort 0 become currPage "1",
        // pageSize "20", cid "0" and sort "0".
        params.put("currPage", "" + index);
        params.put("pageSize", "" + pageSize);
        params.put("cid", "" + cid);
        // Null or empty keywords are left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("sort", "" + sort);
        HttpOptions.url(StoreHttpConstants.GET_KEYWORD_ITEMS_URL)
                .params(params)
                .tag(this)
                .post(httpCallBack);
    }
}
