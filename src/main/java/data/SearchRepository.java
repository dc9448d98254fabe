/*
 * Keeps search history as a string list in CacheManager under the key "store_g" and sends the
 * hot-keyword request. saveHistory reads the whole list, moves or inserts the key at index 0 and
 * writes the list back. The newest search therefore comes first, and a repeated search moves to
 * the front instead of being added again. clearHistory writes an empty list rather than removing
 * the key.
 */
package data;

import com.zenraria.common.base.mvp.BaseModel;
import cache.CacheManager;
import com.zenraria.common.network.HttpCallBack;
import app.http.RequestBuilder;
import api.ApiUrls;
import contract.SearchModel;
import contract.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索输入 对应的Model类
 */

public class SearchRepository extends BaseModel<SearchPresenter> implements SearchModel {

    public SearchRepository(SearchPresenter pressenter) {
        super(pressenter);
    }

    @Override
    public List<String> getHistory() {
        return CacheManager.getInstance().getList("store_g", String[].class);
    }

    @Override
    public void saveHistory(String key) {
        List<String> list = CacheManager.getInstance().getList("store_g", String[].class);
        // For example, history ["a","b"] with "b" saved again becomes ["b","a"]. This relies on
        // getList returning a non-null list that can be changed.
        if (list.contains(key)) list.remove(key);
        list.add(0, key);//根据下标将新的值插入List集合
        CacheManager.getInstance().put("store_g", list);
    }

    @Override
    public void clearHistory() {
        CacheManager.getInstance().put("store_g", new ArrayList<String>());
    }

    /**
     * The request is tagged with this model, so RequestBuilder.cancelRequests(model) in the
     * presenter can cancel it.
     */
    @Override
    public void requestHotWords(HttpCallBack callBack) {
        //发起网络请求，查询热点搜索
        RequestBuilder
                .create(ApiUrls.HOT_KEY)
                .setTag(this)
                .execute(callBack);
    }
}
