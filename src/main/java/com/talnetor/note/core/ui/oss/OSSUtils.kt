/*
 * Uploads a local file to OSS in two asynchronous stages: it first fetches temporary STS
 * credentials from the app's server, then builds an OSS client from them and submits a put request
 * for the file. Only asyncPutObject is public, and it runs requestSTS, createClient and putObject
 * in that order, with each later step started from the previous step's success callback. Nothing
 * is cached between calls, so every upload fetches fresh credentials and builds a new client. The
 * caller receives results only through onSuccess, which gets the file's URL, or onFailed, which
 * gets an error message.
 */
package com.talnetor.note.core.ui.oss

import app.note.ApiUrls
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.zenraria.common.network.HttpCallBack
import com.zenraria.common.network.HttpResult
import com.talnetor.note.core.repository.data.STSBean
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import app.http.RequestBuilder

object OSSUtils {

    // 创建使用 STS 临时凭证的 OSS 客户端
    private fun createClient(accessKeyId: String, accessKeySecret: String, securityToken: String): OSSClient {
        val stsCredentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        // 客户端配置
        val conf = ClientConfiguration()
        // At most 3 requests run at once on this client. Each upload builds its own client, so the
        // limit applies per upload.
        conf.setMaxConcurrentRequest(3)
        // 10 * 1000 = 10000; the same value is passed to both timeouts.
        conf.setSocketTimeout(10 * 1000)
        conf.setConnectionTimeout(10 * 1000)
        // The log size is capped at 1024 * 1024 * 10 = 10485760 bytes, and the next line caps
        // error retries at 2.
        conf.setMaxLogSize(1024L * 1024 * 10);
        conf.setMaxErrorRetry(2);

        val oss = OSSClient(
            Utils.getApp(),
            OssConfig.endpoint("https://oss-cn-shenzhen.aliyuncs.com"),
            stsCredentialProvider,
            conf
        )
        oss.setRegion("cn-shenzhen"); // 设置默认区域


        return oss

    }

    // 异步上传
    private fun putObject(
        oss: OSSClient,
        objectKey: String,
        uploadFilePath: String,
        contentType: String?,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit,
    ) {

        // The content-type header is set only for a non-null, non-empty type. An empty string from
        // asyncPutObject sends no metadata at all.
        val metadata = if (contentType.isNullOrEmpty().not()) {
            ObjectMetadata().apply {
                this.setHeader("content-type", contentType)
            }
        } else {
            null
        }
        val put = PutObjectRequest(
            OssConfig.bucket("notes-bucket"),
            objectKey,
            uploadFilePath,
            metadata
        )

        oss.asyncPutObject(put, UploadCallback(onSuccess, objectKey, onFailed))
    }


    // 请求sts
    private fun requestSTS(onSuccess: (STSBean) -> Unit, onFailed: (String) -> Unit) {
        RequestBuilder.create(ApiUrls.stsUrl).execute(
            object : HttpCallBack() {
                override fun onSuccess(result: HttpResult?) {
                    // A null result is not rejected here. It falls through to parsing, and only a
                    // null parsed value sends it to the failure path. All three failure paths
                    // report the same message.
                    if (result != null && !result.isSuccess) {
                        onFailed("oss sts request failed")
                        return
                    }
                    val type = STSBeanTypeToken().type
                    val data = GsonUtils.fromJson<STSBean>(result?.data, type)
                    if (data == null) {
                        onFailed("oss sts request failed")
                        return
                    }
                    onSuccess.invoke(data)
                }

                override fun onFailure(code: Int) {
                    onFailed("oss sts request failed")
                }
            }
        )
    }

    fun asyncPutObject(
        objectKey: String,
        uploadFilePath: String,
        contentType: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // Each call starts with a fresh STS request. Errors from that step are passed through
        // unchanged, and upload errors come from UploadCallback.
        requestSTS(
            onSuccess = { stsBean ->
                val oss = createClient(
                    accessKeyId = stsBean.accessKeyId,
                    accessKeySecret = stsBean.accessKeySecret,
                    securityToken = stsBean.securityToken
                )

                // 执行上传
                putObject(
                    oss = oss,
                    objectKey = objectKey,
                    uploadFilePath = uploadFilePath,
                    contentType = contentType,
                    onSuccess = onSuccess,
                    onFailed = onFailed
                )
            },
            onFailed = { error ->
                onFailed.invoke(error)
            }
        )
    }

}
