package com.calbedor.store.ui.store.search_input.model;

import com.zenraria.common.base.mvp.BaseModel;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.calbedor.store.constants.StoreHttpConstants;
import com.calbedor.store.ui.store.search_input.contract.ISearchInputContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索输入 对应的Model类
 */

public class SearchInputModel extends BaseModel<ISearchInputContract.IPressenter> implements ISearchInputContract.IModel {

    public SearchInputModel(ISearchInputContract.IPressenter pressenter) {
        super(pressenter);
    }

    @Override
    public List<String> queryHistory() {
        // History is a list of strings kept in the disk cache under the key "store_g".
        return DiskCacheLoader.getInstance().getList("store_g", String[].class);
    }

    @Override
    public void saveHistory(String key) {
        List<String> list = DiskCacheLoader.getInstance().getList("store_g", String[].class);
        // Removing the keyword before inserting it at index 0 keeps each keyword once, with the
        // newest first. For example, [a, b, c] plus b gives [b, a, c].
        if (list.contains(key)) list.remove(key);
        list.add(0, key);//根据下标将新的值插入List集合
        DiskCacheLoader.getInstance().put("store_g", list);
    }

    @Override
    public void clearHistory() {
        // Clearing writes an empty list under the same key instead of deleting the entry.
        DiskCacheLoader.getInstance().put("store_g", new ArrayList<String>());
    }

    /**
     * The request is tagged with this model, so HttpOptions.cancel(mModel) in the presenter can
     * cancel it.
     */
    @Override
    public void queryHot(HttpCallBack callBack) {
        //发起网络请求，查询热点搜索
        HttpOptions
                .url(StoreHttpConstants.HOT_KEY)
                .tag(this)
                .post(callBack);
    }
}
