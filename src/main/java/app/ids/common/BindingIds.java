/*
 * Gathers view ids from the generated R class of package com.talnetor.notese into one constants
 * holder. Each field copies exactly one R.id value under the identical name, so a caller reads
 * BindingIds.titleText where it would otherwise read R.id.titleText. The class holds no state and
 * has no methods. Because every value is read from R, renaming or removing an id in a layout makes
 * the matching line here fail to compile.
 */
package app.ids.common;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class BindingIds {
    /**
     * Private and empty so the class is never instantiated; it exists only for its static fields.
     */
    private BindingIds() {
    }

    /**
     * Fields are sorted alphabetically by name, so a new id belongs in its alphabetical place;
     * that is why the ordinal text ids firstText to seventhText are scattered rather than in
     * numeric order.
     */
    public static final int aliPayAccountInput = R.id.aliPayAccountInput;
    public static final int aliPayNameInput = R.id.aliPayNameInput;
    public static final int aliPaySubmit = R.id.aliPaySubmit;
    public static final int bottomText = R.id.bottomText;
    public static final int bottomTextTwo = R.id.bottomTextTwo;
    public static final int codeButton = R.id.codeButton;
    public static final int codeInput = R.id.codeInput;
    public static final int codeSubmit = R.id.codeSubmit;
    public static final int codeText = R.id.codeText;
    public static final int coinsText = R.id.coinsText;
    public static final int contactWeChat = R.id.contactWeChat;
    public static final int contentLayout = R.id.contentLayout;
    public static final int countText = R.id.countText;
    public static final int detailButton = R.id.detailButton;
    public static final int dialogAmountText = R.id.dialogAmountText;
    public static final int dialogPointsText = R.id.dialogPointsText;
    public static final int dialogPresentText = R.id.dialogPresentText;
    public static final int dialogRateText = R.id.dialogRateText;
    public static final int downloadButton = R.id.downloadButton;
    public static final int fifthText = R.id.fifthText;
    public static final int firstText = R.id.firstText;
    public static final int footerLayout = R.id.footerLayout;
    public static final int fourthText = R.id.fourthText;
    public static final int headerLayout = R.id.headerLayout;
    public static final int helpMenu = R.id.helpMenu;
    public static final int image = R.id.image;
    public static final int incomeDetailList = R.id.incomeDetailList;
    public static final int itemAmountText = R.id.itemAmountText;
    public static final int itemCoins = R.id.itemCoins;
    public static final int itemLabel = R.id.itemLabel;
    public static final int itemName = R.id.itemName;
    public static final int itemRateText = R.id.itemRateText;
    public static final int itemTime = R.id.itemTime;
    public static final int itemTimeText = R.id.itemTimeText;
    public static final int itemTypeText = R.id.itemTypeText;
    public static final int labelText = R.id.labelText;
    public static final int middleText = R.id.middleText;
    public static final int qrCode = R.id.qrCode;
    public static final int secondText = R.id.secondText;
    public static final int seventhText = R.id.seventhText;
    public static final int shareButton = R.id.shareButton;
    public static final int sixthText = R.id.sixthText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int thirdText = R.id.thirdText;
    public static final int titleText = R.id.titleText;
    public static final int topText = R.id.topText;
    public static final int valueText = R.id.valueText;
    /**
     * R.id.viewPager is also exposed as app.ids.tabs.ViewIds.viewPager; both fields hold the same
     * int, so either name refers to the same view id.
     */
    public static final int viewPager = R.id.viewPager;
    public static final int weChatButton = R.id.weChatButton;
    public static final int withdrawAccountText = R.id.withdrawAccountText;
    public static final int withdrawAmountInput = R.id.withdrawAmountInput;
    public static final int withdrawButton = R.id.withdrawButton;
    public static final int withdrawMoneyText = R.id.withdrawMoneyText;
}
