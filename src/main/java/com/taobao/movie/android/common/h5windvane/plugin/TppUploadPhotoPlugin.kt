/*
 * Uploads an image that the web page passes as a dataURL, then answers with its uploaded URL.
 * execute turns the dataURL into a bitmap through ImageUtil.a with the shared options. On an io
 * thread, saveBitmapToTempFile writes that bitmap to a cache file named after options.outMimeType.
 * Back on the main thread, uploadPhoto hands the path to FileUploader with an UploadPhotoListener.
 * Each call's callbackContext travels with the chain and the listener, so every reply goes to the
 * callback of its own call, and failures before the upload answer error 1.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.kit.utils.image.ImageUtil
import com.alibaba.pictures.uploader.FileUploader
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * 将web传入的dataURL图片保存为临时文件并上传
 * 返回上传后的图片地址给web
 */
class TppUploadPhotoPlugin : GalveMexApiPlugin() {
    /**
     * Shared by every call: it is passed to ImageUtil.a in execute and read for outMimeType when
     * the file is saved, so its state is whatever the latest ImageUtil.a call left.
     */
    private val options = BitmapFactory.Options()
    private var dataUrl: String? = null

    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        // The action is claimed even for null or unparsable params, which get no reply. Only an
        // empty or undecodable dataURL is answered at once, with error 1.
        return if (action == "tppUploadPhoto") {
            if (params != null) {
                val jsonObject = params.fastJSONfy()
                if (jsonObject != null) {
                    dataUrl = jsonObject.getString("dataURL")
                    if (!TextUtils.isEmpty(dataUrl)) {
                        val bitmap = ImageUtil.a(dataUrl, options)
                        if (bitmap == null) {
                            sendResult(1, "", callbackContext)
                        } else {

                        // 将Bitmap转换为临时文件
                        Observable.just(bitmap).observeOn(Schedulers.io()).map { bm: Bitmap? -> saveBitmapToTempFile(this, bitmap, bm!!) }
                                .observeOn(AndroidSchedulers.mainThread()).subscribe({ path -> uploadPhoto(this, callbackContext, path) },
                                        { throwable -> handleError(this, callbackContext, throwable) })
                        }
                    } else {
                        sendResult(1, "", callbackContext)
                    }
                }
            }
            true
        } else false
    }

    internal fun sendResult(errorCode: Int, filePath: String?, callbackContext: WVCallBackContext?) {
        if (callbackContext != null) {
            val responseJson = JSONObject()
            responseJson["error"] = errorCode
            // The reply JSON is {error, data}. The callback is not stored or cleared here, so each
            // call to this method sends a reply.
            responseJson["data"] = filePath
            callbackContext.k(responseJson.toJSONString())
        }
    }

    companion object {
        private fun saveBitmapToTempFile(plugin: TppUploadPhotoPlugin, bitmap: Bitmap?, emittedBitmap: Bitmap): String? {
            var path: String? = null
            // This cast throws when mContext is not an Activity, and inside the map that also
            // reaches handleError.
            val activity = plugin.mContext as Activity
            val extensions = plugin.options
            var finalImgSuffix = "jpeg"
            // Returns null unless external storage is mounted and the bitmap is not recycled.
            if ("mounted" == Environment.getExternalStorageState()) {
                if (bitmap != null && !bitmap.isRecycled) {
                    if (extensions != null) {
                        val mimeType = extensions.outMimeType
                        if (mimeType != null && mimeType.isNotEmpty()) {
                            // The suffix is the MIME subtype, so image/png gives png; a type with
                            // no slash, or a null or empty type, keeps jpeg.
                            finalImgSuffix = if (mimeType.contains("/")) {
                                mimeType.substring(mimeType.lastIndexOf("/") + 1)
                            } else {
                                "jpeg"
                            }
                        }
                    }
                    val externStorage = activity.externalCacheDir
                    var outFilePath = File("$externStorage/tmp")
                    if (!outFilePath.exists()) {
                        outFilePath.mkdirs()
                    }
                    // There is one fixed name per suffix, such as
                    // externalCacheDir/tmp/tppUploadPhotoPlugin.png, so each save overwrites the
                    // previous file.
                    outFilePath = File("$outFilePath/tppUploadPhotoPlugin.$finalImgSuffix")
                    val result = ImageUtil.k(outFilePath, bitmap, finalImgSuffix)
                    // A null from ImageUtil.k leaves path null.
                    if (result != null) {
                        path = outFilePath.absolutePath.toString()
                    }
                }
            }
            return path
        }

        private fun uploadPhoto(plugin: TppUploadPhotoPlugin, callbackContext: WVCallBackContext?, filePath: String?) {
            // The listener carries this call's callbackContext, so the upload outcome answers the
            // same call.
            FileUploader.q.b("tppsns").z()
                    .B(UploadPhotoListener(plugin, callbackContext)).D(filePath)
        }

        private fun handleError(plugin: TppUploadPhotoPlugin, callbackContext: WVCallBackContext?, throwable: Throwable?) {
            plugin.sendResult(1, "", callbackContext)
        }
    }
}
