package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.miniprogram.MiniProgramIds;
import com.app.miniprogram.MiniProgramLayoutIds;

/**
 * ViewBinding for {@code mini_program_item.xml}.
 */
public final class MiniProgramItemBinding implements ViewBinding {
    /** Root view of the generated binding. */
    private final ConstraintLayout rootView;

    /** {@code ImageView} with id {@code icon}. */
    public final ImageView icon;

    /** {@code LinearLayoutCompat} with id {@code container}. */
    public final LinearLayoutCompat container;

    /** {@code ImageButton} with id {@code closeButton}. */
    public final ImageButton closeButton;

    /** {@code FrameLayout} with id {@code contentFrame}. */
    public final FrameLayout contentFrame;

    /** {@code ImageButton} with id {@code actionButton}. */
    public final ImageButton actionButton;

    /** {@code ProgressBar} with id {@code progressBar}. */
    public final ProgressBar progressBar;

    /** {@code TextView} with id {@code titleView}. */
    public final TextView titleView;

    /** {@code LinearLayout} with id {@code bottomLayout}. */
    public final LinearLayout bottomLayout;

    private MiniProgramItemBinding(ConstraintLayout rootView, ImageView icon,
            LinearLayoutCompat container, ImageButton closeButton, FrameLayout contentFrame,
            ImageButton actionButton, ProgressBar progressBar, TextView titleView,
            LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link MiniProgramItemBinding} from {@code
     * inflater}.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new bound view.
     */
    public static MiniProgramItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link MiniProgramItemBinding} from {@code
     * inflater}, optionally attaching it to {@code parent}.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent Optional parent to attach the inflated view to.
     * @param attachToParent Whether the inflated view should be attached to {@code
     *     parent}.
     * @return A new bound view.
     */
    public static MiniProgramItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still applies the parent's layout params without
        // adding the view. The view is added explicitly below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(MiniProgramLayoutIds.MINI_PROGRAM_ITEM, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return MiniProgramItemBinding.bind(root);
    }

    /**
     * Binds a {@link MiniProgramItemBinding} to the provided {@code rootView}.
     *
     * @param rootView The view to bind.
     * @return A new bound view.
     * @throws NullPointerException if required views are missing.
     */
    public static MiniProgramItemBinding bind(View rootView) {
        // index is reused so that the id of whichever lookup fails is the one reported.
        int index;

        // Lookups run in a fixed order, so only the first missing view is reported.
        index = MiniProgramIds.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, index);
        if (icon == null) {
            // noIdAt always throws. The return only lets each check end the method.
            return noIdAt(rootView, index);
        }

        index = MiniProgramIds.container;
        LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, index);
        if (container == null) {
            return noIdAt(rootView, index);
        }

        index = MiniProgramIds.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, index);
        if (closeButton == null) {
            return noIdAt(rootView, index);
        }

        index = MiniProgramIds.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, index);
        if (contentFrame == null) {
            return noIdAt(rootView, index);
        }

        index = MiniProgramIds.actionButton;
        ImageButton actionButton = ViewBindings.findChildViewById(rootView, index);
        if (actionButton == null) {
            return noIdAt(rootView, index);
        }

        index = MiniProgramIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, index);
        if (progressBar == null) {
            return noIdAt(rootView, index);
        }

        index = MiniProgramIds.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, index);
        if (titleView == null) {
            return noIdAt(rootView, index);
        }

        index = MiniProgramIds.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, index);
        if (bottomLayout == null) {
            return noIdAt(rootView, index);
        }

        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new MiniProgramItemBinding((ConstraintLayout) rootView, icon, container, closeButton,
                contentFrame, actionButton, progressBar, titleView, bottomLayout);
    }

    private static MiniProgramItemBinding noIdAt(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String idName = rootView.getResources().getResourceName(id);
        // The exception message ends with the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
