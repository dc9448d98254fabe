/*
 * Shows the user's profile page and routes taps to other screens. Each onResume shows a day count
 * from the local database; when logged out it shows default name and avatar, otherwise it shows
 * the profile cached on disk under "note_a" plus the user id, then requests fresh data and caches
 * and redraws it on success. The toolbar carries a message badge and a settings icon, and apart
 * from about and help every tap needs a logged-in user. The activity is registered on the event
 * bus from onCreate to onDestroy, where it reacts to login and coin events.
 */
package com.talnetor.note.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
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
import com.calbedor.store.ui.user.login.view.LoginActivity;
import com.calbedor.store.ui.user.set.SetActivity;
import com.talnetor.note.R;
import com.talnetor.note.constants.NoteHttpConstants;
import com.talnetor.note.databinding.ActivityNoteUserBinding;
import com.talnetor.note.db.SqliteExecute;
import com.talnetor.note.ui.syn.SynActivity;
import com.talnetor.note.utils.NoteUtils;

import org.greenrobot.eventbus.Subscribe;

public class UserActivity extends Activity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {

    private ActivityNoteUserBinding binding;
    private TextView mTvMsg;
    /**
     * Set from the disk cache or a server response; read by refreshUserBean and by the
     * profile-name route in onClick.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        BarUtils.transparentNavBar(this);
        // Passing false selects light status bar text and icons.
        BarUtils.setStatusBarLightMode(this, false);
        binding = ActivityNoteUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initFirst();
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
    }

    private void initFirst() {
        EventBusUtils.register(this);
    }

    private void initView() {
        initToolBar();
    }

    private void initToolBar() {
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setElevation(0);
        toolbar.inflateMenu(R.menu.menu_toobar);
        Menu menu = toolbar.getMenu();
        MenuItem menu1 = menu.findItem(R.id.menu1).setVisible(true);
        menu1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // The custom action view holds the badge; mTvMsg must be set here, before onResume,
        // because initUserInfo and refreshUserBean change its visibility.
        menu1.setActionView(R.layout.menu_badge);
        View menu1View = menu1.getActionView();
        if (menu1View != null) {
            mTvMsg = menu1View.findViewById(R.id.menu_badge_tv);
            ImageView menu_badge_iv = menu1View.findViewById(R.id.menu_badge_iv);
            menu_badge_iv.setOnClickListener(this);
            menu_badge_iv.setImageResource(R.drawable.icon_msg);
        }
        MenuItem menu2 = menu.findItem(R.id.menu2).setVisible(true);
        menu2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu2.setIcon(R.drawable.icon_set);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(Res.getColor(R.color.main_red));
        // mutate keeps the alpha change from reaching other users of the same drawable state;
        // alpha 0 makes the red background fully see-through.
        toolbar.getBackground().mutate().setAlpha(0);
    }

    protected void initListener() {
        binding.ivHead.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.tvSyn.setOnClickListener(this);
        binding.tvUs.setOnClickListener(this);
        binding.tvHelp.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.tvOrder.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    private void initUserInfo() {
        int count = SqliteExecute.queryNoteCountByDay();
        // The count is placed between two string resources; it is recomputed on every resume.
        binding.tvDay.setText(Res.getStr(R.string.ningdejizhangdi) + count + Res.getStr(R.string.tian));
        if (!UserUtils.isLogin()) {
            mTvMsg.setVisibility(View.GONE);
            binding.tvName.setText(Res.getStr(R.string.dianjidenglu));
            binding.ivHead.setImageDrawable(Res.getDrawable(R.drawable.icon_user_default));
            return;
        }
        // Drawing from the cache first fills the page at once, before the request below returns;
        // with no cached entry the fields keep their layout defaults until then.
        mUserInfoBean = DiskCacheLoader.getInstance().getBean("note_a" + UserUtils.getId(), UserInfoBean.class);
        if (mUserInfoBean != null) {
            refreshUserBean();
        }
        requestUserInfo();
    }

    private void requestUserInfo() {
        HttpOptions.url(NoteHttpConstants.USER_INFO_URL)
                .tag(this)
                .post(new HttpCallBack() {
                    @Override
                    public void onResponse(HttpResult result) {
                        if (result.isSuccess()) {
                            UserInfoBean resultBean = JSONUtils.jsonToBean(result.data(), UserInfoBean.class);
                            // Only a successful result is parsed, cached and drawn; any other
                            // response leaves the page as it is.
                            refresh(resultBean);
                        }
                    }

                    @Override
                    public void onFailure(int errcode) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_us) {
            ARouter.getInstance().build("/us/about")
                    .navigation();
            return;
        }
        if (v.getId() == R.id.tv_help) {
            ARouter.getInstance().build("/us/help")
                    .navigation();
            return;
        }
        // About and help open for anyone; every other id, including close, sends a logged-out user
        // to the login screen.
        if (!UserUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // This is a separate if and not part of the chain below, so the badge click is checked for
        // itself before the chain.
        if (v.getId() == R.id.menu_badge_iv) {
            ARouter.getInstance().build("/user/msg")
                    .navigation();
        }
        if (v.getId() == R.id.iv_head || v.getId() == R.id.tv_name) {
            ARouter.getInstance().build("/user/info")
                    .withString("name", mUserInfoBean.getName())
                    .navigation();
        } else if (v.getId() == R.id.tv_syn) {
            startActivity(new Intent(this, SynActivity.class));
        } else if (v.getId() == R.id.tv_share) {
            ARouter.getInstance().build("/coins/friends")
                    .navigation();
        } else if (v.getId() == R.id.tv_code) {
            ARouter.getInstance().build("/coins/code")
                    .navigation();
        }
        if (v.getId() == R.id.tv_order) {
            ARouter.getInstance().build("/store/order")
                    .withString("title", Res.getStr(R.string.wodedingdan))
                    .withString("location", "mine")
                    .navigation();
        }
        if (v.getId() == R.id.close) {
            finish();
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu2) {
            startActivity(new Intent(this, SetActivity.class));
            return true;
        }
        // Returning false leaves other menu items to default handling.
        return false;
    }

    public void refresh(UserInfoBean userInfoBean) {
        // Writing the cache first means the next initUserInfo shows this data at once, before its
        // own request completes.
        DiskCacheLoader.getInstance().put("note_a" + UserUtils.getId(), userInfoBean);
        mUserInfoBean = userInfoBean;
        refreshUserBean();
    }

    private void refreshUserBean() {
        binding.tvName.setText(mUserInfoBean.getName());
        ImageLoader.getInstance().loadImage(binding.ivHead, mUserInfoBean.getPhoto(), R.drawable.icon_user_default);
        // The code panel is visible only while recommend_id1 is 0; any other value hides it.
        if (0L == mUserInfoBean.getRecommend_id1()) {
            binding.flCode.setVisibility(View.VISIBLE);
        } else {
            binding.flCode.setVisibility(View.GONE);
        }
        // A count below 1 hides the badge; for example 3 shows "3".
        if (mUserInfoBean.getMessageCount() < 1) {
            mTvMsg.setVisibility(View.GONE);
        } else {
            mTvMsg.setVisibility(View.VISIBLE);
            mTvMsg.setText(String.valueOf(mUserInfoBean.getMessageCount()));
        }
    }

    @Subscribe
    public void onEventReceiver(EventMessage eventMessage) {
        if ("LOGIN_SUCCESS".equals(eventMessage.type)) {
            // Records the id of the user who has just logged in.
            NoteUtils.setSynId(UserUtils.getId());
        }
        if ("GET_COINS_SUCCESS".equals(eventMessage.type)) {
            // Reloads the day count, cache and profile request, as onResume does.
            initUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no bus event reaches this activity while it is torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
