/*
 * Contract to request one page of detail records of a type through HttpCallBack.
 */
package app.gold;

import com.zenraria.common.network.HttpCallBack;

public interface GoldDetailModel {
    void requestDetail(int type, int page, int pageSize, HttpCallBack callBack);
}
