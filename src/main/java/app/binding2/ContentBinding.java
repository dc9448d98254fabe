/*
 * Builds the title-bar binding from an already inflated view. bind looks up nine children one
 * after another, each only if the previous was found, and constructs the binding only when all are
 * present. There is no inflate method, so callers pass the included bar's root. Every right-hand
 * view is required even on pages that leave it hidden, so each id must stay in the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.notese.R;

/**
 * View binding for layout/content.xml, the title bar that pages include: back icon (id back),
 * title (id title), and on the right a text action (titleView) and icon buttons, all hidden until a
 * page shows the ones it uses.
 */
public final class ContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView actBaseIbRight1;
    @NonNull
    public final ImageView actBaseIbRight2;
    @NonNull
    public final ImageView rightIv;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivExport;

    /**
     * Receives views already checked by bind; it stores them without further lookups.
     */
    private ContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull TextView titleText, @NonNull TextView titleView,
            @NonNull ImageView actBaseIbRight1, @NonNull ImageView actBaseIbRight2,
            @NonNull ImageView rightIv, @NonNull ImageView rightIcon,
            @NonNull ImageView ivFilter, @NonNull ImageView ivExport) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.titleView = titleView;
        this.actBaseIbRight1 = actBaseIbRight1;
        this.actBaseIbRight2 = actBaseIbRight2;
        this.rightIv = rightIv;
        this.rightIcon = rightIcon;
        this.ivFilter = ivFilter;
        this.ivExport = ivExport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first required view the include lacks.
     */
    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed step it still holds that step's
        // id. For example, with back and title present but titleView absent, the chain stops at
        // the third check and the message names R.id.titleView.
        int id = R.id.back;
        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon != null) {
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.titleView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.actBaseIbRight1;
                    // The two actBaseIbRight views come before right_iv and rightIcon in the check
                    // order, which decides which id is named when several are absent.
                    ImageView actBaseIbRight1 = ViewBindings.findChildViewById(rootView, id);
                    if (actBaseIbRight1 != null) {
                        id = R.id.actBaseIbRight2;
                        ImageView actBaseIbRight2 = ViewBindings.findChildViewById(rootView, id);
                        if (actBaseIbRight2 != null) {
                            // Some ids differ from their field names: right_iv goes to rightIv,
                            // btn_filter to ivFilter and btn_export to ivExport.
                            id = R.id.right_iv;
                            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
                            if (rightIv != null) {
                                id = R.id.rightIcon;
                                ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                                if (rightIcon != null) {
                                    id = R.id.btn_filter;
                                    ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
                                    if (ivFilter != null) {
                                        id = R.id.btn_export;
                                        ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
                                        if (ivExport != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // requires the root to be a LinearLayout.
                                            return new ContentBinding((LinearLayout) rootView, backIcon, titleText,
                                                    titleView, actBaseIbRight1, actBaseIbRight2, rightIv, rightIcon,
                                                    ivFilter, ivExport);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; getResourceName turns the id into its full resource
        // name for the message, and itself throws Resources.NotFoundException if the id is unknown
        // to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
