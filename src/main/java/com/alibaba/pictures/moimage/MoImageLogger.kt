package com.alibaba.pictures.moimage

import com.alibaba.pictures.cornerstone.proxy.LogProxy

/**
 * Debug log of the image loading, written through the app's logger.
 */
object MoImageLogger {
    private const val TAG = "MoImage"

    fun d(tag: String, msg: String?) {
        LogProxy.d(tag, msg)
    }

    fun log(msg: String?) {
        LogProxy.d(TAG, msg)
    }
}
