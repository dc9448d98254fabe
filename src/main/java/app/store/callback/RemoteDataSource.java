/*
 * Declares two remote requests that report their outcome through an HttpCallBack rather than a
 * return value.
 */
package app.store.callback;

import com.zenraria.common.network.HttpCallBack;

/**
 * 远程数据源接口
 */
public interface RemoteDataSource {

	void fetchUrl(String url, HttpCallBack callback);

	void requestData(String keyword, long minId, long tbP, int sort, HttpCallBack callback);
}
