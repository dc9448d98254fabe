/*
 * Collects feedback text and posts it to the suggestion endpoint together with the app label. A
 * click on submit validates the input first, and only valid input sends the request. While the
 * request runs, a loading state shows, and both callbacks dismiss it. The screen closes only when
 * the server reports success.
 */
package com.zenraria.aboutus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.common.network.HttpCallBack;
import com.zenraria.common.network.HttpResult;

import java.util.HashMap;
import java.util.Map;

import config.ApiUrls;
import app.http.RequestBuilder;
import res.ColorUtils;
import app.screen.AppInfoUtils;
import app.screen.ToastUtils2;

/**
 * 意见反馈
 */
public class SuggessActivity extends BaseActivity
        implements
        View.OnClickListener {
    EditText contentInput;

    @Override
    protected int getContentLayoutId() {
        return LayoutResources.activitySuggestion;
    }

    @Override
    protected void initView() {
        showLoadingView();
        setTitle(ColorUtils.getString(StringResources.suggestion));
        contentInput = findViewById(IdResources.suggestionInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupListeners() {
        bindClickListener(this,
                IdResources.submit);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        // An empty message means the input passed validation; any message that gets set is shown
        // as a toast and nothing is sent.
        String message = "";
        String content = contentInput.getText().toString();
        if (TextUtils.isEmpty(contentInput.getText().toString())) {
            message = ColorUtils.getString(StringResources.contentEmpty);
        } else if (contentInput.getText().toString().length() < 5) {
            message = ColorUtils.getString(StringResources.contentTooShort);
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showToast(message);
        } else {
            stateManager.showLoading();
            Map<String, String> map = new HashMap<>();
            map.put("content", content);

            map.put("app", AppInfoUtils.getAppLabel());

            RequestBuilder.create(ApiUrls.SUGGESTION)
                    .addParams(map)
                    .execute(new HttpCallBack() {
                        @Override
                        public void onFailure(int code) {
                            // The loading state is dismissed in both callbacks, so a failed
                            // request does not leave it showing.
                            stateManager.dismiss();
                        }

                        @Override
                        public void onSuccess(HttpResult result) {
                            stateManager.dismiss();
                            // The server's message is shown as a toast on every response. Only a
                            // success result closes the screen, so after a rejection the user can
                            // edit the text and retry.
                            ToastUtils2.showToast(result.getMsg());
                            if (result.isSuccess())
                                finish();
                        }
                    });
        }
    }
}
