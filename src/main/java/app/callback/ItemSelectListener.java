/*
 * Callback handed a current position and an AssetUtils object on selection.
 */
package app.callback;

import app.model.AssetUtils;

public interface ItemSelectListener {
    void onItemSelected(int curPosition, AssetUtils asset);
}
