/*
 * Holds an item's coupon, link and commission data as sixteen String fields with plain getters and
 * setters. Only the coupon money getter substitutes a default; every other accessor passes its
 * value through untouched.
 */
package com.cyvera.store.bean;

import android.text.TextUtils;

public class CouponInfoBean {
    /**
     * Every field, including the times, counts, rates and URLs, is a String. Nothing in this class
     * parses or checks a value, so its format is whatever the setter received.
     */
    private String coupon_click_url;
    private String couponendtime;
    private String couponexplain;
    private String couponmoney;
    private String couponnum;
    private String couponreceive;
    private String couponstarttime;
    private String couponsurplus;
    private String item_url;
    private String max_commission_rate;
    private String taoword;
    private String ysyl_click_url;
    private String ysyl_tlj_face;
    private String ysyl_tlj_send_time;
    private String ysyl_tlj_use_end_time;
    private String ysyl_tlj_use_start_time;

    /**
     * Returns the stored value as is, possibly null. The same holds for every getter here except
     * getCouponmoney.
     */
    public String getCoupon_click_url() {
        return this.coupon_click_url;
    }

    public String getCouponendtime() {
        return this.couponendtime;
    }

    public String getCouponexplain() {
        return this.couponexplain;
    }

    /**
     * A null or empty amount reads as "0", so callers always get a non-empty string. Example:
     * after setCouponmoney("") this returns "0"; after setCouponmoney("5") it returns "5".
     */
    public String getCouponmoney() {
        return TextUtils.isEmpty(this.couponmoney) ? "0" : this.couponmoney;
    }

    public String getCouponnum() {
        return this.couponnum;
    }

    public String getCouponreceive() {
        return this.couponreceive;
    }

    public String getCouponstarttime() {
        return this.couponstarttime;
    }

    public String getCouponsurplus() {
        return this.couponsurplus;
    }

    public String getItem_url() {
        return this.item_url;
    }

    public String getMax_commission_rate() {
        return this.max_commission_rate;
    }

    public String getTaoword() {
        return this.taoword;
    }

    public String getYsyl_click_url() {
        return this.ysyl_click_url;
    }

    public String getYsyl_tlj_face() {
        return this.ysyl_tlj_face;
    }

    public String getYsyl_tlj_send_time() {
        return this.ysyl_tlj_send_time;
    }

    public String getYsyl_tlj_use_end_time() {
        return this.ysyl_tlj_use_end_time;
    }

    public String getYsyl_tlj_use_start_time() {
        return this.ysyl_tlj_use_start_time;
    }

    /**
     * Setters store the argument without trimming or validation.
     */
    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCouponendtime(String couponendtime) {
        this.couponendtime = couponendtime;
    }

    public void setCouponexplain(String couponexplain) {
        this.couponexplain = couponexplain;
    }

    /**
     * Stores the raw value, so the "0" default exists only on read; a bean given "" still holds ""
     * internally.
     */
    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public void setCouponnum(String couponnum) {
        this.couponnum = couponnum;
    }

    public void setCouponreceive(String couponreceive) {
        this.couponreceive = couponreceive;
    }

    public void setCouponstarttime(String couponstarttime) {
        this.couponstarttime = couponstarttime;
    }

    public void setCouponsurplus(String couponsurplus) {
        this.couponsurplus = couponsurplus;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setMax_commission_rate(String max_commission_rate) {
        this.max_commission_rate = max_commission_rate;
    }

    public void setTaoword(String taoword) {
        this.taoword = taoword;
    }

    public void setYsyl_click_url(String ysyl_click_url) {
        this.ysyl_click_url = ysyl_click_url;
    }

    public void setYsyl_tlj_face(String ysyl_tlj_face) {
        this.ysyl_tlj_face = ysyl_tlj_face;
    }

    public void setYsyl_tlj_send_time(String ysyl_tlj_send_time) {
        this.ysyl_tlj_send_time = ysyl_tlj_send_time;
    }

    public void setYsyl_tlj_use_end_time(String ysyl_tlj_use_end_time) {
        this.ysyl_tlj_use_end_time = ysyl_tlj_use_end_time;
    }

    public void setYsyl_tlj_use_start_time(String ysyl_tlj_use_start_time) {
        this.ysyl_tlj_use_start_time = ysyl_tlj_use_start_time;
    }
}
