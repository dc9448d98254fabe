/*
 * Names the string values carried in EventMessage.type so event-bus subscribers can tell events
 * apart; StoreMainActivity, for instance, posts HOME_TOP or RANK_TOP when a tab is reselected and
 * restarts itself on HOME.
 */
package com.calbedor.store.constants;

public interface StoreEventType {

    /**
     * 跳转首页
     */
    String HOME = "HOME";
    /**
     * 首页置顶
     */
    String HOME_TOP = "HOME_TOP";
    /**
     * 品牌页面置顶
     */
    String BRAND_TOP = "BRAND_TOP";
    /**
     * 排行榜置顶
     */
    String RANK_TOP = "RANK_TOP";
    /**
     * 搜索订单号
     */
    String SEARCH_ORDER_KEY = "SEARCH_ORDER_KEY";
    /**
     * 列表布局改变
     */
    String SPAN_CHANGE = "SPAN_CHANGE";
    /**
     * 登录成功
     */
    String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    /**
     * 退出登录
     */
    String EXIT_LOGIN = "EXIT_LOGIN";

    /**
     * 成功领取金币
     */
    String GET_COINS_SUCCESS = "GET_COINS_SUCCESS";
}
