/*
 * Holds drawable ids from the generated R class as static fields, most named after their resource
 * in camelCase or unchanged, with upper-case ICON_BACK and ICON_NAV_BACK for icon_back and
 * icon_nav_back.
 */
package app.resource.ids;

import com.talnetor.notese.R;

/**
 * Drawable resource ids under the names their callers read.
 */
public final class DrawableRes {
    private DrawableRes() {
    }

    /**
     * ICON_BACK, ic_back and navigationBack refer to three different drawables: icon_back, ic_back
     * and navigation_back.
     */
    public static final int ICON_BACK = R.drawable.icon_back;
    public static final int ICON_NAV_BACK = R.drawable.icon_nav_back;
    /**
     * Normal and Selected pairs (featured, mine, ranking) match the unselected and selected icons
     * a TabEntity takes.
     */
    public static final int featuredNormal = R.drawable.featured_normal;
    public static final int featuredSelected = R.drawable.featured_selected;
    public static final int friend = R.drawable.friend;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_more = R.drawable.ic_more;
    public static final int ic_network_error = R.drawable.ic_network_error;
    public static final int ic_search = R.drawable.ic_search;
    public static final int ic_share_moments = R.drawable.ic_share_moments;
    public static final int ic_share_wechat = R.drawable.ic_share_wechat;
    public static final int ic_span_one = R.drawable.ic_span_one;
    public static final int ic_span_two = R.drawable.ic_span_two;
    public static final int ic_taobao = R.drawable.ic_taobao;
    public static final int ic_tmall = R.drawable.ic_tmall;
    public static final int mineNormal = R.drawable.mine_normal;
    public static final int mineSelected = R.drawable.mine_selected;
    public static final int moments = R.drawable.moments;
    public static final int navigationBack = R.drawable.navigation_back;
    public static final int placeholder = R.drawable.placeholder;
    public static final int rankingNormal = R.drawable.ranking_normal;
    public static final int rankingSelected = R.drawable.ranking_selected;
    public static final int shareThumbnail = R.drawable.share_thumbnail;
    /**
     * storeType0 to storeType4 and storeTypeOther are six separate ids rather than an array, so
     * adding a store type means adding a field here.
     */
    public static final int storeType0 = R.drawable.store_type0;
    public static final int storeType1 = R.drawable.store_type1;
    public static final int storeType2 = R.drawable.store_type2;
    public static final int storeType3 = R.drawable.store_type3;
    public static final int storeType4 = R.drawable.store_type4;
    public static final int storeTypeOther = R.drawable.store_type_other;
}
