/*
 * View id constants of the login form: the username and password fields, the login and WeChat
 * buttons, the agreement checkbox and the privacy and service-agreement texts.
 */
package resource;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class Ids {
    private Ids() {
    }

    public static final int btn_login = R.id.btn_login;
    public static final int btn_wechat_login = R.id.btn_wechat_login;
    public static final int cb_agreement = R.id.cb_agreement;
    public static final int et_password = R.id.et_password;
    public static final int et_username = R.id.et_username;
    public static final int tv_privacy = R.id.tv_privacy;
    public static final int tv_service_agreement = R.id.tv_service_agreement;
}
