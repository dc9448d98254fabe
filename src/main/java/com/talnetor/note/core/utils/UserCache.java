/*
 * Keeps the selected ledger's id and name, and a JSON copy of the user info, in the default
 * SPUtils store under fixed keys. When nothing is stored, the id falls back to
 * CommConfig.getExpireTime(), the name to "默认账本", and the user info to a bean parsed from
 * {"vipStatus":-1}.
 */
package com.talnetor.note.core.utils;

import app.screen.CommConfig;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talnetor.note.core.ui.main.UserInfoBean;

public class UserCache {
    public static long getChildUserId() {
        return SPUtils.getInstance()
                .getLong("child_user_id", CommConfig.getExpireTime());
    }

    public static String getChildUserName() {
        return SPUtils.getInstance()
                .getString("child_user_name", "默认账本");
    }

    public static UserInfoBean getCachedUserInfo() {
        String cachedUserInfoJson = SPUtils.getInstance()
                .getString("cache_user_info", "{\"vipStatus\":-1}");
        return GsonUtils.fromJson(cachedUserInfoJson, UserInfoBean.class);
    }

    public static void clearChildUserId() {
        SPUtils.getInstance().remove("child_user_id");
    }

    public static void setChildUserId(long childUserId) {
        SPUtils.getInstance().put("child_user_id", childUserId);
    }

    public static void setChildUserName(String userName) {
        SPUtils.getInstance().put("child_user_name", userName);
    }

    // Key part for data kept per ledger
    public static String getUserKey() {
        // The decimal string of the stored id, or of the fallback when none is stored.
        return String.valueOf(getChildUserId());
    }

    // On logout: the ledger choice and the cached user info (VIP state) go
    public static void clear() {
        SPUtils.getInstance().remove("child_user_id");
        SPUtils.getInstance().remove("child_user_name");
        SPUtils.getInstance().remove("cache_user_info");
    }

    public static void setCachedUserInfo(UserInfoBean userInfo) {
        // Serialised with Gson, so getCachedUserInfo can read it back as the same bean type.
        SPUtils.getInstance().put("cache_user_info", GsonUtils.toJson(userInfo));
    }
}
