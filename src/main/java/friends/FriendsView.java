/*
 * Contract a friends page's view fulfils to show the page totals, a list of friends, or an error
 * message.
 */
package friends;

import com.zenraria.coins.friends_detail.model.FriendsDetailBean;

import java.util.List;

public interface FriendsView {

    void showPageInfo(int count, int coins);

    void showFriends(List<FriendsDetailBean> friends);

    void showError(final String errorMsg);

}
