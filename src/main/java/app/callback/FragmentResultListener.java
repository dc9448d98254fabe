/*
 * Callback handed a fragment, an integer result code and a position.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface FragmentResultListener {
    void onResult(Fragment fragment, int resultCode, int position);
}
