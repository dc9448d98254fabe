/*
 * Screen with two entries, export and import. Each is scaled on press and handled by onClick,
 * which hands off to AppNavigator.
 */
package com.talnetor.note.core.ui.export;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.talnetor.note.core.utils.AppNavigator;

import app.base.BaseActivity;
import app.screen.DateUtils;
import res.R;

public class ExportActivity extends BaseActivity implements View.OnClickListener {
    private void initView() {
        setTitleText("导入导出助手");
        // Both items are scaled on press, and both send their clicks to this activity's onClick.
        ClickUtils.applyPressedViewScale(findViewById(R.id.exportItem), findViewById(R.id.importItem));
        setClickListeners(this, R.id.exportItem, R.id.importItem);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.exportItem) {
            // Export opens with the current time formatted by DateUtils as its query, plus 0.
            // Import opens with request code 1106.
            String query = DateUtils.formatDate(System.currentTimeMillis());
            AppNavigator.openExport(query, 0);
        }
        if (view.getId() == R.id.importItem) {
            AppNavigator.openImport(1106);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityExport);
        initView();
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.colorToolbar));
        BarUtils.setNavBarColor(this, ColorUtils.getColor(R.color.colorToolbar));
    }
}
