/*
 * Callbacks a view implements to display loaded share data as a FriendBean, or an error message.
 */
package contract;

import com.zenraria.coins.friends.model.FriendBean;

public interface FriendsView {
    public void showShareInfo(FriendBean friendBean);

    public void showError(String message);

}
