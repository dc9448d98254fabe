/*
 * Application subclass that hands itself to Config.init once the framework's own onCreate has run.
 */
package com.zenraria.aboutus.debug;

import android.app.Application;

import com.zenraria.common.base.Config;

public class AboutusApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Config.init(this);
    }
}
