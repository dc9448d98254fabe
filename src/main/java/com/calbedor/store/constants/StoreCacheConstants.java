package com.calbedor.store.constants;

/**
 * @Function : 缓存常量文件
 */
public interface StoreCacheConstants {

    /**
     * banner
     */
    String BANNER = "store_a";
    /**
     * home gv
     */
    String HOME_GV = "store_b";
    /**
     * home hot
     */
    String HOME_HOT = "store_c";
    /**
     * home classify
     */
    String HOME_CLASSIFY = "store_e";
    /**
     * subject
     */
    String SUBJECT = "store_f";
    /**
     * search record
     */
    String SEARCH_RECORD = "store_g";
    /**
     * 商品详情
     */
    String ITEM_DETAIL = "store_h";
    /**
     * 推荐一级分类
     */
    String SUPER_CLASSIFY = "store_i";
    /**
     * 商品推荐一级分类
     */
    String RECOMMEND_CLASSIFY = "store_j";
    /**
     * 品牌商品
     */
    String BRAND = "store_k";
    /**
     * 品牌单个商品
     */
    String BRAND_SIMPLE = "store_l";
}
