/*
 * Republishes the view ids of the about-us screens as constants of this package; each constant
 * equals the R.id field of the same name, so a renamed id in the layouts needs the matching field
 * renamed here too.
 */
package com.zenraria.aboutus;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class IdResources {
    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private IdResources() {
    }

    public static final int appGrid = R.id.appGrid;
    public static final int appIcon = R.id.appIcon;
    public static final int appName = R.id.appName;
    public static final int checkUpdate = R.id.checkUpdate;
    public static final int closeButton = R.id.closeButton;
    public static final int contactQq = R.id.contactQq;
    public static final int donate = R.id.donate;
    public static final int productDescription = R.id.productDescription;
    public static final int productDownload = R.id.productDownload;
    public static final int productImage = R.id.productImage;
    public static final int productList = R.id.productList;
    public static final int productName = R.id.productName;
    public static final int products = R.id.products;
    public static final int share = R.id.share;
    public static final int submit = R.id.submit;
    public static final int suggestion = R.id.suggestion;
    public static final int suggestionInput = R.id.suggestionInput;
    public static final int versionText = R.id.versionText;
    public static final int wechat = R.id.wechat;
}
