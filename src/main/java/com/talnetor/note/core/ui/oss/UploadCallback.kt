package com.talnetor.note.core.ui.oss

import c1.a_2
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import f1.d_2
import f1.e_2

class UploadCallback(
    private val successCallback: (String) -> Unit,
    private val objectKey: String,
    private val failedCallback: (String) -> Unit
) : a_2<d_2, e_2> {

    override fun b(
        request: d_2?,
        clientExcepion: ClientException,
        serviceException: ServiceException
    ) {
        // Reports the client exception's message, or the fixed fallback text when it has none.
        failedCallback.invoke(clientExcepion.message ?: "图片上传失败")
    }

    override fun a(request: d_2?, result: e_2) {
        // The success value is the fixed file host prefix followed directly by objectKey.
        successCallback.invoke("https://files.notes.example/$objectKey")
    }
}
