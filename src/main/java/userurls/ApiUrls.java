package userurls;

import app.config.AppConfig;

/**
 * User-info endpoints of the new program. Paths follow the older
 * com.zenraria.user.constants.UserHttpConstants, under AppConfig.apiUrl as it is when this class
 * first loads.
 */
public class ApiUrls {
    /** 用户资料编辑 (name/value: name, password, status) */
    public static final String UPDATE_USER_INFO = AppConfig.apiUrl + "/user/update";
}
