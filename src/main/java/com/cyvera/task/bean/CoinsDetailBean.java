package com.cyvera.task.bean;

/**
 * One coin record of /coins/coinsRecord as the task page shows it: what it was for and how many
 * coins it brought.
 */
public class CoinsDetailBean {
    private String name;
    private int coins;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
