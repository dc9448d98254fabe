/*
 * Notification's title, text, subtitle and info text, all defaulting to empty strings.
 */
package com.talnetor.note.core.ui.auto.bean

data class NotificationBean(
    var title: String = "",
    var text: String = "",
    var subTitle: String = "",
    var infoText: String = ""
)
