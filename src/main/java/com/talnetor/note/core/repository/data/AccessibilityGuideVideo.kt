package com.talnetor.note.core.repository.data

/**
 * The "video_auto_note" entry of the manage config (ApiUrls.manageConfigUrl): guide video
 * addresses for each auto-bookkeeping permission step; the background-run video has a Huawei
 * variant.
 */
data class AccessibilityGuideVideo(
    var floatUrl: String? = null,
    var accessibilityUrl: String? = null,
    var notificationUrl: String? = null,
    var appLockBackgroundUrl: String = "",
    var appLockBackgroundUrlHW: String = ""
)
