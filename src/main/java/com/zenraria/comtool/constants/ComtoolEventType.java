/*
 * Defines string keys for app events; the only key so far marks a successful coin grant.
 */
package com.zenraria.comtool.constants;

public interface ComtoolEventType {
    /**
     * 成功获取到金币
     */
    String GET_COINS_SUCCESS = "GET_COINS_SUCCESS";
}
