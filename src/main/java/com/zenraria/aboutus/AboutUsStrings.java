package com.zenraria.aboutus;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class AboutUsStrings {
    private AboutUsStrings() {
    }

    public static final int helpTitle = R.string.helpTitle;
}
