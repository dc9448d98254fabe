/*
 * Holds a user's profile and counters as plain fields with direct getters and setters; no accessor
 * converts or validates. Numeric fields are primitives, so unset values read as 0 or false rather
 * than null, while the String fields may be null.
 */
package com.cyvera.store.bean;

public class UserInfoBean {
    private String code;
    /**
     * The coin counters are int, so values are limited to the int range and a missing value reads
     * as 0.
     */
    private int coinsBalance;
    private int coinsDay;
    private int coinsMonth;
    private int friends_num;
    /**
     * The field is named isSign, but its accessors are isSign() and setSign(). JavaBeans
     * introspection therefore sees a boolean property named sign, while tools that bind by field
     * name see isSign.
     */
    private boolean isSign;
    private int level;
    private int messageCount;
    private String name;
    private String photo;
    private String recommend_channel;
    /**
     * A primitive long, so an absent value reads as 0.
     */
    private long recommend_id1;
    /**
     * Unlike recommend_id1, this id is a String, so it can be null and is never checked as a
     * number.
     */
    private String relation_id;

    public String getCode() {
        return this.code;
    }

    public int getCoinsBalance() {
        return this.coinsBalance;
    }

    public int getCoinsDay() {
        return this.coinsDay;
    }

    public int getCoinsMonth() {
        return this.coinsMonth;
    }

    public int getFriends_num() {
        return this.friends_num;
    }

    public int getLevel() {
        return this.level;
    }

    public int getMessageCount() {
        return this.messageCount;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getRecommend_channel() {
        return this.recommend_channel;
    }

    public long getRecommend_id1() {
        return this.recommend_id1;
    }

    public String getRelation_id() {
        return this.relation_id;
    }

    public boolean isSign() {
        return this.isSign;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoinsBalance(int coinsBalance) {
        this.coinsBalance = coinsBalance;
    }

    public void setCoinsDay(int coinsDay) {
        this.coinsDay = coinsDay;
    }

    public void setCoinsMonth(int coinsMonth) {
        this.coinsMonth = coinsMonth;
    }

    public void setFriends_num(int friends_num) {
        this.friends_num = friends_num;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRecommend_channel(String recommend_channel) {
        this.recommend_channel = recommend_channel;
    }

    public void setRecommend_id1(long recommend_id1) {
        this.recommend_id1 = recommend_id1;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setSign(boolean isSign) {
        this.isSign = isSign;
    }
}
