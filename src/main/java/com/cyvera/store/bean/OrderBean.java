/*
 * Holds one order record as flat fields with getters and setters; only getItempic alters a value
 * on read. Amounts and several codes are boxed types that can be null, while id is a primitive
 * that defaults to 0.
 */
package com.cyvera.store.bean;

import android.text.TextUtils;

public class OrderBean {
    /**
     * Start and end times are kept as raw strings; no parsing or format check happens here.
     */
    private String end_time;
    /**
     * fee and pay_price are Double, so an unset value is null, and unboxing it, as in fee + 1,
     * throws NullPointerException.
     */
    private Double fee;
    /**
     * A primitive long, so an order whose id was never set reads as 0 rather than null.
     */
    private long id;
    private String itemid;
    private String itempic;
    private String itemtitle;
    private Double pay_price;
    private String shopname;
    private String start_time;
    /**
     * status and storetype are Integer. Use equals or check for null first, because == against an
     * int unboxes and throws on null.
     */
    private Integer status;
    private Integer storetype;
    private String trade_id;
    private String trade_parent_id;
    /**
     * Long, so it can be null and needs the same care when unboxed.
     */
    private Long user_id;

    public String getEnd_time() {
        return this.end_time;
    }

    public Double getFee() {
        return this.fee;
    }

    public long getId() {
        return this.id;
    }

    public String getItemid() {
        return this.itemid;
    }

    /**
     * Returns "" for a null or empty picture, so callers can use the result without a null check;
     * the stored field itself is left unchanged.
     */
    public String getItempic() {
        return TextUtils.isEmpty(this.itempic) ? "" : this.itempic;
    }

    public String getItemtitle() {
        return this.itemtitle;
    }

    public Double getPay_price() {
        return this.pay_price;
    }

    public String getShopname() {
        return this.shopname;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getStoretype() {
        return this.storetype;
    }

    public String getTrade_id() {
        return this.trade_id;
    }

    public String getTrade_parent_id() {
        return this.trade_parent_id;
    }

    public Long getUser_id() {
        return this.user_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public void setPay_price(Double pay_price) {
        this.pay_price = pay_price;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoretype(Integer storetype) {
        this.storetype = storetype;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public void setTrade_parent_id(String trade_parent_id) {
        this.trade_parent_id = trade_parent_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
