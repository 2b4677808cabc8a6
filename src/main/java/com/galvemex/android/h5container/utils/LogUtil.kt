/*
 * A singleton holding one mutable debug flag, read through isDebug and changed through setDebug;
 * the level methods take a tag, a message and an optional throwable and drop them whatever the
 * flag says.
 */
package com.galvemex.android.h5container.utils

import kotlin.jvm.JvmStatic

// Logging calls are kept as no-ops; only the debug flag is stored.
object LogUtil {
    /**
     * Starts true, so isDebug reports debug mode until setDebug(false) is called.
     */
    private var ENABLE = true

    @JvmStatic
    fun isDebug(): Boolean = ENABLE

    @JvmStatic
    fun setDebug(debug: Boolean) {
        ENABLE = debug
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun w(tag: String?, tr: Throwable?) {
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
    }

    @JvmStatic
    fun v(tag: String?, msg: String?, tr: Throwable?) {
    }

    /**
     * Despite its name this is an ordinary member function, not a constructor, and it does
     * nothing.
     */
    fun LogUtil() {
    }
}
