/*
 * Re-exports view ids from the app's R class as constants for the item, dialog and splash code.
 * The names are grouped by prefix: coins_detail_, good_dialog_, goods_, splash_ and task_.
 */
package taskres;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class ResIds {
    /**
     * Private, so the class holds only constants and is not instantiated from outside.
     */
    private ResIds() {
    }

    /**
     * Each field copies the R.id value of the same name, so a renamed view id must be renamed here
     * too.
     */
    public static final int coins_detail_coins = R.id.coins_detail_coins;
    public static final int coins_detail_name = R.id.coins_detail_name;
    public static final int good_dialog_change = R.id.good_dialog_change;
    public static final int good_dialog_close = R.id.good_dialog_close;
    public static final int good_dialog_left = R.id.good_dialog_left;
    public static final int good_dialog_right = R.id.good_dialog_right;
    public static final int good_dialog_title = R.id.good_dialog_title;
    public static final int goods_commission = R.id.goods_commission;
    public static final int goods_coupon = R.id.goods_coupon;
    public static final int goods_discount = R.id.goods_discount;
    public static final int goods_end_price = R.id.goods_end_price;
    public static final int goods_pic = R.id.goods_pic;
    public static final int goods_price = R.id.goods_price;
    public static final int goods_sales = R.id.goods_sales;
    public static final int goods_shop_name = R.id.goods_shop_name;
    public static final int goods_shop_row = R.id.goods_shop_row;
    public static final int goods_tag = R.id.goods_tag;
    public static final int goods_title = R.id.goods_title;
    public static final int goods_video = R.id.goods_video;
    /**
     * The lone splash_ id sits between the goods_ and task_ groups in name order.
     */
    public static final int splash_container = R.id.splash_container;
    public static final int task_action = R.id.task_action;
    public static final int task_amount = R.id.task_amount;
    public static final int task_desc = R.id.task_desc;
    public static final int task_name = R.id.task_name;
}
