/*
 * Login screen that prefills the last saved username, checks the username, password and agreement
 * checkbox before handing the credentials to a LoginPresenter, and starts WeChat authorization
 * through the IWXAPI shared by StoreUtils. Taps on the WeChat, agreement, privacy and login views
 * all go through onClick. WeChat results arrive as MessageEvent on the event bus and are routed to
 * either a login or a binding call. The presenter and the bus registration are created in
 * initPresenter and released in onDestroy. A successful login shows a toast and closes the screen.
 */
package com.cyvera.store.ui.user.login.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import resource.Ids;
import resource.Layouts;
import resource.Strings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenraria.common.view.ClearEditText;
import com.zenraria.comtool.utils.PactActivity;
import com.cyvera.store.utils.StoreUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import base.BaseActivity;

import event.EventUtils2;
import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;

import logincontract.LoginPresenter;
import logincontract.LoginView;

import loginpresenter.LoginPresenterImpl;

import app.storage.Prefs;

import res.ColorUtils;

import app.screen.ToastUtils2;
import app.screen.CommConfig;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path without
 * referencing the class.
 */
@Route(path = "/store/login")
public class LoginActivity extends BaseActivity implements LoginView,
        View.OnClickListener {
    /**
     * Created in initPresenter and set to null in onDestroy, so it is only usable between those
     * two callbacks.
     */
    private LoginPresenter presenter;
    private ClearEditText usernameInput;
    private ClearEditText passwordInput;
    private CheckBox agreementCheckBox;

    /**
     * Reads usernameInput, which initView assigns, so initView must run before this.
     */
    @Override
    protected void initData() {
        // Falls back to an empty field when no username was saved under this key.
        usernameInput.setText(Prefs.getString("store_sp_b", ""));
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new LoginPresenterImpl(this, this);
        // Registers for MessageEvent so the WeChat results posted by WeChatHelper.onResp
        // reach onEventMessage. It must be paired with the unregister in onDestroy.
        EventUtils2.register(this);
    }

    @Override
    protected void bindListeners() {
        addClickListener(this, Ids.btn_wechat_login);
        addClickListener(this, Ids.tv_privacy);
        addClickListener(this, Ids.tv_service_agreement);
        addClickListener(this, Ids.btn_login);
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(Strings.login_title));
        initToolbar();
        usernameInput = findViewById(Ids.et_username);
        passwordInput = findViewById(Ids.et_password);
        agreementCheckBox = findViewById(Ids.cb_agreement);
        initAgreement();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_store_login;
    }

    @Override
    public void onClick(View v) {
        // The four checks are independent ifs, but a view has one id, so at most one branch runs
        // per tap.
        if (v.getId() == Ids.btn_wechat_login) {
            // WeChat login is refused until the agreement checkbox is ticked, matching the rule
            // for password login below.
            if (!agreementCheckBox.isChecked()) {
                ToastUtils2.show("请先同意协议后操作");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The app name is sent as the request state; WeChat returns it unchanged in the
            // response.
            req.state = com.blankj.utilcode.util.AppUtils.getAppName();
            StoreUtils.getWxApi().sendReq(req);
        }
        if (v.getId() == Ids.tv_service_agreement) {
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "serviceAgreement");
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        }
        if (v.getId() == Ids.tv_privacy) {
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "privacy");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }
        // Checks run in order username, password, agreement; the first one that fails shows its
        // toast and nothing is sent to the presenter.
        if (v.getId() == Ids.btn_login) {
            if (TextUtils.isEmpty(usernameInput.getText())) {
                ToastUtils2.show("请输入用户名");
            } else if (TextUtils.isEmpty(passwordInput.getText())) {
                ToastUtils2.show("请输入密码");
            } else if (!agreementCheckBox.isChecked()) {
                ToastUtils2.show("请先同意协议后操作");
            } else {
                presenter.login(usernameInput.getText().toString(), passwordInput.getText().toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        // Unregisters before super.onDestroy, so no bus event is delivered to a destroyed
        // activity.
        EventUtils2.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        if ("WX_ERR_CANCEL".equals(event.message)) {
            ToastUtils2.show(event.data.toString());
        }
        if ("WX_AUTH_SUCCESS".equals(event.message)) {
            // For WX_AUTH_SUCCESS, the data is the SendAuth.Resp code posted by
            // WeChatHelper.onResp.
            String code = (String) event.data;
            // A logged-in user binds WeChat, otherwise it is used to log in
            if (CommConfig.getExpireTime() > 0) {
                presenter.bindWechat(code);
            } else {
                presenter.loginByWechat(code);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so a loading dialog left open while
        // another app or screen was on top is closed.
        loadingDialog.dismiss();
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils2.show(ColorUtils.getString(Strings.login_success));
        // Closing the activity returns the user to whichever screen opened the login.
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.show(message);
    }
}
