/*
 * Shows the signed-in user's profile page: the note-day count from SQLite, name, avatar, coin
 * totals, an unread-message badge and the sign-in state. Whenever the fragment becomes visible,
 * through onResume or onHiddenChanged, initUserInfo reads the count and, for a logged-in user,
 * first paints the UserInfoBean cached on disk under a per-user key, then posts to the user-info
 * endpoint. A successful response goes through refresh, which rewrites that cache and repaints
 * through refreshUserBean. Clicks go to onClick, where only the about and help entries work
 * without login. The fragment registers on the event bus in initFirst and unregisters in
 * onDestroy, and a coins event re-runs the refresh.
 */
package com.talnetor.note.ui.main;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenraria.common.base.base.BaseFragment;
import com.zenraria.common.constants.Res;
import com.zenraria.common.diskcache.DiskCacheLoader;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.imagecache.ImageLoader;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpOptions;
import com.zenraria.common.network.HttpResult;
import com.zenraria.common.utils.JSONUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.common.view.CircleImageView;
import com.calbedor.store.ui.user.login.view.LoginActivity;
import com.calbedor.store.ui.user.set.SetActivity;
import com.calbedor.store.utils.StoreSdk;
import com.talnetor.note.R;
import com.talnetor.note.constants.NoteHttpConstants;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.syn.SynActivity;
import com.talnetor.note.utils.NoteUtils;

import org.greenrobot.eventbus.Subscribe;

public class UserFragment extends BaseFragment implements View.OnClickListener, Toolbar.OnMenuItemClickListener {

    private CircleImageView mIvHead;
    private TextView mTvName;
    private TextView mTvSign;
    private TextView mTvCoinsToday;
    private TextView mTvCoinsMonth;
    private TextView mTvCoinsBalance;
    private FrameLayout mFlCode;
    private TextView mTvNoteDay;
    private TextView mTvMsg;

    /**
     * Bean currently on screen, taken from the disk cache or the latest response; refreshUserBean
     * and several click branches read it, and it stays null until one of those sources supplies
     * it.
     */
    private UserInfoBean mUserInfoBean;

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
     * Both onResume and onHiddenChanged land here, so the isHidden check stops a refresh when the
     * fragment is behind another tab, for example after onHiddenChanged(true).
     */
    private void onShow() {
        //显示时刷新用户信息
        if (!isHidden()) {
            initUserInfo();
        }
    }

    @Override
    protected void initFirst() {
        // Pairs with the unregister in onDestroy so that onEventReceiver gets events for the whole
        // life of the fragment.
        EventBusUtils.register(this);
    }

    @Override
    protected int onCreateContentViewId() {
        return R.layout.frag_user;
    }

    @Override
    protected void initView() {

        initToolBar();

        mIvHead = (CircleImageView) findViewById(R.id.frag_user_iv_head);
        mTvName = (TextView) findViewById(R.id.frag_user_tv_name);
        mTvSign = (TextView) findViewById(R.id.frag_user_tv_sign);
        mTvCoinsToday = (TextView) findViewById(R.id.frag_user_tv_coins_today);
        mTvCoinsMonth = (TextView) findViewById(R.id.frag_user_tv_coins_month);
        mTvCoinsBalance = (TextView) findViewById(R.id.frag_user_tv_coins_balance);
        mFlCode = (FrameLayout) findViewById(R.id.frag_user_fl_code);
        mTvNoteDay = (TextView) findViewById(R.id.frag_user_tv_day);
        ImageView code = (ImageView) findViewById(R.id.frag_user_iv_friends);
        ImageLoader.getInstance().loadImage(code, "https://cdn.example/banner/banner_friends.png");
        SwipeRefreshLayout mSrl = (SwipeRefreshLayout) findViewById(R.id.frag_user_srl);
        // The pull gesture is turned off; the data is refreshed each time the page is shown
        // instead.
        mSrl.setEnabled(false);
        showContentView();
    }

    private void initToolBar() {

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Zero elevation here and zero background alpha at the end make the toolbar look
        // transparent; mutate() keeps that alpha change off other users of the same drawable.
        mToolbar.setElevation(0);
        mToolbar.inflateMenu(R.menu.menu_toobar);
        Menu menu = mToolbar.getMenu();
        MenuItem item1 = menu.findItem(R.id.menu1);
        item1.setVisible(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // menu1 gets a custom action view so a count badge can sit on the icon; taps on its inner
        // image reach onClick as menu_badge_iv, not onMenuItemClick.
        item1.setActionView(R.layout.menu_badge);
        View actionView = item1.getActionView();
        if (actionView != null) {
            // mTvMsg, the badge text, is assigned only here, and initUserInfo and refreshUserBean
            // show or hide it later.
            mTvMsg = (TextView) actionView.findViewById(R.id.menu_badge_tv);
            ImageView iv = actionView.findViewById(R.id.menu_badge_iv);
            iv.setOnClickListener(this);
            iv.setImageResource(R.drawable.icon_msg);
        }

        MenuItem menu2 = menu.findItem(R.id.menu2);
        menu2.setVisible(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu2.setIcon(R.drawable.icon_set);

        // Only menu2 is handled through this listener; menu1 works through its action view.
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setBackgroundColor(Res.getColor(R.color.main_red));
        mToolbar.getBackground().mutate().setAlpha(0);
    }


    @Override
    protected void initListener() {
        // Every listed id shares one onClick, which tells them apart by view id.
        addClickListener(this, R.id.frag_user_iv_head);
        addClickListener(this, R.id.frag_user_tv_name);
        addClickListener(this, R.id.frag_user_tv_syn);
        addClickListener(this, R.id.frag_user_tv_us);
        addClickListener(this, R.id.frag_user_tv_help);
        addClickListener(this, R.id.frag_user_tv_share);
        addClickListener(this, R.id.frag_user_ll_coins1);
        addClickListener(this, R.id.frag_user_ll_coins2);
        addClickListener(this, R.id.frag_user_ll_coins3);
        addClickListener(this, R.id.frag_user_tv_sign);
        addClickListener(this, R.id.frag_user_iv_friends);
        addClickListener(this, R.id.frag_user_tv_code);
        addClickListener(this, R.id.frag_user_tv_coins);
    }

    @Override
    protected void initData() {

    }

    private void initUserInfo(){

        // The count from queryNoteCountByDay is placed between two string resources to form the
        // day line, and this runs whether or not the user is logged in.
        int count = SqliteExecute.queryNoteCountByDay();
        mTvNoteDay.setText(Res.getStr(R.string.ningdejizhangdi) + count + Res.getStr(R.string.tian));

        //未登录
        if (!UserUtils.isLogin()) {
            // Logged-out state: the sign button and badge are hidden, the default avatar is shown,
            // and no request is sent.
            mTvSign.setVisibility(View.GONE);
            mTvMsg.setVisibility(View.GONE);
            mTvName.setText(Res.getStr(R.string.dianjidenglu));
            mIvHead.setImageDrawable(Res.getDrawable(R.drawable.icon_user_default));
        } else {
            //已登录
            mTvSign.setVisibility(View.GONE);
            //1.先显示本地保存的数据
            String key = "note_a" + UserUtils.getId();
            // The key joins "note_a" with the user id, so each account has its own cached bean;
            // refresh writes under the same key.
            mUserInfoBean = DiskCacheLoader.getInstance().getBean(key,UserInfoBean.class);
            if (mUserInfoBean != null) {
                // Cached data is painted first so the page shows values while the request is still
                // running.
                refreshUserBean();
            }
            //2.再拉取最新的
            requestUserInfo();
        }
    }

    private void requestUserInfo() {
        HttpOptions.url(NoteHttpConstants.USER_INFO_URL)
                .tag(this)
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult result) {
                        // Only successful results change the page; unsuccessful results and
                        // onFailure leave the cached display as it was.
                        if (result.isSuccess()){
                            UserInfoBean bean = JSONUtils.jsonToBean(result.data(), UserInfoBean.class);
                            refresh(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Order matters: about and help are checked before the login gate so they open for anyone,
        // and every branch after the gate assumes a logged-in user.
        if (v.getId() == R.id.frag_user_tv_us){
            ARouter.getInstance().build("/us/about").navigation();
            return;
        }

        if (v.getId() == R.id.frag_user_tv_help){
            ARouter.getInstance().build("/us/help").navigation();
            return;
        }

        if (!UserUtils.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        if(v.getId() == R.id.menu_badge_iv){
            ARouter.getInstance().build("/user/msg").navigation();
        }

        if (v.getId() == R.id.frag_user_iv_head || v.getId() == R.id.frag_user_tv_name){
            // The name sent to the info page comes from the bean shown last.
            ARouter.getInstance().build("/user/info")
                    .withString("name",mUserInfoBean.getName())
                    .navigation();
            return;
        }

        if (v.getId() == R.id.frag_user_tv_syn){
            startActivity(new Intent(getActivity(), SynActivity.class));
            return;
        }

        if (v.getId() == R.id.frag_user_tv_share || v.getId() == R.id.frag_user_iv_friends){
            ARouter.getInstance().build("/coins/friends").navigation();
            return;
        }

        if (v.getId() == R.id.frag_user_ll_coins1 || v.getId() == R.id.frag_user_ll_coins2
                || v.getId() == R.id.frag_user_ll_coins3 || v.getId() == R.id.frag_user_tv_coins){
            StoreSdk.startCoinsAct(getActivity());
            return;
        }

        if (v.getId() == R.id.frag_user_tv_sign) {
            // The selected flag is set by refreshUserBean when the user has already signed in
            // today, so a selected button opens the coins screen and an unsigned one calls
            // StoreSdk.sign(); the two checks are independent.
            if (mTvSign.isSelected()){
                StoreSdk.startCoinsAct(getActivity());
            }

            if (!mUserInfoBean.isSign()){
                StoreSdk.sign();
            }
        }

        if (v.getId() == R.id.frag_user_tv_code){
            ARouter.getInstance().build("/coins/code").navigation();
            return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for menu2, which opens the settings screen; other items report that
        // they were not handled.
        if (item.getItemId() == R.id.menu2){
            startActivity(new Intent(getActivity(), SetActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Writes the new bean to the disk cache before showing it, so the next visit paints this data
     * first.
     */
    public void refresh(UserInfoBean userInfoBean) {
        String key = "note_a" + UserUtils.getId();
        DiskCacheLoader.getInstance().put(key, userInfoBean);
        mUserInfoBean = userInfoBean;
        refreshUserBean();
    }

    private void refreshUserBean() {
        mTvName.setText(mUserInfoBean.getName());
        ImageLoader.getInstance().loadImage(mIvHead, mUserInfoBean.getPhoto(), R.drawable.icon_user_default);
        mTvCoinsToday.setText(String.valueOf(mUserInfoBean.getCoinsDay()));
        mTvCoinsMonth.setText(String.valueOf(mUserInfoBean.getCoinsMonth()));
        mTvCoinsBalance.setText(String.valueOf(mUserInfoBean.getCoinsBalance()));
        // The invite-code frame shows only when getRecommend_id1() is 0L; for example 0 makes it
        // VISIBLE and 42 makes it GONE.
        if (0L == mUserInfoBean.getRecommend_id1()){
            mFlCode.setVisibility(View.VISIBLE);
        } else {
            mFlCode.setVisibility(View.GONE);
        }

        // The badge is hidden for a count below 1; a count of 3 shows it with the text "3".
        if (mUserInfoBean.getMessageCount() < 1){
            mTvMsg.setVisibility(View.GONE);
        } else {
            mTvMsg.setVisibility(View.VISIBLE);
            mTvMsg.setText(String.valueOf(mUserInfoBean.getMessageCount()));
        }

        // Text and selected state move together, and onClick reads the selected state to pick the
        // sign-button action.
        if (!mUserInfoBean.isSign()){
            mTvSign.setText(Res.getStr(R.string.qiandao));
            mTvSign.setSelected(false);
        } else {
            mTvSign.setText(Res.getStr(R.string.wodejinbi));
            mTvSign.setSelected(true);
        }

    }


    @Subscribe
    public void onEventReceiver(EventMessage entity) {
        // After a login the current user id is stored through NoteUtils.setSynId; the two event
        // checks are separate, so each type is tested.
        if ("LOGIN_SUCCESS".equals(entity.type)){
            NoteUtils.setSynId(UserUtils.getId());
        }

        if ("GET_COINS_SUCCESS".equals(entity.type)){
            //获取金币成功后刷新用户信息
            initUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no event reaches a destroyed fragment.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
