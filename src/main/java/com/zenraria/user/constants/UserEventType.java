package com.zenraria.user.constants;

/**
 * @ClassName: UserEventType
 */
public interface UserEventType {
    /**
     * 退出登录
     */
    String EXIT_LOGIN = "EXIT_LOGIN";

}
