package searchmodel;

import com.zenraria.common.network.HttpCallBack;

import api.ApiUrls;
import app.http.RequestBuilder;
import app.store.callback.RemoteDataSource;
import app.store.callback.SearchResultPresenterApi;

/**
 * Model of the search result page: keyword search paged by min_id / tb_p (/hdk/searchV2), and the
 * lookup of a pasted link or code. Requests are tagged with this object.
 */
public class SearchResultModel implements RemoteDataSource {
    private static final String PAGE_SIZE = "20";
    private final SearchResultPresenterApi presenter;

    public SearchResultModel(SearchResultPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetchUrl(String url, HttpCallBack callback) {
        RequestBuilder.create(ApiUrls.LINK_SEARCH)
                .addParam("content", url)
                .setTag(this)
                .execute(callback);
    }

    /**
     * keyword, the min_id and tb_p paging cursors of the previous reply (1 for the first page) and
     * the sort order.
     */
    @Override
    public void requestData(String keyword, long minId, long tbP, int sort, HttpCallBack callback) {
        RequestBuilder.create(ApiUrls.SEARCH)
                .addParam("keyword", keyword)
                .addParam("min_id", String.valueOf(minId))
                .addParam("tb_p", String.valueOf(tbP))
                .addParam("sort", String.valueOf(sort))
                .addParam("back", PAGE_SIZE)
                .setTag(this)
                .execute(callback);
    }
}
