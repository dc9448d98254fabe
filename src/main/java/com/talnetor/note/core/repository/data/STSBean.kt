package com.talnetor.note.core.repository.data

/**
 * STS temporary credentials for one OSS upload (stsUrl).
 */
data class STSBean(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val securityToken: String = "",
    val expiration: String = ""
)
