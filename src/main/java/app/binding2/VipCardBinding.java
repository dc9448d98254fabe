/*
 * Binds a layout with a LinearLayout root that holds image views, text views, two RecyclerViews,
 * layout containers, an included sub-layout wrapped in a ContentBinding, and a ValidCountDownTime
 * view. Callers either inflate through one of the inflate() overloads, which both end in bind(),
 * or hand an inflated root to bind() directly. bind() checks twenty-six lookups in one fixed
 * nested order; it returns a binding only when all of them succeed, and otherwise throws naming
 * the first ID not found. The resulting binding only holds references, and getRoot() returns the
 * root that was bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;
import com.talnetor.note.core.ui.vip.widget.ValidCountDownTime;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipCardBinding implements ViewBinding {
    /**
     * The object passed to bind(), cast to LinearLayout; getRoot() returns it unchanged.
     */
    private final LinearLayout rootView;

    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final TextView titleView;
    public final LinearLayoutCompat headerRow;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView badgeView;
    public final AppCompatTextView actionText;
    public final AppCompatImageView closeIcon;
    /**
     * itemList and secondList are only located here; this class sets no adapter or layout manager
     * on either.
     */
    public final RecyclerView itemList;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat footerRow;
    public final LinearLayout emptyView;
    public final ConstraintLayout bottomPanel;
    public final RecyclerView secondList;
    /**
     * Built from the view under ViewIds.includeContent by ContentBinding.bind, so views of the
     * included layout are reached through this field rather than directly.
     */
    public final ContentBinding toolbarBinding;
    public final TextView statusView;
    public final TextView timeLabel;
    /**
     * Looked up under ViewIds.vipCountDown and held with its own project type, so the layout must
     * supply that type there.
     */
    public final ValidCountDownTime countDownTimer;
    public final AppCompatImageView bannerImage;
    public final AppCompatImageView badgeImage;
    public final TextView noteView;
    public final LinearLayoutCompat tagRow;
    public final TextView expiryView;
    public final TextView renewView;
    /**
     * Once bind() returns, each of the twenty-five view fields is non-null and final.
     */
    public final TextView hintView;

    /**
     * Twenty-seven parameters stored by position; same-type groups such as ten TextViews, five
     * AppCompatImageViews and three LinearLayoutCompats accept each other's slots, so a reordered
     * call compiles but misplaces views.
     */
    private VipCardBinding(LinearLayout rootView, AppCompatImageView iconLeft,
                          AppCompatImageView iconRight, TextView titleView,
                          LinearLayoutCompat headerRow, TextView subtitleView,
                          TextView priceView, TextView badgeView,
                          AppCompatTextView actionText, AppCompatImageView closeIcon,
                          RecyclerView itemList, ConstraintLayout contentLayout,
                          LinearLayoutCompat footerRow, LinearLayout emptyView,
                          ConstraintLayout bottomPanel, RecyclerView secondList,
                          ContentBinding toolbarBinding, TextView statusView,
                          TextView timeLabel, ValidCountDownTime countDownTimer,
                          AppCompatImageView bannerImage, AppCompatImageView badgeImage,
                          TextView noteView, LinearLayoutCompat tagRow,
                          TextView expiryView, TextView renewView, TextView hintView) {
        // Only references are stored; the views stay in the hierarchy under rootView where bind()
        // found them.
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleView = titleView;
        this.headerRow = headerRow;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.actionText = actionText;
        this.closeIcon = closeIcon;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.footerRow = footerRow;
        this.emptyView = emptyView;
        this.bottomPanel = bottomPanel;
        this.secondList = secondList;
        this.toolbarBinding = toolbarBinding;
        this.statusView = statusView;
        this.timeLabel = timeLabel;
        this.countDownTimer = countDownTimer;
        this.bannerImage = bannerImage;
        this.badgeImage = badgeImage;
        this.noteView = noteView;
        this.tagRow = tagRow;
        this.expiryView = expiryView;
        this.renewView = renewView;
        this.hintView = hintView;
    }

    /**
     * Each lookup is null-checked before the next one runs, so the nesting order is the order in
     * which views are checked. id is updated before every lookup so the exception can name the
     * first view that is absent. A view found with a different type than its variable throws
     * ClassCastException instead.
     */
    public static VipCardBinding bind(View root) {
        // If root is not a ViewGroup, findChildViewById returns null for every ID, so this first
        // lookup already fails and the message names vipIconLeft.
        int id = ViewIds.vipIconLeft;
        AppCompatImageView iconLeft = ViewBindings.findChildViewById(root, id);
        if (iconLeft != null) {
            id = ViewIds.vipIconRight;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(root, id);
            if (iconRight != null) {
                id = ViewIds.vipTitle;
                TextView titleView = ViewBindings.findChildViewById(root, id);
                if (titleView != null) {
                    id = ViewIds.vipHeaderRow;
                    LinearLayoutCompat headerRow = ViewBindings.findChildViewById(root, id);
                    if (headerRow != null) {
                        id = ViewIds.vipSubtitle;
                        TextView subtitleView = ViewBindings.findChildViewById(root, id);
                        if (subtitleView != null) {
                            id = ViewIds.vipPrice;
                            TextView priceView = ViewBindings.findChildViewById(root, id);
                            if (priceView != null) {
                                id = ViewIds.vipBadge;
                                TextView badgeView = ViewBindings.findChildViewById(root, id);
                                if (badgeView != null) {
                                    id = ViewIds.vipActionText;
                                    AppCompatTextView actionText = ViewBindings.findChildViewById(root, id);
                                    if (actionText != null) {
                                        id = ViewIds.vipCloseIcon;
                                        AppCompatImageView closeIcon = ViewBindings.findChildViewById(root, id);
                                        if (closeIcon != null) {
                                            id = ViewIds.vipItemList;
                                            // The generic return of findChildViewById takes its
                                            // type from the variable, so the RecyclerView cast is
                                            // implicit and happens on this assignment.
                                            RecyclerView itemList = ViewBindings.findChildViewById(root, id);
                                            if (itemList != null) {
                                                id = ViewIds.vipContentLayout;
                                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
                                                if (contentLayout != null) {
                                                    id = ViewIds.vipFooterRow;
                                                    LinearLayoutCompat footerRow = ViewBindings.findChildViewById(root, id);
                                                    if (footerRow != null) {
                                                        id = ViewIds.vipEmptyView;
                                                        LinearLayout emptyView = ViewBindings.findChildViewById(root, id);
                                                        if (emptyView != null) {
                                                            id = ViewIds.vipBottomPanel;
                                                            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(root, id);
                                                            if (bottomPanel != null) {
                                                                id = ViewIds.vipSecondList;
                                                                RecyclerView secondList = ViewBindings.findChildViewById(root, id);
                                                                if (secondList != null) {
                                                                    id = ViewIds.includeContent;
                                                                    // Fetched as a plain View since it is only passed on
                                                                    // to ContentBinding.bind; OptionsDialogBinding uses
                                                                    // the same ViewIds.includeContent ID for its
                                                                    // included layout.
                                                                    View toolbar = ViewBindings.findChildViewById(root, id);
                                                                    if (toolbar != null) {
                                                                        // Runs mid-chain, after fifteen views have been
                                                                        // found and before statusView is checked. An
                                                                        // exception from ContentBinding.bind escapes as it
                                                                        // is, and if a later view is missing, the
                                                                        // sub-binding built here is discarded.
                                                                        final ContentBinding toolbarBinding = ContentBinding.bind(toolbar);
                                                                        id = ViewIds.vipStatus;
                                                                        TextView statusView = ViewBindings.findChildViewById(root, id);
                                                                        if (statusView != null) {
                                                                            id = ViewIds.vipTimeLabel;
                                                                            TextView timeLabel = ViewBindings.findChildViewById(root, id);
                                                                            if (timeLabel != null) {
                                                                                id = ViewIds.vipCountDown;
                                                                                // The layout must declare this view as
                                                                                // ValidCountDownTime or a subclass of it. Otherwise
                                                                                // this assignment throws ClassCastException.
                                                                                ValidCountDownTime countDownTimer = ViewBindings.findChildViewById(root, id);
                                                                                if (countDownTimer != null) {
                                                                                    id = ViewIds.vipBanner;
                                                                                    AppCompatImageView bannerImage = ViewBindings.findChildViewById(root, id);
                                                                                    if (bannerImage != null) {
                                                                                        id = ViewIds.vipBadgeImage;
                                                                                        AppCompatImageView badgeImage = ViewBindings.findChildViewById(root, id);
                                                                                        if (badgeImage != null) {
                                                                                            id = ViewIds.vipNote;
                                                                                            TextView noteView = ViewBindings.findChildViewById(root, id);
                                                                                            if (noteView != null) {
                                                                                                id = ViewIds.vipTagRow;
                                                                                                LinearLayoutCompat tagRow = ViewBindings.findChildViewById(root, id);
                                                                                                if (tagRow != null) {
                                                                                                    id = ViewIds.vipExpiry;
                                                                                                    TextView expiryView = ViewBindings.findChildViewById(root, id);
                                                                                                    if (expiryView != null) {
                                                                                                        id = ViewIds.vipRenew;
                                                                                                        TextView renewView = ViewBindings.findChildViewById(root, id);
                                                                                                        if (renewView != null) {
                                                                                                            id = ViewIds.vipHint;
                                                                                                            TextView hintView = ViewBindings.findChildViewById(root, id);
                                                                                                            if (hintView != null) {
                                                                                                                // The LinearLayout cast on root happens only here,
                                                                                                                // after all twenty-six lookups succeed, so a wrong
                                                                                                                // root type shows up last as ClassCastException.
                                                                                                                return new VipCardBinding((LinearLayout)root, iconLeft, iconRight, titleView, headerRow, subtitleView, priceView, badgeView, actionText, closeIcon, itemList, contentLayout, footerRow, emptyView, bottomPanel, secondList, toolbarBinding, statusView, timeLabel, countDownTimer, bannerImage, badgeImage, noteView, tagRow, expiryView, renewView, hintView);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: every view through timeLabel is found and the countdown view is absent, so id
        // equals ViewIds.vipCountDown and the message is the fixed prefix followed by its resource
        // name. Views after the first missing one are never looked up, so one call reports only
        // one absence.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout params derived
     * from a parent.
     */
    public static VipCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VipCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself, which
        // bind() needs; passing true would make it return parent instead.
        View root = inflater.inflate(LayoutIds.vipCard, parent, false);
        if (attachToParent) {
            // Attaching by hand gives the attach behaviour back. With attachToParent true and
            // parent null this throws NullPointerException before any lookup runs.
            parent.addView(root);
        }
        // bind() runs after attaching, so when a view is missing, root has already been added to
        // parent by the time the exception is thrown.
        return bind(root);
    }


    @Override
    public LinearLayout getRoot() {
        return rootView;
    }



}
