/*
 * Shows an account deletion screen whose confirm button sends a status update to the server. On
 * success it logs the user out locally and closes with RESULT_OK, which UserInfoActivity, having
 * started it for request 200, answers by finishing itself.
 */
package com.zenraria.user.info.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import event.EventUtils2;
import event.MessageEvent;
import app.http.RequestBuilder;
import userres.Colors;
import userres.IdRes;
import userres.LayoutRes;
import userres.StringRes;
import userurls.ApiUrls;
import app.screen.CommConfig;
import app.screen.ToastUtils2;

public class DeleteUserActivity extends BaseActivity {
    private void onDeleteClick(View v) {
        deleteUser();
    }

    private void deleteUser() {
        // The loading state is dismissed in both the success and the failure callback.
        stateManager.showLoading();
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                stateManager.dismiss();
                if (!result.isSuccess()) {
                    // A rejected request shows the server message and leaves the screen open.
                    ToastUtils2.showToast(result.getMsg());
                    return;
                }
                ToastUtils2.showToast("申请成功");
                // Same local logout steps as UserInfoActivity.logout: expire time -1, an empty
                // contact, then an EXIT_LOGIN event.
                CommConfig.setExpireTime(-1L);
                CommConfig.setContact("");
                MessageEvent event = new MessageEvent();
                event.message = "EXIT_LOGIN";
                EventUtils2.postEvent(event);
                // Resolves to the callback's own finishWithResult below, which sets RESULT_OK on
                // the Activity and finishes it 500 ms later.
                new Handler().postDelayed(this::finishWithResult, 500);
            }

            private void finishWithResult() {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int code) {
                stateManager.dismiss();
            }
        };
        // Deletion is sent as the user-info field "status" with the value "99".
        RequestBuilder.create(ApiUrls.UPDATE_USER_INFO)
                .addParam("name", "status")
                .addParam("value", 99 + "").setTag(this).execute(callBack);

    }

    @Override
    protected void initView() {
        showLoadingView();
        setTitle(StringRes.DELETE_USER_TITLE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupListeners() {
        bindClickListener(this::onDeleteClick, IdRes.DELETE_CONFIRM);
    }


    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        BarUtils.setNavBarColor(this, ColorUtils.getColor(Colors.STATUS_BAR));
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutRes.DELETE_USER;
    }
}
