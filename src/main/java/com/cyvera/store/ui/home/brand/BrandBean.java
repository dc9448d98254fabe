/*
 * Holds one brand record and its goods as plain Serializable data. BrandChildFragment parses pages
 * of these records and caches the first page under a per-category key, then restores it as a
 * BrandBean array on the next start. It also passes a single record to SingleBrandActivity as an
 * Intent extra. BrandAdapter and BrandHeadAdapter read the name, logo, introduction and goods list
 * for display, and nested ItemBean records describe each goods entry. Values are stored and
 * returned without checks, and ItemBean.getCouponmoney is the only accessor that substitutes a
 * default.
 */
package com.cyvera.store.ui.home.brand;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because a whole instance, goods list included, is put into an Intent extra. No
 * serialVersionUID is declared, so adding, removing or renaming a field changes the default one.
 */
public class BrandBean implements Serializable {
    /**
     * Kept as text, unlike the four presale values below, which are stored as int.
     */
    private String presale_discount_fee_text;

    private String fq_brand_name;

    /**
     * One of four presale fields typed int, so any value held must fit between -2147483648 and
     * 2147483647.
     */
    private int presale_tail_end_time;
    /**
     * 介绍
     */
    private String introduce;

    private String id;

    /**
     * Passed as the image URL to the logo ImageRequest in both BrandAdapter and BrandHeadAdapter.
     */
    private String brand_logo;

    private int presale_start_time;

    private int presale_tail_start_time;

    /**
     * Shown as the brand's name in both BrandAdapter and BrandHeadAdapter rows.
     */
    private String tb_brand_name;

    private String brandcat;

    /**
     * Last of the int presale fields, and like the others it reads 0 on an instance where it was
     * never assigned.
     */
    private int presale_end_time;
    /**
     * 商品信息
     */
    private List<ItemBean> item;

    /**
     * Accessors in both classes return and assign the field directly, with no copying, trimming or
     * null checks.
     */
    public String getPresale_discount_fee_text() {
        return presale_discount_fee_text;
    }

    public void setPresale_discount_fee_text(String presale_discount_fee_text) {
        this.presale_discount_fee_text = presale_discount_fee_text;
    }

    public String getFq_brand_name() {
        return fq_brand_name;
    }

    public void setFq_brand_name(String fq_brand_name) {
        this.fq_brand_name = fq_brand_name;
    }

    public int getPresale_tail_end_time() {
        return presale_tail_end_time;
    }

    public void setPresale_tail_end_time(int presale_tail_end_time) {
        this.presale_tail_end_time = presale_tail_end_time;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public int getPresale_start_time() {
        return presale_start_time;
    }

    public void setPresale_start_time(int presale_start_time) {
        this.presale_start_time = presale_start_time;
    }

    public int getPresale_tail_start_time() {
        return presale_tail_start_time;
    }

    public void setPresale_tail_start_time(int presale_tail_start_time) {
        this.presale_tail_start_time = presale_tail_start_time;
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

    public int getPresale_end_time() {
        return presale_end_time;
    }

    public void setPresale_end_time(int presale_end_time) {
        this.presale_end_time = presale_end_time;
    }

    /**
     * Returns the stored list reference, which BrandAdapter hands to its nested goods grid on each
     * bind; it is null on an instance where it was never set.
     */
    public List<ItemBean> getItem() {
        return item;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getItem.
     */
    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Static, so instances hold no reference to an enclosing BrandBean. Serializable because it
     * travels inside BrandBean's list whenever the outer object is serialized.
     */
    public static class ItemBean implements Serializable {
        /**
         * Every goods value is kept as a String, so numeric comparison needs parsing first;
         * compared as strings, "100" sorts before "99".
         */
        private String shopname;
        private String couponexplain;
        private String start_time;
        private String couponurl;
        private String brand_name;
        private String itemsale;
        private String itemsale2;
        private String tkmoney;
        private String end_time;
        private String tkrates;
        private String itempic_copy;
        /**
         * Used by Brand2Adapter as the image address for the goods cell.
         */
        private String itempic;
        /**
         * Passed to AppRouter.openGoodDetail when a goods cell in BrandAdapter's nested grid is
         * tapped.
         */
        private String itemid;
        /**
         * Shown as the cell title in Brand2Adapter.
         */
        private String itemshorttitle;
        private String couponstarttime;
        /**
         * Shown by Brand2Adapter after the 券后 prefix, with no number formatting applied.
         */
        private String itemendprice;
        private String shopid;
        private String itemprice;
        private String couponendtime;
        private String general_index;
        private String sellernick;
        private String activity_type;
        private String itemdesc;
        private String shoptype;
        private String couponmoney;
        private String tktype;
        private String son_category;
        private String itemtitle;
        private String userid;
        private String todaysale;


        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getCouponexplain() {
            return couponexplain;
        }

        public void setCouponexplain(String couponexplain) {
            this.couponexplain = couponexplain;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getCouponurl() {
            return couponurl;
        }

        public void setCouponurl(String couponurl) {
            this.couponurl = couponurl;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getItemsale() {
            return itemsale;
        }

        public void setItemsale(String itemsale) {
            this.itemsale = itemsale;
        }

        public String getItemsale2() {
            return itemsale2;
        }

        public void setItemsale2(String itemsale2) {
            this.itemsale2 = itemsale2;
        }

        public String getTkmoney() {
            return tkmoney;
        }

        public void setTkmoney(String tkmoney) {
            this.tkmoney = tkmoney;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getTkrates() {
            return tkrates;
        }

        public void setTkrates(String tkrates) {
            this.tkrates = tkrates;
        }

        public String getItempic_copy() {
            return itempic_copy;
        }

        public void setItempic_copy(String itempic_copy) {
            this.itempic_copy = itempic_copy;
        }

        public String getItempic() {
            return itempic;
        }

        public void setItempic(String itempic) {
            this.itempic = itempic;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public void setItemshorttitle(String itemshorttitle) {
            this.itemshorttitle = itemshorttitle;
        }

        public String getCouponstarttime() {
            return couponstarttime;
        }

        public void setCouponstarttime(String couponstarttime) {
            this.couponstarttime = couponstarttime;
        }

        public String getItemendprice() {
            return itemendprice;
        }

        public void setItemendprice(String itemendprice) {
            this.itemendprice = itemendprice;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getItemprice() {
            return itemprice;
        }

        public void setItemprice(String itemprice) {
            this.itemprice = itemprice;
        }

        public String getCouponendtime() {
            return couponendtime;
        }

        public void setCouponendtime(String couponendtime) {
            this.couponendtime = couponendtime;
        }

        public String getGeneral_index() {
            return general_index;
        }

        public void setGeneral_index(String general_index) {
            this.general_index = general_index;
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

        public String getItemdesc() {
            return itemdesc;
        }

        public void setItemdesc(String itemdesc) {
            this.itemdesc = itemdesc;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public String getCouponmoney() {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both read as
            // "0", while a single space is not empty and comes back unchanged.
            if (TextUtils.isEmpty(couponmoney))
                return "0";
            return couponmoney;
        }

        /**
         * The setter keeps null or empty values as given, and the "0" default is applied only when
         * reading.
         */
        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getTktype() {
            return tktype;
        }

        public void setTktype(String tktype) {
            this.tktype = tktype;
        }

        public String getSon_category() {
            return son_category;
        }

        public void setSon_category(String son_category) {
            this.son_category = son_category;
        }

        public String getItemtitle() {
            return itemtitle;
        }

        public void setItemtitle(String itemtitle) {
            this.itemtitle = itemtitle;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTodaysale() {
            return todaysale;
        }

        public void setTodaysale(String todaysale) {
            this.todaysale = todaysale;
        }
    }
}
