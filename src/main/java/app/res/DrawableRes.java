/*
 * Maps drawable resources of the generated R class to static int fields that callers use in place
 * of R.drawable. Field names do not always match resource names: upper-case constants and
 * camelCase fields point to snake_case drawables, for example addIcon to add_icon. Each field
 * holds a resource id, which still has to be turned into a Drawable through a Context or a view
 * setter.
 */
package app.res;

import com.talnetor.notese.R;

/**
 * Drawable resource ids under the names their callers read.
 */
public final class DrawableRes {
    /**
     * Private so no instance is ever made; the class only carries ids.
     */
    private DrawableRes() {
    }

    /**
     * Upper-case constants map to the lower-case drawable of the same words, so ARROW_BACK reads
     * R.drawable.arrow_back.
     */
    public static final int ARROW_BACK = R.drawable.arrow_back;
    /**
     * DEFAULT and INDEX1 to INDEX4 each come as a FIRST and a SECOND drawable, ten ids in five
     * pairs; they are separate fields rather than an array, so choosing one by a number needs a
     * switch or lookup in the caller.
     */
    public static final int DEFAULT_FIRST = R.drawable.default_first;
    public static final int DEFAULT_SECOND = R.drawable.default_second;
    public static final int INDEX1_FIRST = R.drawable.index1_first;
    public static final int INDEX1_SECOND = R.drawable.index1_second;
    public static final int INDEX2_FIRST = R.drawable.index2_first;
    public static final int INDEX2_SECOND = R.drawable.index2_second;
    public static final int INDEX3_FIRST = R.drawable.index3_first;
    public static final int INDEX3_SECOND = R.drawable.index3_second;
    public static final int INDEX4_FIRST = R.drawable.index4_first;
    public static final int INDEX4_SECOND = R.drawable.index4_second;
    public static final int SMALL_ICON = R.drawable.small_icon;
    public static final int addIcon = R.drawable.add_icon;
    public static final int addPhoto = R.drawable.add_photo;
    public static final int backArrow = R.drawable.back_arrow;
    public static final int barExpense = R.drawable.bar_expense;
    public static final int barIncome = R.drawable.bar_income;
    public static final int bgItemBottom = R.drawable.bg_item_bottom;
    public static final int bgItemSingle = R.drawable.bg_item_single;
    public static final int bgItemTop = R.drawable.bg_item_top;
    public static final int bgVipNormal = R.drawable.bg_vip_normal;
    public static final int bgVipSelected = R.drawable.bg_vip_selected;
    public static final int bg_setting_item = R.drawable.bg_setting_item;
    /**
     * book_bg_1 to book_bg_8 are eight separate fields; a ninth background needs both the drawable
     * and a new field here.
     */
    public static final int book_bg_1 = R.drawable.book_bg_1;
    public static final int book_bg_2 = R.drawable.book_bg_2;
    public static final int book_bg_3 = R.drawable.book_bg_3;
    public static final int book_bg_4 = R.drawable.book_bg_4;
    public static final int book_bg_5 = R.drawable.book_bg_5;
    public static final int book_bg_6 = R.drawable.book_bg_6;
    public static final int book_bg_7 = R.drawable.book_bg_7;
    public static final int book_bg_8 = R.drawable.book_bg_8;
    public static final int budgetCardBackground = R.drawable.budget_card_background;
    public static final int budgetExceededBackground = R.drawable.budget_exceeded_background;
    /**
     * The countBg and countIcon groups share their suffixes, such as Bank, Cash and Other;
     * countBgNegative has no matching countIcon field.
     */
    public static final int countBgAlipay = R.drawable.count_bg_alipay;
    public static final int countBgBank = R.drawable.count_bg_bank;
    public static final int countBgCash = R.drawable.count_bg_cash;
    public static final int countBgNegative = R.drawable.count_bg_negative;
    public static final int countBgOther = R.drawable.count_bg_other;
    public static final int countBgWechat = R.drawable.count_bg_wechat;
    public static final int countIconAlipay = R.drawable.count_icon_alipay;
    public static final int countIconBank = R.drawable.count_icon_bank;
    public static final int countIconCash = R.drawable.count_icon_cash;
    public static final int countIconOther = R.drawable.count_icon_other;
    public static final int countIconWechat = R.drawable.count_icon_wechat;
    public static final int defaultImage = R.drawable.default_image;
    public static final int defaultPortrait = R.drawable.default_portrait;
    public static final int default_right_icon = R.drawable.default_right_icon;
    public static final int detail_shape = R.drawable.detail_shape;
    public static final int detail_shape2 = R.drawable.detail_shape2;
    public static final int detail_shape3 = R.drawable.detail_shape3;
    public static final int dotSelected = R.drawable.dot_selected;
    public static final int dotUnselected = R.drawable.dot_unselected;
    /**
     * icBack and ic_back below both read R.drawable.ic_back, and icDelete and ic_delete both read
     * R.drawable.ic_delete, so each pair is one image under two names.
     */
    public static final int icBack = R.drawable.ic_back;
    public static final int icClose = R.drawable.ic_close;
    public static final int icDelete = R.drawable.ic_delete;
    public static final int icEdit = R.drawable.ic_edit;
    public static final int icSave = R.drawable.ic_save;
    public static final int icSearch = R.drawable.ic_search;
    public static final int ic_add = R.drawable.ic_add;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_budget_date = R.drawable.ic_budget_date;
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int ic_export = R.drawable.ic_export;
    public static final int ic_filter = R.drawable.ic_filter;
    /**
     * iconBack, backArrow, navBack and ARROW_BACK each point to a different drawable, unlike
     * icBack and ic_back.
     */
    public static final int iconAction = R.drawable.icon_action;
    public static final int iconBack = R.drawable.icon_back;
    public static final int iconFilter = R.drawable.icon_filter;
    public static final int iconNavigation = R.drawable.icon_navigation;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int navBack = R.drawable.nav_back;
    public static final int photoPlaceholder = R.drawable.photo_placeholder;
    public static final int progressNegative = R.drawable.progress_negative;
    public static final int progressPositive = R.drawable.progress_positive;
    public static final int searchIcon = R.drawable.search_icon;
    public static final int selected_day_background = R.drawable.selected_day_background;
    public static final int share_thumb = R.drawable.share_thumb;
    /**
     * toolbarIcon is a drawable; ColorRes.toolbar_icon is a colour with a similar name, and the
     * two ids come from different nested R classes.
     */
    public static final int toolbarIcon = R.drawable.toolbar_icon;
}
