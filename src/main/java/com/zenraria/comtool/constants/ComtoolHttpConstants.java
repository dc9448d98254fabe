/*
 * Holds endpoint URLs, each built on the shared API base, plus one splash image address. Every
 * value is computed once, when the interface is first initialized.
 */
package com.zenraria.comtool.constants;

import com.zenraria.common.constants.HttpConstants;
import res.ColorUtils;

public interface ComtoolHttpConstants {
    String THEME_URL = HttpConstants.API_URL + "/store/banner";
    String GET_COINS_URL = HttpConstants.API_URL + "/coins/getCoins";
    String US_PRODUCT_DETAIL_URL = HttpConstants.API_URL + "/company/productDetail";

    /**
     * Reads the "product" metadata integer during class initialization, so this path segment stays
     * fixed for the life of the process.
     */
    String S0_RES = "https://oss.example/" + ColorUtils.getMetaInt("product") + "/splash/s0.png";
    String CONFIG_URL = HttpConstants.API_URL + "/manage/config";

    /**
     * 发送事件
     */
    String SEND_EVENT = HttpConstants.API_URL + "/manage/sendEvent";

}
