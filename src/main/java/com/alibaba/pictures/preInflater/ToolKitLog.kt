/*
 * Logging entry points whose bodies discard their arguments and print nothing.
 */
package com.alibaba.pictures.preInflater

object ToolKitLog {

    fun logDebug(tag: String?, msg: String?) {
    }

    fun logError(tag: String?, msg: String?) {
    }

    fun logException(tag: String?, e: Exception?) {
        // A null e goes through Kotlin's nullable toString and returns "null".
        e.toString()
    }
}
