/*
 * Holds the request addresses the store module uses, nearly all formed by appending a path to the
 * shared HttpConstants.API_URL base, plus a few absolute web and image addresses. Fields of an
 * interface are implicitly public, static and final, so callers read them directly, for example
 * StoreHttpConstants.ITEM_DETAIL_URL, without creating any instance.
 */
package com.calbedor.store.constants;

import com.zenraria.common.constants.HttpConstants;

/**
 * @Function : 网络常量
 */
public interface StoreHttpConstants {

    /**
     * Every entry from here through HOT_KEY is API_URL plus a fixed path, so changing that one
     * base moves all of them together.
     */
    String RATES_URL = HttpConstants.API_URL + "/hdk/ratesurl";
    /**
     * 首页,搜索列表页
     */
    String ITEMS_LIST_URL = HttpConstants.API_URL + "/hdk/itemlistV2";
    /**
     * 商品详情
     */
    String ITEM_DETAIL_URL = HttpConstants.API_URL + "/hdk/itemDetailV2";
    /**
     * 专题
     */
    String SUBJECT_URL = HttpConstants.API_URL + "/hdk/subject";
    /**
     * 专题
     */
    String SUBJECT_ITEMS_URL = HttpConstants.API_URL + "/hdk/getSubjectItem";
    /**
     * 搜索
     */
    String SEARCH_URL = HttpConstants.API_URL + "/hdk/searchV2";
    /**
     * banner
     */
    String REST = HttpConstants.API_URL + "/hdk/rest";
    /**
     * 详情页推荐
     */
    String GET_KEYWORD_ITEMS_URL = HttpConstants.API_URL + "/hdk/getKeywordItems";
    /**
     * 专题商品猜你喜欢
     */
    String SUBJECT_GOODS_LIKE_URL = HttpConstants.API_URL + "/hdk/getSimilarInfoV2";
    /**
     * banner 下接口
     */
    String SUPER_CLASSIFY_URL = HttpConstants.API_URL + "/hdk/superClassifyV2";
    /**
     * 历史记录
     */
    String GET_GOODS_RECORD_URL = HttpConstants.API_URL + "/store/queryGoodRecord";
    /**
     * 商品详情页状态
     */
    String COLLECTION_STATUS = HttpConstants.API_URL + "/store/goodDetailUserStatus";
    /**
     * 京东商品唤起
     */
    String JD_ITEMS_LINK = HttpConstants.API_URL + "/hdk/getJdItemsLink";
    /**
     * 拼多多商品唤起
     */
    String PDD_ITEMS_LINK = HttpConstants.API_URL + "/hdk/getPddItemsLink";
    /**
     * 抖音
     */
    String DY_ITEM_LINK = HttpConstants.API_URL + "/hdk/getDyItemLink";
    /**
     * 浏览记录/收藏商品记录
     */
    String GOODS_RECORD_URL = HttpConstants.API_URL + "/store/goodsRecord";
    /**
     * 记录一级分类
     */
    String RECORD_CLASSIFY_URL = HttpConstants.API_URL + "/store/recordClassify";
    /**
     * 推荐一级分类
     */
    String RECOMMEND_CLASSIFY_URL = HttpConstants.API_URL + "/store/queryClassify";

    /**
     * 添加好单库
     */
    String ADD_GOOD = HttpConstants.API_URL + "/store/addGenGood";

    /**
     * 注册
     */
    String REGISTER_URL = HttpConstants.API_URL + "/user/registerThird";
    /**
     * 登录
     */
    String LOAIN_URL = HttpConstants.API_URL + "/user/login";
    /**
     * 第三方登录
     */
    String LOGIN_THIRD_URL = HttpConstants.API_URL + "/user/loginThird";
    /**
     * 获取个人信息
     */
    String USER_INFO_URL = HttpConstants.API_URL + "/user/info";
    /**
     * 新手指南
     */
    String HELP_DETAIL_URL = HttpConstants.API_URL + "/company/helpDetail";

    /**
     * 更新用户pid
     */
    String PUBLISHER_INFO_SAVE = HttpConstants.API_URL + "/taobao/publisherInfoSave";

    /**
     * 查询订单
     */
    String QUERY_ORDER = HttpConstants.API_URL + "/order/queryOrder";
    /**
     * 已结算订单
     */
    String SETTLEMENT_ORDER = HttpConstants.API_URL + "/order/settlementOrder";
    /**
     * 结算订单
     */
    String SETTLEMENT_ALL = HttpConstants.API_URL + "/order/settlementAll";
    /**
     * 失效订单
     */
    String FALURE_ORDER = HttpConstants.API_URL + "/order/failureOrder";
    /**
     * 品牌专场商品列表
     */
    String BRAND_URL = HttpConstants.API_URL + "/hdk/brand";

    /**
     * 品牌单个商品
     */
    String SINGLE_BRAND_URL = HttpConstants.API_URL + "/hdk/singlebrand";

    /**
     * 热搜词
     */
    String HOT_KEY = HttpConstants.API_URL + "/hdk/hot_key";

    /**
     * Absolute address, not derived from API_URL, so it stays the same when the base changes;
     * AUTH_WEB repeats it as its redirect_uri, so the two must be edited together.
     */
    String RETURN_URL = "https://www.shop.example/v4.0/debug";
    /**
     * Authorization page address asking for response_type=token with a wap view; the whole query
     * string is one fixed literal, so changing any parameter means editing this string.
     */
    String AUTH_WEB = "https://oauth.taobao.com/authorize?response_type=token&client_id=YOUR_TAOBAO_APP_KEY&view=wap&redirect_uri=https://www.shop.example/v4.0/debug";

    /**
     * These two account endpoints follow the same base-plus-path rule as the list above, so they
     * also move with API_URL.
     */
    String WECHAT_AUTH_SUCCESS = HttpConstants.API_URL + "/user/wechatAuthSuccess";
    String WECHAT_BIND = HttpConstants.API_URL + "/user/bindWechat";

    /**
     * The last three are fixed absolute addresses, two images and one web page, and do not follow
     * API_URL.
     */
    String BAC_SUPER_SEARCH_RES = "https://oss.shop.example/5/res/2x/bac_super_search.jpg";
    String SHARE_RES = "https://oss.shop.example/image/banner/banner_friends.png";
    String TALENTSUB = "https://www.haodanku.com/talent/mobile_index_talentsub";
}
