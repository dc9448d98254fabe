package contract;

import com.zenraria.common.network.HttpCallBack;

/**
 * Model of the store's mine page.
 */
public interface MineModel {

    void getUserInfo(HttpCallBack callBack);
}
