/*
 * Renders each OrderBean as a row of a load-more list: image, title, shop, created and settled
 * times, a coloured status badge, a channel label, the paid amount, a ratio and an income figure.
 * ViewHolder looks up the row's views once, and bind fills them each time a row is reused. The
 * ratio and income depend on location, which the owner sets with setLocation: "manager" shows full
 * values and "mine" shows half.
 */
package com.calbedor.store.ui.user.order.view;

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
import com.zenraria.common.constants.Res;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.OrderBean;

import java.util.List;

/**
 * 订单列表适配器
 */

public class OrderAdapter extends BaseQuickAdapter<OrderBean, OrderAdapter.ViewHolder>
        implements LoadMoreModule {

  /**
   * Null until setLocation is called; for any value other than "manager" or "mine", bind does not
   * touch the ratio and income text.
   */
  private String location;

  public OrderAdapter(List<OrderBean> data) {
    super(R.layout.item_order, data);
  }

  @Override
  protected void convert(OrderAdapter.ViewHolder holder, OrderBean item) {
    holder.bind(item);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // Installs a vertical LinearLayoutManager each time the adapter is attached, replacing any
    // manager set before.
    super.onAttachedToRecyclerView(recyclerView);
    LinearLayoutManager layoutManager =
            new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
    return new BaseLoadMoreModule(baseQuickAdapter);
  }

  public class ViewHolder extends BaseViewHolder {

    private final TextView tvFinishTime;
    private final TextView tvPayTime;
    private final ImageView iv;
    private final TextView tvTitle;
    private final TextView tvShop;
    private final TextView tvStatus;
    private final TextView tvChanell;
    private final TextView tvAmount;
    private final TextView tvIncome;
    private final TextView tvTk;

    public ViewHolder(View itemView) {
      super(itemView);
      iv = itemView.findViewById(R.id.item_order_iv);
      tvTitle = itemView.findViewById(R.id.item_order_tv_title);
      tvShop = itemView.findViewById(R.id.item_order_tv_shop);
      tvStatus = itemView.findViewById(R.id.item_order_tv_status);
      tvChanell = itemView.findViewById(R.id.item_order_tv_channel);
      tvAmount = itemView.findViewById(R.id.item_order_tv_amount);
      tvIncome = itemView.findViewById(R.id.item_order_tv_income);
      tvTk = itemView.findViewById(R.id.item_order_tv_tk);
      tvPayTime = itemView.findViewById(R.id.item_order_tv_pay_time);
      tvFinishTime = itemView.findViewById(R.id.item_order_tv_finsh_time);
    }

    public void bind(OrderBean bean) {
      String image = "";

      // An image path without a scheme, such as one starting with "//", gets "http:" prepended;
      // getItempic must not be null.
      if (!bean.getItempic().startsWith("http")) {
        image = "http:" + bean.getItempic();
      } else {
        image = bean.getItempic();
      }
      ImageLoader.getInstance().loadImage(iv, image);

      tvTitle.setText(bean.getItemtitle());
      tvShop.setText(Res.getStr(R.string.dianpumingcheng) + bean.getShopname());

      tvPayTime.setText(bean.getStart_time() + "创建");

      // A null or empty end time clears the line, so a reused row does not keep the previous
      // order's text.
      if (!TextUtils.isEmpty(bean.getEnd_time())) {
        tvFinishTime.setText(bean.getEnd_time() + "结算");
      } else {
        tvFinishTime.setText("");
      }

      GradientDrawable calledBg = new GradientDrawable();
      calledBg.setShape(GradientDrawable.RECTANGLE);
      calledBg.setCornerRadius(ScreenUtils.dp2px(20));

      // This check comes first, so any status above 100, such as 103, reads as settled. Statuses
      // 12, 13, 14 and 3 each get their own label and colour, and any other code gets an empty
      // badge that still has the rounded background.
      if (bean.getStatus() > 100) {
        tvStatus.setText(Res.getStr(R.string.yijiesuan));
        calledBg.setColor(Res.getColor(R.color.status_success));
      } else if (12 == bean.getStatus()) {
        tvStatus.setText(Res.getStr(R.string.yifukuan));
        calledBg.setColor(Res.getColor(R.color.status_blue));
      } else if (13 == bean.getStatus()) {
        tvStatus.setText(Res.getStr(R.string.yishixiao));
        calledBg.setColor(Res.getColor(R.color.status_close));
      } else if (14 == bean.getStatus()) {
        tvStatus.setText(Res.getStr(R.string.yishouhuo));
        calledBg.setColor(Res.getColor(R.color.status_orange));
      } else if (3 == bean.getStatus()) {
        tvStatus.setText(Res.getStr(R.string.yichengjiao));
        calledBg.setColor(Res.getColor(R.color.status_orange));
      } else {
        tvStatus.setText("");
      }

      tvStatus.setBackgroundDrawable(calledBg);

      // Store types 0 to 5 index the parallel labels and colours arrays; for example, 4 takes the
      // fifth label and the colour 0xFFE02E24. Other values show the fallback label and leave the
      // tint unchanged.
      if (bean.getStoretype() > -1 && bean.getStoretype() < 6) {
        int[] colors = {0xFFFF5000, 0xFFFF0036, 0xFFE1251B, 0xFFE1251B, 0xFFE02E24, 0xFF4044F3};
        String[] names = {"淘宝", "天猫", "京东", "京东自营", "拼多多", "抖音"};

        tvChanell.setText(names[bean.getStoretype()]);

        tvChanell.getBackground().setTint(colors[bean.getStoretype()]);
      } else {
        tvChanell.setText("其他");
      }

      tvAmount.setText(DoubleUtils.cutDecimalOrInt(bean.getPay_price()));

      // The ratio is the fee divided by the paid price, and it stays 0 when the price is not
      // positive, which avoids dividing by zero. The * 1.0 keeps the division in floating point;
      // for example, a fee of 5 on a price of 50 gives r = 0.1.
      double r = 0;

      if (bean.getPay_price() > 0) {
        r = bean.getFee() * 1.0 / bean.getPay_price();
      }

      if ("manager".equals(location)) {
        tvTk.setText(DoubleUtils.cutDecimal(r, "0.##%"));
        tvIncome.setText(DoubleUtils.cutDecimal(bean.getFee(), "0.###"));
      } else if ("mine".equals(location)) {
        // Here both figures are halved: a fee of 5 on a price of 50 is shown as a ratio of 0.05
        // and an income of 2.5, using the same patterns.
        tvTk.setText(DoubleUtils.cutDecimal(r * 0.5, "0.##%"));
        tvIncome.setText(DoubleUtils.cutDecimal(bean.getFee() * 0.5, "0.###"));
      }
    }
  }

  public void setLocation(String location) {
    this.location = location;
  }
}
