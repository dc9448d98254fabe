/*
 * Plain holder for the share data parsed from the server's JSON, which FriendsActivity reads
 * through the getters.
 */
package com.zenraria.coins.friends.model;

public class FriendBean {
    /**
     * Holds several image URLs in one string; FriendsActivity splits it on commas to build one
     * pager page per URL.
     */
    private String share_images;
    private String code;
    private String share_url;

    public String getCode() {
        return this.code;
    }

    public String getShare_images() {
        return this.share_images;
    }

    public String getShare_url() {
        return this.share_url;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setShare_images(String str) {
        this.share_images = str;
    }

    public void setShare_url(String str) {
        this.share_url = str;
    }
}
