package withdraw;

import com.zenraria.common.network.HttpCallBack;

public interface WithDrawModel {
    /**
     * k is the rate the amount was priced at (yuan per 10000 coins), amount the yuan asked for.
     */
    void requestWithdraw(double k, String amount, HttpCallBack callBack);
}
