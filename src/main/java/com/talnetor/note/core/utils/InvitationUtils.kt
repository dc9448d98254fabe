/*
 * Handles invitation codes in two steps. checkCode asks the server to validate a code and on
 * success stores it in SharedPreferences. Later, tryInvitationReward sends the stored code to the
 * reward endpoint and clears it once the server accepts. All stored access goes through one
 * preference key, so the save, read and clear functions operate on a single slot.
 */
package com.talnetor.note.core.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import app.http.RequestBuilder
import app.note.ApiUrls
import app.res.StringRes
import kotlin.jvm.JvmStatic

class InvitationUtils {

    companion object {
        fun checkCode(code: String, success: () -> Unit, error: (msg: String) -> Unit) {
            RequestBuilder.create(ApiUrls.checkCodeUrl).addParam("code", code)
                .execute(object : HttpCallBack() {
                    override fun onFailure(errorCode: Int) {
                        // Any transport failure is reported with the generic unknown-error string;
                        // the error code is not passed on.
                        error(StringRes.UNKNOWN_ERROR.getString())
                    }

                    override fun onSuccess(result: HttpResult?) {
                        // Only code 200 counts as valid. Otherwise the server message is passed
                        // on, or the generic string when it is null.
                        if (result?.code == 200) {
                            // success runs before the code is saved, so reading getInvitationCode
                            // inside that callback still gives the previous value.
                            success()
                            saveInvitationCode(code)
                        } else {
                            error(
                                result?.msg ?: StringRes.UNKNOWN_ERROR.getString()
                            )
                        }
                    }

                })
        }

        fun getInvitationCode(): String {
            // Returns an empty string when no code has been saved.
            return SPUtils.getInstance().getString("9438e19169271cx3258and4f69da9145", "")
        }

        fun clearInvitationCode() {
            return SPUtils.getInstance().remove("9438e19169271cx3258and4f69da9145")
        }

        fun saveInvitationCode(code: String) {
            SPUtils.getInstance().put("9438e19169271cx3258and4f69da9145", code)
        }

        @JvmStatic
        fun tryInvitationReward() {
            val code = getInvitationCode()
            // Does nothing unless the user is VIP, has no recommender yet (recommend_id1 not above
            // 0) and a code is stored.
            if (!AppNavigator.isVip() || UserCache.getCachedUserInfo().recommend_id1 > 0 || code.isEmpty()) {
                return
            }
            RequestBuilder.create(ApiUrls.recommendVipUrl).addParam("code", code)
                .addParam("product_id", "102").execute(object : HttpCallBack() {
                    override fun onFailure(errorCode: Int) {
                        LogUtils.d("tryInvitationReward Error code $errorCode")
                    }


                    override fun onSuccess(result: HttpResult?) {
                        if (result?.code == 200) {
                            // Clearing only on success means a failed or rejected request keeps
                            // the code, so a later call sends it again.
                            clearInvitationCode()
                        } else {
                            LogUtils.d("tryInvitationReward Error ${result?.msg}")
                        }
                    }

                })
        }
    }


}
