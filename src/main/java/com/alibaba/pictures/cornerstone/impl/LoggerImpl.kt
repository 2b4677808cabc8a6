/*
 * Implements the logger by sending each untagged call to its tagged overload with the fixed tag
 * "Cornerstone". The tagged overloads only query AppInfoProxy's debuggable flag and ignore the tag
 * and message.
 */
package com.alibaba.pictures.cornerstone.impl

import com.alibaba.pictures.cornerstone.protocol.ILogger
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy

class LoggerImpl : ILogger {
    /**
     * All three single-argument overloads end in the tagged versions below.
     */
    override fun d(message: String?) {
        d("Cornerstone", message)
    }

    override fun e(message: String?) {
        e("Cornerstone", message)
    }

    override fun w(message: String?) {
        w("Cornerstone", message)
    }

    // Only the debuggable state is queried; nothing is written out.
    override fun d(tag: String, message: String?) {
        AppInfoProxy.instance.debugable()
    }

    override fun e(tag: String, message: String?) {
        AppInfoProxy.instance.debugable()
    }

    override fun w(tag: String, message: String?) {
        AppInfoProxy.instance.debugable()
    }
}
