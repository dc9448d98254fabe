/*
 * Shows the user's name and routes four buttons to editing the name, changing the password,
 * logging out and deleting the account. Name edits and deletion run as child screens started for a
 * result. Code 100 brings back the new name, and code 200 means the account was deleted, so this
 * screen closes. A presenter is created while intent extras are read and released in onDestroy.
 */
package com.zenraria.user.info.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.base.base.BaseActivity;

import dialog2.DialogBuilder;
import dialog2.DialogButton;
import event.EventUtils2;
import event.MessageEvent;
import lifecycle.DestroyAware;
import lifecycle.DestroyListener;
import com.zenraria.user.info.presenter.UserInfoPresenter;
import userres.Colors;
import userres.IdRes;
import userres.LayoutRes;
import userres.StringRes;
import app.screen.CommConfig;

/**
 *  用户设置页面
 */
@Route(path = "/user/info")
public class UserInfoActivity extends BaseActivity implements DestroyAware, View.OnClickListener {

    private TextView nameText;

    /**
     * Held only through the DestroyListener interface, so this class calls nothing on it but
     * onDestroy.
     */
    private DestroyListener presenter;

    @Override
    protected void initView() {
        setTitle(res.ColorUtils.getString(StringRes.USER_INFO_TITLE));
        nameText = findViewById(IdRes.NAME_TEXT);

        // A missing or empty "name" extra shows the fallback text instead.
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            nameText.setText("未设置");
        } else {
            nameText.setText(name);
        }
        showLoadingView();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new UserInfoPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, IdRes.EDIT_NAME);
        bindClickListener(this, IdRes.EDIT_PASSWORD);
        bindClickListener(this, IdRes.LOGOUT);
        bindClickListener(this, IdRes.DELETE_USER);

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(Colors.STATUS_BAR));
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.USER_INFO;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a back press from a child screen, changes nothing.
        if (resultCode != Activity.RESULT_OK) return;
        // Request 100 comes from EditNameActivity, which puts the new name under "data".
        if (requestCode == 100 && data != null) {
            String name = data.getStringExtra("data");
            nameText.setText(name);
        }
        // Request 200 comes from DeleteUserActivity, which returns RESULT_OK only after the
        // deletion request succeeded.
        if (requestCode == 200) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.EDIT_NAME) {
            ActivityUtils.startActivityForResult(this, new Intent(this, EditNameActivity.class), 100);
        }
        if (view.getId() == IdRes.EDIT_PASSWORD) {
            startActivity(new Intent(this, EditPasswordActivity.class));
        }
        if (view.getId() == IdRes.LOGOUT) {
            // Logout asks for confirmation first; the positive button only closes the dialog and
            // the neutral one runs logout.
            new DialogBuilder(this).setTitle("温馨提示")
                    .setMessage("退出登录将清除您的所有用户数据！")
                    .setPositiveButton(new DialogButton("取消", UserInfoActivity::cancelDialog))
                    .setNeutralButton(new DialogButton("退出登录", this::logout))
                    .build().show();
        }
        if (view.getId() == IdRes.DELETE_USER) {
            ActivityUtils.startActivityForResult(this, new Intent(this, DeleteUserActivity.class), 200);
        }


    }

    /**
     * Static so it can serve as a dialog button listener with the (dialog, which) signature.
     */
    private static void cancelDialog(Dialog dialog, int which) {
        dialog.dismiss();
    }

    private void logout(Dialog dialog, int which) {
        // Resets the stored expire time to -1 and the contact to empty, then posts EXIT_LOGIN to
        // subscribers and closes the screen 500 ms later.
        CommConfig.setExpireTime(-1L);
        CommConfig.setContact("");
        MessageEvent event = new MessageEvent();
        event.message = "EXIT_LOGIN";
        EventUtils2.postEvent(event);
        new Handler().postDelayed(this::finish, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; nulling the field drops this Activity's reference to the
        // presenter.
        presenter.onDestroy();
        presenter = null;
    }
}
