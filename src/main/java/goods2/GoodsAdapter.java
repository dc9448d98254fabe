/*
 * RecyclerView adapter that renders three product item types, GoodsBean, GoodDetailBean and
 * GoodGen, into one shared set of view ids, picking the binder by runtime type in convert. The
 * layoutType field switches between a two-column grid (value 2) and the list layout. It affects
 * which layout is inflated, how each binder sizes the image and fills the sale label, and the
 * spacing the item decoration adds on attach. showShop and useSecondPrice are read only by the
 * GoodsBean binder. Call setLayoutType before holders are created, because createBaseViewHolder
 * reads it when inflating.
 */
package goods2;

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

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import res.ColorUtils;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import app.screen.DensityUtils;
import app.screen.NumberUtils;
import app.view.CenteredImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.bean.state.GoodGen;
import com.cyvera.store.utils.AppRouter;

import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;


public class GoodsAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    /**
     * 2 selects the grid layout, grid sizing and column insets. 1 adds a top gap above the first
     * data item. Other values get list sizing and no decoration insets.
     */
    private int layoutType = 0;
    private boolean showShop;
    /**
     * When true, list-mode GoodsBean rows show getItemsale2() with the second sale label instead
     * of getItemsale() with the default one.
     */
    private boolean useSecondPrice;

    public GoodsAdapter(List<T> data) {
        super(LayoutRes.itemGoods, data);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        if (item instanceof GoodsBean) {
            bindGoodsBean(holder, (GoodsBean) item);
        }
        if (item instanceof GoodDetailBean) {
            bindGoodsDetail(holder, (GoodDetailBean) item);
        }
        if (item instanceof GoodGen) {
            bindGoodGen(holder, (GoodGen) item);
        }
    }

    private void bindGoodsBean(BaseViewHolder holder, GoodsBean item) {
        holder.setText(ViewIds.endPrice, AppRouter.buildPriceSpan("￥" + NumberUtils.formatDecimal(item.getItemendprice()),14 ,20 ));
        // The coupon view is hidden only when the amount is exactly the string "0". Its text is
        // still set, so it is current whenever the view is shown.
        holder.setGone(ViewIds.coupon, "0".equals(item.getCouponmoney()));
        holder.setText(ViewIds.coupon, ColorUtils.getString(StringRes.couponPrefix) + item.getCouponmoney());
        ImageView iv = (ImageView) holder.getView(ViewIds.goodsImage);
        ViewGroup fl = (ViewGroup) holder.getView(ViewIds.imageContainer);
        // Grid mode squares the image container to half of the screen width minus 30dp. For
        // example, a 1080px-wide screen at 3x density gives (1080 - 90) / 2 = 495px. The cast
        // requires the container's params to be LinearLayout params.
        if (layoutType == 2) {
            //两列
            holder.setText(ViewIds.saleCount, item.getItemsale() + "");
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl.getLayoutParams();
            params.height = (DensityUtils.screenWidth - DensityUtils.dp2px(30)) / 2;
        } else {
            // List mode: the sale count and its label both follow useSecondPrice.
            TextView tvSaleType = (TextView) holder.getView(ViewIds.saleLabel);
            if (!useSecondPrice) {
                holder.setText(ViewIds.saleCount, item.getItemsale() + "");
                tvSaleType.setText(ColorUtils.getString(StringRes.saleLabelDefault));
            } else {
                holder.setText(ViewIds.saleCount, item.getItemsale2() + "");
                tvSaleType.setText(ColorUtils.getString(StringRes.saleLabelSecond));
            }
        }
        // showShop toggles the shop name and shop info views together.
        holder.setVisible(ViewIds.shopName, showShop);
        holder.setVisible(ViewIds.shopInfo, showShop);
        holder.setText(ViewIds.shopName, item.getShopname());
        AppRouter.loadImage(iv, item.getItempic(), "_360x360.jpg");
        TextView tv = (TextView) holder.getView(ViewIds.originalPrice);
        tv.setText(String.format("￥%s", NumberUtils.formatDecimal(item.getItemprice())));
        // ORs in the strike-through flag so the paint's existing flags are kept and the original
        // price is drawn struck through.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The two leading spaces give a placeholder character at index 0 for the store icon span
        // to cover, and a second space that separates the icon from the title.
        SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getItemshorttitle());
        // Shop type "B" picks storeType1; any other value, including null, picks storeType0.
        Drawable d = ColorUtils.getDrawable("B".equals(item.getShoptype()) ? DrawableRes.storeType1 : DrawableRes.storeType0);
        // A Drawable's bounds start empty, so without this the span would draw the icon at zero
        // size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(d);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(ViewIds.title, sb);

        // Commission is half of the rate percentage of the final price. For example, tkrates 20
        // and final price 50 give 20 / 100.0 * 50 * 0.5 = 5.0.
        double maxCommission = item.getTkrates() / 100.0 * item.getItemendprice() * 0.5;
        // Discount in tenths, in the 折 form: (final - commission) * 10 / original. The 0.001 keeps
        // a zero original price from dividing by zero. For example, (50 - 5) * 10 / 100.001 ≈
        // 4.49995 before one-decimal formatting.
        double creditDiscount = (item.getItemendprice() - maxCommission) * 10 / (item.getItemprice() + 0.001);
        holder.setText(ViewIds.commission, ColorUtils.getString(StringRes.commissionFormat, maxCommission));
        holder.setText(ViewIds.discount, NumberUtils.formatNumber(creditDiscount, "0.0") + "折");
        ImageView videoIcon = (ImageView) holder.getView(ViewIds.videoIcon);
        // The video icon shows only when the numeric video id is positive.
        if (item.getVideoid() > 0) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
        // Commission stays hidden until AppConfig reports it is initialized. The check runs on
        // every bind, so later binds follow the current state.
        if (!AppConfig.isInitialized()) {
            holder.getView(ViewIds.commission).setVisibility(View.GONE);
        } else {
            holder.getView(ViewIds.commission).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows bindGoodsBean, except that showShop and useSecondPrice are ignored, the image view
     * itself is resized instead of its container, and the picture comes from the first entry of
     * getImages(). The item therefore needs at least one image.
     */
    private void bindGoodsDetail(BaseViewHolder holder, GoodDetailBean item) {
        holder.setText(ViewIds.endPrice, AppRouter.buildPriceSpan("￥" + NumberUtils.formatDecimal(item.getItemendprice()),14 ,20 ));
        holder.setGone(ViewIds.coupon, "0".equals(item.getCouponmoney()));
        holder.setText(ViewIds.coupon, ColorUtils.getString(StringRes.couponPrefix) + item.getCouponmoney());
        ImageView iv = (ImageView) holder.getView(ViewIds.goodsImage);
        if (layoutType == 2) {
            //两列
            holder.setText(ViewIds.saleCount, item.getItemsale() + "");
            // The cast requires the image's params to be RelativeLayout params, that is, the image
            // must sit directly in a RelativeLayout in the grid item.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.height = (DensityUtils.screenWidth - DensityUtils.dp2px(30)) / 2;
        } else {
            holder.setText(ViewIds.saleCount, item.getItemsale() + "");
            TextView tvSaleType = (TextView) holder.getView(ViewIds.saleLabel);
            tvSaleType.setText(ColorUtils.getString(StringRes.saleLabelDefault));
        }
        AppRouter.loadImage(iv, item.getImages().get(0), "_360x360.jpg");
        TextView tv = (TextView) holder.getView(ViewIds.originalPrice);
        tv.setText(String.format("￥%s", NumberUtils.formatDecimal(item.getItemprice())));
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getItemtitle());
        // Same store-icon rule as for GoodsBean: "B" gives storeType1, everything else gives
        // storeType0.
        Drawable d = ColorUtils.getDrawable("B".equals(item.getShoptype()) ? DrawableRes.storeType1 : DrawableRes.storeType0);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(d);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(ViewIds.title, sb);

        // Same commission and discount formulas as in bindGoodsBean.
        double maxCommission = item.getTkrates() / 100.0 * item.getItemendprice() * 0.5;
        double creditDiscount = (item.getItemendprice() - maxCommission) * 10 / (item.getItemprice() + 0.001);
        holder.setText(ViewIds.commission, ColorUtils.getString(StringRes.commissionFormat, maxCommission));
        holder.setText(ViewIds.discount, NumberUtils.formatNumber(creditDiscount, "0.0") + "折");
        ImageView videoIcon = (ImageView) holder.getView(ViewIds.videoIcon);
        if (item.getVideoid() > 0) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
        if (!AppConfig.isInitialized()) {
            holder.getView(ViewIds.commission).setVisibility(View.GONE);
        } else {
            holder.getView(ViewIds.commission).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Differs from the other two binders in several ways: prices are formatted from strings,
     * commission text comes straight from getTkmoney(), the discount text is supplied by the item,
     * and the store icon is chosen from a numeric store type.
     */
    private void bindGoodGen(BaseViewHolder holder, GoodGen item) {
        holder.setText(ViewIds.endPrice, AppRouter.buildPriceSpan("￥" + NumberUtils.formatDecimalString(item.getItemendprice()),14 ,20 ));
        holder.setGone(ViewIds.coupon, "0".equals(item.getCouponmoney()));
        holder.setText(ViewIds.coupon, ColorUtils.getString(StringRes.couponPrefix) + item.getCouponmoney());
        ImageView iv = (ImageView) holder.getView(ViewIds.goodsImage);
        if (layoutType == 2) {
            //两列
            holder.setText(ViewIds.saleCount, item.getItemsale() + "");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.height = (DensityUtils.screenWidth - DensityUtils.dp2px(30)) / 2;
        } else {
            holder.setText(ViewIds.saleCount, item.getItemsale() + "");
            TextView tvSaleType = (TextView) holder.getView(ViewIds.saleLabel);
            tvSaleType.setText(ColorUtils.getString(StringRes.saleLabelDefault));
        }
        AppRouter.loadImage(iv, item.getImages().get(0), "_360x360.jpg");
        TextView tv = (TextView) holder.getView(ViewIds.originalPrice);
        tv.setText(String.format("￥%s", NumberUtils.formatDecimalString(item.getItemprice())));
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        SpannableStringBuilder sb = new SpannableStringBuilder("  " + item.getItemtitle());
        // Store types 0 to 4 map to storeType0 through storeType4. Any other value, such as 7 or
        // -1, falls back to storeTypeOther.
        Drawable d = ColorUtils.getDrawable(item.getStoretype() == 0 ? DrawableRes.storeType0 : item.getStoretype() == 1 ? DrawableRes.storeType1 : item.getStoretype() == 2 ? DrawableRes.storeType2 : item.getStoretype() == 3 ? DrawableRes.storeType3 : item.getStoretype() == 4 ? DrawableRes.storeType4 : DrawableRes.storeTypeOther);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        CenteredImageSpan imageSpan = new CenteredImageSpan(d);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(ViewIds.title, sb);
        // No commission is computed here; the item's amount is placed between 赚 and 元.
        holder.setText(ViewIds.commission, "赚" + item.getTkmoney() + "元");
        holder.setText(ViewIds.discount, item.getDiscount());
        // The discount view is hidden when the item's discount text is null or empty.
        holder.setVisible(ViewIds.discount, !TextUtils.isEmpty(item.getDiscount()));
        ImageView videoIcon = (ImageView) holder.getView(ViewIds.videoIcon);
        // The video id is a string here. The icon shows only when it is longer than two
        // characters, so "0" or "12" hides it.
        if (item.getVideoid().length() > 2) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
        if (!AppConfig.isInitialized()) {
            holder.getView(ViewIds.commission).setVisibility(View.GONE);
        } else {
            holder.getView(ViewIds.commission).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is replaced by a layout chosen from layoutType at creation time.
        // Holders created before a setLayoutType call keep their old layout.
        return super.createBaseViewHolder(parent, layoutType == 2 ? LayoutRes.itemGoodsGrid : LayoutRes.itemGoods);
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setUseSecondPrice(boolean useSecondPrice) {
        this.useSecondPrice = useSecondPrice;
    }

    public void setShowShop(boolean showShop) {
        this.showShop = showShop;
    }

    /**
     * Only stores the value and requests no refresh. The decoration reads the field on each layout
     * pass, but holders that were already inflated keep their layout.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removes whatever decoration sits at index 0 before adding this one, so attaching again
        // does not stack a second copy of the spacing.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State s) {
                super.getItemOffsets(outRect, view, parent, s);
                // Subtracting the header count turns the adapter position into a data index. With
                // one header, the first product at adapter position 1 gets p = 0.
                int p = parent.getChildAdapterPosition(view) - GoodsAdapter.this.getHeaderLayoutCount();
                if (layoutType == 2) {
                    // Even data indexes are the left column and get a 3dp left inset; odd ones are
                    // the right column and get 3dp on the right. A header has negative p, so %
                    // yields -1 and it gets no side inset.
                    int mod = p % 2;
                    if (mod == 0)
                        outRect.left = DensityUtils.dp2px(3);
                    if (mod == 1)
                        outRect.right = DensityUtils.dp2px(3);
                    // The first two data items form the top grid row and get a 5dp top gap. A
                    // header's negative p also passes this test.
                    if (p < 2) {
                        outRect.top = DensityUtils.dp2px(5);
                    }
                }
                if(layoutType==1){
                    // In list mode only the first data item gets the 5dp top gap.
                    if (p == 0) {
                        outRect.top = DensityUtils.dp2px(5);
                    }
                }
            }
        });
    }
}
