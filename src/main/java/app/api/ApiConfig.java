package app.api;

import com.zenraria.coins.constants.CoinsHttpConstants;

/**
 * Endpoint of the paged friends list (each invited friend and the coins they brought), which
 * app.remote.PageRequester posts its paging query to.
 */
public interface ApiConfig {
    String apiUrl = CoinsHttpConstants.FRIENDS_RECORD;
}
