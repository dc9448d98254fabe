package contract;

import com.cyvera.store.bean.UserInfoBean;

/**
 * View of the store's mine page.
 */
public interface MineView {

    void showUserInfo(UserInfoBean userInfo);
}
