package incomedetail;

import com.zenraria.common.network.HttpCallBack;

public interface InComeDetailModel {
    /**
     * One page of the user's withdrawals, newest first.
     */
    void loadIncomeDetails(int page, int pageSize, HttpCallBack callBack);
}
