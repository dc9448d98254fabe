/*
 * Holds the values of one listed item in a mutable, serializable bean. Each private field has a
 * plain getter and setter, and no field is shared between instances. getCouponmoney is the only
 * accessor with logic: it turns an empty or null coupon amount into "0". Every other getter
 * returns exactly what was last set. Until a setter runs, reference fields read as null and
 * numeric ones as 0, so callers must handle those defaults. The calls may come in any order.
 */
package com.cyvera.store.bean.domain;

import android.text.TextUtils;

import java.io.Serializable;

public class GoodsBean implements Serializable{

    /**
     * Nearly all fields are Strings, even those whose names suggest numbers or times. Numeric
     * handling therefore falls to callers, which must parse them and cope with null or non-numeric
     * text.
     */
    private String activity_type;
    private String activityid;
    private String coupon_condition;
    private String couponendtime;
    private String couponexplain;
    private String couponmoney;
    private String couponnum;
    private String couponreceive;
    private String couponreceive2;
    private String couponstarttime;
    private String couponsurplus;
    private String couponurl;
    private String cuntao;
    private String discount;
    private String down_type;
    private String end_time;
    private int fqcat;
    private String general_index;
    private String guide_article;
    private String is_brand;
    private String is_explosion;
    private String is_live;
    /**
     * This field and the other Object-typed ones below hold whatever value was assigned, with no
     * fixed type. A caller must check the runtime type before casting, or a ClassCastException
     * follows.
     */
    private Object isquality;
    private String itemdesc;
    /**
     * Prices are kept as double, so values such as 0.1 are binary approximations. Exact sums or
     * equality checks need rounding, or a conversion to BigDecimal from the string form.
     */
    private double itemendprice;
    private String itemid;
    private String itempic;
    private String itempic_copy;
    private double itemprice;
    /**
     * This int sale count is separate from the String itemsale2 below. Neither is derived from the
     * other in this class, so setting one leaves the other unchanged.
     */
    private int itemsale;
    private String itemsale2;
    private String itemshorttitle;
    private String itemtitle;
    private Object me;
    private String online_users;
    private Object original_article;
    private Object original_img;
    private Object planlink;
    private String product_id;
    private String report_status;
    private String seller_id;
    private String seller_name;
    private String sellernick;
    /**
     * In this bean the shop id is a String. A caller copying it into a numeric id field must parse
     * it, and parsing fails on null or non-digit text.
     */
    private String shopid;
    private String shopname;
    private String shoptype;
    private String son_category;
    private String start_time;
    private String starttime;
    private String taobao_image;
    private String tkmoney;
    private double tkrates;
    private String tktype;
    private String todaycouponreceive;
    private String todaysale;
    private String userid;
    /**
     * Zero is both the default and a storable value, so a reading of 0 cannot tell "never set"
     * apart from an explicit 0.
     */
    private long videoid;

    public String getActivity_type() {
        return activity_type;
    }

    public String getActivityid() {
        return activityid;
    }

    public String getCoupon_condition() {
        return coupon_condition;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public String getCouponexplain() {
        return couponexplain;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both give "0". A non-empty value, even
     * whitespace, is returned untouched, and callers parsing it must still handle such text.
     */
    public String getCouponmoney() {
        return TextUtils.isEmpty(couponmoney) ? "0":couponmoney;
    }

    public String getCouponnum() {
        return couponnum;
    }

    public String getCouponreceive() {
        return couponreceive;
    }

    public String getCouponreceive2() {
        return couponreceive2;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public String getCouponsurplus() {
        return couponsurplus;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public String getCuntao() {
        return cuntao;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDown_type() {
        return down_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getFqcat() {
        return fqcat;
    }

    public String getGeneral_index() {
        return general_index;
    }

    public String getGuide_article() {
        return guide_article;
    }

    public String getIs_brand() {
        return is_brand;
    }

    public String getIs_explosion() {
        return is_explosion;
    }

    public String getIs_live() {
        return is_live;
    }

    public Object getIsquality() {
        return isquality;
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

    public String getItempic() {
        return itempic;
    }

    public String getItempic_copy() {
        return itempic_copy;
    }

    public double getItemprice() {
        return itemprice;
    }

    public int getItemsale() {
        return itemsale;
    }

    /**
     * Returns the stored text unchanged. There is no parsing, fallback to itemsale or adjustment
     * here, so null and "" reach the caller as they are.
     */
    public String getItemsale2() {
        return itemsale2;
    }

    /**
     * Returns the stored short title as is, with no fallback to itemtitle, so an unset short title
     * reads as null.
     */
    public String getItemshorttitle() {
        return itemshorttitle;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public Object getMe() {
        return me;
    }

    public String getOnline_users() {
        return online_users;
    }

    public Object getOriginal_article() {
        return original_article;
    }

    public Object getOriginal_img() {
        return original_img;
    }

    public Object getPlanlink() {
        return planlink;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getReport_status() {
        return report_status;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSellernick() {
        return sellernick;
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getSon_category() {
        return son_category;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTaobao_image() {
        return taobao_image;
    }

    public String getTkmoney() {
        return tkmoney;
    }

    public double getTkrates() {
        return tkrates;
    }

    public String getTktype() {
        return tktype;
    }

    public String getTodaycouponreceive() {
        return todaycouponreceive;
    }

    public String getTodaysale() {
        return todaysale;
    }

    public String getUserid() {
        return userid;
    }

    public long getVideoid() {
        return videoid;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public void setCoupon_condition(String coupon_condition) {
        this.coupon_condition = coupon_condition;
    }

    public void setCouponendtime(String couponendtime) {
        this.couponendtime = couponendtime;
    }

    public void setCouponexplain(String couponexplain) {
        this.couponexplain = couponexplain;
    }

    /**
     * Stores the value as given. Passing null or "" still makes getCouponmoney report "0", while
     * the field itself keeps the empty value.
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

    public void setCouponreceive2(String couponreceive2) {
        this.couponreceive2 = couponreceive2;
    }

    public void setCouponstarttime(String couponstarttime) {
        this.couponstarttime = couponstarttime;
    }

    public void setCouponsurplus(String couponsurplus) {
        this.couponsurplus = couponsurplus;
    }

    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public void setCuntao(String cuntao) {
        this.cuntao = cuntao;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDown_type(String down_type) {
        this.down_type = down_type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFqcat(int fqcat) {
        this.fqcat = fqcat;
    }

    public void setGeneral_index(String general_index) {
        this.general_index = general_index;
    }

    public void setGuide_article(String guide_article) {
        this.guide_article = guide_article;
    }

    public void setIs_brand(String is_brand) {
        this.is_brand = is_brand;
    }

    public void setIs_explosion(String is_explosion) {
        this.is_explosion = is_explosion;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    /**
     * Accepts a value of any type, or null. The matching getter returns the same reference, so the
     * value's type is decided entirely by whoever calls this setter.
     */
    public void setIsquality(Object isquality) {
        this.isquality = isquality;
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

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public void setItempic_copy(String itempic_copy) {
        this.itempic_copy = itempic_copy;
    }

    public void setItemprice(double itemprice) {
        this.itemprice = itemprice;
    }

    /**
     * No range check is made, so negative counts are stored and returned as given.
     */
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

    public void setMe(Object me) {
        this.me = me;
    }

    public void setOnline_users(String online_users) {
        this.online_users = online_users;
    }

    public void setOriginal_article(Object original_article) {
        this.original_article = original_article;
    }

    public void setOriginal_img(Object original_img) {
        this.original_img = original_img;
    }

    public void setPlanlink(Object planlink) {
        this.planlink = planlink;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSellernick(String sellernick) {
        this.sellernick = sellernick;
    }

    /**
     * Takes the id as text and stores it without validation, so null, empty or non-numeric strings
     * are kept and later returned by getShopid.
     */
    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public void setSon_category(String son_category) {
        this.son_category = son_category;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTaobao_image(String taobao_image) {
        this.taobao_image = taobao_image;
    }

    public void setTkmoney(String tkmoney) {
        this.tkmoney = tkmoney;
    }

    /**
     * Stored as a double with no range check, so any value, including a negative one or NaN, is
     * kept as passed.
     */
    public void setTkrates(double tkrates) {
        this.tkrates = tkrates;
    }

    public void setTktype(String tktype) {
        this.tktype = tktype;
    }

    public void setTodaycouponreceive(String todaycouponreceive) {
        this.todaycouponreceive = todaycouponreceive;
    }

    public void setTodaysale(String todaysale) {
        this.todaysale = todaysale;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The last setter shown here, and like every other setter in this class it overwrites the
     * field with no check. Calling it again replaces the earlier value.
     */
    public void setVideoid(long videoid) {
        this.videoid = videoid;
    }
}
