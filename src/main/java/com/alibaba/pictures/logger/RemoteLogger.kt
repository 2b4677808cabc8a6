package com.alibaba.pictures.logger

import com.alibaba.pictures.cornerstone.proxy.LogProxy

/**
 * Log lines meant for the remote (uploaded) log; here they go to the app's logger.
 */
object RemoteLogger {

    @JvmStatic
    fun log(tag: String, msg: String?) {
        LogProxy.d(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        LogProxy.d(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String?) {
        LogProxy.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        LogProxy.e(tag, msg)
    }

    /** An error at a named point of the code, with its message. */
    @JvmStatic
    fun d(tag: String, point: String?, msg: String?) {
        LogProxy.e(tag, "$point $msg")
    }

    /** A business event: its business, its kind and the message. */
    @JvmStatic
    fun report(biz: String?, type: String?, msg: String?) {
        LogProxy.w("${biz}_$type", msg)
    }
}
