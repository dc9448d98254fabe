package com.talnetor.note.core.ui.auto

import androidx.lifecycle.LiveData
import androidx.lifecycle.r_2
import app.note.ApiUrls
import b6.a_2
import app.base.BaseViewModel
import com.blankj.utilcode.util.m_2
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
    private val guideVideoData = r_2<AccessibilityGuideVideo>()

    /**
     * 指导视频
     */
    val guideVideo: LiveData<AccessibilityGuideVideo> = guideVideoData

    /**
     * 指导视频
     */
    fun requestGuideVideo() {
        // Asks the config endpoint for the video_auto_note entry under product 2.
        RequestBuilder.url(ApiUrls.manageConfigUrl)
            .addParam("keys", "video_auto_note")
            .addParam("product_id", "2")
            .execute(object : HttpCallBack {

                override fun onSuccess(result: HttpResult) {
                    val json = result.data
                    // A missing key falls back to an empty JSON object rather than failing the
                    // lookup.
                    val data: AccessibilityGuideVideo? = m_2.e(
                        /** json */
                        JsonUtils.getString(json, "video_auto_note", "{}"),
                        /** typeToken */
                        GuideVideoTypeToken().d()
                    )
                    guideVideoData.l(data)
                }

                // On failure guideVideo keeps no value, and AutoActivity then shows the
                // unavailable toast for every step.
                override fun onFailure(code: Int) {

                }
            })
    }

    /**
     * JSON 转 AccessibilityGuideVideo 的 TypeToken
     */
    private class GuideVideoTypeToken : a_2<AccessibilityGuideVideo>()

}
