/*
 * Binds an inflated profile screen rooted in a LinearLayout: a nested header binding, a title, an
 * avatar, an ImageFilterView portrait, two AppCompat icons, four rows, two labels, a divider and a
 * VipEnter view. bind looks up each child by id in a fixed order and builds the header binding as
 * soon as its view is found. It throws at the first lookup that fails, naming that id. On success
 * every field refers to a view found during bind, and nothing is looked up again later.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

import com.talnetor.note.core.ui.vip.widget.VipEnter;

public final class MineBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * Wraps the included header view; its own children are resolved by MineHeaderBinding.bind, not
     * here.
     */
    public final MineHeaderBinding header;
    /**
     * Holds the same object as root, because bind assigns the cast rootView to both.
     */
    public final LinearLayout content;
    public final TextView title;
    public final ImageView avatar;
    public final ImageFilterView portrait;
    public final AppCompatImageView iconView;
    public final AppCompatImageView actionIcon;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final TextView labelOne;
    public final TextView labelTwo;
    /**
     * Typed as a plain View, so the divider may be any view class in the layout.
     */
    public final View divider;
    public final VipEnter vipEnter;

    private MineBinding(
            LinearLayout root,
            MineHeaderBinding header,
            LinearLayout content,
            TextView title,
            ImageView avatar,
            ImageFilterView portrait,
            AppCompatImageView iconView,
            AppCompatImageView actionIcon,
            LinearLayout rowOne,
            LinearLayout rowTwo,
            LinearLayout rowThree,
            LinearLayout rowFour,
            TextView labelOne,
            TextView labelTwo,
            View divider,
            VipEnter vipEnter) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.title = title;
        this.avatar = avatar;
        this.portrait = portrait;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.divider = divider;
        this.vipEnter = vipEnter;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView must be a LinearLayout containing the header id and the thirteen
     * other ids. The first lookup that returns null ends binding.
     */
    public static MineBinding bind(View rootView) {
        // id is reassigned before every lookup, so the throw at the end reports whichever id was
        // tried last, which is the one that returned null.
        int id = ViewIds.mineHeader;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // The header binding is created before the remaining lookups run. If a later view
            // turns out to be missing, this header binding is simply discarded along with the
            // failed bind.
            MineHeaderBinding header = MineHeaderBinding.bind(headerView);
            // The cast happens early, right after the header; a root that is not a LinearLayout
            // fails here with a ClassCastException before any other id is checked.
            LinearLayout content = (LinearLayout) rootView;
            id = ViewIds.mineTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ViewIds.mineAvatar;
                ImageView avatar = ViewBindings.findChildViewById(rootView, id);
                if (avatar != null) {
                    id = ViewIds.minePortrait;
                    ImageFilterView portrait = ViewBindings.findChildViewById(rootView, id);
                    if (portrait != null) {
                        id = ViewIds.mineIcon;
                        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = ViewIds.mineActionIcon;
                            AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
                            if (actionIcon != null) {
                                id = ViewIds.mineRowOne;
                                LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                                if (rowOne != null) {
                                    id = ViewIds.mineRowTwo;
                                    LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (rowTwo != null) {
                                        id = ViewIds.mineRowThree;
                                        LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
                                        if (rowThree != null) {
                                            id = ViewIds.mineRowFour;
                                            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
                                            if (rowFour != null) {
                                                id = ViewIds.mineLabelOne;
                                                TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                                if (labelOne != null) {
                                                    id = ViewIds.mineLabelTwo;
                                                    TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                                    if (labelTwo != null) {
                                                        id = ViewIds.mineDivider;
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            id = ViewIds.vipEnter;
                                                            VipEnter vipEnter = ViewBindings.findChildViewById(rootView, id);
                                                            if (vipEnter != null) {
                                                                // Arguments follow the constructor order. root and
                                                                // content receive the same view, and the many
                                                                // LinearLayout and TextView parameters would accept
                                                                // swapped values without a compile error.
                                                                return new MineBinding(
                                                                        (LinearLayout) rootView,
                                                                        header,
                                                                        content,
                                                                        title,
                                                                        avatar,
                                                                        portrait,
                                                                        iconView,
                                                                        actionIcon,
                                                                        rowOne,
                                                                        rowTwo,
                                                                        rowThree,
                                                                        rowFour,
                                                                        labelOne,
                                                                        labelTwo,
                                                                        divider,
                                                                        vipEnter);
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
        // Example: if every view is present except mineLabelTwo, control leaves the nested ifs
        // with id equal to ViewIds.mineLabelTwo, and the message ends with that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the all-or-nothing rule: a caller gets either a binding with every field
        // set or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
