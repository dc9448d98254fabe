/*
 * Runs the login screen, which signs in with a username and password or with WeChat authorization,
 * both gated by the agreement checkbox. readIntentExtras creates the presenter and registers for
 * bus events, and onClick must not run before that. onClick validates input, opens a
 * non-cancelable loading dialog, then hands off to the presenter or the WeChat SDK. The WeChat
 * result comes back as a MessageEvent in onEventMessage, which passes the authorization code to
 * the presenter. The presenter reports through onLoginSuccess or onLoginError, and onDestroy
 * releases it and unregisters from the bus.
 */
package com.zenraria.user.login.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.view.ClearEditText;
import com.zenraria.comtool.utils.PactActivity;
import com.zenraria.utils.WeChatHelper;
import com.app.loading.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import event.EventUtils2;
import event.MessageEvent;
import logincontract.LoginPresenter;
import logincontract.LoginView;
import loginpresenter.LoginPresenterImpl;
import app.storage.Prefs;
import res.ColorUtils;
import app.screen.CommConfig;
import app.screen.ToastUtils2;
import userres.Colors;
import userres.Ids;
import userres.Layouts;
import userres.Strings;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录界面
 */
@Route(path = "/user/login")
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {
    /**
     * Created in readIntentExtras and nulled in onDestroy. onClick and onEventMessage call it
     * directly, so it must exist before any click or event arrives.
     */
    private LoginPresenter presenter;

    private ClearEditText usernameEdit, passwordEdit;
    private CheckBox agreeCheck;

    @Override
    protected int getContentLayoutId() {
        return Layouts.activityLogin;
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(Strings.loginTitle));
        clearTopMargin();
        usernameEdit = findViewById(Ids.loginUsername);
        passwordEdit = findViewById(Ids.loginPassword);
        agreeCheck = findViewById(Ids.loginAgree);
        showLoadingView();
    }

    @Override
    protected void loadData() {
        // Prefills the username from the stored preference "store_sp_b", or leaves it empty when
        // nothing is stored.
        usernameEdit.setText(Prefs.getString("store_sp_b", ""));
    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, Ids.loginWeChat);
        bindClickListener(this, Ids.loginPrivacy);
        bindClickListener(this, Ids.loginServiceAgreement);
        bindClickListener(this, Ids.loginButton);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        presenter = new LoginPresenterImpl(this);
        // Without this registration onEventMessage never receives the WeChat cancel or success
        // events. It is paired with unregister in onDestroy.
        EventUtils2.register(this);
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils2.showToast(ColorUtils.getString(Strings.loginSuccess));
        finish();
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        int i = Colors.barColor;
        BarUtils.setStatusBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(i));
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(i));
        BarUtils.setNavBarLightMode(this, true);
        // Pushes the toolbar down by the status bar height so it sits below the status bar, then
        // paints it the same color as both bars.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        toolbar.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(i));
    }

    @Override
    public void onLoginError(String msg) {
        // Closes the dialog opened in onClick before toasting. It then logs the analytics event
        // "event_error" with code "-1" and the server message.
        LoadingDialog.dismiss();
        ToastUtils2.showToast(msg);
        Map<String, String> map = new HashMap<>();
        map.put("code", "-1");
        map.put("message", msg);
        MobclickAgent.onEvent(this, "event_error", map);
    }

    @Override
    public void onClick(View view) {
        // Each id check is a separate if, but a view has one id, so at most one branch runs per
        // click.
        if (view.getId() == Ids.loginWeChat) {//微信登录
            // WeChat login checks only the agreement box; the username and password fields are not
            // needed.
            if (!agreeCheck.isChecked()) {
                ToastUtils2.showToast("请先同意协议后操作");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            // Asks for the snsapi_userinfo scope and sends the app name as state. The reply
            // arrives later as a MessageEvent, not as a return value.
            req.scope = "snsapi_userinfo";
            req.state = AppUtils.getAppName();
            LoadingDialog.show("", false, this);
            WeChatHelper.getApi().sendReq(req);
        }
        if (view.getId() == Ids.loginServiceAgreement) {//服务协议
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "serviceAgreement");
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        }
        if (view.getId() == Ids.loginPrivacy) {//隐私政策
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "privacy");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }
        if (view.getId() == Ids.loginButton) {//登录
            // Checks run in order: username, password, then agreement. The first failure toasts
            // and returns before the dialog is shown. TextUtils.isEmpty rejects only null or
            // zero-length text, so a field holding just spaces passes.
            if (TextUtils.isEmpty(usernameEdit.getText())) {
                ToastUtils2.showToast("请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(passwordEdit.getText())) {
                ToastUtils2.showToast("请输入密码");
                return;
            }
            if (!agreeCheck.isChecked()) {
                ToastUtils2.showToast("请先同意协议后操作");
                return;
            }
            LoadingDialog.show("", false, this);
            // The outcome returns through onLoginSuccess or onLoginError.
            presenter.login(usernameEdit.getText().toString(), passwordEdit.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        // The null guard lets destroy run even if the presenter was never created. Nulling it
        // drops the reference to the released presenter.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        EventUtils2.unregister(this);
        super.onDestroy();
    }

    /**
     * 消息处理
     *
     * @param event 消息事件
     */
    @Subscribe
    public void onEventMessage(MessageEvent event) {
        // On a cancel event the dialog is closed and event.data is shown with toString, so the
        // event must carry non-null data. The analytics entry has the same shape as in
        // onLoginError but a fixed message.
        if ("WX_ERR_CANCEL".equals(event.message)) {
            LoadingDialog.dismiss();
            ToastUtils2.showToast(event.data.toString());
            Map<String, String> map = new HashMap<>();
            map.put("code", "-1");
            map.put("message", "微信取消授权");
            MobclickAgent.onEvent(LoginActivity.this, "event_error", map);
        }
        if ("WX_AUTH_SUCCESS".equals(event.message)) {
            // Success events carry the authorization code as a String; any other data type fails
            // this cast.
            String code = (String) event.data;
            // A positive start time selects the submit call that includes it; zero or a negative
            // value uses the plain submit.
            if (CommConfig.getStartTime() > 0) {
                presenter.submitWeChatCodeWithStartTime(code);
            } else {
                presenter.submitWeChatCode(code);
            }
        }
    }
}
