/*
 * This view model loads the guide video config for the auto screen and publishes it through
 * read-only LiveData. requestGuideVideo asks the manage-config endpoint for the "video_auto_note"
 * key with product id 2, reads that field from the result data and parses it with Gson. A failed
 * request leaves the LiveData unchanged.
 */
package com.talnetor.note.core.ui.auto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.note.ApiUrls
import com.google.gson.reflect.TypeToken
import app.base.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.repository.data.AccessibilityGuideVideo
import app.http.RequestBuilder
import app.screen.JsonUtils

/**
 * 自动记账页面 ViewModel
 */
class AutoViewModel : BaseViewModel() {

    /**
     * 指导视频
     */
    private val guideVideoData = MutableLiveData<AccessibilityGuideVideo>()

    /**
     * 指导视频
     */
    val guideVideo: LiveData<AccessibilityGuideVideo> = guideVideoData

    /**
     * 指导视频
     */
    fun requestGuideVideo() {
        // Each call sends a new request, and the last reply to succeed overwrites the stored
        // value.
        RequestBuilder.create(ApiUrls.manageConfigUrl)
            .addParam("keys", "video_auto_note")
            .addParam("product_id", "2")
            .execute(object : HttpCallBack() {

                override fun onSuccess(result: HttpResult) {
                    val json = result.data
                    // The TypeToken subclass supplies the target type for Gson to deserialize the
                    // extracted field.
                    val data: AccessibilityGuideVideo? = GsonUtils.fromJson(
                        /** json */
                        JsonUtils.getString(json, "video_auto_note", "{}"),
                        /** typeToken */
                        GuideVideoTypeToken().type
                    )
                    // Setting the value notifies AutoActivity's observer, and the step dialogs
                    // read it later.
                    guideVideoData.value = data
                }

                // Failures are ignored, so guideVideo keeps its previous value, which is null on a
                // first failure, and the activity then shows its unavailable toast.
                override fun onFailure(code: Int) {

                }
            })
    }

    /**
     * JSON 转 AccessibilityGuideVideo 的 TypeToken
     */
    private class GuideVideoTypeToken : TypeToken<AccessibilityGuideVideo>()

}
