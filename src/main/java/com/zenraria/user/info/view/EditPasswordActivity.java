/*
 * Lets the user set a new password. It rejects input shorter than six characters, sends the MD5
 * digest of the text to the user-info endpoint, and closes on success. It reuses the EDIT_INFO
 * layout and hides the name row. Requests are tagged with the Activity and cancelled in onDestroy.
 */
package com.zenraria.user.info.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import app.http.RequestBuilder;
import userres.Colors;
import userres.IdRes;
import userres.LayoutRes;
import userres.StringRes;
import userurls.ApiUrls;
import app.screen.Md5Utils;
import app.screen.ToastUtils2;

public class EditPasswordActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout hiddenLayout;
    private EditText passwordInput;

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(Colors.STATUS_BAR));
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    protected void initView() {
        passwordInput = findViewById(IdRes.PASSWORD_INPUT);
        // The reverse of the name screen: here the name row is hidden and the password input
        // stays.
        hiddenLayout = findViewById(IdRes.NAME_LAYOUT);
        hiddenLayout.setVisibility(View.GONE);

        setTitle("修改密码");
        showLoadingView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, IdRes.SUBMIT);
    }

    @Override
    public void onClick(View view) {
        savePassword();
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.EDIT_INFO;
    }

    private void savePassword() {
        // Five characters such as "abcde" are rejected; six or more pass.
        if (passwordInput.getText().length() < 6) {
            ToastUtils2.showToast(res.ColorUtils.getString(StringRes.PASSWORD_TOO_SHORT));
            return;
        }
        stateManager.showLoading();

        RequestBuilder.create(ApiUrls.UPDATE_USER_INFO)
                .addParam("name", "password")
                .addParam("value", Md5Utils.md5(passwordInput.getText().toString()))
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        stateManager.dismiss();
                        ToastUtils2.showToast(result.getMsg());
                        // No result is set; UserInfoActivity opens this screen with startActivity,
                        // not for a result.
                        if (result.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        stateManager.dismiss();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Cancels the request tagged with this Activity if it is still pending.
        RequestBuilder.cancelRequests(this);
        super.onDestroy();
    }
}
