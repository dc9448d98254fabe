/*
 * Shows a splash ad sized to the screen and finishes itself when the ad is closed or fails. Three
 * seconds after the ad appears, it tries to claim a coin reward. The claim needs the CommConfig
 * value that LoginApi.completeLogin sets at login; without it, a toast is shown instead.
 */
package com.cyvera.task.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zenraria.comtool.utils.coins.CoinsApi;

import taskres.ResIds;
import taskres.LayoutIds;
import taskres.AdHelper;
import taskres.StringIds;

import ad.AdListener;

import app.screen.CommConfig;

public class SplashAdActivity extends Activity {

    private final AdHelper adHelper = new AdHelper();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentNavBar(this);

        setContentView(LayoutIds.activity_splash_ad);

        ViewGroup container = findViewById(ResIds.splash_container);

        // The ad size is the app screen converted from pixels to dp, with 50 taken off the height.
        adHelper.showSplashAd(this, container,
                SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()),
                SizeUtils.px2dp(ScreenUtils.getAppScreenHeight()) - 50,
                new AdListener() {
                    private void claimCoins() {
                        if (!CommConfig.hasExpireTime()) {
                            ToastUtils.showShort("\u8bf7\u5148\u767b\u5f55\u540e\u624d\u80fd\u9886\u53d6\u91d1\u5e01");
                        } else if (!SplashAdActivity.this.isDestroyed()) {
                            // Passes 101 and the current time in milliseconds as a string.
                            CoinsApi.getInstance().getCoins(101, String.valueOf(System.currentTimeMillis()));
                        }
                    }

                    @Override
                    public void onLoaded() {

                    }

                    @Override
                    public void onClose() {
                        SplashAdActivity.this.finish();
                    }

                    @Override
                    public void onShow() {
                        // 尝试领金币任务
                        ThreadUtils.runOnUiThreadDelayed(this::claimCoins, 3000L);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Any ad error ends the splash screen right after the failure toast.
                        ToastUtils.showShort(StringIds.request_failed);
                        SplashAdActivity.this.finish();
                    }
                });
    }
}
