package com.talnetor.note.core.ui.oss

/**
 * Where note pictures are uploaded and read from, and the host of the static web pages (VIP
 * agreement, online help, invitation). Each value has the production default written at its call
 * site; the system properties note.oss.endpoint, note.oss.bucket, note.files.host and
 * note.static.host point them elsewhere (a test server on this machine) without a code change.
 */
object OssConfig {

    fun endpoint(default: String): String = System.getProperty("note.oss.endpoint") ?: default

    fun bucket(default: String): String = System.getProperty("note.oss.bucket") ?: default

    fun filesHost(default: String): String = System.getProperty("note.files.host") ?: default

    @JvmStatic
    fun staticHost(default: String): String = System.getProperty("note.static.host") ?: default
}
