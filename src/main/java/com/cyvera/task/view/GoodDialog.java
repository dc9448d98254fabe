/*
 * Shows a non-cancelable dialog with two product cards taken from a random page of an item list.
 * Tapping a card fetches that item's coupon info and opens its coupon link through AliBcUtils.
 * showTitle is the entry point: it sets the title and loads goods, and the dialog only appears
 * once renderGood has filled a card, so a failed or empty load leaves it hidden. leftGood and
 * rightGood are written by the load callback and read by the click handler. Each request shows the
 * LoadingDialog overlay and dismisses it on both success and failure.
 */
package com.cyvera.task.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.app.loading.LoadingDialog;
import com.cyvera.store.bean.CouponInfoBean;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.utils.StoreUtils;
import com.cyvera.store.utils.alibc.AliBcUtils;

import taskres.DrawableIds;
import taskres.LayoutIds;
import taskres.ResIds;
import taskres.StringIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;

import com.talnetor.note.core.utils.ActionThrottle;

import res.ColorUtils;

import storeapi.ApiUrls;

import com.cyvera.task.data.AdHttpConstants;

import app.http.RequestBuilder;

import app.screen.JsonUtils;
import app.screen.NumberUtils;
import app.screen.CommConfig;

import app.view.CenteredImageSpan;

public class GoodDialog implements View.OnClickListener {

    private final Activity activity;

    private Dialog dialog;

    /**
     * Null until a load returns at least one item; a tap on a card before that does nothing.
     */
    private GoodsBean leftGood;

    private GoodsBean rightGood;

    public GoodDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }

    /**
     * Builds the dialog once per instance; setCancelable(false) stops back presses and outside
     * taps from closing it, leaving the close view as the way out.
     */
    private void initDialog() {
        dialog = new Dialog(activity);
        dialog.setCancelable(false);

        @SuppressLint("InflateParams")
        View view = View.inflate(activity, LayoutIds.dialog_good, null);

        ImageView closeView = view.findViewById(ResIds.good_dialog_close);
        TextView titleView = view.findViewById(ResIds.good_dialog_change);
        View leftView = view.findViewById(ResIds.good_dialog_left);
        View rightView = view.findViewById(ResIds.good_dialog_right);

        closeView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void loadGoods() {
        showLoading();

        Map<String, String> params = new HashMap<>();
        // Picks a page from 0 through 9, because the cast truncates a value in the range [0, 10).
        params.put("currPage", String.valueOf((int) (Math.random() * 10)));
        params.put("pageSize", "10");
        params.put("cid", "0");
        params.put("sort", "11");

        RequestBuilder.create(AdHttpConstants.ITEMS_LIST_URL)
                .addParams(params)
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        dismissLoading();

                        String pageBody = JsonUtils.getString(result.getData(), "page");
                        List<GoodsBean> list = JsonUtils.fromJsonList(pageBody, GoodsBean[].class);

                        // An empty list leaves both cards and both fields as they were and does
                        // not show the dialog.
                        if (!list.isEmpty()) {
                            int index = (int) (Math.random() * list.size());
                            leftGood = list.get(index);
                            renderGood(leftGood, dialog.findViewById(ResIds.good_dialog_left));

                            // The right card takes the next item and wraps around: with 10 items
                            // and index 9 it gets item 0. With a single item, both cards show the
                            // same product.
                            rightGood = list.get((index + 1) % list.size());
                            renderGood(rightGood, dialog.findViewById(ResIds.good_dialog_right));
                        }
                    }
                });
    }

    /**
     * Sends the item id with relation_id from CommConfig.getContact, the value
     * LoginApi.completeLogin stores at login. Only a successful response with a non-empty
     * coupon_click_url opens a link; every other outcome shows request_failed.
     */
    private void requestCoupon(String goodsId) {
        showLoading();

        RequestBuilder.create(ApiUrls.COUPON_INFO)
                .addParam("itemid", goodsId)
                .addParam("relation_id", CommConfig.getContact())
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        dismissLoading();
                        ToastUtils.showShort(StringIds.request_failed);
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        dismissLoading();

                        if (result.isSuccess()) {
                            String body = JsonUtils.getString(result.getData(), "coupon_info");
                            CouponInfoBean bean = JsonUtils.fromJson(body, CouponInfoBean.class);

                            if (!TextUtils.isEmpty(bean.getCoupon_click_url())) {
                                new AliBcUtils().openUrl(null, null, null, bean.getCoupon_click_url());
                                return;
                            }
                        }
                        ToastUtils.showShort(StringIds.request_failed);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void renderGood(GoodsBean bean, View parent) {
        // Wraps the card view in a BaseViewHolder only to use its lookup and setter helpers; no
        // adapter is involved.
        BaseViewHolder holder = new BaseViewHolder(parent);

        holder.setText(ResIds.goods_end_price, StoreUtils.buildSizedSpannable(
                "\uffe5" + NumberUtils.formatDecimal(bean.getItemendprice()), 14, 20
        ));

        holder.setText(ResIds.goods_coupon, ColorUtils.getString(
                StringIds.coupon_prefix) + bean.getCouponmoney()
        );

        ImageView itemView = holder.getView(ResIds.goods_pic);
        TextView couponView = holder.getView(ResIds.goods_tag);

        // 售卖数量
        holder.setText(ResIds.goods_sales, bean.getItemsale2());

        couponView.setText(ColorUtils.getString(StringIds.goods_tag));
        holder.setVisible(ResIds.goods_shop_name, true);
        holder.setVisible(ResIds.goods_shop_row, true);
        holder.setText(ResIds.goods_shop_name, bean.getShopname());

        StoreUtils.loadImage(itemView, bean.getItempic(), "_360x360.jpg");

        TextView originPriceView = holder.getView(ResIds.goods_price);
        originPriceView.setText(String.format("\uffe5%s", NumberUtils.formatDecimal(bean.getItemprice())));
        // Adds the strike-through flag while keeping the paint's other flags.
        originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Two leading spaces: the first is covered by the shop-type icon span over range 0 to 1,
        // and the second separates the icon from the title.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "  " + bean.getItemshorttitle());

        int resId = "B".equals(bean.getShoptype()) ? DrawableIds.ic_tmall : DrawableIds.ic_taobao;
        Drawable imageDrawable = ColorUtils.getDrawable(resId);
        // Bounds must be set before the span uses the drawable, since a drawable's bounds start
        // empty and it would otherwise draw with no size.
        imageDrawable.setBounds(
                0, 0,
                imageDrawable.getIntrinsicWidth(),
                imageDrawable.getIntrinsicHeight()
        );
        CenteredImageSpan span = new CenteredImageSpan(imageDrawable);
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(ResIds.goods_title, builder);

        // Commission is tkrates percent of the end price, halved. Example: tkrates 20 and end
        // price 50 give 10, then 5. With item price 100, the discount is (50 - 5) * 10 / 100.001,
        // about 4.5, which the "0.0" pattern renders before the suffix character. The added 0.001
        // keeps a zero item price from dividing by zero.
        double extMoney = (bean.getTkrates() / 100.0) * bean.getItemendprice();
        extMoney = extMoney * 0.50;
        double discount = (bean.getItemendprice() - extMoney) * 10 / (bean.getItemprice() + 0.001);

        holder.setText(ResIds.goods_commission, ColorUtils.getString(StringIds.commission_format, extMoney));
        holder.setText(ResIds.goods_discount, NumberUtils.formatNumber(discount, "0.0") + "\u6298");

        ImageView discountView = holder.getView(ResIds.goods_video);

        // Shows the goods_video icon only when the item has a positive video id.
        if (bean.getVideoid() > 0) {
            discountView.setVisibility(View.VISIBLE);
        } else {
            discountView.setVisibility(View.GONE);
        }

        // Hides the commission line while AppConfig is not initialized.
        if (!AppConfig.isInitialized()) {
            holder.getView(ResIds.goods_commission).setVisibility(View.GONE);
        }

        // renderGood runs twice per load, once per card, and this check shows the dialog only on
        // the first call.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // After showing, the transparent background is applied again and the window width is set
        // to the display's full pixel width.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager wm = (WindowManager) dialog.getWindow().getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = displayMetrics.widthPixels;
            dialog.getWindow().setAttributes(attributes);
        }

    }

    /**
     * Sets a fixed title and loads a new random page, replacing both cards.
     */
    private void showTaobaoPicks() {
        ((TextView) dialog.findViewById(ResIds.good_dialog_title)).setText("\u6dd8\u5b9d\u7cbe\u9009");
        loadGoods();
    }

    private void showLoading() {
        LoadingDialog.show("", false, activity);
    }

    private void dismissLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Public entry point; the dialog stays hidden until the load has rendered a card.
     */
    public void showTitle(String title) {
        ((TextView) dialog.findViewById(ResIds.good_dialog_title)).setText(title);
        loadGoods();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that ActionThrottle reports as fast clicks, before any branch below runs.
        if (ActionThrottle.isFastClick()) {
            return;
        }

        if (v.getId() == ResIds.good_dialog_close) {
            dialog.dismiss();
        } else if (v.getId() == ResIds.good_dialog_change) {
            showTaobaoPicks();
        } else if (v.getId() == ResIds.good_dialog_left && leftGood != null) {
            requestCoupon(leftGood.getItemid());
        }

        // Checked apart from the chain above; as with the left card, nothing happens until
        // rightGood has been loaded.
        if (v.getId() == ResIds.good_dialog_right && rightGood != null) {
            requestCoupon(rightGood.getItemid());
        }

    }
}
