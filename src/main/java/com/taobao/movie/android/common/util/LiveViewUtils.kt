/*
 * Reads a uuid from a content provider via ContentResolver.call, using method "queryBusinessData"
 * and arg "globalReach", with a bundle asking for "uuid". A null context, a null result bundle, a
 * false "result" flag, a missing uuid or any exception all yield an empty string. All but the null
 * context and the missing uuid are logged through RemoteLogger.
 */
package com.taobao.movie.android.common.util

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.logger.RemoteLogger
import java.util.ArrayList

class LiveViewUtils {
    companion object {
        fun getHonorToken(context: Context?): String {
            return context?.run {
                try {
                    // return@run hands the result of the let/elvis chain back out of the
                    // context?.run block.
                    return@run contentResolver.call(
                        Uri.parse("content://com.hihonor.brain.kitservice.provider.KitProvider"),
                        "queryBusinessData",
                        "globalReach",
                        Bundle().apply {
                            putStringArrayList("queryParamList", ArrayList<String>(1).apply { add("uuid") })
                        })?.let {
                        // A false "result" flag is treated as the feature switch being off, so no
                        // uuid is read.
                        if (!it.getBoolean("result")) {
                            RemoteLogger.d("Android_LiveView：", "getHonorToken failed!", "业务开关关闭，不需要展示卡片")
                            return@let ""
                        }
                        return@let it.getString("uuid") ?: ""
                    } ?: run {
                        RemoteLogger.d("Android_LiveView：", "getHonorToken failed!", "resultBundle is null")
                        return@run ""
                    }
                } catch (e: Exception) {
                    RemoteLogger.d("Android_LiveView：", "getHonorToken failed!", e.message)
                    e.printStackTrace()
                    // Because run is inline, this return leaves getHonorToken directly with an
                    // empty string.
                    return ""
                }
            } ?: ""
        }
    }

}
