package contract;

/**
 * Presenter of the store's mine page (gb.MineFragment).
 */
public interface MineContract {

    /**
     * Fetches the logged-in user's info; the view gets it through MineView.showUserInfo.
     */
    void loadUserInfo();

    void onDestroy();
}
