/*
 * Binds the keypad layout by finding the hint and confirm views in turn, and throws a
 * NullPointerException naming the first absent one.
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

/**
 * View binding for the amount keypad (AmountInputView): the hint and the confirm key. The digit,
 * dot, delete and operator keys are found by id in the view itself.
 */
public final class AmountKeypadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvInputHint;
    @NonNull
    public final TextView tvAction;

    /**
     * Only bind calls this, after both views are found.
     */
    private AmountKeypadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInputHint, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.tvInputHint = tvInputHint;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when asked; parent must then be non-null.
        View view = inflater.inflate(LayoutIds.amountKeypad, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AmountKeypadBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the final throw names the failing view: if
        // tvInputHint is found but tvAction is not, id is ViewIds.tvAction when it throws.
        int id = ViewIds.tvInputHint;
        TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
        if (tvInputHint != null) {
            id = ViewIds.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction != null) {
                // Requires the root to be a LinearLayout; another root type throws
                // ClassCastException.
                return new AmountKeypadBinding((LinearLayout) rootView, tvInputHint, tvAction);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
