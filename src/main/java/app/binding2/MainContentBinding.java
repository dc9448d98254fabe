/*
 * Exposes thirty-one views of one screen layout as final fields and creates the concrete binding
 * through inflate. A subclass fills every field once through the protected constructor, and
 * callers read the fields directly instead of looking views up by id. The three-argument inflate
 * supplies the default binding component and defers to the deprecated four-argument form, which
 * inflates LayoutIds.VIEW_AUTO_BOOKKEEPING.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;

public abstract class MainContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final LinearLayoutCompat searchBar;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    /**
     * Typed as ImageFilterView, not a plain image view, so its ConstraintLayout utility image
     * options can be reached without a cast.
     */
    @NonNull
    public final ImageFilterView avatarImage;

    @NonNull
    public final AppCompatImageView addButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatTextView filterText;

    /**
     * Typed as plain View, as are the next four fields and indicatorView, so only base View
     * methods are available without a cast.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMiddle;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View shadowView;

    @NonNull
    public final LinearLayoutCompat filterLayout;

    /**
     * An inner ConstraintLayout that is separate from the root view; the subclass keeps its root
     * ConstraintLayout in a private field.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final LinearLayoutCompat sortLayout;

    @NonNull
    public final View indicatorView;

    @NonNull
    public final AppCompatEditText noteInput;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final LinearLayoutCompat footerLayout;

    /**
     * A Space widget: it takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space spacer;

    /**
     * Takes the subclass's views in declaration order and assigns each exactly once. There are
     * thirty-one positional parameters, and many share a type such as AppCompatTextView or View,
     * so a reordering in the subclass's super call would compile yet wire the wrong views; both
     * lists must change together.
     */
    protected MainContentBinding(Object component, View root, int id, AppCompatImageView backButton, LinearLayoutCompat toolbarLayout, AppCompatTextView titleText, AppCompatEditText searchInput, AppCompatImageView clearButton, LinearLayoutCompat searchBar, AppCompatTextView emptyText, AppCompatTextView countText, RecyclerView recyclerList, LinearLayoutCompat bottomBar, ImageFilterView avatarImage, AppCompatImageView addButton, FrameLayout contentFrame, AppCompatTextView filterText, View dividerTop, View dividerMiddle, View dividerBottom, View overlayView, View shadowView, LinearLayoutCompat filterLayout, ConstraintLayout mainLayout, LinearLayoutCompat sortLayout, View indicatorView, AppCompatEditText noteInput, AppCompatTextView dateText, TabLayout tabs, AppCompatImageView menuButton, AppCompatTextView timeText, AppCompatTextView statusText, LinearLayoutCompat footerLayout, Space spacer) {
        super(component, root, id);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.searchBar = searchBar;
        this.emptyText = emptyText;
        this.countText = countText;
        this.recyclerList = recyclerList;
        this.bottomBar = bottomBar;
        this.avatarImage = avatarImage;
        this.addButton = addButton;
        this.contentFrame = contentFrame;
        this.filterText = filterText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
        this.filterLayout = filterLayout;
        this.mainLayout = mainLayout;
        this.sortLayout = sortLayout;
        this.indicatorView = indicatorView;
        this.noteInput = noteInput;
        this.dateText = dateText;
        this.tabs = tabs;
        this.menuButton = menuButton;
        this.timeText = timeText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.spacer = spacer;
    }

    /**
     * Supplies DataBindingUtil's default binding component so that callers need not pass one.
     */
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when it is non-null and attachToRoot is false, it only lends layout
        // parameters, and the caller must still add getRoot() to a parent.
        return inflateInternal(inflater, LayoutIds.VIEW_AUTO_BOOKKEEPING, root, attachToRoot, component);
    }

}
