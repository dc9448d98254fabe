/*
 * Login screen that offers name/password login, one third-party authorization button, and links to
 * the service and privacy agreements. Each login action checks the agreement checkbox before it
 * goes to the presenter. The presenter's loginSuccess and loginFailure callbacks show a toast, and
 * success also closes the screen. WeChat authorization runs through the event bus: the request is
 * sent here and the resulting code arrives later in onEventMessage, so the activity stays
 * registered from initFirst until onDestroy.
 */
package com.calbedor.store.ui.user.login.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.utilcode.util.AppUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.constants.Res;
import com.zenraria.common.eventbus.EventBusUtils;
import com.zenraria.common.eventbus.EventMessage;
import com.zenraria.common.sharepreferences.SPUtils;
import com.zenraria.common.utils.ToastUtils;
import com.zenraria.common.utils.UserUtils;
import com.zenraria.common.view.ClearEditText;
import com.zenraria.comtool.utils.PactActivity;
import com.zenraria.store.R;
import com.calbedor.store.ui.user.login.contract.ILogin;
import com.calbedor.store.ui.user.login.presenter.LoginPressenter;
import com.calbedor.store.utils.StoreUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements ILogin.IView, View.OnClickListener {

    private ILogin.IPressenter mPressenter;

    private ClearEditText mEtName;
    private ClearEditText mEtPassword;
    private CheckBox mCb;

    @Override
    protected int onCreateContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the loading window shown before Taobao authorization whenever the screen returns
        // to the foreground, including when it comes back from that flow.
        mLoadingWindow.dismiss();
    }

    @Override
    protected void initFirst() {
        super.initFirst();
        mPressenter = new LoginPressenter(this, this);
        EventBusUtils.register(this);
    }

    @Override
    protected void initView() {
        setTitle(Res.getStr(R.string.denglu));
        setContentViewMargin();

        mEtName = findViewById(R.id.act_login_et_name);
        mEtPassword = findViewById(R.id.act_login_et_password);
        mCb = findViewById(R.id.act_login_check);

        //没有微信接口时显示淘宝授权登录，否则显示微信授权登录
        if (StoreUtils.getWxApi() == null) {
            findViewById(R.id.act_login_taobao).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.act_login_wechat).setVisibility(View.VISIBLE);
        }
        showContentView();
    }

    @Override
    protected void initListener() {
        addClickListener(this, R.id.act_login_taobao);
        addClickListener(this, R.id.act_login_wechat);
        addClickListener(this, R.id.act_login_pact);
        addClickListener(this, R.id.act_login_agreement);
        addClickListener(this, R.id.act_login_tv_next);
    }

    @Override
    protected void initData() {
        // Pre-fills the user name from shared preferences; an absent value leaves the field empty.
        mEtName.setText(SPUtils.getString("store_sp_b", ""));
    }

    @Override
    public void loginSuccess() {
        ToastUtils.show(Res.getStr(R.string.dengruchenggong));
        finish();
    }

    @Override
    public void loginFailure(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDestroy() {
        if (mPressenter != null) {
            // Lets the presenter release the LoginApi and cancel requests before the field is
            // cleared.
            mPressenter.onDestroy();
            mPressenter = null;
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.act_login_taobao) {
            // Each third-party path checks the agreement box first and stops with a toast if it is
            // unchecked.
            if (!mCb.isChecked()) {
                ToastUtils.show("请先同意协议后操作");
                return;
            }

            String userId = getIntent().getStringExtra("userId");
            // A non-empty "userId" extra skips authorization. It is parsed as a long (a
            // non-numeric value throws NumberFormatException), stored, and announced with a
            // LOGIN_SUCCESS event, and then loginSuccess closes the screen.
            if (!TextUtils.isEmpty(userId)) {
                //自动登录
                UserUtils.setId(Long.parseLong(userId));
                EventMessage message = new EventMessage();
                message.type = "LOGIN_SUCCESS";
                EventBusUtils.post(message);
                loginSuccess();
            } else {
                //淘宝授权登录
                mLoadingWindow.showLoading();
                mPressenter.authTaobao();
            }
        }
        if (v.getId() == R.id.act_login_wechat) {
            if (!mCb.isChecked()) {
                ToastUtils.show("请先同意协议后操作");
                return;
            }
            // Requests WeChat OAuth with the user-info scope; the app name goes in state, which
            // WeChat returns with its response.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = AppUtils.getAppName();
            StoreUtils.getWxApi().sendReq(req);
        }
        if (v.getId() == R.id.act_login_agreement) {
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "serviceAgreement");
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        }
        if (v.getId() == R.id.act_login_pact) {
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "privacy");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }
        if (v.getId() == R.id.act_login_tv_next) {

            // Checks run in the order name, password, agreement, so only the first failing one is
            // reported.
            if (TextUtils.isEmpty(mEtName.getText())) {
                ToastUtils.show("请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(mEtPassword.getText())) {
                ToastUtils.show("请输入密码");
                return;
            }

            if (!mCb.isChecked()) {
                ToastUtils.show("请先同意协议后操作");
                return;
            }
            mPressenter.login(mEtName.getText().toString(), mEtPassword.getText().toString());
        }
    }

    @Subscribe
    public void onEventMessage(EventMessage message) {
        // Shows the event's data as text for a cancelled WeChat authorization.
        if ("WX_ERR_CANCEL".equals(message.type)) {
            ToastUtils.show(message.data.toString());
        }
        if ("WX_AUTH_SUCCESS".equals(message.type)) {
            String code = (String) message.data;
            // If a stored user id is above zero, the code binds WeChat to that account; otherwise
            // it starts a WeChat login.
            if (UserUtils.getOldId() > 0) {
                mPressenter.bindWechat(code);
            } else {
                mPressenter.onAuthorWechatSuccess(code);
            }
        }
    }
}
