/*
 * Callback with fragment-based hooks for a permission start and for granted permissions.
 */
package app.callback;

import androidx.fragment.app.Fragment;

public interface PermissionCallback {
    void onPermissionStart(Fragment context);

    void onPermissionGranted(Fragment context, String[] permission);
}
