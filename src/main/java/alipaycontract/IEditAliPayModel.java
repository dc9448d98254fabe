package alipaycontract;

import com.zenraria.common.network.HttpCallBack;

public interface IEditAliPayModel {
    /**
     * Saves the real name and the Alipay account of the user.
     */
    void submitAliPay(String name, String account, HttpCallBack callBack);
}
