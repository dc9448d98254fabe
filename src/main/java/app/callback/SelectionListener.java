/*
 * Listener for item clicks, which return a boolean, and for count changes.
 */
package app.callback;

import android.content.Context;

import app.model.Item;

public interface SelectionListener {

    boolean  onItemClick(Context context, Item item);
    
    void onCountChanged(int count);
}
