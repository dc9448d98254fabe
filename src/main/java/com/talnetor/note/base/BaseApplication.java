/*
 * Application subclass that, at process start, keeps a static reference to itself, sets the shared
 * server base URL and path prefix, and initialises the store SDK and ARouter.
 */
package com.talnetor.note.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenraria.common.base.Config;
import com.calbedor.store.utils.StoreSdk;

public class BaseApplication extends Application {

    public static BaseApplication mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Config.setBaseUrl("https://www.notes.example", "/v4.0");// 设置主地址，所有方法都将依照此路径拼接请求，与接口路径无关。
        StoreSdk.initApplication(this);
        ARouter.init(this);
    }
}
