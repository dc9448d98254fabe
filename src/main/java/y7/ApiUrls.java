package y7;

import app.config.AppConfig;

/**
 * Message endpoints of the new program. Paths follow the older
 * com.zenraria.user.constants.UserHttpConstants, under AppConfig.apiUrl as it is when this class
 * first loads.
 */
public class ApiUrls {
    /** 消息列表 */
    public static final String pageUrl = AppConfig.apiUrl + "/message/query";
    /** 设置已读信息 */
    public static final String statusUrl = AppConfig.apiUrl + "/message/status";
}
