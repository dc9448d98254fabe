/*
 * Binds a grid layout of sixteen text views with view binding, without any data-binding machinery.
 * inflate creates the view tree, and bind looks up each required child by id and returns a binding
 * only when all sixteen are present. The lookups run in a fixed order and stop at the first miss,
 * which is reported by resource name in a NullPointerException. The root is kept privately and
 * exposed as a LinearLayout through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class StatsGridBinding implements ViewBinding {

    /**
     * Held privately; getRoot exposes it typed as LinearLayout, where the ViewBinding interface
     * types it only as View.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * The sixteen public text views are final and non-null once bind returns; each one is found
     * under the ViewIds entry of the same name.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final TextView twelfthText;

    @NonNull
    public final TextView thirteenthText;

    @NonNull
    public final TextView fourteenthText;

    @NonNull
    public final TextView fifteenthText;

    @NonNull
    public final TextView sixteenthText;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only non-null views
     * found under the root.
     */
    private StatsGridBinding(@NonNull LinearLayout root, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull TextView twelfthText, @NonNull TextView thirteenthText, @NonNull TextView fourteenthText, @NonNull TextView fifteenthText, @NonNull TextView sixteenthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind.
        return root;
    }

    /**
     * Entry point that inflates and binds in one step; the returned binding's getRoot is the newly
     * inflated view.
     */
    @NonNull
    public static StatsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so parent's layout parameters are applied to
        // the new root while attaching stays under this method's control.
        View view = inflater.inflate(LayoutIds.statsGrid, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if ((attachToParent)) {
            parent.addView(view);
        }
        // bind checks the new tree for all sixteen children and throws if any is missing.
        return bind(view);
    }

    @NonNull
    public static StatsGridBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so after a failed check it names the
        // missing view for the error below.
        int id;
        id = ViewIds.firstText;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null when nothing matches.
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        // Each check guards the next lookup; on the first null the whole chain falls through to
        // the error path, with id left at that view.
        if ((firstText) != null) {
            id = ViewIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if ((secondText) != null) {
                id = ViewIds.thirdText;
                TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if ((thirdText) != null) {
                    id = ViewIds.fourthText;
                    TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                    if ((fourthText) != null) {
                        // Example: if fifthText is absent, the first four lookups succeed, id is
                        // set to ViewIds.fifthText, its lookup returns null, and the exception
                        // message names fifthText's resource.
                        id = ViewIds.fifthText;
                        TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                        if ((fifthText) != null) {
                            id = ViewIds.sixthText;
                            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                            if ((sixthText) != null) {
                                id = ViewIds.seventhText;
                                TextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                if ((seventhText) != null) {
                                    id = ViewIds.eighthText;
                                    TextView eighthText = ViewBindings.findChildViewById(rootView, id);
                                    if ((eighthText) != null) {
                                        id = ViewIds.ninthText;
                                        TextView ninthText = ViewBindings.findChildViewById(rootView, id);
                                        if ((ninthText) != null) {
                                            id = ViewIds.tenthText;
                                            TextView tenthText = ViewBindings.findChildViewById(rootView, id);
                                            if ((tenthText) != null) {
                                                id = ViewIds.eleventhText;
                                                TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
                                                if ((eleventhText) != null) {
                                                    id = ViewIds.twelfthText;
                                                    TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
                                                    if ((twelfthText) != null) {
                                                        id = ViewIds.thirteenthText;
                                                        TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
                                                        if ((thirteenthText) != null) {
                                                            id = ViewIds.fourteenthText;
                                                            TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
                                                            if ((fourteenthText) != null) {
                                                                id = ViewIds.fifteenthText;
                                                                TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
                                                                if ((fifteenthText) != null) {
                                                                    id = ViewIds.sixteenthText;
                                                                    TextView sixteenthText = ViewBindings.findChildViewById(rootView, id);
                                                                    if ((sixteenthText) != null) {
                                                                        // Reached only after all sixteen lookups succeed;
                                                                        // the cast throws ClassCastException if rootView is
                                                                        // not a LinearLayout.
                                                                        return new StatsGridBinding((LinearLayout) rootView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText, fifteenthText, sixteenthText);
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
        // Reached only when a required child view is missing; id holds the one that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException whose message ends with the full resource name in
        // package:type/entry form; getResourceName itself throws Resources.NotFoundException if
        // the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
