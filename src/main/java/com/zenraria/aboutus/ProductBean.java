package com.zenraria.aboutus;

/**
 * 我们的产品: one entry of the product list (data.page[] of the product list request).
 */
public class ProductBean {
    private String name;
    private String descript;
    private String image;
    private String download_url;

    public String getName() {
        return name;
    }

    public String getDescript() {
        return descript;
    }

    public String getImage() {
        return image;
    }

    public String getDownload_url() {
        return download_url;
    }
}
