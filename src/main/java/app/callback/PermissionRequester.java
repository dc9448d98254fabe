/*
 * Asks for permissions on behalf of a fragment, using a request code and reporting a Boolean
 * result through ResultCallback.
 */
package app.callback;

import androidx.fragment.app.Fragment;

// 权限请求接口
public interface PermissionRequester {
    void requestPermissions(Fragment target, String[] permissions,
                            int requestCode, ResultCallback<Boolean> callback);
}
