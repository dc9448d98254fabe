package com.zenraria.coins.glod_detail.model;

/**
 * One coin record of /coins/coinsRecord: what it was for, the coins it added (negative for a
 * withdrawal), when, and the balance after it.
 */
public class GlodDetailBean {
    private String name;
    private int coins;
    private String time;
    private int total;

    public String getName() {
        return name;
    }

    public int getCoins() {
        return coins;
    }

    public String getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }
}
