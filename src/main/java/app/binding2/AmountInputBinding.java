/*
 * Binds an already-inflated layout whose root is a LinearLayout. It looks up an AmountInputView
 * and an included pad layout by id and wraps them in one holder. The included child is bound
 * through DetailScreenBinding.bind before this holder is built, so the nested binding exists
 * first.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.note.core.view.AmountInputView;

import app.res.ViewIds;

public final class AmountInputBinding implements ViewBinding {
    @NonNull
    public final AmountInputView amountInput;
    @NonNull
    public final DetailScreenBinding padInclude;
    @NonNull
    private final LinearLayout rootView;

    private AmountInputBinding(@NonNull final LinearLayout rootView, @NonNull final AmountInputView amountInput, @NonNull final DetailScreenBinding padInclude) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.padInclude = padInclude;
    }

    @NonNull
    public static AmountInputBinding bind(@NonNull final View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // that view. For example, a missing pad include leaves i at ViewIds.padInclude, and the
        // message reports it.
        int i = ViewIds.amountInput;
        final AmountInputView amountInputView = ViewBindings.findChildViewById(view, ViewIds.amountInput);
        if (amountInputView != null) {
            i = ViewIds.padInclude;
            final View child = ViewBindings.findChildViewById(view, i);
            if (child != null) {
                return new AmountInputBinding((LinearLayout) view, amountInputView, DetailScreenBinding.bind(child));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
