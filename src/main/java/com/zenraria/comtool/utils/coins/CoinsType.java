package com.zenraria.comtool.utils.coins;

/**
 * Numeric reward kinds in two ranges, 1–9 and 101–105. Keep each value unique and unchanged;
 * SIGN_VIDEO2 is deprecated but still holds 9.
 */
public interface CoinsType {
    /**
     * 注册 1
     */
    int REGISTER = 1;


    /**
     * 签到  2
     */
    int SIGN = 2;

    /**
     * 优惠券  3
     */
    int COUPON = 3;

    /**
     * 发起推荐 4
     */
    int RECOMMEND = 4;

    /**
     * 推荐注册 5
     */
    int RECOMMEND_REGISTER = 5;

    /**
     * 发放任务奖励 6
     */
    int REWARD = 6;

    /**
     * 提现中奖 7
     */
    int WITHDRAW = 7;

    /**
     * 商品详情 2倍金币 8
     */
    int GOOD_DETAIL = 8;

    /**
     * 签到翻倍 2倍金币 9
     */
    @Deprecated
    int SIGN_VIDEO2 = 9;


    /**
     * 冷启动时, 和观看视频
     */
    int LAUNCHER = 101;

    /**
     * 原生签到
     */
    int SIGN_NATIVE = 102;
    /**
     * 观看视频签到
     */
    int SIGN_VIDEO = 103;

    /**
     * 观看视频
     */
    int NOTE = 104;


    /**
     * 观看视频两倍体验值
     */
    int DOUBLE2 = 105;
}
