/*
 * Screen for entering and submitting a code. A tap on the submit view disables it, shows progress
 * and passes the input text to CodePresenter. showResult clears the busy state and toasts the
 * message so the user can try again. showToast toasts the message and closes the screen. The
 * presenter is built in readIntentExtras and released in onDestroy.
 */
package com.zenraria.coins.code.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.coins.code.presenter.CodePresenter;
import com.zenraria.common.base.base.BaseActivity;

import app.ids.common.BindingIds;
import coinsres.CoinsColors;
import coinsres.CoinsLayouts;
import coinsres.CoinsStrings;

import presenter.LifecyclePresenter;
import presenter.ViewCallback;


import app.screen.ToastUtils2;

@Route(path = "/coins/code")
public class CodeActivity extends BaseActivity implements ViewCallback, View.OnClickListener {
    private LifecyclePresenter presenter;

    private EditText phoneInput;
    private TextView sendButton;

    @Override
    protected int getContentLayoutId() {
        return CoinsLayouts.activityCode;
    }

    @Override
    protected void initView() {
        setTitle(res.ColorUtils.getString(CoinsStrings.codeTitle));
        phoneInput = findViewById(BindingIds.codeInput);
        sendButton = findViewById(BindingIds.codeSubmit);
        showLoadingView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new CodePresenter(this);
    }

    @Override
    protected void setupListeners() {
        // Only the submit id is bound here, and onClick checks for that id.
        bindClickListener(this, BindingIds.codeSubmit);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.showToast(msg);
        // The presenter calls showToast only for an accepted result, so the screen closes after
        // the message.
        finish();
    }

    @Override
    public void showResult(String msg) {
        stateManager.dismiss();
        // This undoes the disabling done in onClick. Every outcome except success arrives here.
        sendButton.setEnabled(true);
        ToastUtils2.showToast(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == BindingIds.codeSubmit) {
            sendButton.setEnabled(false);
            stateManager.show();
            presenter.loadData(phoneInput.getText().toString());
        }
    }

    @Override
    protected void setupStatusBar() {
        // Sets the status bar to the primary color with dark icons and pushes the content below
        // the bar.
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(CoinsColors.colorPrimary));
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(contentContainer);
    }
}
