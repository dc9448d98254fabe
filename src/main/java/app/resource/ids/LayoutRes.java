/*
 * Collects layout resource ids from the generated R class as static fields for inflating
 * activities, fragments, list items, dialogs and popups. Three naming styles sit side by side:
 * upper-case constants, camelCase and the resource's own snake_case name. Each field points to
 * exactly one R.layout entry, and no two fields share one.
 */
package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Layout resource ids under the names their callers read.
 */
public final class LayoutRes {
    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private LayoutRes() {
    }

    /**
     * Upper-case names map to the lower-case layout, so AUTH_WEB reads R.layout.auth_web and
     * FRAGMENT_CONTAINER reads R.layout.fragment_container.
     */
    public static final int AUTH_WEB = R.layout.auth_web;
    public static final int BASE = R.layout.base;
    public static final int COUPON_HELP = R.layout.coupon_help;
    public static final int FRAGMENT_CONTAINER = R.layout.fragment_container;
    public static final int ORDER_FRAGMENT = R.layout.order_fragment;
    public static final int SHOP_INFO = R.layout.shop_info;
    public static final int activeActivity = R.layout.active_activity;
    public static final int activeItem = R.layout.active_item;
    public static final int activity_collection = R.layout.activity_collection;
    public static final int activity_good_detail = R.layout.activity_good_detail;
    public static final int activity_search_input = R.layout.activity_search_input;
    public static final int activity_single_brand = R.layout.activity_single_brand;
    public static final int activity_subject = R.layout.activity_subject;
    public static final int brandGoodsItem = R.layout.brand_goods_item;
    public static final int brandHeadItem = R.layout.brand_head_item;
    public static final int brandItem = R.layout.brand_item;
    public static final int classifyDetailActivity = R.layout.classify_detail_activity;
    public static final int classifyDetailFragment = R.layout.classify_detail_fragment;
    public static final int classifyRecommendItem = R.layout.classify_recommend_item;
    public static final int featuredGoodFragment = R.layout.featured_good_fragment;
    /**
     * fragment_brand and fragment_brand_back are two distinct layouts despite the shared prefix.
     */
    public static final int fragment_brand = R.layout.fragment_brand;
    public static final int fragment_brand_back = R.layout.fragment_brand_back;
    public static final int fragment_classify = R.layout.fragment_classify;
    public static final int fragment_classify_child = R.layout.fragment_classify_child;
    public static final int goodsList = R.layout.goods_list;
    public static final int header_single_brand = R.layout.header_single_brand;
    /**
     * itemGoods (item_goods), itemGoodsGrid (item_goods_grid) and item_good (item_good) are three
     * separate layouts; the singular and plural names are not aliases.
     */
    public static final int itemGoods = R.layout.item_goods;
    public static final int itemGoodsGrid = R.layout.item_goods_grid;
    public static final int itemTheme = R.layout.item_theme;
    public static final int item_classify_grid = R.layout.item_classify_grid;
    public static final int item_classify_left = R.layout.item_classify_left;
    public static final int item_classify_right = R.layout.item_classify_right;
    public static final int item_good = R.layout.item_good;
    public static final int item_order = R.layout.item_order;
    /**
     * layout_search_toolbar and search_bar are separate layouts; renaming either resource breaks
     * only the field that names it, since the build fails on a missing R entry.
     */
    public static final int layout_search_toolbar = R.layout.layout_search_toolbar;
    public static final int popup_sort = R.layout.popup_sort;
    public static final int pullRefreshList = R.layout.pull_refresh_list;
    public static final int recyclerHeader = R.layout.recycler_header;
    public static final int search_bar = R.layout.search_bar;
    public static final int sortedGoodsList = R.layout.sorted_goods_list;
    public static final int storeMainActivity = R.layout.store_main_activity;
    public static final int talentWeb = R.layout.talent_web;
    public static final int themeDialog = R.layout.theme_dialog;
    public static final int view_filter = R.layout.view_filter;
}
