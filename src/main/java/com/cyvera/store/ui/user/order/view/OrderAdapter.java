/*
 * Adapts OrderBean items to item_order rows in a vertical list and supports load-more paging.
 * ViewHolder.bind fills each row: it fixes up the image URL, sets the texts, colours a rounded
 * status badge by status code, picks a platform label by storetype and shows the price. The
 * commission rate and fee appear only when setLocation has been given "manager" or "mine", and
 * "mine" shows half of each.
 */
package com.cyvera.store.ui.user.order.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvera.store.bean.OrderBean;

import app.resource.ids.ColorRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;
import app.screen.NumberUtils;

import imageloader.GlideImageLoader;

import res.ColorUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, OrderAdapter.ViewHolder> implements LoadMoreModule {
    public OrderAdapter(List<OrderBean> data) {
        super(LayoutRes.item_order, data);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        // Required by LoadMoreModule; a plain BaseLoadMoreModule on this adapter provides the
        // paging.
        return new BaseLoadMoreModule(adapter);
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean item) {
        holder.bind(item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Every attach installs a new LinearLayoutManager, replacing any layout manager set on the
        // RecyclerView beforehand.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 创建 ViewHolder 模式类
     */
    public class ViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final ImageView imageView;
        private final TextView platformView;
        private final TextView priceView;
        private final TextView feeView;
        private final TextView rateView;
        private final TextView timeView;
        private final TextView shopNameView;
        private final TextView statusView;
        private final TextView settleTimeView;

        /**
         * Each child view is looked up once per row view, so bind only has to set values.
         */
        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(ViewIds.work_tv);
            titleView = view.findViewById(ViewIds.health_tv);
            shopNameView = view.findViewById(ViewIds.food_tv);
            statusView = view.findViewById(ViewIds.family_service_tv);
            platformView = view.findViewById(ViewIds.internet_rb);
            priceView = view.findViewById(ViewIds.energy_ga);
            feeView = view.findViewById(ViewIds.face_hk);
            rateView = view.findViewById(ViewIds.support_asv);
            timeView = view.findViewById(ViewIds.food_safety_iv);
            settleTimeView = view.findViewById(ViewIds.eye_age_tv);
        }

        /**
         * 绑定订单数据
         */
        @SuppressLint("SetTextI18n")
        public void bind(OrderBean item) {
            String imageUrl = item.getItempic();
            if (!imageUrl.startsWith("http")) {
                imageUrl = "http:" + imageUrl;
            }
            GlideImageLoader.getInstance().display(imageView, imageUrl);
            titleView.setText(item.getItemtitle());
            shopNameView.setText(ColorUtils.getString(StringRes.shop_name_prefix) + item.getShopname());
            timeView.setText(item.getStart_time() + "创建");
            // An empty or null end time leaves the settle line blank.
            settleTimeView.setText(!TextUtils.isEmpty(item.getEnd_time()) ? item.getEnd_time() + "结算" : "");

            GradientDrawable drawable = new GradientDrawable();//创建drawable
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DensityUtils.dp2px(20));
            // The >100 test comes first, so any settled code such as 103 gets the settled label.
            // Codes 14 and 3 share one colour, and any other code gets empty text with an
            // uncoloured badge.
            if (item.getStatus() > 100) {
                statusView.setText(ColorUtils.getString(StringRes.order_status_settled));
                drawable.setColor(ColorUtils.getColor(ColorRes.colorPrimaryDark));
            } else if (12 == item.getStatus()) {
                statusView.setText(ColorUtils.getString(StringRes.order_status_12));
                drawable.setColor(ColorUtils.getColor(ColorRes.purple_200));
            } else if (13 == item.getStatus()) {
                statusView.setText(ColorUtils.getString(StringRes.order_status_13));
                drawable.setColor(ColorUtils.getColor(ColorRes.purple_500));
            } else if (14 == item.getStatus()) {
                statusView.setText(ColorUtils.getString(StringRes.order_status_14));
                drawable.setColor(ColorUtils.getColor(ColorRes.purple_700));
            } else if (3 == item.getStatus()) {
                statusView.setText(ColorUtils.getString(StringRes.order_status_3));
                drawable.setColor(ColorUtils.getColor(ColorRes.purple_700));
            } else {
                statusView.setText("");
            }
            // The badge is set on every bind, so a recycled row never keeps its previous status
            // badge.
            statusView.setBackgroundDrawable(drawable);

            // Storetype 0 to 5 indexes both arrays; for example, 2 picks res[2] and colors[2].
            // Other values set only the text and leave the background tint as it was.
            if (item.getStoretype() > -1 && item.getStoretype() < 6) {
                String[] res = {"淘宝", "天猫", "京东", "京东自营", "拼多多", "抖音"};
                int[] colors = {0xFFFF5000, 0xFFFF0036, 0xFFE1251B, 0xFFE1251B, 0xFFE02E24, 0xFF4044F3};
                platformView.setText(res[item.getStoretype()]);
                platformView.getBackground().setTint(colors[item.getStoretype()]);
            } else {
                platformView.setText("其他");
            }
            priceView.setText(NumberUtils.formatDecimal(item.getPay_price()));

            // Multiplying by 1.00 forces double division, and a non-positive price gives 0 instead
            // of dividing. A fee of 5 on a price of 100 gives 0.05.
            double rate = item.getPay_price() > 0 ? item.getFee() * 1.00 / item.getPay_price() : 0;

            // Any other location, including null before setLocation is called, leaves both views
            // untouched.
            if ("manager".equals(location)) {
                rateView.setText(NumberUtils.formatNumber(rate, "0.##%"));
                feeView.setText(NumberUtils.formatNumber(item.getFee(), "0.###"));
            } else if ("mine".equals(location)) {
                // Under "mine" both values are halved: the 0.05 rate becomes 0.025 and a fee of 5
                // becomes 2.5 before formatting.
                rateView.setText(NumberUtils.formatNumber(rate * 0.5, "0.##%"));
                feeView.setText(NumberUtils.formatNumber(item.getFee() * 0.5, "0.###"));
            }
        }
    }

    /**
     * Read on every bind, so it should be set before rows are bound.
     */
    private String location;

    public void setLocation(String location) {
        this.location = location;
    }
}
