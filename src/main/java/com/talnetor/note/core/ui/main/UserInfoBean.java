/*
 * Holds one user's profile as a mutable bean. UserFragment builds it from the user-info reply
 * through JsonUtils.fromJson, stores it with UserCache, and reads it to draw the name, portrait,
 * invite code, coins, friends and message count. Every accessor reads or writes one field
 * unchanged except getPhoto, which substitutes a default image address for an empty photo and
 * rewrites the host part of a stored one.
 */
package com.talnetor.note.core.ui.main;

import android.text.TextUtils;

public class UserInfoBean {
    private String channel;
    private String code;
    /**
     * coinsBalance and coins_balance are two separate fields, each with its own getter and setter;
     * UserFragment's coin label reads getCoinsBalance.
     */
    private int coinsBalance;
    private int coinsDay;
    private int coinsMonth;
    private int coins_balance;
    /**
     * Read and written through getFriendsNum and setFriendsNum.
     */
    private int friends_num;
    /**
     * Stored as an int. Its getter keeps the name isSetPassword and returns the int, while the
     * setter is setSetPassword.
     */
    private int isSetPassword;
    private boolean isSign;
    private int level;
    private int messageCount;
    private String name;
    private String photo;
    private String recommend_channel;
    private long recommend_id1;
    private long recommend_id2;
    private long relation_id;
    private int vipStatus;

    public String getChannel() {
        return this.channel;
    }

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

    public int getCoins_balance() {
        return this.coins_balance;
    }

    public int getFriendsNum() {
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
        // TextUtils.isEmpty is true for both null and an empty string, so either one gives the
        // fixed default portrait address.
        if (TextUtils.isEmpty(this.photo)) {
            return "https://cdn.example/image/common/ic_user_portrait.png";
        }
        // String.replace swaps every occurrence of the host text for the image path prefix; an
        // address without that text comes back unchanged.
        return this.photo.replace("files.example", "cdn.example/image");
    }

    public String getRecommend_channel() {
        return this.recommend_channel;
    }

    public long getRecommend_id1() {
        return this.recommend_id1;
    }

    public long getRecommend_id2() {
        return this.recommend_id2;
    }

    public long getRelation_id() {
        return this.relation_id;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public int isSetPassword() {
        return this.isSetPassword;
    }

    public boolean isSign() {
        return this.isSign;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public void setCoins_balance(int coins_balance) {
        this.coins_balance = coins_balance;
    }

    public void setFriendsNum(int friends_num) {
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

    public void setRecommend_id2(long recommend_id2) {
        this.recommend_id2 = recommend_id2;
    }

    public void setRelation_id(long relation_id) {
        this.relation_id = relation_id;
    }

    public void setSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public void setSign(boolean isSign) {
        this.isSign = isSign;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
