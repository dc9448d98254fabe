/*
 * Holds the event type key FRIENDS_HEADER, whose value equals its own name.
 */
package com.zenraria.coins.constants;

public interface CoinsEventType {

    String FRIENDS_HEADER = "FRIENDS_HEADER";
}
