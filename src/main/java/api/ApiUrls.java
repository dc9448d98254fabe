/*
 * A flat holder of endpoint strings, each built by appending a fixed path to AppConfig.apiUrl in
 * the class's static initializer, so callers just read the constants. Paths group by prefix: /hdk
 * for goods, brands, search and links, /store for classify records and added goods, then /user,
 * /order, /taobao and /company. Several lower-case names are aliases whose value is another
 * constant, so both names always give the same URL.
 */
package api;

import app.config.AppConfig;

/**
 * Store, account and help endpoints of the new program. Paths follow the older
 * com.calbedor.store.constants.StoreHttpConstants; every one sits under AppConfig.apiUrl as it is
 * when this class first loads.
 */
public class ApiUrls {

    /** 首页、频道商品列表 */
    public static final String ITEM_LIST = AppConfig.apiUrl + "/hdk/itemlistV2";
    /** 商品详情 */
    public static final String ITEM_DETAIL = AppConfig.apiUrl + "/hdk/itemDetailV2";
    /** 详情页猜你喜欢 */
    public static final String GOOD_RECOMMEND = AppConfig.apiUrl + "/hdk/getSimilarInfoV2";
    /** 品牌列表 */
    public static final String BRAND_LIST = AppConfig.apiUrl + "/hdk/brand";
    /** 单个品牌的商品 */
    public static final String BRAND_GOODS = AppConfig.apiUrl + "/hdk/singlebrand";
    /** 超级分类 */
    public static final String STORE_CLASSIFY = AppConfig.apiUrl + "/hdk/superClassifyV2";
    /** 记录一级分类点击 */
    public static final String CLASSIFY_CLICK = AppConfig.apiUrl + "/store/recordClassify";
    /** 推荐一级分类 */
    public static final String classifyRecommend = AppConfig.apiUrl + "/store/queryClassify";
    /** 优惠券、淘口令 */
    public static final String COUPON_INFO = AppConfig.apiUrl + "/hdk/ratesurl";
    /**
     * Alias of COUPON_INFO: it holds the same string, so a change to COUPON_INFO's path moves
     * both.
     */
    public static final String tbCoupon = COUPON_INFO;
    /** 京东、拼多多、抖音商品唤起 */
    public static final String jdCoupon = AppConfig.apiUrl + "/hdk/getJdItemsLink";
    /**
     * Built the same way as jdCoupon, under /hdk with a path of its own; the link endpoints share
     * no single URL.
     */
    public static final String pddCoupon = AppConfig.apiUrl + "/hdk/getPddItemsLink";
    /**
     * Its name ends in Good, unlike the Coupon names beside it, yet it belongs to the same link
     * group under /hdk.
     */
    public static final String douyinGood = AppConfig.apiUrl + "/hdk/getDyItemLink";
    /** 添加好单库商品 */
    public static final String ADD_GOOD = AppConfig.apiUrl + "/store/addGenGood";
    /**
     * Alias of ADD_GOOD, same URL under both names.
     */
    public static final String addGood = ADD_GOOD;
    /** 帮助详情、优惠券帮助 */
    public static final String HELP_DETAIL = AppConfig.apiUrl + "/company/helpDetail";
    /**
     * Same string as HELP_DETAIL, so help detail and coupon help reach a single endpoint.
     */
    public static final String COUPON_HELP = HELP_DETAIL;
    /** 一键结算订单 */
    public static final String ORDER_BATCH_COPY = AppConfig.apiUrl + "/order/settlementAll";
    /** 淘宝授权绑定 */
    public static final String AUTH_BIND = AppConfig.apiUrl + "/taobao/publisherInfoSave";
    /** 账号登录、微信登录与绑定 */
    public static final String PASSWORD_LOGIN = AppConfig.apiUrl + "/user/login";
    /**
     * Both WeChat endpoints sit under /user next to the password login.
     */
    public static final String WECHAT_LOGIN = AppConfig.apiUrl + "/user/wechatAuthSuccess";
    public static final String WECHAT_BIND = AppConfig.apiUrl + "/user/bindWechat";
    /** 首页专题（精选页 banner） */
    public static final String SUBJECT = AppConfig.apiUrl + "/hdk/subject";
    /** 专题商品 */
    public static final String SUBJECT_ITEMS = AppConfig.apiUrl + "/hdk/getSubjectItem";
    /** 分类、关键词商品 */
    public static final String KEYWORD_ITEMS = AppConfig.apiUrl + "/hdk/getKeywordItems";
    /** 搜索 */
    public static final String SEARCH = AppConfig.apiUrl + "/hdk/searchV2";
    /** 粘贴链接或口令查商品 */
    public static final String LINK_SEARCH = AppConfig.apiUrl + "/hdk/rest";
    /** 热搜词 */
    public static final String HOT_KEY = AppConfig.apiUrl + "/hdk/hot_key";
    /** 用户信息（商城我的页） */
    public static final String USER_INFO = AppConfig.apiUrl + "/user/info";
    /** 订单列表、结算订单、置为失效 */
    public static final String QUERY_ORDER = AppConfig.apiUrl + "/order/queryOrder";
    /**
     * Settles one order; ORDER_BATCH_COPY above points at the settle-all path instead.
     */
    public static final String SETTLEMENT_ORDER = AppConfig.apiUrl + "/order/settlementOrder";
    /**
     * Marks an order invalid, under /order like the two before it.
     */
    public static final String FAILURE_ORDER = AppConfig.apiUrl + "/order/failureOrder";
}
