package config;

import app.config.AppConfig;

/**
 * About-us endpoints of the new program. Paths follow the older
 * com.zenraria.aboutus.constants.UsHttpConstants, under AppConfig.apiUrl as it is when this class
 * first loads.
 */
public class ApiUrls {
    /** 我们的产品 */
    public static final String PRODUCTS = AppConfig.apiUrl + "/company/productList";
    /** 意见反馈 */
    public static final String SUGGESTION = AppConfig.apiUrl + "/company/suggess";
}
