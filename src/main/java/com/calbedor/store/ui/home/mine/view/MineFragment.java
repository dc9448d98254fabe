/*
 * Shows the signed-in user's profile page: name, avatar, coin totals, level, friends count,
 * invitation code, an unread-message badge and a sign-in button, or a login prompt when nobody is
 * logged in. Each time the fragment becomes visible, onShow recolors the status bar. initUserInfo
 * then either resets the page to its logged-out state or asks the presenter for fresh user info,
 * which returns through requestUserInfoSuccess and is cached in mUserInfoBean. Click handlers
 * route to other screens, most of them only after login. EventBus messages about login, logout and
 * earned coins trigger further refreshes, and scrolling fades the toolbar background in.
 */
package com.calbedor.store.ui.home.mine.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.Config;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.utils.ScreenUtils;
import com.zenraria.common.utils.TimeUtils;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.common.view.CircleImageView;
import com.zenraria.common.view.GradationNestedScrollView;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.zenraria.store.R;
import com.calbedor.store.bean.UserInfoBean;
import com.calbedor.store.ui.home.mine.contract.IMineContract;
import com.calbedor.store.ui.home.mine.presenter.MinePressenter;
import com.calbedor.store.ui.user.collection.view.CollectionActivity;
import com.calbedor.store.ui.user.login.view.LoginActivity;
import com.calbedor.store.ui.user.set.SetActivity;
import com.calbedor.store.utils.alibc.AlibcUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements IMineContract.IView, View.OnClickListener, Toolbar.OnMenuItemClickListener, GradationNestedScrollView.ScrollViewListener {

    private IMineContract.IPressenter mPressenter;

    private LinearLayout mLlLogin;
    /**
     * Created lazily on the first sign-in click and reused afterwards.
     */
    private CoinsApi mCoinsApi;
    private LinearLayout mTvAdmin;
    private LinearLayout mLlMember;
    private TextView mTvName;
    private CircleImageView mIvHead;
    private TextView mTvLevel;
    private TextView mTvFriendsNum;
    private TextView mTvCoinsToday;
    private TextView mTvCoinsMonth;
    private TextView mTvCoinsBalance;

    private TextView mTvSign;
    private TextView mTvCodeMsg;
    private FrameLayout mFlCode;
    /**
     * Last user info received from the presenter. It is null until the first successful response
     * and is cleared on logout, and several click paths return early while it is null.
     */
    private UserInfoBean mUserInfoBean;
    private GradationNestedScrollView mSv;
    /**
     * Read from the isBack argument; when true the toolbar gets a back arrow that finishes the
     * hosting activity.
     */
    private boolean mIsBack;

    protected TextView mTvMsg;
    protected Toolbar mToolbar;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_mine;
    }

    @Override
    protected void initFirst() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // messages between these two points.
        EventBusUtils.register(this);
        // The presenter builds its own model, so the fragment only holds the presenter.
        mPressenter = new MinePressenter(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsBack = arguments.getBoolean("isBack");
        }
    }

    @Override
    protected void initView() {
        initToolBar();

        mIvHead = findViewById(R.id.frag_user_iv_head);
        mTvName = findViewById(R.id.frag_user_tv_name);
        mTvSign = findViewById(R.id.frag_user_tv_sign);
        mTvAdmin = findViewById(R.id.frag_user_tv_admin);
        mTvLevel = findViewById(R.id.frag_user_tv_level);
        mTvFriendsNum = findViewById(R.id.frag_user_tv_friends_num);

        mTvCodeMsg = findViewById(R.id.frag_user_tv_code_msg);
        mTvCoinsToday = findViewById(R.id.frag_user_tv_coins_today);
        mTvCoinsMonth = findViewById(R.id.frag_user_tv_coins_month);
        mTvCoinsBalance = findViewById(R.id.frag_user_tv_coins_balance);

        mLlLogin = findViewById(R.id.frag_mine_ll_login);
        mLlMember = findViewById(R.id.frag_user_ll_member);
        mFlCode = findViewById(R.id.frag_user_fl_code);

        ImageView ivFriends = findViewById(R.id.frag_user_iv_friends);
        ImageLoader.getInstance().loadImage(ivFriends, "https://oss.shop.example/image/banner/banner_friends.png");

        mSv = findViewById(R.id.frag_user_sv);
        SwipeRefreshLayout srl = findViewById(R.id.frag_user_srl);
        // Pull-to-refresh is switched off; data reloads instead whenever the page is shown.
        srl.setEnabled(false);


        // The order entry is hidden when rebate mode is off. Its click listener is still
        // registered, but a gone view receives no clicks.
        if (!Config.isRebate()) {
            findViewById(R.id.frag_user_tv_order).setVisibility(View.GONE);
        }

        showContentView();
    }

    @Override
    protected void initData() {
    }

    protected void initToolBar() {
        mToolbar = findViewById(R.id.toolbar);

        mToolbar.inflateMenu(R.menu.menu_toobar);
        Menu menu = mToolbar.getMenu();

        MenuItem item1 = menu.findItem(R.id.menu1).setVisible(true);
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The action view replaces the plain icon so a badge text can sit over the message image.
        // Taps land on the image and are handled in onClick by its id, not in onMenuItemClick.
        item1.setActionView(R.layout.menu_badge);

        // message icon with an unread badge
        View view1 = item1.getActionView();
        mTvMsg = view1.findViewById(R.id.menu_badge_tv);
        ImageView ivMsg = view1.findViewById(R.id.menu_badge_iv);
        ivMsg.setOnClickListener(this);
        ivMsg.setImageResource(R.drawable.icon_msg);

        MenuItem item2 = menu.findItem(R.id.menu2).setVisible(true);
        item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item2.setIcon(R.drawable.icon_set);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setBackgroundColor(Res.getColor(R.color.main_red));
        // Starts fully transparent to match the top scroll position, and onScrollChanged raises
        // the alpha from there. mutate keeps the alpha change from reaching other users of the
        // same drawable state.
        mToolbar.getBackground().mutate().setAlpha(0);
    }

    @Override
    protected void initListener() {
        addClickListener(this, R.id.frag_user_iv_head);
        addClickListener(this, R.id.frag_user_tv_name);
        addClickListener(this, R.id.frag_user_tv_order);
        addClickListener(this, R.id.frag_user_tv_shopcar);
        addClickListener(this, R.id.frag_user_tv_like);
        addClickListener(this, R.id.frag_user_tv_history);
        addClickListener(this, R.id.frag_user_tv_us);
        addClickListener(this, R.id.frag_user_tv_help);
        addClickListener(this, R.id.frag_user_tv_share);
        addClickListener(this, R.id.frag_user_ll_coins1);
        addClickListener(this, R.id.frag_user_ll_coins2);
        addClickListener(this, R.id.frag_user_ll_coins3);

        addClickListener(this, R.id.frag_user_tv_sign);
        addClickListener(this, R.id.frag_user_iv_friends);
        addClickListener(this, R.id.frag_user_tv_code);
        addClickListener(this, R.id.frag_user_tv_admin);
        addClickListener(this, R.id.frag_user_tv_level);
        addClickListener(this, R.id.frag_user_tv_friends_num);
        addClickListener(this, R.id.frag_user_tv_code_msg);
        addClickListener(this, R.id.frag_user_tv_login);
        addClickListener(this, R.id.frag_user_tv_help2);
        mSv.setScrollViewListener(this);

        // The back arrow appears only when the fragment was opened with isBack. getActivity can be
        // null once the fragment is detached, hence the check.
        if (mIsBack) {
            mToolbar.setNavigationIcon(R.drawable.icon_back_white);
            mToolbar.setNavigationOnClickListener(v -> {
                if (getActivity() != null) getActivity().finish();
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onShow();
    }

    /**
     * Called from both onResume and onHiddenChanged. The isHidden check filters out the call made
     * while the fragment is being hidden, so only a visible page recolors the status bar and
     * reloads.
     */
    protected void onShow() {
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), false);
            BarUtils.setStatusBarColor(requireActivity(), Res.getColor(R.color.main_red));
            initUserInfo();
        }
    }

    protected void initUserInfo() {
        if (UserUtils.isLogin()) {
            mTvSign.setVisibility(View.VISIBLE);
            mLlLogin.setVisibility(View.GONE);
            // A fresh request is sent on every show while logged in, so counts and sign state stay
            // current.
            mPressenter.requestUserInfo();
            // The admin entry appears for ids below 10 or when UserUtils.isVerLogin is true. This
            // branch never hides it again; only the logged-out branch does.
            if (UserUtils.getId() < 10 || UserUtils.isVerLogin()) {
                mTvAdmin.setVisibility(View.VISIBLE);
            }
            // The placeholder name appears only before the first response, so later shows keep the
            // previous name while the request runs.
            if (mUserInfoBean == null) {
                mTvName.setText("\u767b\u5f55\u4e2d...");
            }
            mLlMember.setVisibility(View.VISIBLE);
        } else {
            // Dropping the cached bean makes the profile, sign-in and copy-code clicks do nothing
            // until new data arrives. Coin counts are reset to 0 and the badge is hidden so
            // nothing of the previous account stays on screen.
            mUserInfoBean = null;
            mTvSign.setVisibility(View.GONE);
            mTvMsg.setVisibility(View.GONE);
            mLlLogin.setVisibility(View.VISIBLE);
            mTvName.setText(Res.getStr(R.string.dianjidenglu));
            mIvHead.setImageDrawable(Res.getDrawable(R.drawable.icon_user_default));

            mTvAdmin.setVisibility(View.GONE);

            mLlMember.setVisibility(View.INVISIBLE);
            mTvCoinsToday.setText(String.valueOf(0));
            mTvCoinsMonth.setText(String.valueOf(0));
            mTvCoinsBalance.setText(String.valueOf(0));
        }
    }

    @Override
    public void onClick(View v) {
        // About and the two help entries are handled first because they work without login. Every
        // later click is sent to the login screen when nobody is logged in.
        if (v.getId() == R.id.frag_user_tv_us) {
            ARouter.getInstance().build("/us/about").navigation();
            return;
        }
        if (v.getId() == R.id.frag_user_tv_help2) {
            ARouter.getInstance().build("/us/help/detail").withString("id", "2").navigation();
            return;
        }
        if (v.getId() == R.id.frag_user_tv_help) {
            ARouter.getInstance().build("/us/help").navigation();
            return;
        }

        if (!UserUtils.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        // This is a separate if, not part of the chain below, and its id matches none of the later
        // checks.
        if (v.getId() == R.id.menu_badge_iv) {
            ARouter.getInstance().build("/user/msg").navigation();
        }
        // The profile route needs the cached name, so the click does nothing until user info has
        // loaded.
        if (v.getId() == R.id.frag_user_iv_head || v.getId() == R.id.frag_user_tv_name) {
            if (mUserInfoBean == null) return;
            ARouter.getInstance().build("/user/info").withString("name", mUserInfoBean.getName()).navigation();
        } else if (v.getId() == R.id.frag_user_tv_shopcar) {
            new AlibcUtils(getActivity()).carPage(null, new WebViewClient(), new WebChromeClient());
        } else if (v.getId() == R.id.frag_user_tv_order) {
            ARouter.getInstance().build("/store/order").withString("title", Res.getStr(R.string.wodedingdan)).withString("location", "mine").navigation();
        } else if (v.getId() == R.id.frag_user_tv_like) {
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            // CollectionActivity serves both lists, chosen by type: 1 for likes here, 0 for
            // history below.
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.frag_user_tv_history) {
            Intent intent = new Intent(getActivity(), CollectionActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (v.getId() == R.id.frag_user_tv_share || v.getId() == R.id.frag_user_iv_friends) {
            ARouter.getInstance().build("/coins/friends").navigation();
        } else if (v.getId() == R.id.frag_user_ll_coins1 || v.getId() == R.id.frag_user_ll_coins2 || v.getId() == R.id.frag_user_ll_coins3) {
            ARouter.getInstance().build("/coins/gold").navigation();
        } else if (v.getId() == R.id.frag_user_tv_sign) {
            // Sign-in must know whether today is already signed, so it waits for user info.
            if (mUserInfoBean == null) return;
            if (mCoinsApi == null) mCoinsApi = CoinsApi.newInstance();
            // The button is disabled before getCoins is called with today's date, so repeated taps
            // cannot send a second request. Only requestUserInfoSuccess relabels or re-enables it,
            // and the GET_COINS_SUCCESS handler triggers that.
            if (!mUserInfoBean.isSign()) {
                mTvSign.setEnabled(false);
                mCoinsApi.getCoins(2, TimeUtils.yyMMdd(System.currentTimeMillis()));
            }
        }

        // These checks sit outside the chain above, and none of their ids appear in it, so at most
        // one branch in the whole method runs per click.
        if (v.getId() == R.id.frag_user_tv_code) {
            ARouter.getInstance().build("/coins/code").navigation();
        } else if (v.getId() == R.id.frag_user_tv_admin) {
            ARouter.getInstance().build("/manage/open").navigation();
        }
        if (v.getId() == R.id.frag_user_tv_friends_num) {
            ARouter.getInstance().build("/coins/friends/detail").navigation();
        }

        // Copies the invitation code to the clipboard with an empty label. It needs both loaded
        // user info and an attached activity to reach the system service.
        if (v.getId() == R.id.frag_user_tv_code_msg) {
            if (mUserInfoBean == null) return;
            if (getActivity() == null) return;
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("", mUserInfoBean.getCode()));
            ToastUtils.show(Res.getStr(R.string.fuzhichenggong));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the settings item is consumed; taps on the message item arrive through its action
        // view in onClick instead.
        if (item.getItemId() == R.id.menu2) {
             startActivity(new Intent(getActivity(), SetActivity.class));
             return true;
        }
        return false;
    }

    @Override
    public void requestUserInfoSuccess(UserInfoBean bean) {
        // Caches the bean for the click handlers and stores its relation id and invitation code in
        // UserUtils.
        mUserInfoBean = bean;
        UserUtils.setRid(mUserInfoBean.getRelation_id());
        UserUtils.setCode(mUserInfoBean.getCode());
        mTvName.setText(mUserInfoBean.getName());
        ImageLoader.getInstance().loadImage(mIvHead, mUserInfoBean.getPhoto(), R.drawable.icon_user_default);

        mTvCoinsToday.setText(String.valueOf(mUserInfoBean.getCoinsDay()));
        mTvCoinsMonth.setText(String.valueOf(mUserInfoBean.getCoinsMonth()));
        mTvCoinsBalance.setText(String.valueOf(mUserInfoBean.getCoinsBalance()));

        // A count of 0 or below hides the badge; 3 unread messages, for example, show the badge
        // with the text 3.
        if (mUserInfoBean.getMessageCount() < 1) {
            mTvMsg.setVisibility(View.GONE);
        } else {
            mTvMsg.setVisibility(View.VISIBLE);
            mTvMsg.setText(String.valueOf(mUserInfoBean.getMessageCount()));
        }

        // The server's sign state sets both the label and the enabled flag, which also restores
        // the button after a sign-in tap disabled it.
        if (!mUserInfoBean.isSign()) {
            mTvSign.setText(Res.getStr(R.string.qiandao));
            mTvSign.setEnabled(true);
        } else {
            mTvSign.setText(Res.getStr(R.string.yiqiandao));
            mTvSign.setEnabled(false);
        }

        // The code entry block is shown only when getRecommend_id1 is 0.
        if (0 == mUserInfoBean.getRecommend_id1()) {
            mFlCode.setVisibility(View.VISIBLE);
        } else {
            mFlCode.setVisibility(View.GONE);
        }

        // Level and friends count are formatted with the default locale, each number filling its
        // label's %d; level 4, for example, fills in 4.
        mTvLevel.setText(String.format(Locale.getDefault(),"\u4f1a\u5458\u7b49\u7ea7 lv%d", mUserInfoBean.getLevel()));
        mTvFriendsNum.setText(String.format(Locale.getDefault(),"\u6211\u7684\u597d\u53cb %d", mUserInfoBean.getFriends_num()));
        // Fills the invitation code into the label's %s; this is the same code the copy click puts
        // on the clipboard.
        mTvCodeMsg.setText(String.format("\u9080\u8bf7\u7801 %s \u590d\u5236", mUserInfoBean.getCode()));
    }


    @Override
    public void onScrollChanged(GradationNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The fade distance is 120 dp converted to pixels. On a screen where that gives 360 px, y
        // = 90 yields scale 0.25 and alpha 63.75, which is truncated to 63.
        int height = ScreenUtils.dp2px(120);
        if (y <= 0) {  // at the top: toolbar background fully transparent
            mToolbar.getBackground().mutate().setAlpha(0);
        } else if (y <= height) { // between 0 and height: fade in with scroll distance
            float scale = (float) y / height;
            float alpha = (255 * scale);
            mToolbar.getBackground().mutate().setAlpha((int) alpha);
        } else {
            // Past the fade distance the background stays fully opaque.
            mToolbar.getBackground().mutate().setAlpha(255);
        }
    }


    /**
     * EventBus delivers every EventMessage to both handlers, so each one filters by type.
     */
    @Subscribe
    public void onLoginChange(EventMessage message) {
        // After login this only requests the data; the login area's visibility is switched by
        // initUserInfo on the next show.
        if ("LOGIN_SUCCESS".equals(message.type)) {
            mPressenter.requestUserInfo();
        } else if ("EXIT_LOGIN".equals(message.type)) {
            initUserInfo();
        }
    }

    @Subscribe
    public void onGetCoinsSuccess(EventMessage message) {
        // Refreshing after coins are earned updates the balances and the sign button state.
        if (!"GET_COINS_SUCCESS".equals(message.type)) return;
        mPressenter.requestUserInfo();
    }

    @Override
    public void onDestroy() {
        // The presenter cancels its model's requests before it is dropped; the null check lets
        // this run a second time without failing.
        if (null != mPressenter) {
            mPressenter.onDestroy();
            mPressenter = null;
        }
        // Unregistering before super.onDestroy stops further event callbacks into the destroyed
        // fragment.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
