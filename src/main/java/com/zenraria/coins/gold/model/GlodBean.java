package com.zenraria.coins.gold.model;

/**
 * The user's coins from /coins/myCoins: the balance, what it is worth in yuan at the rate k (yuan
 * per 10000 coins), and how much of it came from tasks, from shopping commissions and from
 * elsewhere (invites and the like).
 */
public class GlodBean {
    private int coins;
    private double money;
    private double k;
    private int coins_reward;
    private int coins_fee;
    private int coins_other;

    public int getCoins() {
        return coins;
    }

    public double getMoney() {
        return money;
    }

    public double getK() {
        return k;
    }

    public int getCoins_reward() {
        return coins_reward;
    }

    public int getCoins_fee() {
        return coins_fee;
    }

    public int getCoins_other() {
        return coins_other;
    }
}
