/*
 * Form for entering a name and account. Submit disables the button, shows progress and hands both
 * fields to EditAliPayPresenter, which answers through onError or onSuccess. onError toasts the
 * message and reopens the form for another try. onSuccess toasts the message and finishes the
 * screen. A second clickable view runs openWeChat, which copies a fixed id to the clipboard and
 * launches another app by its package name.
 */
package com.zenraria.coins.edit_alipay.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.coins.edit_alipay.presenter.EditAliPayPresenter;
import com.zenraria.common.base.base.BaseActivity;

import alipaycontract.IEditAliPayPresenter;
import alipaycontract.IEditAliPayView;

import app.ids.common.BindingIds;
import coinsres.CoinsColors;
import coinsres.CoinsLayouts;
import coinsres.CoinsStrings;


import app.screen.ToastUtils2;

public class EditAliPayActivity extends BaseActivity implements IEditAliPayView, View.OnClickListener {

    private IEditAliPayPresenter presenter;

    private EditText nameInput;
    private EditText accountInput;
    private TextView submitButton;


    @Override
    protected int getContentLayoutId() {
        return CoinsLayouts.activityEditAliPay;
    }

    @Override
    public void onSuccess(String msg) {
        ToastUtils2.showToast(msg);
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.showToast(msg);
        stateManager.dismiss();
        // This reverses the disabling done in onClick; without it the form stays locked after a
        // failed save.
        submitButton.setEnabled(true);
    }

    @Override
    protected void initView() {
        // The progress state is set in initView, before any submit.
        showLoadingView();
        setTitle(res.ColorUtils.getString(CoinsStrings.editAliPayTitle));
        nameInput = findViewById(BindingIds.aliPayNameInput);
        accountInput = findViewById(BindingIds.aliPayAccountInput);
        submitButton = findViewById(BindingIds.aliPaySubmit);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new EditAliPayPresenter(this);
    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, BindingIds.aliPaySubmit);
        // Both clickable ids go to the same listener, and onClick tells them apart.
        bindClickListener(this, BindingIds.contactWeChat);
    }

    @Override
    public void onClick(View v) {
        // The two ids are checked separately, and a click can match at most one of them.
        if (v.getId() == BindingIds.aliPaySubmit) {
            submitButton.setEnabled(false);
            stateManager.show();
            presenter.saveAliPay(nameInput.getText().toString(), accountInput.getText().toString());
        }
        if (v.getId() == BindingIds.contactWeChat) {
            openWeChat();
        }
    }

    private void openWeChat() {
        // The id is copied and the toast is shown before the launch, so the id is on the clipboard
        // whether or not the target app opens.
        ClipboardUtils.copyText("example_wechat_id");
        ToastUtils2.showToast(res.ColorUtils.getString(CoinsStrings.copiedToClipboard));
        AppUtils.launchApp("com.tencent.mm");
    }

    @Override
    protected void setupStatusBar() {
        // The base status bar setup runs first, and the primary color, dark icons and top margin
        // are then applied over it.
        super.setupStatusBar();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(CoinsColors.colorPrimary));
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(contentContainer);
    }
}
