/*
 * Shows the user's profile screen: note count, name, avatar, referral tip and unread-message
 * badge, with entries that open other screens. refreshUi runs on every resume and on a CoinsEvent
 * of type GET_COINS_SUCCESS; it shows the cached profile at once, then requests a fresh one, and a
 * successful reply is cached under the same key and rebound. Whether the user counts as logged in
 * comes from CommConfig.hasExpireTime, which also decides whether clicks past the back, about and
 * help entries proceed. The event bus registration made in onCreate is undone in onDestroy.
 */
package com.talnetor.note.core.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;
import com.talnetor.note.core.ui.syn.SynActivity;

import res.R;

import org.greenrobot.eventbus.Subscribe;

import databinding.ActivityUserBinding;

import db.NoteDao;

import api.Api;

import cache.CacheManager;

import res.ColorUtils;

import event.CoinsEvent;
import event.EventUtils2;

import com.zenraria.common.imagecache.ImageLoader;

import app.http.RequestBuilder;

import app.screen.JsonUtils;
import app.screen.CommConfig;

public class UserActivity extends Activity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {

    private ActivityUserBinding binding;
    private UserInfoBean userInfo;
    /**
     * Badge text inside the message menu item's action view; it is assigned in setupToolbar, so
     * toolbar setup has to come before refreshUi.
     */
    private TextView messageBadge;

    private void registerEventBus() {
        EventUtils2.register(this);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) binding.getRoot().findViewById(R.id.toolbar);

        toolbar.setElevation(0);
        toolbar.inflateMenu(R.menu.menu_user);
        Menu menu = toolbar.getMenu();
        // The message item uses a custom action view, so its click is wired on the inner icon and
        // handled by onClick through iv_msg rather than by onMenuItemClick.
        MenuItem item1 = menu.findItem(R.id.menu_msg).setVisible(true);
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item1.setActionView(R.layout.layout_msg_menu);
        View view = item1.getActionView();
        if (view!=null) {
            messageBadge = view.findViewById(R.id.tv_msg_count);
            ImageView imageView = view.findViewById(R.id.iv_msg);
            imageView.setOnClickListener(this);
            imageView.setImageResource(R.drawable.ic_msg);
        }

        MenuItem item2 = menu.findItem(R.id.menu_setting).setVisible(true);
        item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item2.setIcon(R.drawable.ic_setting);

        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(ColorUtils.getColor(R.color.toolbar_bg));
        // mutate gives this toolbar its own drawable state, so alpha 0 makes only this background
        // transparent.
        toolbar.getBackground().mutate().setAlpha(0);
    }

    /**刷新页面**/
    @SuppressLint("SetTextI18n")
    private void refreshUi(){
        //重新获取数据
        int count = NoteDao.getNoteCount();
        binding.tvNoteCount.setText(ColorUtils.getString(R.string.note_count_prefix) + count + ColorUtils.getString(R.string.note_count_suffix));

        if (CommConfig.hasExpireTime()) {
            // The cache key includes the expire time, so a profile cached under an earlier expire
            // time is not read back.
            userInfo = CacheManager.getInstance().get("note_a" + CommConfig.getExpireTime(), UserInfoBean.class);
            if (userInfo != null) {
                bindUserInfo();
            }
            // Requested even when a cached profile was shown, so the screen first shows cached
            // data and then the server's.
            loadUserInfo();
        } else {
            messageBadge.setVisibility(View.GONE);
            binding.tvName.setText(ColorUtils.getString(R.string.not_logged_in));
            binding.ivAvatar.setImageDrawable(ColorUtils.getDrawable(R.drawable.ic_avatar_default));
        }
    }

    private void initToolbar() {
        setupToolbar();
    }

    @SuppressLint("SetTextI18n")
    private void bindUserInfo() {
        binding.tvName.setText(userInfo.getName());
        //设置图像
        ImageLoader.getInstance().loadImage(binding.ivAvatar, userInfo.getPhoto(), R.drawable.ic_avatar_default);
        //无推荐人时显示
        if (0 == userInfo.getRecommend_id1()) {
            binding.recommendTip.setVisibility(View.VISIBLE);
        } else {
            binding.recommendTip.setVisibility(View.GONE);
        }
        // A count below 1 hides the badge; a count of 3 shows the text 3.
        if(userInfo.getMessageCount()<1){
            messageBadge.setVisibility(View.GONE);
        } else {
            messageBadge.setVisibility(View.VISIBLE);
            messageBadge.setText(String.valueOf(userInfo.getMessageCount()));
        }
    }

    private void loadUserInfo() {
        RequestBuilder.create(Api.USER_INFO)
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onFailure(int http_code) {

                    }

                    @Override
                    public void onResponse(HttpResult r) {
                        // An unsuccessful result, like a failed request, leaves the current
                        // display unchanged.
                        if (r.isSuccess()) {
                            UserInfoBean ui = JsonUtils.fromJson(r.getData(), UserInfoBean.class);
                            saveUserInfo(ui);
                        }
                    }
                });
    }

    protected void bindClickListeners() {
        binding.ivAvatar.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.layoutSync.setOnClickListener(this);
        binding.layoutAbout.setOnClickListener(this);

        binding.layoutHelp.setOnClickListener(this);
        binding.layoutFriends.setOnClickListener(this);
        binding.layoutCode.setOnClickListener(this);
        binding.layoutOrder.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        // Written under the same key refreshUi reads, so the next resume shows this profile before
        // the network reply arrives.
        CacheManager.getInstance().put("note_a" + CommConfig.getExpireTime(), userInfo);

        this.userInfo = userInfo;

        bindUserInfo();
    }

    @Override
    public void onClick(View v) {
        // The back, about and help entries work without login and are checked first.
        if(v.getId() == R.id.iv_back) {
            UserActivity.this.finish();
            return;
        }
        if(v.getId() == R.id.layout_about) {
            e.a_2.c().a("/us/about").navigation();
            return;
        }
        if(v.getId() == R.id.layout_help) {
            e.a_2.c().a("/us/help").navigation();
            return;
        }
        // Each click checked below needs an expire time; without one the /store/login route is
        // requested and the handler returns.
        if(!CommConfig.hasExpireTime()){
            e.a_2.c().a("/store/login").navigation();
            return;
        }

        if (v.getId() == R.id.iv_msg) {
            e.a_2.c().a("/user/msg").navigation();
        }
        if(v.getId() == R.id.iv_avatar || v.getId() == R.id.tv_name) {
            e.a_2.c().a("/user/info").withString("name", userInfo.getName()).navigation();
            return;
        }
        if(v.getId() == R.id.layout_sync) {
            startActivity(new Intent(this, SynActivity.class));
            return;
        }
        if(v.getId() == R.id.layout_friends) {
            e.a_2.c().a("/coins/friends").navigation();
            return;
        }
        if(v.getId() == R.id.layout_code) {
            e.a_2.c().a("/coins/code").navigation();
        }
        if(v.getId() == R.id.layout_order) {
            e.a_2.c().a("/store/order")
                    .withString("title", ColorUtils.getString(R.string.my_order))
                    .withString("location", "mine")
                    .navigation();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.blankj.utilcode.util.e_2.o(this);
        com.blankj.utilcode.util.e_2.m(this);
        com.blankj.utilcode.util.e_2.k(this, false);

        binding = ActivityUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered here and unregistered in onDestroy, so CoinsEvent delivery spans the
        // activity's lifetime.
        registerEventBus();

        // Must run before the first refreshUi in onResume, since refreshUi writes to messageBadge.
        initToolbar();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        EventUtils2.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventReceiver(CoinsEvent event){
        // Other CoinsEvent types are ignored.
        if ("GET_COINS_SUCCESS".equals(event.type)) {
            refreshUi();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the settings item is handled here and returns true; other items return false so
        // this method leaves them unhandled.
        if (item.getItemId() == R.id.menu_setting) {
            e.a_2.c().a("/user/set").navigation();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Refreshing on each resume picks up note count and profile changes made on screens opened
        // from here.
        refreshUi();
    }
}
