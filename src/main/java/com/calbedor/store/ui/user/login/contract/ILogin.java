/*
 * Contract for the login screen: the presenter starts Taobao, WeChat or name/password login, and
 * the view receives either success or a failure message.
 */
package com.calbedor.store.ui.user.login.contract;

public interface ILogin {

    interface IPressenter {

        //网页授权入口
        void authTaobao();

        //绑定微信
        void bindWechat(String code);

        //微信授权成功
        void onAuthorWechatSuccess(String code);

        //登录
        void login(String name, String pass);

        void onDestroy();
    }

    interface IView {

        void loginSuccess();

        void loginFailure(String msg);
    }

    interface IModel {
    }
}
