/*
 * Holds one item's detail record as a mutable, serializable bean with a getter and setter per
 * field and no static or shared state. Most getters hand back the stored field as is, but
 * getCouponmoney, getItemsale2 and getItemshorttitle substitute a default or a derived value, so
 * reading through a getter can differ from what the setter stored. Setters do no checking.
 */
package com.cyvera.store.bean.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GoodDetailBean implements Serializable {
    private int cid;
    private String couponmoney;
    private String couponurl;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes made through either list are visible to the other.
     */
    private List<String> images;
    private String itemdesc;
    private double itemendprice;
    private String itemid;
    private double itemprice;
    private int itemsale;
    private String itemsale2;
    private String itemshorttitle;
    private String itemtitle;
    private String shopicon;
    private long shopid;
    private String shopname;
    private String shoptype;
    private String taobaoDescUrl;
    private double tkrates;
    private long videoid;

    public int getCid() {
        return cid;
    }

    public String getCouponmoney() {
        // TextUtils.isEmpty is true for both null and "", so either becomes the string "0". Any
        // other text, including blanks or a non-number, is returned unchanged.
        return TextUtils.isEmpty(couponmoney) ? "0":couponmoney;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public List<String> getImages() {
        return images;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public double getItemendprice() {
        return itemendprice;
    }

    public String getItemid() {
        return itemid;
    }

    public double getItemprice() {
        return itemprice;
    }

    public int getItemsale() {
        return itemsale;
    }

    // Falls back to itemsale / 12 when unset; values below 100 are raised by 50.
    public String getItemsale2() {
        // Accumulates the result from 0. Both branches below add to it, and the +50 step is shared
        // by the fallback path and by small stored values.
        int itemsale2_10_time = 0;
        if(TextUtils.isEmpty(itemsale2)){
            // Integer division truncates. For example, itemsale 1199 gives 99 here and "149" after
            // the +50, and itemsale 0 gives "50". A negative itemsale truncates toward zero.
            itemsale2_10_time += itemsale / 12;
        }else{
            // parseInt throws NumberFormatException for text such as "1.5" or " 80", so a
            // non-empty itemsale2 must be a plain integer string or this getter fails.
            itemsale2_10_time += Integer.parseInt(itemsale2);
            if(itemsale2_10_time >= 100){
                // Returns the stored string, not the parsed number, so "0150" comes back as "0150"
                // rather than "150".
                return itemsale2;
            }
        }
        // Stored "80" reaches here as 80 and yields "130". The itemsale fallback also passes
        // through, even when it is 100 or more, so itemsale 2400 yields "250".
        itemsale2_10_time += 50;
        return String.valueOf(itemsale2_10_time);
    }

    public String getItemshorttitle() {
        // The fallback is the raw itemtitle, so the result is still null when both titles are
        // unset.
        return TextUtils.isEmpty(itemshorttitle) ? itemtitle : itemshorttitle;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getShopicon() {
        return shopicon;
    }

    public long getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getTaobaoDescUrl() {
        return taobaoDescUrl;
    }

    public double getTkrates() {
        return tkrates;
    }

    public long getVideoid() {
        return videoid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    public void setItemendprice(double itemendprice) {
        this.itemendprice = itemendprice;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemprice(double itemprice) {
        this.itemprice = itemprice;
    }

    public void setItemsale(int itemsale) {
        this.itemsale = itemsale;
    }

    public void setItemsale2(String itemsale2) {
        this.itemsale2 = itemsale2;
    }

    public void setItemshorttitle(String itemshorttitle) {
        this.itemshorttitle = itemshorttitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public void setShopicon(String shopicon) {
        this.shopicon = shopicon;
    }

    public void setShopid(long shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public void setTaobaoDescUrl(String taobaoDescUrl) {
        this.taobaoDescUrl = taobaoDescUrl;
    }

    public void setTkrates(double tkrates) {
        this.tkrates = tkrates;
    }

    public void setVideoid(long videoid) {
        this.videoid = videoid;
    }

}
