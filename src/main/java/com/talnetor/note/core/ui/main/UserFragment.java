/*
 * Drives the user centre screen. It shows the logged-in user's name, portrait, invite code, coin
 * and friend counts, last sync time, a stored amount total and a picture count, or fixed
 * placeholders when no login is recorded. Each resume or visibility change goes through
 * refreshOnShow into refreshView, which first draws from the cached UserInfoBean and the local
 * database. It then requests fresh user info from the server and counts pictures on an IO thread,
 * and both replies write straight into the binding. A successful server reply replaces the cache
 * and redraws through setUserInfo, while event-bus registration spans onBeforeInit to onDestroy
 * and a GET_COINS_SUCCESS event triggers another refreshView.
 */
package com.talnetor.note.core.ui.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.talnetor.note.core.utils.AppNavigator;
import com.talnetor.note.core.utils.InvitationUtils;
import com.talnetor.note.core.utils.UserCache;

import app.binding2.MineBinding;
import res.ColorUtils;
import app.db.NoteDao;
import app.http.RequestBuilder;
import app.note.ApiUrls;
import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.screen.CommConfig;
import app.screen.DateUtils;
import app.screen.JsonUtils;
import app.screen.NumberUtils;
import app.screen.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;

import event.EventUtils2;
import event.MessageEvent;

import imageloader.GlideImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

import ui.base.BaseFragment;

/**
 * 用户中心页：展示用户信息、余额、金币及各功能入口
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in initViews from the userContent view and read by every other method that touches
     * the UI.
     */
    private MineBinding binding;
    /**
     * Info currently shown. refreshView sets it from the cache and setUserInfo from the server
     * reply; bindUserInfo and the profile click read it.
     */
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        // Layout id handed to the base class for inflation.
        return LayoutIds.fragmentUser;
    }

    /**
     * Reads binding, so this must run after initViews has assigned it; otherwise the first applyPressedViewScale
     * call throws a NullPointerException.
     */
    @Override
    protected void initData() {
        // 绑定点击事件
        bindClickListeners(this, ViewIds.messageEntry);// 消息通知
        bindClickListeners(this, ViewIds.settingsEntry);// 偏好设置
        bindClickListeners(this, ViewIds.profileEntry);
        bindClickListeners(this, ViewIds.profileDetailEntry);
        bindClickListeners(this, ViewIds.inviteCodeCopy);// 邀请码
        bindClickListeners(this, ViewIds.syncEntry);
        bindClickListeners(this, ViewIds.exportEntry);// 导出
        bindClickListeners(this, ViewIds.countEntry);// 统计
        bindClickListeners(this, ViewIds.invitationEntry);
        bindClickListeners(this, ViewIds.aboutEntry);// 关于
        bindClickListeners(this, ViewIds.helpEntry);// 帮助
        bindClickListeners(this, ViewIds.headerEntry);
        bindClickListeners(this, ViewIds.storeEntry);// 商店
        bindClickListeners(this, ViewIds.vipEntry);// VIP
        bindClickListeners(this, ViewIds.passiveEntry);
        bindClickListeners(this, ViewIds.autoEntry);// 自动化
        bindClickListeners(this, ViewIds.budgetEntry);// 预算
        bindClickListeners(this, ViewIds.fileEntry);// 文件管理

        // Adds pressed-scale feedback to header panels, rows, the avatar, the VIP entry and
        // labelTwo.
        ClickUtils.applyPressedViewScale(binding.header.panelTwo);
        ClickUtils.applyPressedViewScale(binding.header.cardPanel);
        ClickUtils.applyPressedViewScale(binding.header.statsInclude);
        ClickUtils.applyPressedViewScale(binding.header.chartWeek);
        ClickUtils.applyPressedViewScale(binding.header.iconSecond);
        ClickUtils.applyPressedViewScale(binding.header.iconThird);
        ClickUtils.applyPressedViewScale(binding.header.panelOne);
        ClickUtils.applyPressedViewScale(binding.rowFour);
        ClickUtils.applyPressedViewScale(binding.rowOne);
        ClickUtils.applyPressedViewScale(binding.rowTwo);
        ClickUtils.applyPressedViewScale(binding.avatar);
        ClickUtils.applyPressedViewScale(binding.rowThree);
        ClickUtils.applyPressedViewScale(binding.vipEnter);
        ClickUtils.applyPressedViewScale(binding.labelTwo);
    }

    @Override
    protected void initViews() {
        // Binds to the userContent child view rather than to the whole root.
        binding = MineBinding.bind(findView(ViewIds.userContent));
        showContent();
        // Loads a remote animated image into header.emptyText, with Glide tied to this fragment's
        // lifecycle.
        Glide.with(this).load("https://cdn.example/image/banner/gold.gif").into(binding.header.emptyText);
    }

    /**
     * 刷新页面视图
     */
    @SuppressLint("SetTextI18n")
    private void refreshView() {
        // 判断是否已登录
        if (CommConfig.hasExpireTime()) { // 使用工具类判断登录状态
            // Cached info is drawn first, before the server request below can return newer data.
            userInfo = UserCache.getCachedUserInfo();

            // With no invite code, the title is hidden and the name is centred vertically. With a
            // code, the name sits at the bottom and the title shows the code through the
            // inviteCodeFormat string.
            if (TextUtils.isEmpty(userInfo.getCode())) {
                binding.labelOne.setGravity(Gravity.CENTER_VERTICAL);
                binding.title.setVisibility(View.GONE);
            } else {
                binding.labelOne.setGravity(Gravity.BOTTOM);
                String text = getString(StringRes.inviteCodeFormat, userInfo.getCode());
                binding.title.setText(text);
                binding.title.setVisibility(View.VISIBLE);
            }
            // 同步时间
            String lastSyncStr = NoteDao.getParamValue("c");
            // Param "c" holds the last sync time as epoch milliseconds in text form;
            // Long.parseLong throws if it is not a plain number. A value at 08:30 on the 5th shows
            // as "05日08:30同步".
            if (!TextUtils.isEmpty(lastSyncStr)) {
                long timestamp = Long.parseLong(lastSyncStr);
                String time = DateUtils.formatTime(timestamp, "dd日HH:mm同步");
                binding.header.labelThree.setText(time);
            } else {
                binding.header.labelThree.setText("无");
            }
            // 统计金额
            double sum = NoteDao.sumCountAmounts();
            // The pattern "0.##元" drops trailing zeros: 12.5 shows "12.5元" and 12.0 shows "12元".
            binding.header.labelTwo.setText(NumberUtils.formatNumber(sum, "0.##元"));
            // 绑定用户信息，请求最新用户信息并统计图片数
            bindUserInfo();
            // The request and the count run asynchronously, so the cached values drawn above stay
            // on screen until their callbacks return.
            loadUserInfo();
            loadCoinCount();
        } else {
            // 未登录时显示默认信息
            binding.labelOne.setGravity(Gravity.CENTER_VERTICAL);
            binding.title.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);

            // When logged out, the name slot shows a login prompt and the portrait a local default
            // drawable.
            binding.labelOne.setText(ColorUtils.getString(StringRes.loginPrompt));
            binding.portrait.setImageDrawable(ColorUtils.getDrawable(DrawableRes.defaultPortrait));

            // Sync time, amount and picture count are reset so that no earlier user's values stay
            // visible.
            binding.header.labelThree.setText("无");
            binding.header.labelTwo.setText("0元");
            binding.header.panelFive.setText("图片(0)");
        }
    }

    /**
     * 页面可见时刷新
     */
    private void refreshOnShow() {
        // Nothing is reloaded while isHidden() is true, but the VIP badge is updated on every call.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            refreshView();
        }
        binding.vipEnter.reloadProduct(!isHidden());
    }

    /**
     * 绑定用户信息到UI
     */
    @SuppressLint("SetTextI18n")
    private void bindUserInfo() {
        // The portrait goes through getPhoto, so an empty photo shows a default image, and the
        // placeholder drawable covers the time while it loads.
        binding.labelOne.setText(userInfo.getName());
        GlideImageLoader.getInstance().displayWithPlaceholder(binding.portrait, userInfo.getPhoto(), DrawableRes.defaultPortrait);
        // Each label joins a string resource, a space and the number; a coin balance of 120 gives
        // the coins label followed by " 120".
        binding.header.chartMonth.setText(ColorUtils.getString(StringRes.coinsLabel) + " " + userInfo.getCoinsBalance());
        binding.header.panelThree.setText(ColorUtils.getString(StringRes.friendsLabel) + " " + userInfo.getFriendsNum());

        // The divider is shown only for one or more messages.
        if (userInfo.getMessageCount() < 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        // The VIP entry is reloaded with the current visibility, as in refreshOnShow.
        binding.vipEnter.reloadProduct(!isHidden());
    }

    /**
     * 后台线程统计图片数量并更新UI
     */
    private void loadCoinCount() {
        // The count query runs in doInBackground, and onSuccess only writes the returned number; for example, 5
        // gives "图片(5)".
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                return NoteDao.countNotesWithParam4();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Integer result) {
                binding.header.panelFive.setText("图片(" + result + ")");
            }
        });
    }

    /**
     * 请求用户信息接口
     */
    private void loadUserInfo() {
        // On failure only the status code goes to LogUtils.d and the cached info is kept. A response
        // whose isSuccess is false is ignored as well.
        RequestBuilder.create(ApiUrls.userInfoUrl)
                .addParam("product_id", "102")
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int statusCode) {
                        LogUtils.d("=======:i:" + statusCode);
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        // Only a successful result is parsed. The JSON data becomes a
                        // UserInfoBean, which setUserInfo caches and draws before the invitation
                        // reward check runs.
                        if (result.isSuccess()) {
                            UserInfoBean userInfoBean = JsonUtils.fromJson(result.getData(), UserInfoBean.class);
                            setUserInfo(userInfoBean);
                            InvitationUtils.tryInvitationReward();
                        }
                    }
                });
    }

    /**
     * 保存并刷新用户信息
     */
    public void setUserInfo(UserInfoBean userInfo) {
        // The cache is written before the field and the redraw, so later reads from UserCache,
        // such as the invite-code copy in onClick, get this info.
        UserCache.setCachedUserInfo(userInfo);
        this.userInfo = userInfo;
        bindUserInfo();
    }

    /**
     * 注销事件监听并释放VIP入口
     */
    @Override
    public void onDestroy() {
        // Undoes the register in onBeforeInit, and the VIP entry is released before the base
        // onDestroy runs.
        EventUtils2.unregister(this);
        binding.vipEnter.refresh();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 使用统一刷新方法
        refreshOnShow();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Registered before init so GET_COINS_SUCCESS events are handled from the start;
        // onDestroy unregisters it.
        EventUtils2.register(this);
    }

    /**
     * 点击事件统一处理
     */
    @Override
    public void onClick(View view) {
        // About, help and the passive entry are handled before the login check, so they work when
        // logged out; the passive entry does nothing.
        if (view.getId() == ViewIds.aboutEntry) {
            ARouter.getInstance().build("/us/about").navigation();
            return;
        }
        if (view.getId() == ViewIds.helpEntry) {
            ARouter.getInstance().build("/us/help").navigation();
            return;
        }
        if (view.getId() == ViewIds.passiveEntry) {
            return;
        }
        // Any other click without a recorded login opens the login page instead.
        if (CommConfig.hasExpireTime() == false) {// 未登录，拦截所有操作，只允许登录
            AppNavigator.openLogin();
            return;
        }
        // 消息
        if (view.getId() == ViewIds.messageEntry) {
            // The message, settings, profile and invite-copy branches do not return, but each view
            // has one id, so at most one branch runs.
            ARouter.getInstance().build("/user/msg").navigation();
        }
        // 偏好设置
        if (view.getId() == ViewIds.settingsEntry) {
            ARouter.getInstance().build("/user/set").navigation();
        }
        // Both profile views open the info page with the shown name as the "name" extra.
        if (view.getId() == ViewIds.profileEntry || view.getId() == ViewIds.profileDetailEntry) {
            // 跳转用户信息页
            ARouter.getInstance().build("/user/info").withString("name", userInfo.getName()).navigation();
        }
        // 邀请码复制
        if (view.getId() == ViewIds.inviteCodeCopy) {
            // Copies the code from UserCache rather than from the userInfo field.
            ClipboardUtils.copyText(UserCache.getCachedUserInfo().getCode());
            ToastUtils2.showToast(ColorUtils.getString(StringRes.codeCopiedToast));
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
    @Subscribe
    public void onEventReceiver(MessageEvent msg) {
        // The equals call is made on the constant, so a null message is simply ignored, as is any
        // other message.
        if ("GET_COINS_SUCCESS".equals(msg.message)) {// 金币变化事件
            refreshView();
        }
    }
}
