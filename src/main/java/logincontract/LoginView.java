package logincontract;

/**
 * 登录界面: the presenter reports the outcome of a login or WeChat bind here.
 */
public interface LoginView {
    void onLoginSuccess();

    /**
     * The message is the server's, or a generic one when the request itself failed.
     */
    default void onLoginError(String msg) {
        showMessage(msg);
    }

    default void showMessage(String message) {
    }
}
