/*
 * Serves the Flutter "pickMostColor" call. It passes the given image URL through the CDN helper
 * with 270 and 480, downloads the bitmap, picks its most common color and replies with a map whose
 * "hexStringColor" holds that color as a "#RRGGBB" string. A missing URL or a failed download
 * replies with an empty map instead of an error. Any other method name gets notImplemented.
 */
package com.taobao.movie.flutter.plugin.flutter

import android.graphics.Bitmap

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.commonui.utils.BackgroundManager
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.ImageHelper
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.flutter.plugin.MovieBasePlugin

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 从图里取色的插件
 */
class PickColorFlutterPlugin : MovieBasePlugin() {
    /**
     * Holds the last picked color. It starts at the default and each successful download
     * overwrites it, so it carries over from one call to the next.
     */
    var backgroundColor = "#F5F6F8";
    companion object {}
    override fun channelName() = "cn.movieshow.app/Color"

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The method name is compared ignoring case.
        if ("pickMostColor".equals(call.method, true)) {
            if (call.argument<String>("imageUrl") != null) {
                val imageUrl = CDNHelper.getInstance().getImageUrl(activity, 270, 480, call.argument<String>("imageUrl"))
                ImageHelper.downloadImage(MovieAppInfo.getInstance().getContext(), imageUrl, object: ImageHelper.DownloadImgListener<Bitmap> {
                    override fun onDownloaded(url: String, bitmap: Bitmap) {
                        val color = BackgroundManager.getInstance().pickMostColor(bitmap)
                        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF1A2B3C becomes
                        // "#1A2B3C", always six upper-case hex digits.
                        backgroundColor = String.format("#%06X", 0xFFFFFF and color)
                        val resultMap = hashMapOf<String, Any>()
                        resultMap.put("hexStringColor", backgroundColor)
                        result.success(JSON.toJSON(resultMap) as JSONObject);
                    }

                    override fun onFail(errorCode: Int, errorDes: String) {
                        result.success(JSON.toJSON(hashMapOf<String, Any>()) as JSONObject);
                    }
                });
            } else {
                result.success(JSON.toJSON(hashMapOf<String, Any>()) as JSONObject);
            }
        } else {
            result.notImplemented()
        }
    }

}
