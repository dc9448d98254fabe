/*
 * Runs the startup sequence. Once PactUtils.check() returns true, or once the init reference
 * handed to PactUtils is invoked, init starts the store SDK and sends a start event. It then
 * copies the logged-in user id into the note sync id if none is set and configures the ad SDK with
 * three provider configs. Finally it opens MainActivity and closes itself.
 */
package com.talnetor.note.ui.load;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.zenraria.common.utils.UserUtils;
import com.zenraria.comtool.utils.EventUtils;
import com.zenraria.comtool.utils.PactUtils;
import com.calbedor.store.utils.StoreSdk;
import com.talnetor.note.ui.main.MainActivity;
import com.talnetor.note.utils.NoteUtils;
import com.cyvera.ad.AdSdkUtils;
import com.cyvera.ad.data.AdConfig;
import com.cyvera.ad.data.AdConfigs;

public class LoadActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When check() returns false, init is not called here; the reference passed to PactUtils
        // is the only other path into it.
        if (new PactUtils(this, this::init).check()) {
            init();
        }
    }

    private void init() {
        StoreSdk.init("STORE_PID_PLACEHOLDER", "STORE_ADZONE_ID_PLACEHOLDER", "", "STORE_APP_KEY_PLACEHOLDER", true);
        EventUtils.sendEvent("启动");
        initUser();
        initAd();
        // MainActivity is started only after the SDKs and the sync id are set up, and this
        // activity finishes so going back does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void initAd() {
        // Each AdConfig holds an app id, an ad id and two arrays of slot ids; gdt, tt and bd are
        // all filled before AdSdkUtils.init receives the set.
        AdConfigs adConfigs = new AdConfigs();
        adConfigs.gdt = gdtAdConfig();
        adConfigs.tt = ttAdConfig();
        adConfigs.bd = bdAdConfig();
        AdSdkUtils.init(getApplication(), adConfigs);
    }

    private AdConfig gdtAdConfig() {
        String bottom = "GDT_BOTTOM_ID_PLACEHOLDER";
        String launch = "GDT_LAUNCH_ID_PLACEHOLDER";
        String center = "GDT_CENTER_ID_PLACEHOLDER";
        String[] surpriseCode = {bottom, launch, center};
        String vBottom = "GDT_V_BOTTOM_ID_PLACEHOLDER";
        String vCenter = "GDT_V_CENTER_ID_PLACEHOLDER";
        String[] surpriseCodeV = {vBottom, vCenter};
        return new AdConfig("GDT_APP_ID_PLACEHOLDER", "GDT_AD_ID_PLACEHOLDER", surpriseCode, surpriseCodeV);
    }

    private AdConfig ttAdConfig() {
        String bottom = "TT_BOTTOM_ID_PLACEHOLDER";
        String launch = "TT_LAUNCH_ID_PLACEHOLDER";
        String[] surpriseCode = {bottom, launch};
        String vBottom = "TT_V_BOTTOM_ID_PLACEHOLDER";
        String vCenter = "TT_V_CENTER_ID_PLACEHOLDER";
        String[] surpriseCodeV = {vBottom, vCenter};
        return new AdConfig("TT_APP_ID_PLACEHOLDER", "TT_AD_ID_PLACEHOLDER", surpriseCode, surpriseCodeV);
    }

    private AdConfig bdAdConfig() {
        String bottom = "BD_BOTTOM_ID_PLACEHOLDER";
        String bottomH = "BD_BOTTOM_H_ID_PLACEHOLDER";
        String[] surpriseCode = {bottom, bottomH};
        String vBottom = "BD_V_BOTTOM_ID_PLACEHOLDER";
        String vCenter = "BD_V_CENTER_ID_PLACEHOLDER";
        String[] surpriseCodeV = {vBottom, vCenter};
        return new AdConfig("BD_APP_ID_PLACEHOLDER", "BD_AD_ID_PLACEHOLDER", surpriseCode, surpriseCodeV);
    }

    private void initUser() {
        // Only an empty sync id is filled, so an existing one is kept even if a different user is
        // logged in.
        if (TextUtils.isEmpty(NoteUtils.getSynId()) && UserUtils.isLogin()) {
            NoteUtils.setSynId(UserUtils.getId());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this screen cannot be dismissed while it starts
        // up; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
