/*
 * Shows one product's detail page and drives its network flow through a presenter. loadData asks
 * for the detail, and onDetailLoaded fills the banner, prices and shop info before requesting
 * recommendations. onRecommendLoaded fills the list and asks for the collected flag, and
 * updateCollectState then computes rebate and discount; this chain keeps goodDetail set before any
 * later step reads it. A second presenter fetches coupon info, whose link is opened after the
 * visit is recorded. Browse coins depend on loadState, which a handler enables after a random 3–5
 * second delay, so that scrolling far enough afterwards grants coins once.
 */
package com.cyvera.store.ui.store.good_detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenraria.common.banner.BannerBean;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.base.base.VideoActivity;
import com.zenraria.common.view.CircleImageView;
import com.zenraria.common.view.GradationNestedScrollView;
import com.zenraria.comtool.utils.EventUtils;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.cyvera.common.dialog.MenuSheetDialog;
import com.cyvera.store.bean.CouponInfoBean;
import com.cyvera.store.bean.domain.GoodDetailBean;
import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.ui.store.share.presenter.SharePresenter;
import com.cyvera.store.utils.AppRouter;
import com.cyvera.store.utils.alibc.AliBcUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import banner.BannerPager;
import app.config.AppConfig;
import dialog2.DialogBuilder;
import dialog2.DialogButton;
import event.EventUtils2;
import event.MessageEvent;
import imageloader.GlideImageLoader;
import app.resource.ids.DrawableRes;
import app.resource.ids.LayoutRes;
import app.resource.ids.StringRes;
import app.resource.ids.ViewIds;
import res.ColorUtils;
import share.SharePresenterContract;
import share.ShareView;
import app.screen.CommConfig;
import app.screen.DensityUtils;
import app.screen.NumberUtils;

public class GoodDetailActivity extends BaseActivity implements View.OnClickListener, GoodDetailView, ShareView, GradationNestedScrollView.ScrollViewListener {
    /**
     * Holds -1 until the browse-coin delay has passed, 0 while coins may be granted, and 1 once
     * they were granted; only GoodDetailHandler sets 0 and only onScrolled sets 1.
     */
    private int loadState = -1;
    private GradationNestedScrollView scrollView;
    /**
     * Scroll distance over which the toolbar fades in; eight times this distance is needed for
     * browse coins.
     */
    private final int scrollThresholdPx = DensityUtils.dp2px(100);
    private TextView titleText;
    private LinearLayout couponLayout;
    private TextView couponText;
    /**
     * Carries the delayed message that enables browse coins; its pending message is removed in
     * onDestroy.
     */
    private Handler handler;
    private TextView priceText;
    private TextView originalPriceText;
    private ImageView shopTypeIcon;
    private ImageView productImage, videoIcon;
    private CircleImageView shopIcon;
    private TextView shopNameText, copyTitleText;
    private TextView commissionText;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private TextView shareText;
    private TextView collectText;
    private TextView salesText;
    private BannerPager<BannerBean> bannerView;
    private TextView discountText;
    /**
     * Reused across loads and cleared before each fill in onDetailLoaded.
     */
    private List<BannerBean> bannerList;

    private GoodDetailPresenterContract presenter;
    private SharePresenterContract sharePresenter;
    /**
     * Optional intent beans, either of which may be null; both are handed to the detail request,
     * and goodDetail is then replaced by the loaded detail.
     */
    private GoodsBean goodsBean;
    private GoodDetailBean goodDetail;
    private String itemId;
    private GoodDetailAdapter goodsAdapter;
    private CoinsApi coinsApi;

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.activity_good_detail;
    }

    @Override
    protected void hideStatusViews() {
        onGetCoupon();
    }

    @Override
    public void onListError(String errorMessage) {
        stateManager.dismiss();
        showNetworkError();
    }

    @Override
    protected void showNetworkError() {
        showErrorMessage(DrawableRes.ic_network_error, ColorUtils.getString(StringRes.error_network), ColorUtils.getString(StringRes.click_retry));
    }

    @Override
    protected void initView() {
        setupToolbar();
        videoIcon = findViewById(ViewIds.iv_video);
        productImage = findViewById(ViewIds.iv_cover);
        scrollView = findViewById(ViewIds.scroll_view);
        discountText = findViewById(ViewIds.tv_discount);
        priceText = findViewById(ViewIds.tv_price);
        originalPriceText = findViewById(ViewIds.tv_original_price);
        commissionText = findViewById(ViewIds.tv_rebate);
        shopTypeIcon = findViewById(ViewIds.iv_shop_type);
        titleText = findViewById(ViewIds.tv_title);
        collectIcon = findViewById(ViewIds.iv_collect);
        collectText = findViewById(ViewIds.tv_collect);
        collectLayout = findViewById(ViewIds.ll_collect);
        salesText = findViewById(ViewIds.tv_sales);
        shopIcon = findViewById(ViewIds.iv_shop_icon);
        shopNameText = findViewById(ViewIds.tv_shop_name);
        RecyclerView recyclerView = findViewById(ViewIds.recycler_view);
        couponLayout = findViewById(ViewIds.ll_coupon);
        couponText = findViewById(ViewIds.tv_coupon);
        copyTitleText = findViewById(ViewIds.tv_get_coupon);
        shareText = findViewById(ViewIds.tv_share);
        scrollView.setFocusable(false);
        // The adapter starts with no data; onRecommendLoaded supplies the list.
        recyclerView.setAdapter(goodsAdapter = new GoodDetailAdapter(LayoutRes.item_good, null));
        toolbar.setNavigationIcon(ColorUtils.getTintedDrawable(DrawableRes.ic_back));
        toolbar.setOverflowIcon(ColorUtils.getTintedDrawable(DrawableRes.ic_more));
        // mutate gives the toolbar its own drawable state, so the alpha change does not reach
        // other users of the same drawable; alpha 0 keeps the bar transparent over the banner
        // until the page scrolls.
        toolbar.getBackground().mutate().setAlpha(0);
        setTitle("");
        // Without initialized config the rebate line is hidden, though updateCollectState still
        // writes its text.
        if (!AppConfig.isInitialized()) {
            commissionText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupListeners() {
        ClickUtils.applyPressedBgAlpha(couponLayout, 0.8f);
        ClickUtils.applyPressedBgAlpha(copyTitleText, 0.8f);
        ClickUtils.applyPressedBgAlpha(shareText, 0.8f);
        collectLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        // Scroll callbacks drive both the toolbar fade and the browse-coin check.
        scrollView.setScrollViewListener(this);
        goodsAdapter.setOnItemClickListener(this::onGoodsItemClick);
        toolbar.setOnClickListener(this);
        // Each id bound here is dispatched by id in onClick; tv_get_coupon, btn_coupon and
        // ll_coupon all lead to onGetCoupon.
        bindClickListener(this, ViewIds.tv_title);
        bindClickListener(this, ViewIds.iv_video);
        bindClickListener(this, ViewIds.tv_share);
        bindClickListener(this, ViewIds.tv_get_coupon);
        bindClickListener(this, ViewIds.tv_rebate);
        bindClickListener(this, ViewIds.btn_coupon);
    }

    @Override
    protected void setupStatusBar() {
        BarUtils.transparentStatusBar(this);
        DensityUtils.addStatusBarPadding(toolbar);
    }

    /**
     * Opens a new detail page for a recommended item with no preloaded detail bean, so that page
     * fetches its own detail.
     */
    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean item = goodsAdapter.getItem(position);
        AppRouter.openGoodDetail(this, item, null, item.getItemid());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDetailLoaded(GoodDetailBean goodDetail) {
        // Recommendations are requested only after the detail arrives, and their arrival triggers
        // the collected check, which reads goodDetail.
        presenter.loadRecommend(itemId);
        this.goodDetail = goodDetail;
        List<String> banners = goodDetail.getImages();
        BannerBean item;
        bannerList.clear();
        // Adds one BannerBean per image URL. URLs from the first recognized host get a size suffix
        // and the second host's are used unchanged. Any other URL still adds a bean, but its
        // bannerImage stays unset.
        for (int i = 0; i < banners.size(); i++) {
            item = new BannerBean();
            if (banners.get(i).contains("img.alicdn.com")) {
                item.bannerImage = banners.get(i) + "_600x600.jpg";
            } else if (banners.get(i).contains("img.haodanku.com")) {
                item.bannerImage = banners.get(i);
            }
            bannerList.add(item);
        }
        bannerView.setData(bannerList);
        // The cover uses the raw first URL without the size suffix; with no images the cover is
        // left as it was.
        if (!banners.isEmpty()) {
            GlideImageLoader.getInstance().display(productImage, banners.get(0));
        }
        salesText.setText(String.format("已售%s件", goodDetail.getItemsale()));
        priceText.setText(AppRouter.buildPriceSpan("￥" + NumberUtils.formatDecimal(goodDetail.getItemendprice()), 16, 22));
        shopNameText.setText(goodDetail.getShopname());
        GlideImageLoader.getInstance().display(shopIcon, goodDetail.getShopicon());
        couponText.setText("立即领劵￥" + goodDetail.getCouponmoney());
        // Only a coupon amount of exactly "0" hides the coupon button; any other string, including
        // "0.0", keeps it visible.
        if ("0".equals(goodDetail.getCouponmoney())) {
            couponLayout.setVisibility(View.GONE);
        }
        // 判断天猫淘宝logo
        if ("B".equals(goodDetail.getShoptype())) {
            shopTypeIcon.setBackgroundResource(DrawableRes.ic_tmall);
            originalPriceText.setText(String.format("天猫价￥%s", NumberUtils.formatDecimal(goodDetail.getItemprice())));
        } else {
            // Any shop type other than "B", null included, gets the ic_taobao icon and its price
            // label.
            shopTypeIcon.setBackgroundResource(DrawableRes.ic_taobao);
            originalPriceText.setText(String.format("淘宝价￥%s", NumberUtils.formatDecimal(goodDetail.getItemprice())));
        }
        titleText.setText("      " + goodDetail.getItemtitle());
        // A video id of 0 or below leaves the icon at its layout visibility.
        if (goodDetail.getVideoid() > 0) {
            videoIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetailError(String errorMessage) {
        stateManager.dismiss();
        showNetworkError();
    }

    @Override
    public void onRecommendLoaded(List<GoodsBean> list) {
        // Starts the collected check, whose answer arrives in updateCollectState.
        presenter.checkCollected(itemId);
        stateManager.dismiss();
        showLoadingView();
        goodsAdapter.setList(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 200 the window background alpha is reset to 1.0, and the coupon flow is
        // retried only on RESULT_OK.
        if (requestCode == 200) {
            DensityUtils.setBackgroundAlpha(this, 1.0f);
            if (resultCode == Activity.RESULT_OK) {
                onGetCoupon();

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.toolbar) {
            // Tapping the toolbar jumps to the top and restores the tinted icons used over the
            // transparent bar.
            scrollView.scrollTo(0, 0);
            toolbar.setNavigationIcon(ColorUtils.getTintedDrawable(DrawableRes.ic_back));
            toolbar.setOverflowIcon(ColorUtils.getTintedDrawable(DrawableRes.ic_more));
        } else if (id == ViewIds.tv_title) {
            // Reads goodDetail, so this relies on the detail having loaded.
            ClipboardUtils.copyText(goodDetail.getItemtitle());
        } else if (id == ViewIds.ll_collect) {
            // Without a login the page goes to login and the collected flag is left unchanged.
            if (!CommConfig.hasExpireTime()) {
                AppRouter.openLoginPage();
                return;
            }
            // The icon's selected state is the current flag: -1 removes the item and 1 adds it,
            // both as record type 1. The presenter updates the icon at once through
            // onCollectChanged.
            if (collectIcon.isSelected()) {
                presenter.collectGood(1, -1, goodDetail);
            } else {
                presenter.collectGood(1, 1, goodDetail);
            }
        } else if (id != ViewIds.ll_coupon && id != ViewIds.btn_coupon && id != ViewIds.tv_get_coupon) {
            if (id == ViewIds.iv_video) {
                Intent intent1 = new Intent(this, VideoActivity.class);
                // The video URL is built from the numeric video id.
                intent1.putExtra("url", "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + goodDetail.getVideoid() + ".mp4");
                startActivity(intent1);
            } else if (id == ViewIds.tv_share) {
                showShareMenu();
            } else if (id == ViewIds.tv_rebate) {
                // Static rebate steps, shown in a dialog with a single button that only dismisses
                // it.
                String info = "";
                info += "1、点击立即购买，到相应的购买页面 \n\n";
                info += "2、下单并完成支付 \n\n";
                info += "3、24小时内自动同步订单到【我的订单】，或者在【我的订单】中手动添加 \n\n";
                info += "4、拼多多订单需手动添加、淘宝订单未使用app授权则需要手动添加 \n\n";
                info += "5、确认收货后7天内，返利金额以金币形式到账，10000金币=1元";
                new DialogBuilder(this)
                        .setTitle("返利步骤")
                        .setMessage(info)
                        .setNeutralButton(new DialogButton("确定", (dialog, which) -> dismissDialog(dialog, which)))
                        .build();
            }
        } else {
            onGetCoupon();
        }
    }

    /**
     * Dialog button callback; it ignores the button index.
     */
    private static void dismissDialog(final Dialog dialog, final int i) {
        dialog.dismiss();
    }

    @Override
    public void onCouponInfoLoaded(CouponInfoBean couponBean) {
        // An empty or null click URL is treated as a network error, and nothing is recorded.
        if (TextUtils.isEmpty(couponBean.getCoupon_click_url())) {
            ToastUtils.showShort("网络异常，请稍后再试！");
            return;
        }
        // Records the visit as record type 0 before opening the link; onCollectChanged ignores
        // type 0, so the collect icon stays as it is.
        presenter.collectGood(0, 1, goodDetail);

        AliBcUtils aliBcUtils = new AliBcUtils();
        aliBcUtils.openUrl(null, null, null, couponBean.getCoupon_click_url());
    }

    @Override
    public void onCouponInfoFailed() {
        ToastUtils.showShort("网络异常，请稍后再试！");
    }


    /**
     * Reached once per load from checkCollected; the success and flag arguments are not read here.
     */
    @Override
    public void updateCollectState(boolean collected, boolean success, boolean flag) {
        // "已收藏" when collected, "收藏" otherwise.
        if (!collected) {
            collectIcon.setSelected(false);
            collectText.setSelected(false);
            collectText.setText("收藏");
        } else {
            collectIcon.setSelected(true);
            collectText.setSelected(true);
            collectText.setText("已收藏");
        }
        // Half of tkrates is the user's share in percent. For example, tkrates 20, itemendprice 50
        // and itemprice 100 give shareRate 10 and fanBean 50*10/100 = 5. parseDiscount is then
        // (50-5)*10/100.001 ≈ 4.5, shown as "4.5折". The added 0.001 keeps a zero itemprice from
        // dividing by zero.
        double shareRate = goodDetail.getTkrates() * 0.5;
        //返利金额
        double fanBean = goodDetail.getItemendprice() * shareRate / 100;
        //返利后折扣
        double parseDiscount = (goodDetail.getItemendprice() - fanBean) * 10 / (goodDetail.getItemprice() + 0.001);
        commissionText.setText(ColorUtils.getString(StringRes.rebate_format, fanBean));
        // shareRate is divided by 100 to give the fraction a percent pattern expects, so 10
        // becomes 0.1; the pattern also supplies the closing parenthesis.
        commissionText.append("(" + NumberUtils.formatNumber(shareRate / 100.0, "0.##%)"));
        String lastRateStr = NumberUtils.formatNumber(parseDiscount, "0.0") + "折";
        discountText.setText(lastRateStr);
    }

    @Override
    public void onScrolled(GradationNestedScrollView scrollView, int left, int top, int oldl, int oldt) {
        // Alpha grows linearly with scroll up to the threshold. For example, with a 300px
        // threshold (100dp at density 3), top 150 gives scale 0.5 and alpha 127; above the
        // threshold the bar is opaque.
        if (top <= 0) {
            toolbar.getBackground().mutate().setAlpha(0);
        } else if (top <= scrollThresholdPx) {
            float scale = (float) top / scrollThresholdPx;
            int alpha = (int) (255 * scale);
            toolbar.getBackground().mutate().setAlpha(alpha);
            // Icons are reset only when the position actually changed.
            if (oldt < top || oldt > top) {
                toolbar.setNavigationIcon(ColorUtils.getTintedDrawable(DrawableRes.ic_back));
                toolbar.setOverflowIcon(ColorUtils.getTintedDrawable(DrawableRes.ic_more));
            }

        } else {
            // Past the threshold the opaque bar uses the plain, untinted icons.
            toolbar.setNavigationIcon(DrawableRes.ic_back);
            toolbar.setOverflowIcon(ColorUtils.getDrawable(DrawableRes.ic_more));
            toolbar.getBackground().mutate().setAlpha(255);
        }
        // 延迟结束后滑动超过阈值8倍，只发放一次浏览金币
        if (top > scrollThresholdPx * 8 && loadState == 0) {
            // Setting 1 before the request makes later scroll events skip the grant. With a 300px
            // threshold, top must exceed 2400px.
            loadState = 1;
            coinsApi.getCoins(8, itemId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Both entries stay in the overflow menu; their ids are handled in onOptionsItemSelected.
        menu.add(0, ViewIds.menu_home, 0, ColorUtils.getString(StringRes.home)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        menu.add(0, ViewIds.menu_refresh, 1, ColorUtils.getString(StringRes.refresh)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Lets the presenter cancel its outstanding requests before the reference is dropped.
            presenter.onDestroy();
            presenter = null;
        }
        if (handler != null) {
            // Removing message 0 keeps a pending delay from setting loadState after teardown.
            handler.removeMessages(0);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == ViewIds.menu_home) {
            // Posts a "HOME" event with data -1 on the event bus and consumes the selection.
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.message = "HOME";
            messageEvent.data = -1;
            EventUtils2.postEvent(messageEvent);
            return true;
        } else if (menuItem.getItemId() == ViewIds.menu_refresh) {
            // Refresh clears status views and reruns the whole load chain from loadDetail.
            clearStatusViews();
            loadData();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void loadData() {
        // The loading state is dismissed in onRecommendLoaded or in the error callbacks.
        stateManager.showLoading();
        presenter.loadDetail(itemId, goodsBean, goodDetail);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Creates the presenters, banner, coin API and banner list here; loadData and the view
        // callbacks rely on them being set.
        presenter = new GoodDetailPresenter(this);
        sharePresenter = new SharePresenter(this);
        bannerView = BannerPager.with(GoodDetailActivity.this).setAspectRatio(1.0);
        coinsApi = CoinsApi.getInstance();
        bannerList = new ArrayList<>();
        Intent intent = getIntent();
        // Any of the three extras may be missing; a null itemId is passed on as is.
        goodsBean = (GoodsBean) intent.getSerializableExtra("goodsBean");
        goodDetail = (GoodDetailBean) intent.getSerializableExtra("detailBean");
        itemId = intent.getStringExtra("itemid");
        // 随机延迟3~5秒后才允许发放浏览金币
        long time = (long) ((Math.random() * 2 + 3) * 1000);
        // A weak reference keeps the pending message from holding the activity.
        handler = new GoodDetailHandler(new WeakReference<>(this));
        handler.sendEmptyMessageDelayed(0, time);

        EventUtils.postEvent("商品详情");
        HashMap<String, String> map = new HashMap<>();
        map.put("itemid", itemId);
        // The analytics title prefers the list bean over the detail bean, and is empty if neither
        // was passed.
        String title = "";
        if (goodsBean != null) {
            title = goodsBean.getItemtitle();
        } else if (goodDetail != null) {
            title = goodDetail.getItemtitle();
        }
        map.put("title", title);
        MobclickAgent.onEvent(this, "good_detail", map);

    }

    private void showShareMenu() {
        MenuSheetDialog dialog = new MenuSheetDialog(this);
        final List<MenuSheetDialog.MenuEntry> menus = new ArrayList<>();
        // The labels double as the actions matched in onShareMenuItemSelected.
        menus.add(new MenuSheetDialog.MenuEntry(DrawableRes.ic_share_wechat, "转发给朋友"));
        menus.add(new MenuSheetDialog.MenuEntry(DrawableRes.ic_share_moments, "分享到朋友圈"));

        dialog.setMenus(menus);
        dialog.setOnMenuSelect(this::onShareMenuItemSelected);
        dialog.show();
    }

    private Unit onShareMenuItemSelected(MenuSheetDialog.MenuEntry item) {
        if ("转发给朋友".equals(item.getAction())) {
            shareToWeChat(0);
        }
        if ("分享到朋友圈".equals(item.getAction())) {
            shareToWeChat(1);
        }
        // The Kotlin callback expects Unit; returning null satisfies the Java signature.
        return null;
    }


    private void shareToWeChat(int scene) {
        // Share preparation in the model runs before the message is built.
        presenter.prepareShare(goodDetail);
        WXWebpageObject webpage = new WXWebpageObject();
        // The share link carries the item id and CommConfig.getDescription() as the code
        // parameter.
        webpage.webpageUrl = AppConfig.getBaseUrl() + "#/pages/good-detail?isShare=1&itemid=" + goodDetail.getItemid() + "&code=" + CommConfig.getDescription();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = goodDetail.getItemtitle();
        msg.description = "￥" + NumberUtils.formatDecimal(goodDetail.getItemendprice());
        // The thumbnail is a snapshot of the cover view as currently drawn, scaled to 160×160.
        Bitmap thumb = ImageUtils.scale(ImageUtils.view2Bitmap(productImage), 160, 160);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Scene 0 sends the link to a chat and scene 1 to the timeline, following the SDK's scene
        // constants.
        req.scene = scene;
        req.userOpenId = "";
        AppRouter.getWxApi().sendReq(req);
    }

    private void onGetCoupon() {
        // Logged-in users earn coin type 3 and fire analytics before coupon info is requested;
        // otherwise only the login page opens.
        if (CommConfig.hasExpireTime()) {
            coinsApi.getCoins(3, itemId);
            EventUtils.postEvent("领券");
            HashMap<String, String> map = new HashMap<>();
            map.put("itemid", itemId);
            String title = "";
            if (goodsBean != null) {
                title = goodsBean.getItemtitle();
            } else if (goodDetail != null) {
                title = goodDetail.getItemtitle();
            }
            map.put("title", title);
            MobclickAgent.onEvent(this, "get_coupon", map);
            sharePresenter.loadCouponInfo(itemId);
        } else {
            AppRouter.openLoginPage();
        }
    }

    @Override
    public void onCollectChanged(int type, int collect) {
        if (type == 1) {
            if (collect < 0) {
                collectIcon.setSelected(false);
                collectText.setSelected(false);
                collectText.setText("收藏");
            } else {
                collectIcon.setSelected(true);
                collectText.setSelected(true);
                collectText.setText("已收藏");
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity; it runs on the main looper, so
     * loadState is written on the UI thread.
     */
    static class GoodDetailHandler extends Handler {
        private final WeakReference<GoodDetailActivity> activityRef;

        public GoodDetailHandler(WeakReference<GoodDetailActivity> activityRef) {
            super(Looper.getMainLooper());
            this.activityRef = activityRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity is already gone, the message is dropped.
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().loadState = 0;
        }
    }
}
