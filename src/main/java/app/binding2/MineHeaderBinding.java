package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

/**
 * View binding for the user tab's header card: the sync, accounts, export, files, invitation,
 * store and coins entries (bound by their entry ids, which the tab also clicks) with their
 * values, and the banner image.
 */
public final class MineHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View panelOne;
    @NonNull
    public final View panelTwo;
    @NonNull
    public final View cardPanel;
    @NonNull
    public final View statsInclude;
    @NonNull
    public final View chartWeek;
    @NonNull
    public final View iconSecond;
    @NonNull
    public final View iconThird;
    /** last sync time */
    @NonNull
    public final TextView labelThree;
    /** sum of the account balances */
    @NonNull
    public final TextView labelTwo;
    /** number of note pictures */
    @NonNull
    public final TextView panelFive;
    /** coins balance */
    @NonNull
    public final TextView chartMonth;
    /** number of friends */
    @NonNull
    public final TextView panelThree;
    /** banner image */
    @NonNull
    public final ImageView emptyText;

    private MineHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        panelOne = require(rootView, ViewIds.syncEntry);
        panelTwo = require(rootView, ViewIds.countEntry);
        cardPanel = require(rootView, ViewIds.exportEntry);
        statsInclude = require(rootView, ViewIds.fileEntry);
        chartWeek = require(rootView, ViewIds.invitationEntry);
        iconSecond = require(rootView, ViewIds.storeEntry);
        iconThird = require(rootView, ViewIds.passiveEntry);
        labelThree = require(rootView, ViewIds.mineSyncTime);
        labelTwo = require(rootView, ViewIds.mineBalance);
        panelFive = require(rootView, ViewIds.minePictures);
        chartMonth = require(rootView, ViewIds.mineCoins);
        panelThree = require(rootView, ViewIds.mineFriends);
        emptyText = require(rootView, ViewIds.mineBanner);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineHeaderBinding bind(@NonNull View view) {
        return new MineHeaderBinding(view);
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
