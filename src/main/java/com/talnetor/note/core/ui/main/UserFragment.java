package com.talnetor.note.core.ui.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.g_2;
import com.blankj.utilcode.util.r_2;
import com.bumptech.glide.Glide;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.InvitationUtils;
import com.talnetor.note.core.utils.UserCache;

import app.binding2.MineBinding;
import app.common.ResUtils;
import app.db.NoteDao;
import app.http.RequestBuilder;
import app.note.ApiUrls;
import app.prefs.PrefUtils;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.AutoStepListener;
import app.screen.DateUtils;
import app.screen.JsonUtils;
import app.screen.NumberUtils;
import app.screen.ToastUtils2;

import bus.Subscriber;

import event.EventUtils2;
import event.MessageEvent;

import imageloader.GlideImageLoader;

import router.RouterNavigator;

import ui.base.BaseFragment;

/**
 * 用户中心页：展示用户信息、余额、金币及各功能入口
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {

    private MineBinding binding;
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragmentUser;
    }

    /**
     * Reads binding, so this must run after initViews has assigned it; otherwise the first f_2.f
     * call throws a NullPointerException.
     */
    @Override
    protected void initData() {
        // 绑定点击事件
        addClickListener(this, ViewIds.messageEntry);// 消息通知
        addClickListener(this, ViewIds.settingsEntry);// 偏好设置
        addClickListener(this, ViewIds.profileEntry);
        addClickListener(this, ViewIds.profileDetailEntry);
        addClickListener(this, ViewIds.inviteCodeCopy);// 邀请码
        addClickListener(this, ViewIds.syncEntry);
        addClickListener(this, ViewIds.exportEntry);// 导出
        addClickListener(this, ViewIds.countEntry);// 统计
        addClickListener(this, ViewIds.invitationEntry);
        addClickListener(this, ViewIds.aboutEntry);// 关于
        addClickListener(this, ViewIds.helpEntry);// 帮助
        addClickListener(this, ViewIds.headerEntry);
        addClickListener(this, ViewIds.storeEntry);// 商店
        addClickListener(this, ViewIds.vipEntry);// VIP
        addClickListener(this, ViewIds.passiveEntry);
        addClickListener(this, ViewIds.autoEntry);// 自动化
        addClickListener(this, ViewIds.budgetEntry);// 预算
        addClickListener(this, ViewIds.fileEntry);// 文件管理

        f_2.f(binding.header.panelTwo);
        f_2.f(binding.header.cardPanel);
        f_2.f(binding.header.statsInclude);
        f_2.f(binding.header.chartWeek);
        f_2.f(binding.header.iconSecond);
        f_2.f(binding.header.iconThird);
        f_2.f(binding.header.panelOne);
        f_2.f(binding.rowFour);
        f_2.f(binding.rowOne);
        f_2.f(binding.rowTwo);
        f_2.f(binding.avatar);
        f_2.f(binding.rowThree);
        f_2.f(binding.vipEnter);
        f_2.f(binding.labelTwo);
    }

    @Override
    protected void initViews() {
        // Every other method here goes through binding, so it is assigned before anything else
        // touches the views.
        binding = MineBinding.bind(findView(ViewIds.userContent));
        showContent();
        Glide.with(this).load("https://cdn.example/image/banner/gold.gif").into(binding.header.emptyText);
    }

    /**
     * 刷新页面视图
     */
    @SuppressLint("SetTextI18n")
    private void refreshView() {
        // 判断是否已登录
        if (AutoStepListener.isLoggedIn()) { // 使用工具类判断登录状态
            // The logged-in branch needs the cache to hold an object, because getCode,
            // bindUserInfo and the click handlers all read it.
            userInfo = UserCache.getCachedUserInfo();

            // Without an invite code the name label is centred on its own. With one it sits at the
            // bottom so the code line fits beneath it.
            if (TextUtils.isEmpty(userInfo.getCode())) {
                binding.labelOne.setGravity(Gravity.CENTER_VERTICAL);
                binding.title.setVisibility(View.GONE);
            } else {
                binding.labelOne.setGravity(Gravity.BOTTOM);
                String text = o1(StringRes.inviteCodeFormat, userInfo.getCode());
                binding.title.setText(text);
                binding.title.setVisibility(View.VISIBLE);
            }
            // 同步时间
            String lastSyncStr = PrefUtils.getPref("c");
            // The preference holds epoch milliseconds as text. An empty value shows "无", and
            // non-numeric text makes parseLong throw.
            if (!TextUtils.isEmpty(lastSyncStr)) {
                long timestamp = Long.parseLong(lastSyncStr);
                String time = DateUtils.formatTime(timestamp, "dd日HH:mm同步");
                binding.header.labelThree.setText(time);
            } else {
                binding.header.labelThree.setText("无");
            }
            // 统计金额
            double sum = NoteDao.sumCountAmounts();
            // The pattern "0.##元" drops trailing zeros, so 12.5 gives "12.5元" and 12.0 gives
            // "12元".
            binding.header.labelTwo.setText(NumberUtils.formatNumber(sum, "0.##元"));
            // 绑定用户信息，请求最新用户信息并统计图片数
            bindUserInfo();
            // bindUserInfo shows the cached values at once. loadUserInfo replaces them when the
            // server answers, and loadCoinCount fills in the picture count.
            loadUserInfo();
            loadCoinCount();
        } else {
            // 未登录时显示默认信息
            binding.labelOne.setGravity(Gravity.CENTER_VERTICAL);
            binding.title.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);

            binding.labelOne.setText(ResUtils.getString(StringRes.loginPrompt));
            binding.portrait.setImageDrawable(ResUtils.getDrawable(DrawableRes.defaultPortrait));

            binding.header.labelThree.setText("无");
            binding.header.labelTwo.setText("0元");
            binding.header.panelFive.setText("图片(0)");
        }
    }

    /**
     * 页面可见时刷新
     */
    private void refreshOnShow() {
        // Nothing is reloaded while y1() is true, but the VIP badge is updated on every call.
        if (!y1()) {
            e_2.m(P2(), true);
            refreshView();
        }
        binding.vipEnter.setShowVip(!y1());
    }

    /**
     * 绑定用户信息到UI
     */
    @SuppressLint("SetTextI18n")
    private void bindUserInfo() {
        // Reads the userInfo field, so callers must assign it first, as refreshView and
        // setUserInfo do.
        binding.labelOne.setText(userInfo.getName());
        GlideImageLoader.getInstance().displayWithPlaceholder(binding.portrait, userInfo.getPhoto(), DrawableRes.defaultPortrait);
        binding.header.chartMonth.setText(ResUtils.getString(StringRes.coinsLabel) + " " + userInfo.getCoinsBalance());
        binding.header.panelThree.setText(ResUtils.getString(StringRes.friendsLabel) + " " + userInfo.getFriendsNum());

        // The divider shows only for a message count of 1 or more; zero or a negative count hides
        // it.
        if (userInfo.getMessageCount() < 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        binding.vipEnter.setShowVip(!y1());
    }

    /**
     * 后台线程统计图片数量并更新UI
     */
    private void loadCoinCount() {
        // The count query runs in d(), and i() only writes the returned number; for example, 5
        // gives "图片(5)".
        ThreadUtils.f(new ThreadUtils.d_2<Integer>() {
            @Override
            public Integer d() {
                return NoteDao.countNotesWithParam4();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void i(Integer result) {
                binding.header.panelFive.setText("图片(" + result + ")");
            }
        });
    }

    /**
     * 请求用户信息接口
     */
    private void loadUserInfo() {
        // On failure only the status code goes to r_2.H and the cached info is kept. A response
        // whose isSuccess is false is ignored as well.
        RequestBuilder.create(ApiUrls.userInfoUrl)
                .addParam("product_id", "102")
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int statusCode) {
                        r_2.H("=======:i:" + statusCode);
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (result.isSuccess()) {
                            UserInfoBean userInfoBean = JsonUtils.fromJson(result.getData(), UserInfoBean.class);
                            setUserInfo(userInfoBean);
                            // Runs only after the new info has been cached and bound.
                            InvitationUtils.tryInvitationReward();
                        }
                    }
                });
    }

    /**
     * 保存并刷新用户信息
     */
    public void setUserInfo(UserInfoBean userInfo) {
        // Cached first so readers of UserCache, such as the invite-code copy, see the same object.
        // The field must be set before bindUserInfo, which reads it.
        UserCache.setCachedUserInfo(userInfo);
        this.userInfo = userInfo;
        bindUserInfo();
    }

    /**
     * 注销事件监听并释放VIP入口
     */
    @Override
    public void S1() {
        // Undoes the register in onBeforeInit, and the VIP entry is released before the base S1
        // runs.
        EventUtils2.unregister(this);
        binding.vipEnter.release();
        super.S1();
    }

    @Override
    public void X1(boolean hidden) {
        super.X1(hidden);
        // 使用统一刷新方法
        refreshOnShow();
    }

    @Override
    public void i2() {
        super.i2();
        // 使用统一刷新方法
        refreshOnShow();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * 初始化前注册事件监听
     */
    @Override
    protected void onBeforeInit() {
        // Registered before init so GET_COINS_SUCCESS events are handled from the start; S1
        // unregisters it.
        EventUtils2.register(this);
    }

    /**
     * 点击事件统一处理
     */
    @Override
    public void onClick(View view) {
        // About, help and the passive entry are checked before the login gate, so they work while
        // logged out. The passive entry does nothing.
        if (view.getId() == ViewIds.aboutEntry) {
            RouterNavigator.getInstance().build("/us/about").navigation();
            return;
        }
        if (view.getId() == ViewIds.helpEntry) {
            RouterNavigator.getInstance().build("/us/help").navigation();
            return;
        }
        if (view.getId() == ViewIds.passiveEntry) {
            return;
        }
        // Every entry below this point requires login, and a logged-out tap only opens the login
        // page.
        if (AutoStepListener.isLoggedIn() == false) {// 未登录，拦截所有操作，只允许登录
            AppNavigator.openLogin();
            return;
        }
        // 消息
        if (view.getId() == ViewIds.messageEntry) {
            RouterNavigator.getInstance().build("/user/msg").navigation();
        }
        // 偏好设置
        if (view.getId() == ViewIds.settingsEntry) {
            RouterNavigator.getInstance().build("/user/set").navigation();
        }
        // Both profile entries open the info page with the name from the userInfo field.
        if (view.getId() == ViewIds.profileEntry || view.getId() == ViewIds.profileDetailEntry) {
            // 跳转用户信息页
            RouterNavigator.getInstance().build("/user/info").withString("name", userInfo.getName()).navigation();
        }
        // 邀请码复制
        if (view.getId() == ViewIds.inviteCodeCopy) {
            // Takes the code from the cache, not from the userInfo field.
            g_2.a(UserCache.getCachedUserInfo().getCode());
            ToastUtils2.showToast(ResUtils.getString(StringRes.codeCopiedToast));
        }
        if (view.getId() == ViewIds.syncEntry) {
            AppNavigator.openSyncWithVip();
            return;
        }
        // 导出
        if (view.getId() == ViewIds.exportEntry) {
            AppNavigator.openExport();
            return;
        }
        // 统计
        if (view.getId() == ViewIds.countEntry) {
            AppNavigator.openCountPage();
            return;
        }
        // 自动化
        if (view.getId() == ViewIds.autoEntry) {
            AppNavigator.openAuto();
            return;
        }
        // 预算
        if (view.getId() == ViewIds.budgetEntry) {
            AppNavigator.openBudget();
            return;
        }
        // 文件管理
        if (view.getId() == ViewIds.fileEntry) {
            AppNavigator.openFilePage();
            return;
        }
        if (view.getId() == ViewIds.invitationEntry) {
            AppNavigator.openInvitation();
            return;
        }
        // 商店
        if (view.getId() == ViewIds.storeEntry) {
            AppNavigator.openStore();
        }
        // VIP
        if (view.getId() == ViewIds.vipEntry) {
            AppNavigator.openVip();
        }
    }

    /**
     * 事件监听（如金币变化刷新UI）
     */
    @Subscriber
    public void onEventReceiver(MessageEvent msg) {
        // Only this message triggers a refresh. It reloads the whole page, including a new
        // user-info request and picture count.
        if ("GET_COINS_SUCCESS".equals(msg.message)) {// 金币变化事件
            refreshView();
        }
    }
}
