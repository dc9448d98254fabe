/*
 * Runs the settings screen. It shows and clears the cache size, opens the agreement pages and
 * keeps a push switch in SPUtils under "push_switch". The cache label is computed in initView and
 * recomputed after each clear. The switch's stored value is read first and written back on every
 * toggle.
 */
package com.zenraria.user.set;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenraria.common.base.base.BaseActivity;
import com.zenraria.comtool.utils.PactActivity;

import res.ColorUtils;
import app.screen.DirUtils;
import app.screen.FileUtils;
import app.screen.NumberUtils;
import userres.Colors;
import userres.Ids;
import userres.Layouts;
import userres.Strings;

@Route(path = "/user/set")
public class SetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The setClearCache view is both the cache-size label and the click target that onClick
     * matches.
     */
    private TextView cacheSizeView;

    @Override
    protected int getContentLayoutId() {
        return Layouts.activitySet;
    }

    @Override
    protected void initView() {
        setTitle(ColorUtils.getString(Strings.settingsTitle));
        showLoadingView();
        cacheSizeView = findViewById(Ids.setClearCache);
        refreshCacheSize();
    }

    private void refreshCacheSize() {
        // FileUtils.getSize is passed through String.valueOf to parseDouble, so its result must be
        // numeric text or parseDouble throws. Example: 3145728 bytes becomes 3.0 after both
        // divisions, is formatted as "3.00" and shown as the clear-cache text plus "(3.00M)".
        double size = Double.parseDouble(String.valueOf(FileUtils.getSize(DirUtils.getCachePath())));
        size = size / 1024.0 / 1024.0;
        String sizeString = NumberUtils.formatNumber(size, "0.00");
        String cacheSize = ColorUtils.getString(Strings.clearCache) + "(" + sizeString + "M)";
        cacheSizeView.setText(cacheSize);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupListeners() {
        cacheSizeView.setOnClickListener(this);
        bindClickListener(this, Ids.setServiceAgreement);
        bindClickListener(this, Ids.setPrivacy);
        //push开关
        SwitchCompat pushSwitchBtn = findViewById(Ids.setPushSwitch);
        // SPUtils getBoolean defaults to false when the key is missing. The listener is attached
        // after setChecked, so setting the initial state does not write back.
        pushSwitchBtn.setChecked(SPUtils.getInstance().getBoolean("push_switch"));
        pushSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> onPushSwitchChanged(buttonView, isChecked));
    }

    private static void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is saved immediately; this screen reads the value only when it sets up
        // listeners.
        SPUtils.getInstance().put("push_switch", isChecked);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == Ids.setClearCache) {//清除缓存
            // Deletes the cache directory, then recomputes the label so the new size shows.
            com.blankj.utilcode.util.FileUtils.delete(DirUtils.getCachePath());
            refreshCacheSize();
        }
        if (id == Ids.setServiceAgreement) {//服务协议
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "serviceAgreement");
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        }
        if (id == Ids.setPrivacy) {//隐私政策
            Intent intent = new Intent(this, PactActivity.class);
            intent.putExtra("pactName", "privacy");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        int i = Colors.barColor;
        // Only the navigation bar is colored here, unlike the login screen, which also colors the
        // status bar and toolbar.
        BarUtils.setNavBarColor(this, com.blankj.utilcode.util.ColorUtils.getColor(i));
        BarUtils.setNavBarLightMode(this, true);
    }
}
