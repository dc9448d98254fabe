/*
 * Shared HTTP settings and result codes; the API base address is read from Config.
 */
package com.zenraria.common.constants;

import com.zenraria.common.base.Config;

public interface HttpConstants {

    public final static String API_URL = Config.API_URL;
    public final static String KEY = "YOUR_API_KEY";
    public final static  String KEY_ = "YOUR_API_KEY_SECONDARY";

    public static final int SUCCESS = 200;

    public static final int CODE_SUCCESS = SUCCESS;
    /**
     * Each failure code is an offset from 200. 200 - 1200 gives -1000, and the next three give
     * -2000, -3000 and -4000, so every failure code is distinct and negative.
     */
    public static final int CODE_FAILURE = CODE_SUCCESS - 1200;
    public static final int CODE_BAD_NET = CODE_SUCCESS - 2200;
    public static final int CODE_FILE_NO_FOUND = CODE_SUCCESS - 3200;
    public static final int CODE_BAD_PARAMS = CODE_SUCCESS - 4200;

}
