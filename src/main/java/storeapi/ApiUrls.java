package storeapi;

import app.config.AppConfig;

/**
 * Store login and coupon endpoints (paths as in com.calbedor.store.constants.StoreHttpConstants),
 * under AppConfig.apiUrl as it is when this class first loads.
 */
public class ApiUrls {
    /** 账号密码登录 */
    public static final String LOGIN = AppConfig.apiUrl + "/user/login";
    /** 微信授权登录 */
    public static final String WX_LOGIN = AppConfig.apiUrl + "/user/wechatAuthSuccess";
    /** 绑定微信 */
    public static final String WX_BIND = AppConfig.apiUrl + "/user/bindWechat";
    /** 商品优惠券、淘口令 */
    public static final String COUPON_INFO = AppConfig.apiUrl + "/hdk/ratesurl";
}
