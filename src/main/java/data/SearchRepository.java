package data;

import com.zenraria.common.network.HttpCallBack;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import app.http.RequestBuilder;
import cache.CacheManager;
import contract.SearchModel;
import contract.SearchPresenter;

/**
 * Search history (cache key "store_g", newest first, each keyword once) and hot words
 * (/hdk/hot_key). Requests are tagged with this object.
 */
public class SearchRepository implements SearchModel {
    private static final String HISTORY_KEY = "store_g";
    private final SearchPresenter presenter;

    public SearchRepository(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<String> getHistory() {
        return new ArrayList<>(CacheManager.getInstance().getList(HISTORY_KEY, String[].class));
    }

    /**
     * The keyword is moved to the front: [a, b, c] plus b gives [b, a, c].
     */
    @Override
    public void saveHistory(String keyword) {
        List<String> list = getHistory();
        list.remove(keyword);
        list.add(0, keyword);
        CacheManager.getInstance().putList(HISTORY_KEY, list);
    }

    @Override
    public void clearHistory() {
        CacheManager.getInstance().putList(HISTORY_KEY, new ArrayList<String>());
    }

    @Override
    public void requestHotWords(HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.HOT_KEY)
                .setTag(this)
                .execute(callBack);
    }
}
