package urls;

import app.config.AppConfig;

/**
 * Common-tool endpoints of the new program. Paths follow the older
 * com.zenraria.comtool.constants.ComtoolHttpConstants, under AppConfig.apiUrl as it is when this
 * class first loads.
 */
public class ApiPaths {
    /** 产品信息 (更新检查) */
    public static final String PRODUCT_INFO = AppConfig.apiUrl + "/company/productDetail";
    /** 获取金币 */
    public static final String GET_COINS = AppConfig.apiUrl + "/coins/getCoins";
    /** 主题/banner 列表 */
    public static final String THEME_LIST = AppConfig.apiUrl + "/store/banner";
}
