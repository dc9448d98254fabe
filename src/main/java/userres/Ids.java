/*
 * Re-exports view ids of the login, message and settings pages from the app's R class as
 * constants, grouped by the prefixes login, msg and set.
 */
package userres;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class Ids {
    /**
     * Private, so the class holds only constants and is not instantiated from outside.
     */
    private Ids() {
    }

    /**
     * Each field takes the R.id value of the same name, so an id renamed in a layout must be
     * renamed here as well.
     */
    public static final int loginAgree = R.id.loginAgree;
    public static final int loginButton = R.id.loginButton;
    public static final int loginPassword = R.id.loginPassword;
    public static final int loginPrivacy = R.id.loginPrivacy;
    public static final int loginServiceAgreement = R.id.loginServiceAgreement;
    public static final int loginUsername = R.id.loginUsername;
    public static final int loginWeChat = R.id.loginWeChat;
    public static final int msgContent = R.id.msgContent;
    public static final int msgName = R.id.msgName;
    public static final int msgRecyclerView = R.id.msgRecyclerView;
    public static final int msgTime = R.id.msgTime;
    public static final int setClearCache = R.id.setClearCache;
    public static final int setPrivacy = R.id.setPrivacy;
    public static final int setPushSwitch = R.id.setPushSwitch;
    public static final int setServiceAgreement = R.id.setServiceAgreement;
}
