/*
 * Shows either a logged-out prompt or the signed-in user's name, avatar, coin totals,
 * unread-message badge, sign-in button and invite details, and sends taps to other pages, mostly
 * through ARouter paths. Login state comes from CommConfig.hasExpireTime(), read on resume and
 * whenever the fragment becomes visible again. While logged in it asks MinePressenter to load user
 * info; showUserInfo fills the views and keeps the bean in userInfo for the click handlers.
 * EventBus messages about coin claims and login changes trigger a reload or a redraw. The toolbar
 * background fades in as the page scrolls.
 */
package gb;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenraria.aboutus.SuggessActivity;
import com.zenraria.common.view.CircleImageView;
import com.zenraria.common.view.GradationNestedScrollView;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.cyvera.store.bean.UserInfoBean;
import com.cyvera.store.ui.home.mine.presenter.MinePressenter;
import com.cyvera.store.ui.other.FragmentContainerActivity;
import com.cyvera.store.ui.user.collection.view.CollectionActivity;
import com.cyvera.store.utils.AppRouter;

import contract.MineContract;
import contract.MineView;

import app.config.AppConfig;

import ui.base.BaseFragment;

import java.util.Locale;
import java.util.Objects;

import res.ColorUtils;

import event.EventUtils2;
import event.MessageEvent;

import imageloader.GlideImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

import app.screen.CommConfig;
import app.screen.DateUtils;
import app.screen.DensityUtils;
import app.screen.ReflectUtils;
import app.screen.ToastUtils2;

import app.resource.ids.ColorIds;
import app.resource.ids.DrawableIds;
import app.resource.ids.LayoutIds;
import app.resource.ids.MenuIds;
import app.resource.ids.StoreViewIds;
import app.resource.ids.StringIds;

import org.greenrobot.eventbus.Subscribe;

/**
 * Registers this fragment under an ARouter path so it can be built by that path.
 */
@Route(path = "/store/mine")
public class MineFragment extends BaseFragment implements MineView, View.OnClickListener, Toolbar.OnMenuItemClickListener, GradationNestedScrollView.ScrollViewListener {

    /**
     * 金币
     */
    private TextView coinsDayView;
    private TextView coinsMonthView;
    private TextView coinsBalanceView;
    /**
     * Presenter
     */
    private MineContract presenter;
    /**
     * Fetched lazily on the first sign tap, and only when no task module is present.
     */
    private CoinsApi coinsApi;
    /**
     * 用户信息
     */
    private UserInfoBean userInfo;
    private TextView nameView;
    private TextView signButton;
    private LinearLayout loginLayout;
    private TextView levelView;
    private TextView friendsCountView;
    private TextView inviteCodeView;
    private LinearLayout userLayout;
    private CircleImageView avatarView;
    private View inviteTag;
    /**
     * Lives inside the message menu item's action view and is assigned in setupToolbar.
     */
    protected TextView messageBadge;
    /**
     * Bound to the openManage view in bindViews. refreshUserState shows it when logged in and
     * hides it on logout.
     */
    private View signHint;
    private TextView friendsLabel;
    /**
     * Read from the "isBack" argument. When true, initData adds a tinted back icon that finishes
     * the host activity.
     */
    private boolean isBack;
    protected Toolbar toolbar;
    private GradationNestedScrollView scrollView;

    /**
     * True when ReflectUtils.createInstance can build the task fragment from its class name, which
     * means a new instance is made on each call. onClick uses this to choose between opening that
     * fragment and claiming coins directly, and showUserInfo uses it to pick the signed label.
     */
    private boolean isTaskModuleAvailable() {
        return null != ReflectUtils.createInstance("com.cyvera.task.view.TaskFragment");
    }

    /**
     * Does nothing once the fragment is detached, because getActivity() is then null.
     */
    private void onNavigationBack(View view) {
        if (null != getActivity()) {
            getActivity().finish();
        }
    }

    /**
     * set up toolbar
     */
    protected void setupToolbar() {
        toolbar = findView(StoreViewIds.toolbar);
        toolbar.inflateMenu(MenuIds.mineToolbar);

        Menu menu = toolbar.getMenu();
        MenuItem menuItem = menu.findItem(StoreViewIds.menuMessage);
        menuItem.setVisible(true);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // The message item uses a custom action view so the badge can sit on the icon. Its taps
        // reach onClick through the ImageView listener, not onMenuItemClick.
        menuItem.setActionView(LayoutIds.messageAction);
        // requireNonNull makes a missing action view fail here at once, not at a later
        // dereference.
        View actionView = Objects.requireNonNull(menuItem.getActionView());
        messageBadge = actionView.findViewById(StoreViewIds.messageCount);
        ImageView imageView = actionView.findViewById(StoreViewIds.messageIcon);
        imageView.setOnClickListener(this);
        Drawable drawable = com.blankj.utilcode.util.ResourceUtils.getDrawable(DrawableIds.message);
        drawable.setTint(com.blankj.utilcode.util.ColorUtils.getColor(ColorIds.iconTint));
        imageView.setImageDrawable(drawable);

        menuItem = menu.findItem(StoreViewIds.menuSettings);
        menuItem.setVisible(true);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        drawable = com.blankj.utilcode.util.ResourceUtils.getDrawable(DrawableIds.settings);
        drawable.setTint(com.blankj.utilcode.util.ColorUtils.getColor(ColorIds.iconTint));
        menuItem.setIcon(drawable);

        toolbar.setOnMenuItemClickListener(this);

        toolbar.setBackgroundColor(ColorUtils.getColor(ColorIds.toolbarBackground));
        // mutate() keeps this alpha change from reaching other drawables that share the same
        // state. Starting at 0 leaves the toolbar transparent until onScrolled raises it.
        toolbar.getBackground().mutate().setAlpha(0);
    }

    /**
     * 刷新用户状态
     */
    protected void refreshUserState() {
        // CommConfig.hasExpireTime() is the login test used throughout this class.
        if (CommConfig.hasExpireTime()) {
            loginLayout.setVisibility(View.GONE);
            // Requests fresh user info on every refresh while logged in.
            presenter.loadUserInfo();

            // The hint shows when getExpireTime() is below 10 or a cached value exists. This
            // branch never hides it; only the logged-out branch does.
            if (CommConfig.getExpireTime() < 10 || CommConfig.hasCachedValue()) {
                signHint.setVisibility(View.VISIBLE);
            }

            // The loading placeholder is set only before the first load, so a later refresh keeps
            // the last name shown.
            if (null == userInfo) {
                nameView.setText("登录中...");
            }

            userLayout.setVisibility(View.VISIBLE);
        } else {
            // Clearing userInfo makes the click handlers that need it return early. The remaining
            // lines reset the badge, avatar, hint and coin counts to their logged-out defaults.
            userInfo = null;
            messageBadge.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            nameView.setText(ColorUtils.getString(StringIds.loginPrompt));
            avatarView.setImageDrawable(ColorUtils.getDrawable(DrawableIds.avatarDefault));
            signHint.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the user layout's space in the page.
            userLayout.setVisibility(View.INVISIBLE);
            coinsDayView.setText("0");
            coinsMonthView.setText("0");
            coinsBalanceView.setText("0");
        }
    }

    /**
     * 刷新登录状态
     */
    protected void refreshLoginState() {
        // Returns early while hidden. onHiddenChanged calls this in both directions, so only the
        // change to visible does any work.
        if (isHidden()) {
            return;
        }

        // The status bar mode and color are reapplied on every resume or show, using the same
        // color as the toolbar background.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(requireActivity(), false);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(ColorIds.toolbarBackground));
        refreshUserState();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed and nulled before super. Event handlers call
        // presenter.loadUserInfo() without a null check, so the unregister below must stay in this
        // method.
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }

        EventUtils2.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onScrolled(GradationNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        int alphaScrollY = DensityUtils.dpToPx(120);

        // At or below 0 the toolbar is fully transparent, and beyond alphaScrollY it is fully
        // opaque. In between, alpha grows linearly: with alphaScrollY 360 and y 90, scale is 0.25
        // and alpha 63.75, which is cast to 63.
        if (y <= 0) {
            toolbar.getBackground().mutate().setAlpha(0);
        } else if (y <= alphaScrollY) {
            float scale = (float) y / alphaScrollY;
            float alpha = (255 * scale);
            toolbar.getBackground().mutate().setAlpha((int) alpha);
        } else {
            toolbar.getBackground().mutate().setAlpha(255);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refreshLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    @Override
    public void onClick(View view) {
        // The about and help entries are checked before the login test, so they work while logged
        // out.
        if (view.getId() == StoreViewIds.about) {
            ARouter.getInstance()
                    .build("/us/about")
                    .navigation();
            return;
        }

        if (view.getId() == StoreViewIds.helpDetail) {
            ARouter.getInstance()
                    .build("/us/help/detail")
                    .withString("id", "2")
                    .navigation();
            return;
        }

        if (view.getId() == StoreViewIds.help) {
            ARouter.getInstance()
                    .build("/us/help")
                    .navigation();
            return;
        }

        // Every branch below needs a login. Without one, any of those taps opens the login page
        // instead.
        if (!CommConfig.hasExpireTime()) {
            AppRouter.openLoginPage();
            return;
        }

        if (view.getId() == StoreViewIds.sign) {
            // With the task module present, sign opens that fragment inside
            // FragmentContainerActivity by its class name, passing title and layout flags as
            // extras.
            if (isTaskModuleAvailable()) {
                Intent intent = new Intent(requireActivity(), FragmentContainerActivity.class);
                //标题
                intent.putExtra("isShowTitle", false);
                intent.putExtra("title", "赚金币");
                intent.putExtra("isBack", true);
                intent.putExtra("fitSystem", true);
                //Fragment全类名
                intent.putExtra("fragmentClass", "com.cyvera.task.view.TaskFragment");
                startActivity(intent);
            } else {
                // Without the task module, a claim needs loaded user info and is sent only when
                // isSign() is false, with the current time formatted by DateUtils.
                if (null == userInfo) {
                    return;
                }

                if (null == coinsApi) {
                    coinsApi = CoinsApi.getInstance();
                }

                if (!userInfo.isSign()) {
                    coinsApi.getCoins(2, DateUtils.formatDate(System.currentTimeMillis()));
                }
            }

            return;
        }

        // There is no return here, so the tap goes on through the remaining id checks.
        if (view.getId() == StoreViewIds.messageIcon) {
            ARouter.getInstance()
                    .build("/user/msg")
                    .navigation();
        }

        // Avatar and name open the user info page with the name passed along, once userInfo is
        // loaded.
        if (view.getId() == StoreViewIds.avatar || view.getId() == StoreViewIds.name) {
            if (null == userInfo) {
                return;
            }

            ARouter.getInstance()
                    .build("/user/info")
                    .withString("name", userInfo.getName())
                    .navigation();
            return;
        }

        if (view.getId() == StoreViewIds.feedback) {
            startActivity(new Intent(getActivity(), SuggessActivity.class));
            return;
        }

        if (view.getId() == StoreViewIds.authorize) {
            AppRouter.openAuthPage(requireActivity());
            return;
        }

        if (view.getId() == StoreViewIds.order) {
            ARouter.getInstance()
                    .build("/store/order")
                    .withString("title", ColorUtils.getString(StringIds.orderTitle))
                    .withString("location", "mine")
                    .navigation();
            return;
        }

        if (view.getId() == StoreViewIds.myCollection) {
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            return;
        }

        if (view.getId() == StoreViewIds.goodsCollection) {
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
            return;
        }

        if (view.getId() == StoreViewIds.friends || view.getId() == StoreViewIds.friendsBanner) {
            ARouter.getInstance().build("/coins/friends").navigation();
            return;
        }

        if (view.getId() == StoreViewIds.coinsDayEntry || view.getId() == StoreViewIds.coinsMonthEntry || view.getId() == StoreViewIds.coinsBalanceEntry) {
            ARouter.getInstance().build("/coins/gold")
                    .navigation();
            return;
        }

        if (view.getId() == StoreViewIds.inviteFriends) {
            if (null == userInfo) {
                return;
            }

            // A recommend_id1 of 0 opens the invite code page and any other value opens the
            // friends detail, matching the label chosen in showUserInfo.
            if (0L == userInfo.getRecommend_id1()) {
                ARouter.getInstance().build("/coins/code").navigation();
                return;
            }

            ARouter.getInstance().build("/coins/friends/detail").navigation();
            return;
        }

        if (view.getId() == StoreViewIds.openManage) {
            ARouter.getInstance().build("/manage/open").navigation();
        }

        if (view.getId() == StoreViewIds.friendsCount) {
            ARouter.getInstance().build("/coins/friends/detail").navigation();
        }

        if (view.getId() == StoreViewIds.inviteCode) {
            if (null == userInfo) {
                return;
            }

            if (null == getActivity()) {
                return;
            }

            // Copies the invite code as plain text with an empty label and confirms with a toast.
            // It needs both loaded user info and an attached activity.
            ClipboardManager clipboard = (ClipboardManager) getActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("", userInfo.getCode()));
            ToastUtils2.showToast(ColorUtils.getString(StringIds.copySuccess));
        }
    }

    /**
     * Every MessageEvent reaches both subscribers, and each one filters on the message string.
     */
    @Subscribe
    public void onGetCoinsSuccess(MessageEvent event) {
        if (!"GET_COINS_SUCCESS".equals(event.message)) {
            return;
        }

        // Requests user info again after a coin claim, so the counts and sign button can be
        // redrawn.
        presenter.loadUserInfo();
    }

    @Subscribe
    public void onLoginChange(MessageEvent event) {
        if ("LOGIN_SUCCESS".equals(event.message)) {
            presenter.loadUserInfo();
        } else if ("EXIT_LOGIN".equals(event.message)) {
            // On logout the login state is read again from CommConfig and the views are redrawn.
            // Any other message is ignored.
            refreshUserState();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only settings is handled here. Returning false leaves every other item unconsumed.
        if (item.getItemId() == StoreViewIds.menuSettings) {
            ARouter.getInstance().build("/user/set").navigation();
            return true;
        }

        return false;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onBeforeInit() {
        // Pairs with EventUtils2.unregister in onDestroy.
        EventUtils2.register(this);
        // The presenter receives this fragment as its MineView.
        presenter = new MinePressenter(this);
        Bundle bundle = getArguments();

        if (null != bundle) {
            // Without arguments, isBack stays false.
            isBack = bundle.getBoolean("isBack");
        }
    }

    @Override
    protected void initData() {
        //用户头像
        bindClickListeners(this, StoreViewIds.avatar);
        //用户名称
        bindClickListeners(this, StoreViewIds.name);
        //我的订单
        bindClickListeners(this, StoreViewIds.order);
        //授权
        bindClickListeners(this, StoreViewIds.authorize);
        //我的藏品
        bindClickListeners(this, StoreViewIds.myCollection);
        //商品收藏
        bindClickListeners(this, StoreViewIds.goodsCollection);
        //关于我们
        bindClickListeners(this, StoreViewIds.about);
        //帮助
        bindClickListeners(this, StoreViewIds.help);
        //好友
        bindClickListeners(this, StoreViewIds.friends);
        //金币
        bindClickListeners(this, StoreViewIds.coinsDayEntry);
        bindClickListeners(this, StoreViewIds.coinsMonthEntry);
        bindClickListeners(this, StoreViewIds.coinsBalanceEntry);
        //签到领币
        bindClickListeners(this, StoreViewIds.sign);
        //好友
        bindClickListeners(this, StoreViewIds.friendsBanner);
        //好友
        bindClickListeners(this, StoreViewIds.inviteFriends);
        //开通经纪人
        bindClickListeners(this, StoreViewIds.openManage);
        //会员等级
        bindClickListeners(this, StoreViewIds.level);
        //好友
        bindClickListeners(this, StoreViewIds.friendsCount);
        //复制邀请码
        bindClickListeners(this, StoreViewIds.inviteCode);
        //发送反馈
        bindClickListeners(this, StoreViewIds.feedback);
        //帮助详情
        bindClickListeners(this, StoreViewIds.helpDetail);

        // Adds a pressed scale effect to the sign button.
        com.blankj.utilcode.util.ClickUtils.applyPressedViewScale(signButton, 0.2f);

        // Scroll events drive the toolbar fade in onScrolled.
        scrollView.setScrollViewListener(this);

        // The back icon gets the same iconTint as the menu icons. The click finishes getActivity()'s result
        // only when it is non-null.
        if (isBack) {
            toolbar.setNavigationIcon(DrawableIds.back);
            Drawable drawable = Objects.requireNonNull(toolbar.getNavigationIcon());
            drawable.setTintList(ColorStateList.valueOf(com.blankj.utilcode.util.ColorUtils.getColor(ColorIds.iconTint)));
            toolbar.setNavigationOnClickListener(this::onNavigationBack);
        }
    }

    @Override
    protected void bindViews() {
        // Runs first because it assigns toolbar and messageBadge, which onScrolled,
        // refreshUserState and initData use.
        setupToolbar();
        avatarView = findView(StoreViewIds.avatar);
        nameView = findView(StoreViewIds.name);
        signButton = findView(StoreViewIds.sign);
        // signHint is the openManage view, so the hint toggling in refreshUserState shows or hides
        // that entry.
        signHint = findView(StoreViewIds.openManage);
        levelView = findView(StoreViewIds.level);
        friendsCountView = findView(StoreViewIds.friendsCount);
        inviteCodeView = findView(StoreViewIds.inviteCode);
        friendsLabel = findView(StoreViewIds.inviteFriends);
        coinsDayView = findView(StoreViewIds.coinsDay);
        coinsMonthView = findView(StoreViewIds.coinsMonth);
        coinsBalanceView = findView(StoreViewIds.coinsBalance);
        loginLayout = findView(StoreViewIds.loginLayout);
        userLayout = findView(StoreViewIds.userLayout);
        inviteTag = findView(StoreViewIds.inviteTag);

        ImageView friendsView = findView(StoreViewIds.friendsBanner);
        // The friends banner image is loaded from a fixed remote address.
        GlideImageLoader.getInstance().display(friendsView,
                "https://images.example/image/banner/banner_friends.png");

        scrollView = findView(StoreViewIds.scrollView);
        SwipeRefreshLayout refreshLayout = findView(StoreViewIds.refreshLayout);
        // Pull-to-refresh is turned off on this layout.
        refreshLayout.setEnabled(false);

        //没有初始化则隐藏下单
        if (!AppConfig.isInitialized()) {
            findView(StoreViewIds.order).setVisibility(View.GONE);
        }

        showContent();
    }

    /**
     * 显示信息
     *
     * @param userInfo 用户信息
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        // Keeps the bean for the click handlers and copies the relation id and invite code into
        // CommConfig.
        this.userInfo = userInfo;
        //设置联系人
        CommConfig.setContact(userInfo.getRelation_id());
        CommConfig.setDescription(userInfo.getCode());

        nameView.setText(userInfo.getName());
        GlideImageLoader.getInstance().displayWithPlaceholder(avatarView, userInfo.getPhoto(),
                DrawableIds.avatarDefault);

        coinsDayView.setText(String.valueOf(userInfo.getCoinsDay()));
        coinsMonthView.setText(String.valueOf(userInfo.getCoinsMonth()));
        coinsBalanceView.setText(String.valueOf(userInfo.getCoinsBalance()));

        // A count below 1 hides the badge; a count of 3 shows "3".
        if (userInfo.getMessageCount() < 1) {
            messageBadge.setVisibility(View.GONE);
        } else {
            messageBadge.setVisibility(View.VISIBLE);
            messageBadge.setText(String.valueOf(userInfo.getMessageCount()));
        }

        // An unsigned user gets an enabled button. Once signed, the button is disabled and its
        // text depends on isTaskModuleAvailable().
        if (!this.userInfo.isSign()) {
            signButton.setText(ColorUtils.getString(StringIds.signNow));
            signButton.setEnabled(true);
        } else {
            signButton.setText(isTaskModuleAvailable() ? ColorUtils.getString(StringIds.signedWithTask)
                    : ColorUtils.getString(StringIds.signed));
            signButton.setEnabled(false);
        }

        if (0L == this.userInfo.getRecommend_id1()) {
            // This branch sets the text by string resource id; the other branch sets a literal
            // label.
            friendsLabel.setText(StringIds.inviteFriends);
        } else {
            friendsLabel.setText("我的好友");
        }

        // The invite tag appears only when relation_id is exactly the string "0".
        if ("0".equals(userInfo.getRelation_id())) {
            inviteTag.setVisibility(View.VISIBLE);
        } else {
            inviteTag.setVisibility(View.GONE);
        }
        // The level and friend counts use the default locale, so a level of 5 ends in "lv5".
        levelView.setText(String.format(Locale.getDefault(), "会员等级 lv%d", userInfo.getLevel()));
        friendsCountView.setText(String.format(Locale.getDefault(), "我的好友 %d", userInfo.getFriends_num()));
        inviteCodeView.setText(String.format("邀请码 %s 复制", userInfo.getCode()));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragmentMine;
    }
}
