/*
 * Binds each GoodsBean into one card of a horizontally scrolling list. Each card shows a picture,
 * title, final price, struck-through original price, coupon amount, a computed discount figure and
 * a play icon. convert fills one recycled row per item. onAttachedToRecyclerView sets the
 * horizontal layout and the card spacing when the adapter is attached, so the host RecyclerView
 * does not supply its own layout manager.
 */
package com.cyvera.store.ui.store.good_detail;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.utils.AppRouter;

import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;
import app.screen.NumberUtils;
import res.ColorUtils;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GoodDetailAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * BaseQuickAdapter inflates this layout id for every row and takes list as the adapter's data.
     */
    public GoodDetailAdapter(int LayoutId, List<GoodsBean> list) {
        super(LayoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView mPic = helper.getView(ViewIds.goods_pic);
        TextView tvThat=helper.getView(ViewIds.goods_price);

        AppRouter.loadImage(mPic, item.getItempic(),"_190x190.jpg");
        // Worked example: tkrates 20, itemendprice 50 and itemprice 100 give 20*50*58 = 58000
        // here. The next line then gives (50 - 5.8) * 10 / 100.001, about 4.42, shown as 4.4折. The
        // added 0.001 keeps the divisor above zero when itemprice is 0.
        double moneyOneModel =item.getTkrates() *item.getItemendprice()*58;
        double disCountModel = (item.getItemendprice() - moneyOneModel / 10000) * 10 / (item.getItemprice() + 0.001);

        helper.setText(ViewIds.goods_title, item.getItemtitle())
                .setText(ViewIds.goods_end_price, AppRouter.buildPriceSpan("￥" + NumberUtils.formatDecimal(item.getItemendprice()), 12, 18))
                .setText(ViewIds.goods_coupon, ColorUtils.getString(StringRes.coupon_label) + item.getCouponmoney())
                .setText(ViewIds.goods_discount, NumberUtils.formatNumber(disCountModel, "0.0") + "折");
        tvThat.setText("￥" + item.getItemprice());
        // Strike-through is added to the paint's other flags, which stay set.
        tvThat.getPaint().setFlags(tvThat.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The coupon is hidden only when its amount is exactly the string "0"; a value such as
        // "0.00" still shows the coupon label.
        helper.setGone(ViewIds.goods_coupon, "0".equals(item.getCouponmoney()));

        ImageView imageViewPlay=helper.getView(ViewIds.goods_play);
        // Both branches set visibility because rows are recycled. Otherwise a row that last showed
        // an item with a video would keep its play icon for an item without one.
        if(item.getVideoid()>0){
            imageViewPlay.setVisibility(View.VISIBLE);
        }else {
            imageViewPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every card gets 10dp on its right, and only the first card also gets 10dp on its
                // left. Cards therefore sit 10dp apart, with 10dp at each end of the row.
                outRect.right = DensityUtils.dp2px(10);
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.left = DensityUtils.dp2px(10);
            }
        });
    }
}
