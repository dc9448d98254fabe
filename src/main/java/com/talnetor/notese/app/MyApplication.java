/*
 * Runs pre-init on every start, but the full init only after privacy consent; before that,
 * LoadActivity runs it.
 */
package com.talnetor.notese.app;

import android.app.Application;

import com.zenraria.comtool.utils.PrivacyDialog;

import startup.AppInitializer;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.preInit(this);
        if (PrivacyDialog.isAgreed()) {
            AppInitializer.init(this);
        }
    }
}
