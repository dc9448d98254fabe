/*
 * Shows the about screen: initView fills a version label, setupListeners sends each row's clicks
 * to onClick, and onClick picks an action by view id. The actions open external links, start
 * ProductActivity or SuggessActivity, run an update check, or show the store chooser. External
 * launches are wrapped so that a missing target app logs the exception and shows a toast. The
 * share popup is built once and reused, and the window is dimmed while it shows; its dismiss
 * listener restores the window.
 */
package com.zenraria.aboutus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.comtool.utils.update.UpdateUtils;

import res.ColorUtils;
import app.screen.AppInfoUtils;
import app.screen.DensityUtils;
import app.screen.LogUtils;
import app.screen.ToastUtils2;

/**
 * 关于
 */
@Route(path = "/us/about")
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on the first share click and kept for later clicks, so its dismiss listener is
     * registered only once.
     */
    private AppChooserPopup sharePopup;

    @Override
    protected int getContentLayoutId() {
        return LayoutResources.activityAboutUs;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        showLoadingView();
        setTitle(ColorUtils.getString(StringResources.aboutUs));

        TextView version = findViewById(IdResources.versionText);
        // An empty or absent channel falls back to "t"; for example, version name 2.1.0 with no
        // channel gives the version text followed by (2.1.0_t).
        String channel = ColorUtils.getMetaData("UMENG_CHANNEL");
        if (TextUtils.isEmpty(channel))
            channel = "t";
        version.setText(ColorUtils.getString(StringResources.version) + "(" + AppInfoUtils.getVersionName() + "_" + channel + ")");

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Tints the navigation bar with the status bar color and puts it in light mode, so its
        // icons are drawn dark on that background.
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(ColorResources.statusBarColor));
        com.blankj.utilcode.util.BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    protected void setupListeners() {
        bindClickListener(this, IdResources.contactQq);
        bindClickListener(this, IdResources.checkUpdate);
        bindClickListener(this, IdResources.donate);
        bindClickListener(this, IdResources.products);
        bindClickListener(this, IdResources.suggestion);
        bindClickListener(this, IdResources.share);
        bindClickListener(this, IdResources.wechat);
        toolbar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id that matches none of the branches below does
        // nothing.
        int id = v.getId();
        if (id == IdResources.contactQq) {
            openQqChat();
        }
        if (id == IdResources.checkUpdate) {
            // A new UpdateUtils is built on every click, and the server check runs with this
            // activity as its context.
            UpdateUtils updateUtils = new UpdateUtils();
            updateUtils.checkUpdateFromServer(this, true);
        }
        if (id == IdResources.donate) {
            openAlipay();
        }
        if (id == IdResources.products) {
            startActivity(new Intent(this, ProductActivity.class));
        }
        if (id == IdResources.suggestion) {
            startActivity(new Intent(this, SuggessActivity.class));
        }
        if (id == IdResources.share) {
            showSharePopup();
        }
        if (id == IdResources.wechat)
            copyIdAndOpenWechat();
    }

    private void openQqChat() {
        // ACTION_VIEW on a custom-scheme link; if no installed app handles it, startActivity
        // throws and the catch logs the exception and shows a toast.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
        try {
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.logException(e);
            ToastUtils2.showToast(ColorUtils.getString(StringResources.openQqFailed));
        }
    }

    /**
     * 复制微信ID，同时打开微信应用
     */
    private void copyIdAndOpenWechat() {
        // Copies the id and shows a toast first, then launches the app by its package name.
        com.blankj.utilcode.util.ClipboardUtils.copyText("demo_wechat_id");
        ToastUtils2.showToast(ColorUtils.getString(StringResources.wechatIdCopied));
        com.blankj.utilcode.util.AppUtils.launchApp("com.tencent.mm");
    }

    /**
     * 直接向收款二维码付款
     */
    private void openAlipay() {
        // The link is parsed with Intent.parseUri; a malformed URI and a missing handler both land
        // in the catch, which logs the exception and shows a toast.
        String uri = "alipays://platformapi/startapp?saId=10000007&" +
                "clientVersion=3.7.0.0718&qrcode=https%3A%2F%2Fqr.alipay.com%2FPAYMENT_CODE%3F_s" +
                "%3Dweb-other";
        try {
            Intent intent = Intent.parseUri(uri, 0);

            startActivity(intent);
        } catch (Exception e) {
            LogUtils.logException(e);
            ToastUtils2.showToast(ColorUtils.getString(StringResources.openAlipayFailed));
        }
    }

    /**
     * 显示应用商店选择框
     */
    private void showSharePopup() {
        if (sharePopup == null) {
            sharePopup = new AppChooserPopup(this);
            // Restores full window alpha on every dismissal: close button, item pick, outside
            // touch or back key.
            sharePopup.setOnDismissListener(this::resetWindowAlpha);
        }
        sharePopup.show(contentContainer);

        // Dims the activity window to 0.8 alpha while the popup is open; resetWindowAlpha sets it
        // back to 1.0.
        DensityUtils.setBackgroundAlpha(this, 0.8f);
    }

    private void resetWindowAlpha() {
        DensityUtils.setBackgroundAlpha(this, 1.0f);
    }
}
