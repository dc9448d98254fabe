/*
 * Launch screen that opens MainActivity at once if privacy consent was already given. Otherwise it
 * shows the consent dialog, and agreeing runs the full init before navigating.
 */
package com.talnetor.notese;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.zenraria.comtool.utils.PrivacyDialog;

import startup.AppInitializer;

public class LoadActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        // MyApplication already ran the full init at startup in this case, so only navigation
        // remains.
        if (PrivacyDialog.isAgreed()) {
            proceed();
            return;
        }
        new PrivacyDialog(this, this::initAndProceed).show();
    }

    private void initAndProceed() {
        AppInitializer.init(getApplication());
        proceed();
    }

    private void proceed() {
        openMainActivity();
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so pressing back in MainActivity doesn't return here.
        finish();
    }

}
