/*
 * Entry point for WeChat SDK callbacks. onCreate builds an API client with the manifest's
 * wx_app_id meta-data and hands it the launch intent, which dispatches to onReq or onResp. Both
 * forward to WeChatHelper.
 */
package com.talnetor.notese.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.MetaDataUtils;
import com.zenraria.utils.WeChatHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(WXEntryActivity.this, MetaDataUtils.getMetaDataInApp("wx_app_id"), false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        WeChatHelper.onReq(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WeChatHelper.onResp(baseResp);
        // Closes the screen once the response has been passed on.
        finish();
    }
}
