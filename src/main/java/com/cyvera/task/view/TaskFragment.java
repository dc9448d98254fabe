/*
 * Builds the rewards screen: a coin summary (balance, month, day), a short coin history list and a
 * task list whose rows open login, invite, store, note or ad flows. Each time the screen becomes
 * visible and resumed, refreshOnVisible either fills signed-out placeholders or requests user info
 * and coin history, and rebuilds the task list through insertTask. A clicked task's preference key
 * is held in taskSp until a GET_COINS_SUCCESS event stamps it with the current time, which starts
 * that task's cooldown. A one-second Timer posts to a main-looper handler that re-binds every task
 * row, and onDestroyView stops the Timer, the handler's queued messages, the ad manager and the
 * event subscription.
 */
package com.cyvera.task.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.zenraria.comtool.utils.EventUtils;
import com.zenraria.comtool.utils.coins.CoinsApi;
import com.app.loading.LoadingDialog;
import com.cyvera.task.adapter.CoinsDetailAdapter;
import com.cyvera.task.adapter.TaskAdapter;
import com.cyvera.task.bean.CoinsDetailBean;
import com.cyvera.task.bean.TaskBean;
import com.cyvera.store.bean.UserInfoBean;

import ad.NativeAdListener;
import ad.RewardVideoListener;

import ui.base.BaseFragment;

import app.screen.JsonUtils;
import app.screen.CommConfig;

import res.ColorUtils;

import event.EventUtils2;
import event.MessageEvent;

import app.http.RequestBuilder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import app.storage.Prefs;

import com.cyvera.task.data.AdHttpConstants;

import taskcore.PunchAdManager;
import taskcore.TaskColors;
import taskcore.TaskIds;
import taskcore.TaskLayouts;
import taskcore.TaskStrings;

import com.talnetor.note.core.utils.ActionThrottle;

@Route(path = "/task/fragment")
public class TaskFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shows the coin history rows supplied by coinsDetailAdapter.
     */
    private RecyclerView coinsRv;
    private RecyclerView taskRv;
    /**
     * Created in initFinish and cancelled in onDestroyView; it only ever posts to refreshHandler
     * and never touches views itself.
     */
    private Timer timer;
    private CoinsDetailAdapter coinsDetailAdapter;
    private TaskAdapter taskAdapter;
    private UserInfoBean userInfoBean;
    private TipDialog tipDialog;
    private GoodDialog goodDialog;
    private FragmentHandler refreshHandler;
    /**
     * Preference key of the task last clicked past its cooldown. It is written to Prefs and reset
     * to "" only when a GET_COINS_SUCCESS event arrives.
     */
    private String taskSp;

    private TextView coinsDayView;
    private TextView coinsMonthView;
    private TextView coinsBalanceView;

    /**
     * Time the native punch ad last showed. Starting at 0 makes the first refreshOnVisible always
     * load the ad.
     */
    private long lastPunchTime = 0;
    /**
     * Shared by the native-ad, reward-video and splash-limit paths, and released in onDestroyView.
     */
    private final PunchAdManager punchAdManager = new PunchAdManager();

    @Override
    protected int getLayoutId() {
        return TaskLayouts.taskFragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates the adapters, dialogs and handler and registers for events before the views are
     * bound. initViews attaches these adapters, so they must already exist.
     */
    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        EventUtils2.register(this);
        coinsDetailAdapter = new CoinsDetailAdapter(null);
        taskAdapter = new TaskAdapter(null);
        tipDialog = new TipDialog(getActivity());
        goodDialog = new GoodDialog(getActivity());
        refreshHandler = new FragmentHandler(this);
    }

    /**
     * Static, holding the fragment only weakly, so queued messages do not keep a destroyed
     * fragment alive. It runs on the main looper because it touches the adapter.
     */
    private static class FragmentHandler extends Handler {
        private final WeakReference<TaskFragment> fragmentRef;

        public FragmentHandler(TaskFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the fragment has been collected, the tick is ignored.
            if (fragmentRef.get() != null) {
                // Re-binds every task row once per tick, so per-row content recomputed at bind
                // time stays current.
                fragmentRef.get().taskAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListeners() {
        bindClickListeners(this, TaskIds.coinsBalanceLayout);
        bindClickListeners(this, TaskIds.coinsMonthLayout);
        bindClickListeners(this, TaskIds.coinsDayLayout);

        // Without an attached activity, neither adapter gets an item click listener.
        if (getActivity() == null) return;

        coinsDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击跳转到账单明细
            if (CommConfig.hasExpireTime()) {
                ARouter.getInstance().build("/coins/gold/detail").navigation();
            } else {
                com.cyvera.store.utils.JumpUtils.toLogin(getActivity());
            }
        });

        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops rapid repeat taps before any cooldown or navigation work.
            if (ActionThrottle.isFastClick()) {
                return;
            }
            TaskBean taskBean = taskAdapter.getItem(position);
            // A missing key yields 0, so the difference to now is huge and the task is available.
            long oldTime = Prefs.getLong(taskBean.getSp(), (long) 0);
            // getTime is the cooldown in seconds. Example: time 600 with the last stamp 200 s ago
            // gives 600000 - 200000 = 400000 ms left, so the tap is ignored. Math.abs also treats
            // a stamp in the future by its distance from now.
            long remainTime = taskBean.getTime() * 1000L - Math.abs(oldTime - System.currentTimeMillis());
            if (remainTime > 0) {
                return;
            }

            // Remembered here and persisted only when a coin reward event arrives, so a task
            // abandoned midway starts no cooldown.
            taskSp = taskBean.getSp();

            if ("register".equals(taskBean.getWay())) {
                //注册
                com.cyvera.store.utils.JumpUtils.toLogin(getActivity());
            } else if ("code".equals(taskBean.getWay())) {
                //填写邀请码
                ARouter.getInstance().build("/coins/code").navigation();
            } else if ("friends".equals(taskBean.getWay())) {
                //邀请好友
                com.cyvera.store.utils.JumpUtils.toInvite(getActivity());
            } else {
                // Logged only for the ad, store, note and fallback ways, not for register, code or
                // friends.
                EventUtils.postEvent("点击任务");

                if ("start_app".equals(taskBean.getWay())) {
                    //启动APP
                    startActivity(new Intent(requireActivity(), SplashAdActivity.class));
                } else if ("native_card1".equals(taskBean.getWay()) || "native_card2".equals(taskBean.getWay()) || "native_card3".equals(taskBean.getWay())) {
                    //信息流广告
                    if (PunchAdManager.splashCount >= punchAdManager.getSplashLimit()) {
                        if (!CommConfig.hasExpireTime()) {
                            tipDialog.showMessage("登录后才能领取金币哦！");
                        } else {
                            tipDialog.showMessage("打卡成功，+" + taskBean.getAmount() + "金币");
                        }
                    } else {
                        // Counted before the launch, so each launch uses one slot toward the
                        // limit.
                        PunchAdManager.splashCount++;
                        startActivity(new Intent(requireActivity(), SplashAdActivity.class));
                    }
                } else if ("video_card1".equals(taskBean.getWay()) || "video_card2".equals(taskBean.getWay())) {
                    //观看视频
                    LoadingDialog.show("", false, requireActivity());
                    // The loading dialog opened just above is closed on show or on error. If
                    // neither callback fires, it stays open.
                    punchAdManager.loadRewardVideo(requireActivity(), new RewardVideoListener() {
                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onShow() {
                            LoadingDialog.dismiss();
                        }

                        @Override
                        public void onError(Exception e) {
                            LoadingDialog.dismiss();
                            ToastUtils.showShort(TaskStrings.loadFailed);
                        }

                        @Override
                        public void onReward() {
                            if (!CommConfig.hasExpireTime()) {
                                ToastUtils.showShort("登录后才能领取金币哦！");
                            } else {
                                // Reward code 103 matches the case in onGetCoinsSuccess that shows
                                // the punch dialog, and the timestamp is passed as a string.
                                CoinsApi.getInstance().getCoins(103, String.valueOf(System.currentTimeMillis()));
                            }
                        }
                    });
                } else if ("taobao".equals(taskBean.getWay())) {
                    //浏览淘宝商品
                    if ("com.example.red".equals(com.blankj.utilcode.util.AppUtils.getAppPackageName())) {
                        ToastUtils.showLong("在商城浏览任意商品即可获得奖励！");
                    } else {
                        //跳转到商城
                        com.cyvera.store.utils.JumpUtils.toStore(getActivity());
                    }
                } else if ("taobao2".equals(taskBean.getWay())) {
                    ARouter.getInstance().build("/us/help/detail").withString("id", "2").navigation();
                } else if ("note".equals(taskBean.getWay())) {
                    ARouter.getInstance().build("/app/note/add").navigation();
                } else {
                    // Unknown ways only do anything for signed-out users, who are sent to login.
                    if (!CommConfig.hasExpireTime()) {
                        com.cyvera.store.utils.JumpUtils.toLogin(getActivity());
                    }
                }
            }
        });
    }

    @Override
    protected void initFinish() {
        super.initFinish();

        timer = new Timer();
        // First tick after 1 s, then every 1 s. Each tick only enqueues message 0 on the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshHandler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
    }

    @Override
    protected void initViews() {
        coinsRv = (RecyclerView) findView(TaskIds.coinsRecyclerView);
        taskRv = (RecyclerView) findView(TaskIds.taskRecyclerView);

        coinsDayView = (TextView) findView(TaskIds.coinsDayText);
        coinsMonthView = (TextView) findView(TaskIds.coinsMonthText);
        coinsBalanceView = (TextView) findView(TaskIds.coinsBalanceText);

        coinsRv.setAdapter(coinsDetailAdapter);
        taskRv.setAdapter(taskAdapter);

        // Nested scrolling is turned off so both lists scroll with the enclosing NestedScrollView
        // instead of on their own.
        coinsRv.setNestedScrollingEnabled(false);
        taskRv.setNestedScrollingEnabled(false);

        Bundle bundle = getArguments();
        // With no arguments, the back button and title bar keep their layout defaults.
        if (bundle != null) {
            ImageView closeView = (ImageView) findView(TaskIds.backImage);
            TextView titleView = (TextView) findView(TaskIds.titleText);
            View topBar = findView(TaskIds.titleBar);
            // The back button finishes the whole host activity, not just this fragment.
            if (bundle.getBoolean("isBack", false)) {
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(v -> onBackClick(v));
            } else {
                closeView.setVisibility(View.GONE);
            }

            String title = bundle.getString("title", "");
            // A missing or empty title hides the bar. refreshOnVisible later colors the status and
            // navigation bars only when the bar is visible.
            if (TextUtils.isEmpty(title)) {
                topBar.setVisibility(View.GONE);
            } else {
                topBar.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }
    }

    private void onBackClick(View v) {
        requireActivity().finish();
    }

    /**
     * Cancels the timer and clears queued messages before the view goes away, so no tick reaches
     * the adapter after teardown.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        punchAdManager.destroy();
        EventUtils2.unregister(this);
        super.onDestroyView();
    }

    /**
     * Keeps a native ad cycling in the ad container: closing it loads the next one, and an error
     * retries after 1 s, but only while the fragment is resumed.
     */
    private void loadPunchAd() {
        FrameLayout root = (FrameLayout) findView(TaskIds.adContainer);
        punchAdManager.loadNativeAd(requireActivity(), root, new NativeAdListener() {

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
                loadPunchAd();
            }

            @Override
            public void onShow() {
                EventUtils.postEvent("轮播打卡");
                // Stamped on show, not on load, so refreshOnVisible's two-minute check counts from
                // the last ad actually displayed.
                lastPunchTime = System.currentTimeMillis();
            }

            @Override
            public void onError(Exception e) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (isResumed()) {
                        loadPunchAd();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fragments switched by show and hide get no onResume, so becoming visible again needs this
     * refresh too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            refreshOnVisible();
        }
    }

    /**
     * Reached from onResume and onHiddenChanged. It only runs when the fragment is both shown and
     * resumed, so it does not load twice while hidden.
     */
    private void refreshOnVisible() {
        if (isHidden()) {
            return;
        }
        if (!isResumed()) {
            return;
        }

        View topBar = findView(TaskIds.titleBar);
        if (topBar.getVisibility() == View.VISIBLE) {
            BarUtils.setStatusBarLightMode(requireActivity(), true);
            BarUtils.setStatusBarColor(requireActivity(), ColorUtils.getColor(TaskColors.titleBarColor));
            BarUtils.setNavBarColor(requireActivity(), ColorUtils.getColor(TaskColors.titleBarColor));
        }
        // 2 * 60 * 1000 = 120000 ms. A new ad is requested only if more than two minutes have
        // passed since the last one showed.
        if (System.currentTimeMillis() - lastPunchTime > 2 * 60 * 1000) {
            loadPunchAd();
        }

        // Signed out: zero counters, one placeholder register row in the history, and a register
        // task inserted into the list, with no network calls.
        if (!CommConfig.hasExpireTime()) {
            showContent();
            coinsBalanceView.setText("0");
            coinsMonthView.setText("0");
            coinsDayView.setText("0");

            CoinsDetailBean coinsDetailBean = new CoinsDetailBean();
            coinsDetailBean.setCoins(5000);
            coinsDetailBean.setName("注册");
            // Clearing first keeps repeated refreshes from stacking placeholder rows.
            coinsDetailAdapter.setList(null);
            coinsDetailAdapter.addData(coinsDetailBean);

            TaskBean taskBean = new TaskBean();
            taskBean.setName("注册");
            taskBean.setAmount(5000);
            taskBean.setDesc("注册成功立即获得最高5000金币");
            taskBean.setAction("去注册");
            taskBean.setWay("register");

            insertTask(taskBean);
        } else {
            //显示加载框
            progressDialog.showDialog();

            //获取积分明细
            loadCoinsDetail();

            //获取用户信息，更新已赚取金币数量
            loadUserInfo();
        }
    }

    /**
     * Fills the three coin counters from the user info response and adds an invite-code task when
     * no referrer is set. Both outcomes close the loading dialog opened by refreshOnVisible and
     * rebuild the task list.
     */
    @SuppressLint("SetTextI18n")
    private void loadUserInfo() {
        RequestBuilder.create(AdHttpConstants.USER_INFO_URL)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {
                        progressDialog.dismiss();
                        showContent();
                        // On failure only the base task list is shown and the counters are left
                        // unchanged.
                        insertTask(null);
                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        progressDialog.dismiss();
                        showContent();
                        TaskBean taskBean = null;
                        if (result.isSuccess()) {
                            //获取用户信息成功
                            userInfoBean = JsonUtils.fromJson(result.getData(), UserInfoBean.class);
                            coinsBalanceView.setText(String.valueOf(userInfoBean.getCoinsBalance()));
                            coinsMonthView.setText(String.valueOf(userInfoBean.getCoinsMonth()));
                            coinsDayView.setText(String.valueOf(userInfoBean.getCoinsDay()));

                            //尚未输入邀请码
                            if (userInfoBean.getRecommend_id1() == 0) {
                                taskBean = new TaskBean();
                                taskBean.setName("输入邀请码");
                                taskBean.setAmount(5000);
                                taskBean.setDesc("您和好友都可立即获得最高5000金币");
                                taskBean.setAction("去输入");
                                taskBean.setWay("code");
                            }
                        }

                        insertTask(taskBean);
                    }
                });
    }

    /**
     * Requests the first page of 10 type-0 coin records and replaces the history list with the
     * array under the data's "page" field. Failures leave the current list in place.
     */
    private void loadCoinsDetail() {
        RequestBuilder.create(AdHttpConstants.COINS_RECORD_URL)
                .addParam("currPage", String.valueOf(1))
                .addParam("pageSize", String.valueOf(10))
                .addParam("type", "0")
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int code) {

                    }

                    @Override
                    public void onSuccess(HttpResult result) {
                        String jsonString = JsonUtils.getString(result.getData(), "page");

                        List<CoinsDetailBean> coinsDetailBeans = JsonUtils.fromJsonList(jsonString, CoinsDetailBean[].class);
                        coinsDetailAdapter.setList(coinsDetailBeans);
                    }
                });
    }

    /**
     * Rebuilds the task list from the "task" JSON string on every call, so an extra task from an
     * earlier call is dropped. The parsed list must hold at least one entry for index 1 to be
     * valid.
     */
    private void insertTask(TaskBean taskBean) {
        String input = ColorUtils.getString("task");
        List<TaskBean> beans = JsonUtils.fromJsonList(input, TaskBean[].class);
        if (taskBean != null) {
            //插入到任务列表第二个位置
            beans.add(1, taskBean);
        }
        taskAdapter.setList(beans);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnVisible();
    }

    /**
     * All three coin summary areas behave the same: signed-out users go to login, others to the
     * coins page.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == TaskIds.coinsBalanceLayout) {
            if (!CommConfig.hasExpireTime()) {
                com.cyvera.store.utils.JumpUtils.toLogin(requireActivity());
                return;
            }
            com.cyvera.store.utils.JumpUtils.toCoins(getActivity());
        } else if (v.getId() == TaskIds.coinsMonthLayout) {
            if (!CommConfig.hasExpireTime()) {
                com.cyvera.store.utils.JumpUtils.toLogin(requireActivity());
                return;
            }
            com.cyvera.store.utils.JumpUtils.toCoins(getActivity());
        } else if (v.getId() == TaskIds.coinsDayLayout) {
            if (!CommConfig.hasExpireTime()) {
                com.cyvera.store.utils.JumpUtils.toLogin(requireActivity());
                return;
            }
            com.cyvera.store.utils.JumpUtils.toCoins(getActivity());
        }
    }

    @Subscribe
    public void onReceiverMessage(MessageEvent m) {
        if ("GET_COINS_SUCCESS".equals(m.message)) {
            onGetCoinsSuccess(m);
        }

        if ("TASK_HOME".equals(m.message)) {
            scrollToTop();
        }
    }

    /**
     * Refreshes the counters and history, then starts the cooldown of the task clicked last.
     */
    private void onGetCoinsSuccess(MessageEvent m) {
        // 刷新金币数据
        loadCoinsDetail();
        loadUserInfo();

        //更新任务标识
        if (!TextUtils.isEmpty(taskSp)) {
            // Stores the completion time that the click handler's cooldown check reads back.
            Prefs.putLong(taskSp, System.currentTimeMillis());
            taskSp = "";
        }

        // data is expected to be an int array of {reward code, amount}. Codes 101 and 103 show a
        // dialog with the amount, 102 only logs, and any other code does nothing.
        int[] values = (int[]) m.data;
        switch (values[0]) {
            case 101:
                goodDialog.showTitle("启动页打卡，+" + values[1] + "金币");
                EventUtils.postEvent("打卡成功");
                break;

            case 102:
                EventUtils.postEvent("打卡成功");
                break;

            case 103:
                goodDialog.showTitle("打卡成功，+" + values[1] + "金币");
                EventUtils.postEvent("打卡成功");
                break;
        }
    }

    /**
     * Handles TASK_HOME by smoothly scrolling the page's scroll view back to the top.
     */
    private void scrollToTop() {
        NestedScrollView scrollView = (NestedScrollView) findView(TaskIds.scrollView);
        scrollView.smoothScrollTo(0, 0);
    }

}
