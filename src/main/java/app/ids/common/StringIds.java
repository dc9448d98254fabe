/*
 * Copies string resource ids from the generated R class into same-named constants, so
 * StringIds.codeToast is R.string.codeToast; the private constructor blocks instances, leaving
 * only the static fields.
 */
package app.ids.common;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int codeToast = R.string.codeToast;
    public static final int firstTabTitle = R.string.firstTabTitle;
    public static final int friendsDetailTitle = R.string.friendsDetailTitle;
    public static final int friendsTitle = R.string.friendsTitle;
    public static final int itemCoinsLabel = R.string.itemCoinsLabel;
    public static final int secondTabTitle = R.string.secondTabTitle;
}
