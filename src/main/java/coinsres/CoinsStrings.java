/*
 * Copies six string resource ids from com.talnetor.notese.R into constants; the private
 * constructor leaves the class as a holder that is never instantiated.
 */
package coinsres;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class CoinsStrings {
    private CoinsStrings() {
    }

    public static final int aliPayAccountEmpty = R.string.aliPayAccountEmpty;
    public static final int aliPayNameEmpty = R.string.aliPayNameEmpty;
    public static final int codeEmpty = R.string.codeEmpty;
    public static final int codeTitle = R.string.codeTitle;
    public static final int copiedToClipboard = R.string.copiedToClipboard;
    public static final int editAliPayTitle = R.string.editAliPayTitle;
}
