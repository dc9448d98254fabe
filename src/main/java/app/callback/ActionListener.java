/*
 * Callback handed a fragment, an item and an integer position together.
 */
package app.callback;

import androidx.fragment.app.Fragment;

import app.model.Item;

public interface ActionListener {
    void onAction(Fragment context,  Item item, int position);
}
