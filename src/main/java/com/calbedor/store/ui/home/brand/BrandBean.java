/*
 * Serializable data holder for one brand: names, introduction, logo address, int presale time
 * fields and a list of ItemBean products whose fields are all strings. Because both classes are
 * Serializable, a whole brand with its items can be written into a Bundle or Intent. BrandAdapter
 * reads the name, introduction, logo and item list, and Brand2Adapter reads each item's short
 * title, end price and picture. Every getter returns its field unchanged, except getCouponmoney,
 * which turns a null or empty value into "0".
 */
package com.calbedor.store.ui.home.brand;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Function : brand
 */

public class BrandBean implements Serializable {

    /**
     * The presale times are held as int, so any value above 2147483647 cannot be stored here; a
     * field that was never set reads 0.
     */
    private int presale_end_time;
    private int presale_tail_end_time;
    private String fq_brand_name;
    /**
     * BrandAdapter shows this name as the row title.
     */
    private String tb_brand_name;
    private String brandcat;
    private String presale_discount_fee_text;
    /**
     * BrandAdapter shows this text as the row description under the name.
     */
    private String introduce;
    private int presale_start_time;
    private String id;
    /**
     * BrandAdapter loads this address through ImageOptions with radus 30 into the row's logo view.
     */
    private String brand_logo;
    private int presale_tail_start_time;
    /**
     * Stays null until setItem is called; BrandAdapter passes whatever it holds straight to the
     * nested grid's setList.
     */
    private List<ItemBean> item;

    /**
     * Like the other presale accessors, this passes the int through with no range or order check
     * between start and end values.
     */
    public int getPresale_end_time() {
        return presale_end_time;
    }

    public void setPresale_end_time(int presale_end_time) {
        this.presale_end_time = presale_end_time;
    }

    public int getPresale_tail_end_time() {
        return presale_tail_end_time;
    }

    public void setPresale_tail_end_time(int presale_tail_end_time) {
        this.presale_tail_end_time = presale_tail_end_time;
    }

    public String getFq_brand_name() {
        return fq_brand_name;
    }

    public void setFq_brand_name(String fq_brand_name) {
        this.fq_brand_name = fq_brand_name;
    }

    public String getTb_brand_name() {
        return tb_brand_name;
    }

    public void setTb_brand_name(String tb_brand_name) {
        this.tb_brand_name = tb_brand_name;
    }

    public String getBrandcat() {
        return brandcat;
    }

    public void setBrandcat(String brandcat) {
        this.brandcat = brandcat;
    }

    public String getPresale_discount_fee_text() {
        return presale_discount_fee_text;
    }

    public void setPresale_discount_fee_text(String presale_discount_fee_text) {
        this.presale_discount_fee_text = presale_discount_fee_text;
    }

    /**
     * Returns null if the value was never set; the row then shows no description text.
     */
    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getPresale_start_time() {
        return presale_start_time;
    }

    public void setPresale_start_time(int presale_start_time) {
        this.presale_start_time = presale_start_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public int getPresale_tail_start_time() {
        return presale_tail_start_time;
    }

    public void setPresale_tail_start_time(int presale_tail_start_time) {
        this.presale_tail_start_time = presale_tail_start_time;
    }

    /**
     * Returns the list itself, not a copy, so changes made by the caller show up in this bean and
     * in any adapter holding it.
     */
    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * Keeps the given list reference as is; a later change to that list from outside also changes
     * this bean.
     */
    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * The nested class implements Serializable as well, which serializing a BrandBean together
     * with its item list requires.
     */
    public static class ItemBean implements Serializable {

        /**
         * All ItemBean fields, prices, sales and times included, are Strings, so any arithmetic or
         * comparison needs the caller to parse them first.
         */
        private String couponurl;
        private String shoptype;
        private String couponmoney;
        private String couponendtime;
        private String userid;
        /**
         * BrandAdapter passes this id to StoreUtils.startGoodsDetail when the item's cell is
         * tapped.
         */
        private String itemid;
        private String itemdesc;
        private String sellernick;
        private String activity_type;
        private String itemprice;
        private String tkrates;
        private String itemtitle;
        private String son_category;
        private String itemsale;
        /**
         * Brand2Adapter shows this as the cell name.
         */
        private String itemshorttitle;
        private String end_time;
        private String itemsale2;
        private String brand_name;
        private String general_index;
        private String couponexplain;
        private String todaysale;
        private String start_time;
        /**
         * Like couponendtime, this is returned exactly as stored, with no fallback, so it can be
         * null.
         */
        private String couponstarttime;
        private String tkmoney;
        /**
         * Brand2Adapter loads this address into the cell's image view.
         */
        private String itempic;
        private String shopname;
        private String itempic_copy;
        private String shopid;
        private String tktype;

        /**
         * Brand2Adapter puts this value after the "券后 " prefix in the price text.
         */
        private String itemendprice;//券后价

        /**
         * Plain getter with no fallback, unlike getCouponmoney; Brand2Adapter formats whatever it
         * returns, null included.
         */
        public String getItemendprice() {
            return itemendprice;
        }

        public void setItemendprice(String itemendprice) {
            this.itemendprice = itemendprice;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public void setCouponurl(String couponurl) {
            this.couponurl = couponurl;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        /**
         * TextUtils.isEmpty covers both null and "", so callers always get a non-null string:
         * after setCouponmoney("") this returns "0", and after setCouponmoney("5") it returns "5".
         * The field itself keeps the empty value.
         */
        public String getCouponmoney() {
            return TextUtils.isEmpty(couponmoney) ? "0" : couponmoney;
        }

        /**
         * Stores the raw value; an empty or null value is kept and only mapped to "0" when read.
         */
        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getCouponendtime() {
            return couponendtime;
        }

        public void setCouponendtime(String couponendtime) {
            this.couponendtime = couponendtime;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getItemdesc() {
            return itemdesc;
        }

        public void setItemdesc(String itemdesc) {
            this.itemdesc = itemdesc;
        }

        public String getSellernick() {
            return sellernick;
        }

        public void setSellernick(String sellernick) {
            this.sellernick = sellernick;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getItemprice() {
            return itemprice;
        }

        public void setItemprice(String itemprice) {
            this.itemprice = itemprice;
        }

        public String getTkrates() {
            return tkrates;
        }

        public void setTkrates(String tkrates) {
            this.tkrates = tkrates;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public void setItemtitle(String itemtitle) {
            this.itemtitle = itemtitle;
        }

        public String getSon_category() {
            return son_category;
        }

        public void setSon_category(String son_category) {
            this.son_category = son_category;
        }

        /**
         * Sales counts stay strings here; itemsale, itemsale2 and todaysale are each returned as
         * stored.
         */
        public String getItemsale() {
            return itemsale;
        }

        public void setItemsale(String itemsale) {
            this.itemsale = itemsale;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public void setItemshorttitle(String itemshorttitle) {
            this.itemshorttitle = itemshorttitle;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getItemsale2() {
            return itemsale2;
        }

        public void setItemsale2(String itemsale2) {
            this.itemsale2 = itemsale2;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getGeneral_index() {
            return general_index;
        }

        public void setGeneral_index(String general_index) {
            this.general_index = general_index;
        }

        public String getCouponexplain() {
            return couponexplain;
        }

        public void setCouponexplain(String couponexplain) {
            this.couponexplain = couponexplain;
        }

        public String getTodaysale() {
            return todaysale;
        }

        public void setTodaysale(String todaysale) {
            this.todaysale = todaysale;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getCouponstarttime() {
            return couponstarttime;
        }

        public void setCouponstarttime(String couponstarttime) {
            this.couponstarttime = couponstarttime;
        }

        public String getTkmoney() {
            return tkmoney;
        }

        public void setTkmoney(String tkmoney) {
            this.tkmoney = tkmoney;
        }

        public String getItempic() {
            return itempic;
        }

        public void setItempic(String itempic) {
            this.itempic = itempic;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getItempic_copy() {
            return itempic_copy;
        }

        public void setItempic_copy(String itempic_copy) {
            this.itempic_copy = itempic_copy;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        /**
         * Like every ItemBean getter except getCouponmoney, this returns the stored value, or null
         * if it was never set.
         */
        public String getTktype() {
            return tktype;
        }

        public void setTktype(String tktype) {
            this.tktype = tktype;
        }
    }
}
