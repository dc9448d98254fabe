/*
 * Callback handed a fragment together with an integer request code.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface FragmentIntListener {
    void onFragmentResult(Fragment context, int requestCode);
}
