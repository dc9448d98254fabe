/*
 * Binds the views of a dashboard whose root is a ConstraintLayout: five image views, six linear
 * panels, a progress bar and two labels. bind is the only way to build it. It looks each view up
 * by id inside the given root, stops with a NullPointerException naming the first id it cannot
 * find, and passes the results to the private constructor. There is no inflate method here, so the
 * caller must inflate the layout and pass its root in.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

/**
 * All fields are final and set once, so a binding mirrors one view tree for its whole life.
 */
public final class HomeDashboardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final LinearLayout panelOne;

    @NonNull
    public final LinearLayout panelTwo;

    @NonNull
    public final LinearLayout panelThree;

    @NonNull
    public final LinearLayout panelFour;

    // 与根布局是同一个视图。
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout panelFive;

    @NonNull
    public final LinearLayout panelSix;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * Parameter order follows the field order, with contentLayout placed between panelFour and
     * panelFive. bind fills rootView and contentLayout from one variable.
     */
    private HomeDashboardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iconOne,
        @NonNull AppCompatImageView iconTwo,
        @NonNull AppCompatImageView iconThree,
        @NonNull AppCompatImageView iconFour,
        @NonNull AppCompatImageView iconFive,
        @NonNull LinearLayout panelOne,
        @NonNull LinearLayout panelTwo,
        @NonNull LinearLayout panelThree,
        @NonNull LinearLayout panelFour,
        @NonNull ConstraintLayout contentLayout,
        @NonNull LinearLayout panelFive,
        @NonNull LinearLayout panelSix,
        @NonNull ProgressBar progressBar,
        @NonNull TextView labelOne,
        @NonNull TextView labelTwo
    ) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.contentLayout = contentLayout;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.progressBar = progressBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // 返回根布局。
        return rootView;
    }
    /**
     * Each lookup is checked right after it is made, in the order icon_one to icon_five, panel_one
     * to panel_six, then progress_bar, label_one and label_two. For example, with both panel_two
     * and label_one absent, the exception names only panel_two. findChildViewById returns null
     * when nothing matches, which is why every result is tested.
     */
    @NonNull
    public static HomeDashboardBinding bind(@NonNull View source) {
        AppCompatImageView iconOne = ViewBindings.findChildViewById(source, ViewIds.icon_one);
        if (iconOne == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.icon_one)
            );
        }

        AppCompatImageView iconTwo = ViewBindings.findChildViewById(source, ViewIds.icon_two);
        if (iconTwo == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.icon_two)
            );
        }

        // icon_three is also looked up by DetailFragmentBinding, as an ImageView there. Here the
        // view must be an AppCompatImageView, or the assignment fails with ClassCastException
        // instead of reaching the null check.
        AppCompatImageView iconThree = ViewBindings.findChildViewById(source, ViewIds.icon_three);
        if (iconThree == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.icon_three)
            );
        }

        AppCompatImageView iconFour = ViewBindings.findChildViewById(source, ViewIds.icon_four);
        if (iconFour == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.icon_four)
            );
        }

        AppCompatImageView iconFive = ViewBindings.findChildViewById(source, ViewIds.icon_five);
        if (iconFive == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.icon_five)
            );
        }

        // Panels must be LinearLayout views. A matching id on another view type fails at this
        // assignment with ClassCastException rather than the null check.
        LinearLayout panelOne = ViewBindings.findChildViewById(source, ViewIds.panel_one);
        if (panelOne == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.panel_one)
            );
        }

        LinearLayout panelTwo = ViewBindings.findChildViewById(source, ViewIds.panel_two);
        if (panelTwo == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.panel_two)
            );
        }

        LinearLayout panelThree = ViewBindings.findChildViewById(source, ViewIds.panel_three);
        if (panelThree == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.panel_three)
            );
        }

        LinearLayout panelFour = ViewBindings.findChildViewById(source, ViewIds.panel_four);
        if (panelFour == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.panel_four)
            );
        }

        // No lookup is made for the content layout; the root itself is taken, so there is no
        // missing-view check. A root that is not a ConstraintLayout throws ClassCastException
        // here, after the nine icon and panel checks above have passed.
        ConstraintLayout contentLayout = (ConstraintLayout) source;

        LinearLayout panelFive = ViewBindings.findChildViewById(source, ViewIds.panel_five);
        if (panelFive == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.panel_five)
            );
        }

        LinearLayout panelSix = ViewBindings.findChildViewById(source, ViewIds.panel_six);
        if (panelSix == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.panel_six)
            );
        }

        ProgressBar progressBar = ViewBindings.findChildViewById(source, ViewIds.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.progress_bar)
            );
        }

        TextView labelOne = ViewBindings.findChildViewById(source, ViewIds.label_one);
        if (labelOne == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.label_one)
            );
        }

        // label_two is the last check. Once it passes, every field about to be set is non-null,
        // matching the @NonNull annotations.
        TextView labelTwo = ViewBindings.findChildViewById(source, ViewIds.label_two);
        if (labelTwo == null) {
            throw new NullPointerException(
                "Missing required view with ID: " + source.getResources().getResourceName(ViewIds.label_two)
            );
        }

        // The first two arguments are the same object, filling both rootView and contentLayout.
        // The rest must follow the constructor's order exactly, since several parameters share a
        // type and a swap would still compile.
        return new HomeDashboardBinding(
            contentLayout,
            iconOne,
            iconTwo,
            iconThree,
            iconFour,
            iconFive,
            panelOne,
            panelTwo,
            panelThree,
            panelFour,
            contentLayout,
            panelFive,
            panelSix,
            progressBar,
            labelOne,
            labelTwo);
    }
}
