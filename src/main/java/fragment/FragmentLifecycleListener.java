/*
 * Interface with two callbacks: one receives a Fragment with its new view and saved state, the
 * other a Fragment alone.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleListener {
    void onViewCreated(Fragment fragment, View v, Bundle savedInstanceState);
    void onAttach(Fragment context);
}
