/*
 * Endpoint URLs for the product list, suggestions, help list and help detail, each made by
 * appending a path to HttpConstants.API_URL.
 */
package com.zenraria.aboutus.constants;

import com.zenraria.common.constants.HttpConstants;

public interface UsHttpConstants {
    String US_PRODUCT_URL = HttpConstants.API_URL + "/company/productList";
    String US_SUGGESS_URL = HttpConstants.API_URL + "/company/suggess";

    //帮助
    String HELP_LIST_URL = HttpConstants.API_URL + "/company/helpList";
    String HELP_DETAIL_URL = HttpConstants.API_URL + "/company/helpDetail";
}
