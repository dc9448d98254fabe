/*
 * Wraps an inflated ledger-name layout, checking at bind time that the name field exists and
 * failing with a NullPointerException naming its id otherwise.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.notese.R;

/**
 * View binding for the add/rename ledger screen (layout activity_add_book): the name field; the save
 * button and the preset names are looked up by id by the activity.
 */
public final class AddBookBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText nameEdit;

    private AddBookBinding(LinearLayout rootView, EditText nameEdit) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a parent.
     */
    public static AddBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the binding can add it itself; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_add_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddBookBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the root's descendants for the id.
        EditText nameEdit = ViewBindings.findChildViewById(rootView, R.id.nameEdit);
        if (nameEdit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.nameEdit)));
        }
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new AddBookBinding((LinearLayout) rootView, nameEdit);
    }
}
