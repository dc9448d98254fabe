/*
 * Endpoint URLs for friends, alipay info read and edit, recommendation code, coins record,
 * withdrawal records, withdrawal and coin balance, each made by appending a path to
 * HttpConstants.API_URL.
 */
package com.zenraria.coins.constants;

import com.zenraria.common.constants.HttpConstants;

public interface CoinsHttpConstants {

    //我的好友
    String FRIENDS_URL = HttpConstants.API_URL + "/user/friends";
    /**
     * Built the same way as its neighbours, though its name lacks the _URL suffix.
     */
    String FRIENDS_RECORD = HttpConstants.API_URL + "/user/friendsRecord";

    //获取我的支付宝信息
    String ALIPAY_INFO_URL = HttpConstants.API_URL + "/user/alipayInfo";
    //保存我的支付宝信息
    String EDIT_ALIPAY_URL = HttpConstants.API_URL + "/user/alipay";
    //绑定推荐码
    String RECOMMEND_URL = HttpConstants.API_URL + "/user/recomend";

    //获取积分记录
    String COINS_RECORD_URL = HttpConstants.API_URL + "/coins/coinsRecord";
    //提现记录
    String WITHDRAW_RECORD_URL = HttpConstants.API_URL + "/coins/withdrawRecord";
    //提现
    String WITHDRAW = HttpConstants.API_URL + "/coins/withdraw";

    //获取积分数量
    String MY_COINS = HttpConstants.API_URL + "/coins/myCoins";
}
