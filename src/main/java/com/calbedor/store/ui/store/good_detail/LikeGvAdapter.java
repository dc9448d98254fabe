/*
 * Binds goods to horizontally scrolling cards showing picture, title, final price, coupon amount,
 * struck-through original price, a computed discount and a video marker. The adapter sets its own
 * horizontal layout and spacing when attached, so the host only supplies the item layout id and
 * data.
 */
package com.calbedor.store.ui.store.good_detail;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.base.base.BaseRecycleAdapter;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

/**
 * @title :好货库我猜你喜欢横向的列表适配器
 */
public class LikeGvAdapter extends BaseRecycleAdapter<GoodsBean, BaseViewHolder> {
    public LikeGvAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ImageView ivPic = holder.getView(R.id.item_iv_good);
        TextView originalPrinceTv = holder.getView(R.id.item_tv_original_prince);
        StoreUtils.loadImage(ivPic, item.getItempic(), "_190x190.jpg");
        // 折扣按扣除返利后的到手价计算
        double fee = item.getTkrates() * item.getItemendprice() * 58.0;
        // Example with tkrates 20, itemendprice 50 and itemprice 100: fee is 58000, 50 - 5.8 gives
        // 44.2, and 442 / 100.001 gives about 4.42, shown as 4.4折. The 0.001 keeps a zero
        // itemprice from dividing by zero.
        double discount = (item.getItemendprice() - fee / 10000.0) * 10.0 / (item.getItemprice() + 0.001);
        holder.setText(R.id.item_tv_good_title, item.getItemtitle())
                .setText(R.id.item_tv_end_prince, StoreUtils.formatPrice("￥" + DoubleUtils.cutDecimalOrInt(item.getItemendprice()),12,18))
                .setText(R.id.item_tv_coupon, Res.getStr(R.string.yuanquan) + item.getCouponmoney())
                .setText(R.id.item_tv_discount, DoubleUtils.cutDecimal(discount, "0.0") + "折");
        originalPrinceTv.setText("￥" + item.getItemprice());
        // 设置中划线
        originalPrinceTv.getPaint().setFlags(originalPrinceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView ivVideo = holder.getView(R.id.ivVideo);
        // Only a positive video id shows the marker, and both branches set visibility because
        // recycled holders keep their previous state.
        if (item.getVideoid() > 0) {
            ivVideo.setVisibility(View.VISIBLE);
        }else{
            ivVideo.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every card gets 10dp on its right and only the first card also gets 10dp on its
                // left, so both ends of the row and each gap measure 10dp.
                outRect.right = ScreenUtils.dp2px(10);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = ScreenUtils.dp2px(10);
                }
            }
        });
    }
}
