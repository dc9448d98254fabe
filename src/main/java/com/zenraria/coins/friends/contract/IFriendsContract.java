/*
 * Contract for loading the friends screen: the presenter's requestFriends sends a string through
 * the model and reports either a FriendBean or an error message to the view.
 */
package com.zenraria.coins.friends.contract;

import com.zenraria.coins.friends.model.FriendBean;
import com.zenraria.common.network.HttpCallBack;

public interface IFriendsContract {
    interface Model {
        void requestFriends(String communityUrl, HttpCallBack httpCallBack);
    }

    interface View {
        void requestFriendsSuccess(FriendBean friendBean);

        void requestFriendsError(String message);
    }

    interface Presenter {
        void onDestroy();

        void requestFriends(String communityUrl);
    }
}
