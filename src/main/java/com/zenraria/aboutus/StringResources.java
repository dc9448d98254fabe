/*
 * Holds the R.string ids the about-us screens read, each constant equal to the R.string field of
 * the same name.
 */
package com.zenraria.aboutus;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringResources {
    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private StringResources() {
    }

    public static final int aboutUs = R.string.aboutUs;
    public static final int contentEmpty = R.string.contentEmpty;
    public static final int contentTooShort = R.string.contentTooShort;
    public static final int openAlipayFailed = R.string.openAlipayFailed;
    public static final int openQqFailed = R.string.openQqFailed;
    public static final int products = R.string.products;
    public static final int suggestion = R.string.suggestion;
    public static final int version = R.string.version;
    public static final int wechatIdCopied = R.string.wechatIdCopied;
}
