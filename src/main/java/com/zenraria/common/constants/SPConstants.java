/*
 * Key strings kept as constants so every caller uses the same spelling; all five values differ.
 */
package com.zenraria.common.constants;

public interface SPConstants {
    public static final String USER_ID = "comm_a2";
    public static final String USER_OLD_ID = "comm_a";
    public static final String REFERENCE = "comm_b";
    public static final String R_ID = "comm_c";
    public static final String CODE = "comm_d";
}
