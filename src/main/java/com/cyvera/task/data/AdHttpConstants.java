/*
 * Builds the coin record, user info, coin claim and item list endpoint URLs by appending fixed
 * paths to the shared API base URL.
 */
package com.cyvera.task.data;

import com.zenraria.common.constants.HttpConstants;

public interface AdHttpConstants {
    String COINS_RECORD_URL = HttpConstants.API_URL + "/coins/coinsRecord";
    String USER_INFO_URL = HttpConstants.API_URL + "/user/info";
    String GET_COINS_URL = HttpConstants.API_URL + "/coins/getCoins";
    String ITEMS_LIST_URL = HttpConstants.API_URL + "/hdk/itemlistV2";
}
