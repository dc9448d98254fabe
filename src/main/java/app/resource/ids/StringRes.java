/*
 * Collects string resource ids from the generated R class as static fields for labels, titles,
 * dialog buttons and error messages. Every field keeps the name of its R.string entry, whether
 * upper-case, camelCase or snake_case, so a field is renamed only together with its resource.
 */
package app.resource.ids;

import com.talnetor.notese.R;

/**
 * String resource ids under the names their callers read.
 */
public final class StringRes {
    /**
     * Private so the holder is never instantiated.
     */
    private StringRes() {
    }

    public static final int ALL = R.string.ALL;
    public static final int BATCH_RESULT_TITLE = R.string.BATCH_RESULT_TITLE;
    public static final int CANCEL = R.string.CANCEL;
    public static final int CONFIRM = R.string.CONFIRM;
    public static final int COPY = R.string.COPY;
    /**
     * COPY_SUCCESS, copy_success and StringIds.copySuccess are three separate strings; editing one
     * text leaves the other two unchanged.
     */
    public static final int COPY_SUCCESS = R.string.COPY_SUCCESS;
    public static final int RANKING_TITLE = R.string.RANKING_TITLE;
    public static final int REQUEST_FAILED = R.string.REQUEST_FAILED;
    public static final int activeTitle = R.string.activeTitle;
    public static final int classify_all = R.string.classify_all;
    public static final int click_retry = R.string.click_retry;
    public static final int commissionFormat = R.string.commissionFormat;
    public static final int copy_success = R.string.copy_success;
    public static final int couponPrefix = R.string.couponPrefix;
    public static final int coupon_label = R.string.coupon_label;
    public static final int dialog_neutral = R.string.dialog_neutral;
    public static final int dialog_positive = R.string.dialog_positive;
    /**
     * error_network and network_error, like REQUEST_FAILED and loadFailed, are distinct resources
     * with close meanings, so each caller shows whichever one it names.
     */
    public static final int error_network = R.string.error_network;
    public static final int find_order = R.string.find_order;
    public static final int home = R.string.home;
    public static final int hot_title = R.string.hot_title;
    public static final int jiujiu_title = R.string.jiujiu_title;
    public static final int jutao_title = R.string.jutao_title;
    public static final int large_coupon_title = R.string.large_coupon_title;
    public static final int loadFailed = R.string.loadFailed;
    public static final int manage_order = R.string.manage_order;
    public static final int network_error = R.string.network_error;
    /**
     * order_status_3, 12, 13 and 14 are separate fields beside order_status_all and
     * order_status_settled; the numbers are part of the resource names, and no lookup from a
     * status number to a field exists here.
     */
    public static final int order_status_12 = R.string.order_status_12;
    public static final int order_status_13 = R.string.order_status_13;
    public static final int order_status_14 = R.string.order_status_14;
    public static final int order_status_3 = R.string.order_status_3;
    public static final int order_status_all = R.string.order_status_all;
    public static final int order_status_settled = R.string.order_status_settled;
    public static final int price = R.string.price;
    public static final int rebate_format = R.string.rebate_format;
    public static final int refresh = R.string.refresh;
    public static final int saleLabelDefault = R.string.saleLabelDefault;
    public static final int saleLabelSecond = R.string.saleLabelSecond;
    public static final int search_empty_tip = R.string.search_empty_tip;
    public static final int search_order = R.string.search_order;
    public static final int search_order_hint = R.string.search_order_hint;
    public static final int shop_name_prefix = R.string.shop_name_prefix;
    /**
     * tab_all, classify_all and ALL are three distinct strings.
     */
    public static final int tab_all = R.string.tab_all;
    public static final int title_collection = R.string.title_collection;
    public static final int title_record = R.string.title_record;
}
