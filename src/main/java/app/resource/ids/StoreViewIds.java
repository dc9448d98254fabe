/*
 * Gives view ids from the generated R class static fields, each named exactly as its R.id entry,
 * so lookups such as findViewById can go through this class.
 */
package app.resource.ids;

import com.talnetor.notese.R;

/**
 * View resource ids under the names their callers read.
 */
public final class StoreViewIds {
    private StoreViewIds() {
    }

    public static final int about = R.id.about;
    public static final int authorize = R.id.authorize;
    public static final int avatar = R.id.avatar;
    /**
     * Each coins value has a separate Entry id (coinsBalance and coinsBalanceEntry, and the same
     * for Day and Month), so two distinct views are involved for each.
     */
    public static final int coinsBalance = R.id.coinsBalance;
    public static final int coinsBalanceEntry = R.id.coinsBalanceEntry;
    public static final int coinsDay = R.id.coinsDay;
    public static final int coinsDayEntry = R.id.coinsDayEntry;
    public static final int coinsMonth = R.id.coinsMonth;
    public static final int coinsMonthEntry = R.id.coinsMonthEntry;
    public static final int feedback = R.id.feedback;
    public static final int friends = R.id.friends;
    public static final int friendsBanner = R.id.friendsBanner;
    public static final int friendsCount = R.id.friendsCount;
    public static final int goodsCollection = R.id.goodsCollection;
    public static final int help = R.id.help;
    public static final int helpDetail = R.id.helpDetail;
    public static final int inviteCode = R.id.inviteCode;
    public static final int inviteFriends = R.id.inviteFriends;
    public static final int inviteTag = R.id.inviteTag;
    public static final int level = R.id.level;
    public static final int loginLayout = R.id.loginLayout;
    /**
     * R.id values are shared across all layouts and menus of the app, so a name here matches any
     * view or menu item declared with that id, not only those in one layout.
     */
    public static final int menuMessage = R.id.menuMessage;
    public static final int menuSettings = R.id.menuSettings;
    public static final int messageCount = R.id.messageCount;
    public static final int messageIcon = R.id.messageIcon;
    public static final int myCollection = R.id.myCollection;
    public static final int name = R.id.name;
    public static final int openManage = R.id.openManage;
    public static final int order = R.id.order;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int sign = R.id.sign;
    public static final int toolbar = R.id.toolbar;
    public static final int userLayout = R.id.userLayout;
}
