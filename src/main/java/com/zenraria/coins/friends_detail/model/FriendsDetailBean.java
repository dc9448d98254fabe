package com.zenraria.coins.friends_detail.model;

/**
 * One invited friend of /user/friendsRecord: the friend's name, the coins they have brought the
 * user in total, and when they joined.
 */
public class FriendsDetailBean {
    private String name;
    private int total_coins;
    private String time;

    public String getName() {
        return name;
    }

    public int getTotal_coins() {
        return total_coins;
    }

    public String getTime() {
        return time;
    }
}
