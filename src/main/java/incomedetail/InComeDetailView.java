/*
 * Callbacks through which the income detail screen gets a loaded page of details or a failure
 * message.
 */
package incomedetail;

import com.zenraria.coins.income_detail.model.InComeDetailBean;

import java.util.List;

public interface InComeDetailView {
    void onDetailsLoaded(List<InComeDetailBean> details);

    void onLoadFailed(String msg);
}
