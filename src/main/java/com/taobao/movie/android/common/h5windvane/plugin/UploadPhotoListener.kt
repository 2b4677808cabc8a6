/*
 * Answers one tppUploadPhoto call when its upload ends. Success replies error 0 with the first
 * UploadInfo's file URL as data, and failure replies error 1 with empty data, both through the
 * plugin's sendResult.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.pictures.uploader.DefaultFileUploadListener
import com.alibaba.pictures.uploader.UploadErrorCode
import com.alibaba.pictures.uploader.UploadInfo

class UploadPhotoListener(private val plugin: TppUploadPhotoPlugin, private val callbackContext: WVCallBackContext?) : DefaultFileUploadListener() {
    override fun onAllSuccess(uploadInfos: List<UploadInfo>) {
        if (uploadInfos.size >= 0) {
            // Only the first entry is read, and a null result or URL sends no reply.
            val uploadResult = uploadInfos[0].e()
            if (uploadResult != null) {
                val url = uploadResult.getFileUrl()
                if (url != null) {
                    sendResult(0, url)
                }
            }
        }
    }

    override fun onFailure(errorCode: UploadErrorCode, uploadInfos: List<UploadInfo>) {
        sendResult(1, "")
    }

    private fun sendResult(errorCode: Int, filePath: String?) {
        plugin.sendResult(errorCode, filePath, callbackContext)
    }
}
