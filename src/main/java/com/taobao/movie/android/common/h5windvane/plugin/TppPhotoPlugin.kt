/*
 * Lets a web page ask for one photo: execute stores the reply settings and the callback, then
 * opens the picture selector with request code 1. onActivityResult takes the chosen or captured
 * file path. On an io thread it decodes the file, rotates it by its EXIF degree and scales it to
 * the given bounds. Back on the main thread the bitmap is encoded as a dataURL with the stored
 * quality and format. sendResult answers the stored callback once and then clears it, so a second
 * call made before that reply replaces the pending callback.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.ExifInterface
import android.os.Bundle
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.kit.utils.image.ImageUtil
import com.alibaba.pictures.uploader.FileUploadHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.integration.community.model.AlbumPic
import com.taobao.movie.android.utils.DataUtil
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.utils.fastJSONfy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 增加takePhoto和基于windvane的拍摄能力
 * 对用户输入的图片及拍摄的照片进行压缩，返回web
 */
class TppPhotoPlugin : GalveMexApiPlugin() {
    /**
     * Callback of the current tppPhoto call; execute sets it, and sendResult clears it after its
     * single reply.
     */
    private var callbackContext: WVCallBackContext? = null
    /**
     * quality, maxWidth, maxHeight and imageFormat hold the last call's params until its result is
     * handled. fastjson getIntValue yields 0 for a missing key, which sendBitmapResult turns into
     * quality 75 and decodeAndScale treats as no bound.
     */
    private var quality = 0
    private var maxWidth = -1
    private var maxHeight = -1
    private var imageFormat: String? = null
    override fun execute(action: String?, params: String?, callbackContext: WVCallBackContext?): Boolean {
        // Only tppPhoto is claimed, and it returns true even when params are null or unparsable;
        // in that case nothing opens and no reply is sent.
        return if (action == "tppPhoto") {
            if (params != null) {
                val jsonObject = params.fastJSONfy()
                if (jsonObject != null) {
                    this.callbackContext = callbackContext
                    quality = jsonObject.getIntValue("quality")
                    maxWidth = jsonObject.getIntValue("maxWidth")
                    maxHeight = jsonObject.getIntValue("maxHeight")
                    imageFormat = jsonObject.getString("imageFormat")
                    // The selector is opened for exactly one picture, and request code 1 is the
                    // only code onActivityResult acts on.
                    val bundle = Bundle()
                    bundle.putBoolean("isSingleChoose", false);
                    bundle.putInt("selectedNum", 0);
                    bundle.putInt("maxNum", 1);
                    MovieNavigator.i(fragment, "pictureselector", bundle, 1)
                }
            }
            true
        } else false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every non-OK result, whatever its request code, answers a waiting call with error 0 and
        // an empty dataURL. This keeps a cancel apart from the error 1 failures.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // A null intent returns without a reply and leaves callbackContext pending.
                    if (data == null) {
                        return
                    }
                    var filePath: String?
                    if (data.hasExtra("choosedPicture")) {
                        // From the selector, the first picture's file is used; when
                        // DataUtil.w(list) is true the path is empty instead.
                        val list: ArrayList<AlbumPic> = data.getSerializableExtra("choosedPicture") as ArrayList<AlbumPic>
                        filePath = if (!DataUtil.w(list)) {
                            list[0].getFile(mContext)
                        } else ""
                    } else {
                        // Otherwise a camera path comes under takepicture, and null becomes empty,
                        // so both sources end in the one check below.
                        filePath = data.getStringExtra("takepicture")
                        if (TextUtils.isEmpty(filePath)) {
                            filePath = ""
                        }
                    }
                    // An empty path answers error 1 at once and skips decoding.
                    if (TextUtils.isEmpty(filePath)) {
                        sendResult(1, "")
                    } else {
                        // Decoding runs on the io scheduler and the reply on the main thread. Any
                        // throw in decodeAndScale, such as bitmap!! on a null decode, goes to
                        // handleError as error 1.
                        Observable.just(filePath!!).observeOn(Schedulers.io()).map { path: String -> decodeAndScale(this, path) }
                                .observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap -> sendBitmapResult(this, bitmap) }, { throwable -> handleError(this, throwable) })
                    }
                }
                else -> {
                }
            }
        } else {
            sendResult(0, "")
        }
    }

    private fun sendResult(errorCode: Int, photoPathOrData: String?) {
        if (callbackContext != null) {
            val responseJson = JSONObject()
            responseJson["error"] = errorCode
            responseJson["dataURL"] = photoPathOrData
            // The reply JSON is {error, dataURL}. Clearing callbackContext afterwards means a
            // later result finds no callback and sends nothing.
            callbackContext!!.k(responseJson.toJSONString())
            callbackContext = null
        }
    }

    companion object {
        private fun decodeAndScale(plugin: TppPhotoPlugin, filePath: String): Bitmap? {
            var bitmap: Bitmap?
            val fileUploadHelper = FileUploadHelper.a
            // The degree is read from the original file before decoding, so rotation follows that
            // file's EXIF data.
            val degree = fileUploadHelper.h(plugin.mContext, filePath)

            // 第一步：根据进行压缩
            bitmap = fileUploadHelper.c(plugin.context, filePath, null)

            // 第二步：根据exif进行旋转
            if (degree != ExifInterface.ORIENTATION_NORMAL) {
                bitmap = fileUploadHelper.i(bitmap, degree)
            }
            // 第三步：根据配置的最大宽度最大高度进行大小调整
            if (plugin.maxWidth > 0 || plugin.maxHeight > 0) {
                // Scaling runs when either bound is positive; for example, maxWidth 800 with
                // maxHeight missing passes 800 and 0 to ImageUtil.l.
                bitmap = ImageUtil.l(bitmap!!, plugin.maxWidth, plugin.maxHeight)
            }
            return bitmap
        }

        private fun sendBitmapResult(plugin: TppPhotoPlugin, bitmap: Bitmap?) {
            if (bitmap != null) {
                var quality = plugin.quality
                // A 0 here means quality was unset or 0 in params, so 75 is used; a quality of 90
                // stays 90.
                quality = if (quality == 0) 75 else quality
                val dataUrl = ImageUtil.b(bitmap, quality, plugin.imageFormat)
                // An empty encoded string counts as failure and answers error 1.
                if (!TextUtils.isEmpty(dataUrl)) {
                    plugin.sendResult(0, dataUrl)
                } else {
                    plugin.sendResult(1, "")
                }
            } else {
                plugin.sendResult(1, "")
            }
        }

        private fun handleError(plugin: TppPhotoPlugin, throwable: Throwable?) {
            plugin.sendResult(1, "")
        }
    }
}
