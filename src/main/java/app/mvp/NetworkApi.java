/*
 * Server calls to fetch message pages and change message status, each answered through an
 * HttpCallBack.
 */
package app.mvp;

import com.zenraria.common.network.HttpCallBack;

public interface NetworkApi {
    void requestPage(int type, int page, int pageSize, HttpCallBack callBack);

    void updateStatus(int messageId, int status, HttpCallBack callBack);
}
