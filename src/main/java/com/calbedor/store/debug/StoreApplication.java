/*
 * Application class whose onCreate only hands itself to Config.init after the framework's own
 * setup.
 */
package com.calbedor.store.debug;

import android.app.Application;

import com.zenraria.common.base.Config;

public class StoreApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Config.init(this);
    }
}
