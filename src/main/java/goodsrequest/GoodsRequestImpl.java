package goodsrequest;

import android.text.TextUtils;

import com.zenraria.common.network.HttpCallBack;

import java.util.HashMap;
import java.util.Map;

import api.ApiUrls;
import app.http.RequestBuilder;
import presenter2.GoodsRequest;
import presenter2.Presenter;

/**
 * Loads one page of goods of a category, optionally for a keyword (/hdk/getKeywordItems).
 */
public class GoodsRequestImpl implements GoodsRequest {
    private final Presenter presenter;

    public GoodsRequestImpl(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Arguments in the order ClassifyDetailFragment passes them: keyword, cid, page, page size,
     * sort. The keyword is left out when empty.
     */
    @Override
    public void requestList(String keyword, int cid, int page, int pageSize, int sort, HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("currPage", "" + page);
        params.put("pageSize", "" + pageSize);
        params.put("cid", "" + cid);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("sort", "" + sort);
        RequestBuilder.create(ApiUrls.KEYWORD_ITEMS)
                .addParams(params)
                .setTag(this)
                .execute(httpCallBack);
    }
}
