package logincontract;

/**
 * 登录: password login, WeChat code login and WeChat bind.
 */
public interface LoginPresenter {
    void login(String name, String password);

    /**
     * Logs in with the code of a WeChat SendAuth answer.
     */
    void submitWeChatCode(String code);

    /**
     * Binds the WeChat account of the code to the older account stored as the start time
     * (CommConfig.getStartTime()), then logs in as it.
     */
    void submitWeChatCodeWithStartTime(String code);

    void loginByWechat(String code);

    /**
     * Binds the WeChat account of the code to the logged-in user.
     */
    void bindWechat(String code);

    void onDestroy();
}
