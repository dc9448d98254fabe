/*
 * Adapts the OSS SDK's completion callback to the two string callbacks that OSSUtils uses, and
 * turns a success into the uploaded file's URL.
 */
package com.talnetor.note.core.ui.oss

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

class UploadCallback(
    private val successCallback: (String) -> Unit,
    private val objectKey: String,
    private val failedCallback: (String) -> Unit
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // Only the client exception's message is used. A failure that carries only a service
        // exception, or a client exception with a null message, reports the fixed fallback text.
        failedCallback.invoke(clientException?.message ?: "图片上传失败")
    }

    /**
     * For objectKey "notes/a.png", the result is the files host followed by "/notes/a.png".
     */
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        // The success value is the file host prefix followed directly by objectKey.
        successCallback.invoke(OssConfig.filesHost("https://files.notes.example") + "/$objectKey")
    }
}
