/*
 * Declares string constants naming ad events, where each value equals its own constant name.
 */
package com.cyvera.task.data;

public interface AdEventType {
    /**
     * 领取金币成功
     */
    String GET_COINS_SUCCESS = "GET_COINS_SUCCESS";

}
