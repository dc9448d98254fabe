/*
 * Gives typed access to the menu sheet layout's root LinearLayout, its RecyclerView and its cancel
 * TextView. inflate builds the view tree, optionally adds it to a parent, and hands it to bind.
 * bind looks up both children and fails with the missing id's resource name.
 */
package commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnetor.notese.R;

/**
 * ViewBinding for {@code dialog_menu_sheet.xml}: the menu list and the cancel button of MenuSheetDialog.
 */
public final class DialogMenuSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView cancelButton;

    private DialogMenuSheetBinding(LinearLayout rootView, RecyclerView recyclerView, TextView cancelButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogMenuSheetBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without a parent's layout parameters and is left
        // detached.
        return inflate(inflater, null, false);
    }

    public static DialogMenuSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind always receives the layout root;
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_menu_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMenuSheetBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the child that was not found,
        // for example cancelButton when only the list exists.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                return new DialogMenuSheetBinding((LinearLayout) rootView, recyclerView, cancelButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
