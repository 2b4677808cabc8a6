/*
 * Routes module log messages to RemoteLogger at info, verbose, event, error and warning levels.
 * Four methods first ask InstrumentAPI whether surgeonFlag supports their numeric id; if it does,
 * the call and its arguments go to surgeonFlag's dispatch and RemoteLogger is skipped.
 */
package com.alibaba.pictures.videobase.utils

import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * Every method prefixes the tag with "VideoBase_" before passing it to RemoteLogger.
 */
object LogUtil {

    fun logInfo(tag: String, msg: String) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this, tag, msg))
        } else {
            RemoteLogger.info("VideoBase_$tag", msg)
        }
    }

    /**
     * Has no dispatch check and always writes through RemoteLogger.log, the same call logEvent
     * falls back to.
     */
    fun logVerbose(tag: String, msg: String) {
        RemoteLogger.log("VideoBase_$tag", msg)
    }

    fun logError(tag: String, msg: String) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this, tag, msg))
        } else {
            RemoteLogger.error("VideoBase_$tag", msg)
        }
    }

    fun logEvent(tag: String, msg: String) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any>(this, tag, msg))
        } else {
            RemoteLogger.log("VideoBase_$tag", msg)
        }
    }

    fun logWarning(tag: String, msg: String) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any>(this, tag, msg))
        } else {
            RemoteLogger.warn("VideoBase_$tag", msg)
        }
    }

    /**
     * Read by every dispatch check; it starts null and nothing here assigns it.
     */
    private var surgeonFlag: ISurgeon? = null
}
