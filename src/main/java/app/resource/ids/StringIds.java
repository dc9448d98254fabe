/*
 * Exposes seven R.string ids under their resource names; the texts themselves live in the string
 * resources and are read through a Context.
 */
package app.resource.ids;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringIds {
    private StringIds() {
    }

    /**
     * copySuccess is distinct from StringRes.COPY_SUCCESS and copy_success.
     */
    public static final int copySuccess = R.string.copySuccess;
    public static final int inviteFriends = R.string.inviteFriends;
    public static final int loginPrompt = R.string.loginPrompt;
    public static final int orderTitle = R.string.orderTitle;
    public static final int signNow = R.string.signNow;
    public static final int signed = R.string.signed;
    public static final int signedWithTask = R.string.signedWithTask;
}
