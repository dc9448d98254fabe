package app.callback;

import androidx.fragment.app.Fragment;

/**
 * Requests the permissions and separately reports whether an explanation should be shown.
 */
public interface PermissionHandler {
    /**
     * 处理权限请求
     * @param context  上下文
     * @param perms    需要请求的权限
     * @param callback 结果回调
     */
    void onRequest(Fragment context, String[] perms, PermissionResult callback);

    /**
     * 判断是否需要显示权限说明
     */
    boolean shouldShowRationale(Fragment context, String[] perms);
}
