/*
 * Builds the message query, message status and user update endpoint URLs by appending paths to
 * HttpConstants.API_URL.
 */
package com.zenraria.user.constants;

import com.zenraria.common.constants.HttpConstants;

public interface UserHttpConstants {
    // 消息
    String MESSAGE_URL = HttpConstants.API_URL + "/message/query";
    // 设置已读信息
    String MESSAGE_STATUS_URL = HttpConstants.API_URL + "/message/status";
    // 用户资料编辑
    String USER_UPDATE_URL = HttpConstants.API_URL + "/user/update";


}
