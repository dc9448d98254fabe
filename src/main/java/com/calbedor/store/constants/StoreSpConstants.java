/*
 * Holds two key strings, named for a saved clipboard title and a login name.
 */
package com.calbedor.store.constants;

public interface StoreSpConstants {

    String CLIPBOARD_TITLE = "store_sp_a";
    String LOGIN_NAME = "store_sp_b";

}
