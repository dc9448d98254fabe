package com.zenraria.comtool.utils.update;

/**
 * The latest release of this app as the product info request returns it. market is the JSON text
 * of an array of {packageName, isShow}.
 */
public class ProductBean {
    private String version;
    private String update_content;
    private String update_url;
    private String market;

    public String getVersion() {
        return version;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getMarket() {
        return market;
    }
}
