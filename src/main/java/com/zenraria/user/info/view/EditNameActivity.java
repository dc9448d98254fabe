/*
 * Lets the user change the display name. It checks that the field is not empty, sends the text to
 * the user-info endpoint, and on success returns the new name to the caller in the "data" extra.
 * It shares the EDIT_INFO layout with the password screen and hides the password row. Requests are
 * tagged with the Activity and cancelled in onDestroy.
 */
package com.zenraria.user.info.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.screen.ToastUtils2;

public class EditNameActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout hiddenLayout;
    private EditText nameInput;


    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(Colors.STATUS_BAR));
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    protected void initView() {
        nameInput = findViewById(IdRes.NAME_INPUT);
        // The shared layout also holds the password row, hidden here so only the name input shows.
        hiddenLayout = findViewById(IdRes.PASSWORD_LAYOUT);
        hiddenLayout.setVisibility(View.GONE);

        setTitle("修改用户名");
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
        saveName();
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.EDIT_INFO;
    }

    private void saveName() {
        // Whitespace counts as text, so only a truly empty field is rejected.
        if (TextUtils.isEmpty(nameInput.getText())) {
            ToastUtils2.showToast(res.ColorUtils.getString(StringRes.NAME_EMPTY));
            return;
        }
        stateManager.showLoading();

        RequestBuilder.create(ApiUrls.UPDATE_USER_INFO)
                .addParam("name", "name")
                .addParam("value", nameInput.getText().toString())
                .setTag(this)
                .execute(new HttpCallBack() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        stateManager.dismiss();
                        // The server message is shown whether or not the update succeeded.
                        ToastUtils2.showToast(result.getMsg());
                        if (result.isSuccess()) {
                            // The incoming Intent is reused as the result; UserInfoActivity reads
                            // "data" for request code 100 and puts it in its name view.
                            Intent intent = getIntent();
                            intent.putExtra("data", nameInput.getText().toString());
                            setResult(Activity.RESULT_OK, intent);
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
        // Matches setTag(this) above, so a pending request is dropped when the screen is
        // destroyed.
        RequestBuilder.cancelRequests(this);
        super.onDestroy();
    }
}
