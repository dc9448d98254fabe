/*
 * Binds the views of the frag_mine layout to typed, final fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.frag_mine and hands
 * its root to bind. bind looks up each of thirty-one required child IDs in a fixed order, then
 * passes them, with the root cast to FrameLayout, to the private constructor. A missing ID stops
 * binding with a NullPointerException that names the first absent resource, so a returned instance
 * has every field set. The instance only holds references, and it never changes the state of the
 * views it points to.
 */
package com.zenraria.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenraria.common.view.CircleImageView;
import com.zenraria.common.view.GradationNestedScrollView;
import com.zenraria.store.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * final and is assigned once, in a constructor that only bind calls.
 */
public final class FragMineBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot with its FrameLayout
     * type. bind casts the view it receives to FrameLayout, so a layout whose root is another type
     * fails with ClassCastException, and only after all child lookups have succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is looked up first in bind, under R.id.frag_mine_ll_login. Its ID prefix differs from
     * the frag_user prefix of the other fields, so search for it by that ID when editing the
     * layout.
     */
    @NonNull
    public final LinearLayout fragMineLlLogin;

    @NonNull
    public final FrameLayout fragUserFlCode;

    @NonNull
    public final FrameLayout fragUserFlUs;

    @NonNull
    public final ImageView fragUserIvFriends;

    /**
     * Typed as the project's CircleImageView, so the view with this ID in the layout must be that
     * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView fragUserIvHead;

    /**
     * fragUserLlCoins and the three numbered containers after it are four separate IDs, each
     * checked on its own in bind. Removing any one of them from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout fragUserLlCoins;

    @NonNull
    public final LinearLayout fragUserLlCoins1;

    @NonNull
    public final LinearLayout fragUserLlCoins2;

    @NonNull
    public final LinearLayout fragUserLlCoins3;

    @NonNull
    public final LinearLayout fragUserLlMember;

    /**
     * Found by ID below the root rather than being the root itself; getRoot returns the
     * FrameLayout.
     */
    @NonNull
    public final SwipeRefreshLayout fragUserSrl;

    /**
     * Typed as the project's GradationNestedScrollView, so the layout must use that class here,
     * the same rule as for the other custom-typed fields.
     */
    @NonNull
    public final GradationNestedScrollView fragUserSv;

    /**
     * Declared as LinearLayout although its name follows the pattern of the TextView fields. The
     * declared type, not the name, decides what the layout must contain for bind to succeed.
     */
    @NonNull
    public final LinearLayout fragUserTvAdmin;

    @NonNull
    public final TextView fragUserTvCode;

    @NonNull
    public final TextView fragUserTvCodeMsg;

    @NonNull
    public final TextView fragUserTvCoinsBalance;

    @NonNull
    public final TextView fragUserTvCoinsMonth;

    @NonNull
    public final TextView fragUserTvCoinsToday;

    @NonNull
    public final TextView fragUserTvFriendsNum;

    @NonNull
    public final TextView fragUserTvHelp;

    @NonNull
    public final TextView fragUserTvHelp2;

    @NonNull
    public final TextView fragUserTvHistory;

    @NonNull
    public final TextView fragUserTvLevel;

    @NonNull
    public final TextView fragUserTvLike;

    @NonNull
    public final TextView fragUserTvLogin;

    @NonNull
    public final TextView fragUserTvName;

    /**
     * Also a LinearLayout despite its Tv-style name, so callers get LinearLayout methods here, not
     * TextView ones such as setText.
     */
    @NonNull
    public final LinearLayout fragUserTvOrder;

    @NonNull
    public final TextView fragUserTvShare;

    @NonNull
    public final TextView fragUserTvShopcar;

    @NonNull
    public final TextView fragUserTvSign;

    @NonNull
    public final TextView fragUserTvUs;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The parameter order matches the field order and the constructor call at the end of
     * bind.
     */
    private FragMineBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout fragMineLlLogin,
        @NonNull FrameLayout fragUserFlCode, @NonNull FrameLayout fragUserFlUs,
        @NonNull ImageView fragUserIvFriends, @NonNull CircleImageView fragUserIvHead,
        @NonNull LinearLayout fragUserLlCoins, @NonNull LinearLayout fragUserLlCoins1,
        @NonNull LinearLayout fragUserLlCoins2, @NonNull LinearLayout fragUserLlCoins3,
        @NonNull LinearLayout fragUserLlMember, @NonNull SwipeRefreshLayout fragUserSrl,
        @NonNull GradationNestedScrollView fragUserSv, @NonNull LinearLayout fragUserTvAdmin,
        @NonNull TextView fragUserTvCode, @NonNull TextView fragUserTvCodeMsg,
        @NonNull TextView fragUserTvCoinsBalance, @NonNull TextView fragUserTvCoinsMonth,
        @NonNull TextView fragUserTvCoinsToday, @NonNull TextView fragUserTvFriendsNum,
        @NonNull TextView fragUserTvHelp, @NonNull TextView fragUserTvHelp2,
        @NonNull TextView fragUserTvHistory, @NonNull TextView fragUserTvLevel,
        @NonNull TextView fragUserTvLike, @NonNull TextView fragUserTvLogin,
        @NonNull TextView fragUserTvName, @NonNull LinearLayout fragUserTvOrder,
        @NonNull TextView fragUserTvShare, @NonNull TextView fragUserTvShopcar,
        @NonNull TextView fragUserTvSign, @NonNull TextView fragUserTvUs) {
        this.rootView = rootView;
        this.fragMineLlLogin = fragMineLlLogin;
        this.fragUserFlCode = fragUserFlCode;
        this.fragUserFlUs = fragUserFlUs;
        this.fragUserIvFriends = fragUserIvFriends;
        this.fragUserIvHead = fragUserIvHead;
        this.fragUserLlCoins = fragUserLlCoins;
        this.fragUserLlCoins1 = fragUserLlCoins1;
        this.fragUserLlCoins2 = fragUserLlCoins2;
        this.fragUserLlCoins3 = fragUserLlCoins3;
        this.fragUserLlMember = fragUserLlMember;
        this.fragUserSrl = fragUserSrl;
        this.fragUserSv = fragUserSv;
        this.fragUserTvAdmin = fragUserTvAdmin;
        this.fragUserTvCode = fragUserTvCode;
        this.fragUserTvCodeMsg = fragUserTvCodeMsg;
        this.fragUserTvCoinsBalance = fragUserTvCoinsBalance;
        this.fragUserTvCoinsMonth = fragUserTvCoinsMonth;
        this.fragUserTvCoinsToday = fragUserTvCoinsToday;
        this.fragUserTvFriendsNum = fragUserTvFriendsNum;
        this.fragUserTvHelp = fragUserTvHelp;
        this.fragUserTvHelp2 = fragUserTvHelp2;
        this.fragUserTvHistory = fragUserTvHistory;
        this.fragUserTvLevel = fragUserTvLevel;
        this.fragUserTvLike = fragUserTvLike;
        this.fragUserTvLogin = fragUserTvLogin;
        this.fragUserTvName = fragUserTvName;
        this.fragUserTvOrder = fragUserTvOrder;
        this.fragUserTvShare = fragUserTvShare;
        this.fragUserTvShopcar = fragUserTvShopcar;
        this.fragUserTvSign = fragUserTvSign;
        this.fragUserTvUs = fragUserTvUs;
    }

    /**
     * Returns the exact view that was passed to bind, so repeated calls return the same object.
     * This is the view to place on screen or add to a parent.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the inflater has no container
     * to build layout params for the root from.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and then adds the root by hand, so the root in
     * hand is the layout's own root, not the parent. parent must be non-null whenever
     * attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater create layout params for the root
        // that suit the parent's type.
        View root = inflater.inflate(R.layout.frag_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMineBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it names the lookup that
        // failed.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below and skips the
        // constructor call. Reaching the return means all thirty-one views were found.
        missingId:
        {
            // IDs are checked in field order, and the first missing one ends the search, so the
            // error names only that ID even if others are also absent. For example, if
            // frag_user_ll_coins2 and frag_user_tv_us were both missing, the message would name
            // frag_user_ll_coins2.
            id = R.id.frag_mine_ll_login;
            // findChildViewById searches the views under rootView and returns null when none has
            // this ID. Its result is cast to the declared local type.
            LinearLayout fragMineLlLogin = ViewBindings.findChildViewById(rootView, id);
            if (fragMineLlLogin == null) {
                break missingId;
            }

            id = R.id.frag_user_fl_code;
            FrameLayout fragUserFlCode = ViewBindings.findChildViewById(rootView, id);
            if (fragUserFlCode == null) {
                break missingId;
            }

            id = R.id.frag_user_fl_us;
            FrameLayout fragUserFlUs = ViewBindings.findChildViewById(rootView, id);
            if (fragUserFlUs == null) {
                break missingId;
            }

            id = R.id.frag_user_iv_friends;
            ImageView fragUserIvFriends = ViewBindings.findChildViewById(rootView, id);
            if (fragUserIvFriends == null) {
                break missingId;
            }

            id = R.id.frag_user_iv_head;
            CircleImageView fragUserIvHead = ViewBindings.findChildViewById(rootView, id);
            if (fragUserIvHead == null) {
                break missingId;
            }

            id = R.id.frag_user_ll_coins;
            LinearLayout fragUserLlCoins = ViewBindings.findChildViewById(rootView, id);
            if (fragUserLlCoins == null) {
                break missingId;
            }

            id = R.id.frag_user_ll_coins1;
            LinearLayout fragUserLlCoins1 = ViewBindings.findChildViewById(rootView, id);
            if (fragUserLlCoins1 == null) {
                break missingId;
            }

            id = R.id.frag_user_ll_coins2;
            LinearLayout fragUserLlCoins2 = ViewBindings.findChildViewById(rootView, id);
            if (fragUserLlCoins2 == null) {
                break missingId;
            }

            id = R.id.frag_user_ll_coins3;
            LinearLayout fragUserLlCoins3 = ViewBindings.findChildViewById(rootView, id);
            if (fragUserLlCoins3 == null) {
                break missingId;
            }

            id = R.id.frag_user_ll_member;
            LinearLayout fragUserLlMember = ViewBindings.findChildViewById(rootView, id);
            if (fragUserLlMember == null) {
                break missingId;
            }

            id = R.id.frag_user_srl;
            SwipeRefreshLayout fragUserSrl = ViewBindings.findChildViewById(rootView, id);
            if (fragUserSrl == null) {
                break missingId;
            }

            id = R.id.frag_user_sv;
            GradationNestedScrollView fragUserSv = ViewBindings.findChildViewById(rootView, id);
            if (fragUserSv == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_admin;
            LinearLayout fragUserTvAdmin = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvAdmin == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_code;
            TextView fragUserTvCode = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvCode == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_code_msg;
            TextView fragUserTvCodeMsg = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvCodeMsg == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_coins_balance;
            TextView fragUserTvCoinsBalance = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvCoinsBalance == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_coins_month;
            TextView fragUserTvCoinsMonth = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvCoinsMonth == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_coins_today;
            TextView fragUserTvCoinsToday = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvCoinsToday == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_friends_num;
            TextView fragUserTvFriendsNum = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvFriendsNum == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_help;
            TextView fragUserTvHelp = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvHelp == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_help2;
            TextView fragUserTvHelp2 = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvHelp2 == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_history;
            TextView fragUserTvHistory = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvHistory == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_level;
            TextView fragUserTvLevel = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvLevel == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_like;
            TextView fragUserTvLike = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvLike == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_login;
            TextView fragUserTvLogin = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvLogin == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_name;
            TextView fragUserTvName = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvName == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_order;
            LinearLayout fragUserTvOrder = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvOrder == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_share;
            TextView fragUserTvShare = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvShare == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_shopcar;
            TextView fragUserTvShopcar = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvShopcar == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_sign;
            TextView fragUserTvSign = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvSign == null) {
                break missingId;
            }

            id = R.id.frag_user_tv_us;
            TextView fragUserTvUs = ViewBindings.findChildViewById(rootView, id);
            if (fragUserTvUs == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a wrong root type shows up as
            // ClassCastException rather than as the missing-view message.
            return new FragMineBinding((FrameLayout) rootView, fragMineLlLogin, fragUserFlCode,
                fragUserFlUs, fragUserIvFriends, fragUserIvHead, fragUserLlCoins, fragUserLlCoins1,
                fragUserLlCoins2, fragUserLlCoins3, fragUserLlMember, fragUserSrl, fragUserSv,
                fragUserTvAdmin, fragUserTvCode, fragUserTvCodeMsg, fragUserTvCoinsBalance,
                fragUserTvCoinsMonth, fragUserTvCoinsToday, fragUserTvFriendsNum, fragUserTvHelp,
                fragUserTvHelp2, fragUserTvHistory, fragUserTvLevel, fragUserTvLike,
                fragUserTvLogin, fragUserTvName, fragUserTvOrder, fragUserTvShare, fragUserTvShopcar,
                fragUserTvSign, fragUserTvUs);
        }
        // Reached only through a break, with id still holding the failed ID; getResourceName turns
        // it into the full resource name for the message. This local shares its name with the
        // label without conflict, because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object has been built at this point, so a caller that catches this exception
        // has no instance to use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
