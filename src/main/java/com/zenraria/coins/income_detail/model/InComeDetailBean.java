package com.zenraria.coins.income_detail.model;

/**
 * One withdrawal of /coins/withdrawRecord: the yuan asked for, the rate k it was priced at, when,
 * and the transfer's order id (empty while the transfer is pending).
 */
public class InComeDetailBean {
    private String order_id;
    private int amount;
    private double k;
    private String time;

    public String getOrder_id() {
        return order_id;
    }

    public int getAmount() {
        return amount;
    }

    public double getK() {
        return k;
    }

    public String getTime() {
        return time;
    }
}
