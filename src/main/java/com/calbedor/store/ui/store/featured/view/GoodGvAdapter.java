/*
 * Binds product cards for three item types (GoodsBean, GoodDetailBean, GoodGen) into one
 * RecyclerView adapter whose row layout and spacing depend on the span field. convert checks the
 * runtime type and hands off to a matching fill method; each one writes prices, title with a
 * leading icon, sales, discount and video marker into the same view ids. span, isShowShop and
 * isRealTime are shared state read at bind time, so set them before data is bound. Attaching to a
 * RecyclerView installs an item decoration that spaces cells for one or two columns.
 */
package com.calbedor.store.ui.store.featured.view;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenraria.common.base.Config;
import com.zenraria.common.base.base.BaseRecycleAdapter;
import com.zenraria.common.constants.Res;
import com.zenraria.common.utils.DoubleUtils;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.view.CenterAlignImageSpan;
import com.zenraria.store.R;
import com.calbedor.store.bean.domain.GoodDetailBean;
import com.calbedor.store.bean.domain.GoodsBean;
import com.calbedor.store.bean.state.GoodGen;
import com.calbedor.store.utils.StoreUtils;

import java.util.List;

public class GoodGvAdapter<T> extends BaseRecycleAdapter<T, BaseViewHolder> implements LoadMoreModule {

    /**
     * 2 selects the grid layout and two-column spacing; any other value selects the list layout,
     * and only 1 also gets the top offset. The default 0 therefore gives list rows with no
     * decoration insets.
     */
    private int span = 0;

    private boolean isShowShop;
    private boolean isRealTime;

    public GoodGvAdapter(List<T> data) {
        super(R.layout.item_goods_lv, data);


    }

    public int getSpan() {
        return span;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The passed layoutResId is ignored and span decides, so span must be set before holders
        // are created; holders already inflated keep the layout they were built with.
        return super.createBaseViewHolder(parent, span == 2 ? R.layout.item_goods_gv : R.layout.item_goods_lv);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object t) {
        if (t instanceof GoodsBean) {
            convertGoodsBean(baseViewHolder, (GoodsBean) t);
        }
        if (t instanceof GoodDetailBean) {
            convertGoodsDetailBean(baseViewHolder, (GoodDetailBean) t);
        }
        if (t instanceof GoodGen) {
            convertGoodsGen(baseViewHolder, (GoodGen) t);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    private void convertGoodsBean(BaseViewHolder holder, GoodsBean itemdata) {
        holder.setText(R.id.item_good_gv_tv_final_prince, StoreUtils.formatPrice("￥" + DoubleUtils.cutDecimalOrInt(itemdata.getItemendprice()), 14, 20));
        holder.setText(R.id.item_good_gv_tv_coupon, Res.getStr(R.string.yuanquan) + itemdata.getCouponmoney());
        ImageView img = holder.getView(R.id.item_good_gv_img);
        ViewGroup fl = holder.getView(R.id.item_good_gv_fl);

        // In grid mode the sales label keeps the layout's own text. isRealTime is consulted only
        // in list mode.
        if (span == 2) {
            holder.setText(R.id.item_good_gv_tv_sales, itemdata.getItemsale() + "");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl.getLayoutParams();
            // Width minus 30dp, halved, gives a square cell: on a 1080px screen at density 3 that
            // is (1080 - 90) / 2 = 495px.
            layoutParams.height = (ScreenUtils.WIDTH - ScreenUtils.dp2px(30)) / 2;  //宽高相等
        } else {

            TextView tv_sales_desc = holder.getView(R.id.item_good_gv_tv_sales_desc);
            if (!isRealTime) {
                holder.setText(R.id.item_good_gv_tv_sales, itemdata.getItemsale() + "");
                tv_sales_desc.setText(Res.getStr(R.string.yishou));
            } else {
                holder.setText(R.id.item_good_gv_tv_sales, itemdata.getItemsale2() + "");
                tv_sales_desc.setText(Res.getStr(R.string.jinliangxiaoshi));
            }


        }
        // Shop name and the item_good_gv_tran view are shown or hidden together, and only for
        // GoodsBean items.
        holder.setVisible(R.id.item_good_gv_tv_shop, isShowShop);
        holder.setVisible(R.id.item_good_gv_tran, isShowShop);
        holder.setText(R.id.item_good_gv_tv_shop, itemdata.getShopname());
        //显示图片
        StoreUtils.loadImage(img, itemdata.getItempic(), "_360x360.jpg");
        TextView tvOprice = holder.getView(R.id.item_good_gv_tv_original_prince);
        tvOprice.setText(String.format("￥%s", DoubleUtils.cutDecimalOrInt(itemdata.getItemprice())));
        // The paint keeps its existing flags and strike-through is added to them.
        tvOprice.getPaint().setFlags(tvOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        // From here on span names this local builder, not the span field. The first of the two
        // leading spaces is covered by the icon and the second separates it from the title.
        SpannableStringBuilder span = new SpannableStringBuilder("  " + itemdata.getItemshorttitle());
        Drawable drawable; //添加图片
        // Shop type "B" picks one icon; every other value, null included, picks the other.
        if ("B".equals(itemdata.getShoptype())) {
            drawable = Res.getDrawable(R.drawable.icon_tmall);
        } else {
            drawable = Res.getDrawable(R.drawable.icon_taobao);
        }

        // An image span draws within the drawable's bounds, so without this the icon would have
        // zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        span.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_good_gv_tv_name, span);
        // v is half of the commission share of the final price; d is the final price after v, in
        // tenths of the original price. With final price 80, original 100 and tkrates 20: v = 0.2
        // * 80 * 0.5 = 8 and d = 72 * 10 / 100.001 ≈ 7.1999.
        double v = (itemdata.getTkrates() / 100.0) * itemdata.getItemendprice() * 0.5;
        // The added 0.001 keeps the divisor non-zero when the original price is 0.
        double d = ((itemdata.getItemendprice() - v) * 10) / (itemdata.getItemprice() + 0.001);
        holder.setText(R.id.item_good_gv_tv_tkmoney, Res.getStr(R.string.zhuanjingbi, v));

        holder.setText(R.id.item_tv_discount, DoubleUtils.cutDecimal(d, "0.0") + "折");
        ImageView ivVideo = holder.getView(R.id.ivVideo);
        // Any positive video id shows the play marker.
        if (itemdata.getVideoid() > 0) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);

        }

        // Rebate mode off hides the earnings text; this method never sets it visible again.
        if (!Config.isRebate()) {
            holder.getView(R.id.item_good_gv_tv_tkmoney).setVisibility(View.GONE);
        }
    }

    private void convertGoodsDetailBean(BaseViewHolder holder, GoodDetailBean itemdata) {
        holder.setText(R.id.item_good_gv_tv_final_prince, StoreUtils.formatPrice("￥" + DoubleUtils.cutDecimalOrInt(itemdata.getItemendprice()), 14, 20));
        holder.setText(R.id.item_good_gv_tv_coupon, Res.getStr(R.string.yuanquan) + itemdata.getCouponmoney());
        ImageView imageView = holder.getView(R.id.item_good_gv_img);

        if (span == 2) {
            holder.setText(R.id.item_good_gv_tv_sales, itemdata.getItemsale() + "");
            // Here the square height goes on the image view itself, cast to RelativeLayout params,
            // while the GoodsBean path sets it on the enclosing frame.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = (ScreenUtils.WIDTH - ScreenUtils.dp2px(30)) / 2;  //宽高相等
        } else {
            holder.setText(R.id.item_good_gv_tv_sales, itemdata.getItemsale() + "");

            TextView tv_sales_desc = holder.getView(R.id.item_good_gv_tv_sales_desc);
            tv_sales_desc.setText(Res.getStr(R.string.yishou));
        }

        //显示图片
        StoreUtils.loadImage(imageView, itemdata.getImages().get(0), "_360x360.jpg");
        TextView tvOprice = holder.getView(R.id.item_good_gv_tv_original_prince);
        tvOprice.setText(String.format("￥%s", DoubleUtils.cutDecimalOrInt(itemdata.getItemprice())));
        tvOprice.getPaint().setFlags(tvOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        SpannableStringBuilder span = new SpannableStringBuilder("  " + itemdata.getItemtitle());
        Drawable drawable; //添加图片
        if ("B".equals(itemdata.getShoptype())) {
            drawable = Res.getDrawable(R.drawable.icon_tmall);
        } else {
            drawable = Res.getDrawable(R.drawable.icon_taobao);
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        span.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_good_gv_tv_name, span);
        double v = (itemdata.getTkrates() / 100.0) * itemdata.getItemendprice() * 0.5;
        double d = ((itemdata.getItemendprice() - v) * 10) / (itemdata.getItemprice() + 0.001);
        holder.setText(R.id.item_good_gv_tv_tkmoney, Res.getStr(R.string.zhuanjingbi, v));

        holder.setText(R.id.item_tv_discount, DoubleUtils.cutDecimal(d, "0.0") + "折");
        ImageView ivVideo = holder.getView(R.id.ivVideo);
        if (itemdata.getVideoid() > 0) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);

        }

        if (!Config.isRebate()) {
            holder.getView(R.id.item_good_gv_tv_tkmoney).setVisibility(View.GONE);
        }


    }

    /**
     * Unlike the other two paths, earnings and discount arrive as ready values rather than being
     * computed from tkrates and prices.
     */
    private void convertGoodsGen(BaseViewHolder holder, GoodGen itemdata) {
        holder.setText(R.id.item_good_gv_tv_final_prince, StoreUtils.formatPrice("￥" + DoubleUtils.cutDecimalOrInt(itemdata.getItemendprice()), 14, 20));
        holder.setText(R.id.item_good_gv_tv_coupon, Res.getStr(R.string.yuanquan) + itemdata.getCouponmoney());
        ImageView img = holder.getView(R.id.item_good_gv_img);
        if (span == 2) {
            holder.setText(R.id.item_good_gv_tv_sales, itemdata.getItemsale() + "");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
            layoutParams.height = (ScreenUtils.WIDTH - ScreenUtils.dp2px(30)) / 2;  //宽高相等
        } else {
            holder.setText(R.id.item_good_gv_tv_sales, itemdata.getItemsale() + "");

            TextView tv_sales_desc = holder.getView(R.id.item_good_gv_tv_sales_desc);
            tv_sales_desc.setText(Res.getStr(R.string.yishou));
        }

        //显示图片
        StoreUtils.loadImage(img, itemdata.getImages().get(0), "_360x360.jpg");
        TextView tvOprice = holder.getView(R.id.item_good_gv_tv_original_prince);
        tvOprice.setText(String.format("￥%s", DoubleUtils.cutDecimalOrInt(itemdata.getItemprice())));
        tvOprice.getPaint().setFlags(tvOprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        SpannableStringBuilder span = new SpannableStringBuilder("  " + itemdata.getItemtitle());
        Drawable drawable; //添加图片
        // Store types 0 to 4 each map to their own icon; any other number falls through to the
        // last icon.
        if (itemdata.getStoretype() == 0) {
            drawable = Res.getDrawable(R.drawable.icon_taobao);
        } else if (itemdata.getStoretype() == 1) {
            drawable = Res.getDrawable(R.drawable.icon_tmall);
        } else if (itemdata.getStoretype() == 2) {
            drawable = Res.getDrawable(R.drawable.icon_jd);
        } else if (itemdata.getStoretype() == 3) {
            drawable = Res.getDrawable(R.drawable.icon_jdzy);
        } else if (itemdata.getStoretype() == 4) {
            drawable = Res.getDrawable(R.drawable.icon_pdd);
        } else {
            drawable = Res.getDrawable(R.drawable.icon_dy);
        }

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        span.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.item_good_gv_tv_name, span);
        holder.setText(R.id.item_good_gv_tv_tkmoney, "赚" + itemdata.getTkmoney() + "元");

        holder.setText(R.id.item_tv_discount, itemdata.getDiscount());
        // The discount label is hidden when the text is null or empty.
        holder.setVisible(R.id.item_tv_discount, !TextUtils.isEmpty(itemdata.getDiscount()));
        ImageView ivVideo = holder.getView(R.id.ivVideo);
        // videoid is a string here; only ids longer than two characters show the play marker.
        if (itemdata.getVideoid().length() > 2) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);

        }

        if (!Config.isRebate()) {
            holder.getView(R.id.item_good_gv_tv_tkmoney).setVisibility(View.GONE);
        }


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Dropping the decoration at index 0 before adding a new one keeps repeated attaches from
        // stacking offsets, as long as this adapter's decoration is the first one.
        if (recyclerView.getItemDecorationCount() > 0)
            recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Subtracting header count makes the first product position 0. Header views get
                // negative positions, so pos < 2 also holds for them.
                int pos = parent.getChildAdapterPosition(view) - getHeaderLayoutCount();
                if (span == 2) {
                    // Even positions are the left column and odd the right, so the 3dp insets sit
                    // at the outer edges; the top row of two gets 5dp above it.
                    if ((pos % 2) == 0)
                        outRect.left = ScreenUtils.dp2px(3);
                    if ((pos % 2) == 1)
                        outRect.right = ScreenUtils.dp2px(3);
                    if (pos < 2)
                        outRect.top = ScreenUtils.dp2px(5);
                }


                // In single-column mode only the first product gets a top inset.
                if (span == 1) {
                    if (pos < 1)
                        outRect.top = ScreenUtils.dp2px(5);

                }
            }
        });
    }


    /**
     * Affects only GoodsBean items; call before binding or refresh the list afterwards.
     */
    public void isShowShop(boolean isShowShop) {
        this.isShowShop = isShowShop;
    }

    /**
     * When true, list-mode GoodsBean rows show getItemsale2 with the jinliangxiaoshi label in
     * place of getItemsale and yishou.
     */
    public void isRealTime(boolean isRealTime) {
        this.isRealTime = isRealTime;
    }
}
