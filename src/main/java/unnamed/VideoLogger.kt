/*
 * Forwards log calls at four levels to CacheLogger, prefixing each tag with "VideoBase_", so tag
 * "Player" is written as "VideoBase_Player". Each method first checks the hot-patch hook for its
 * own key; if the hook supports it, the tag and message go to the hook and nothing is logged here.
 */
package unnamed

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object VideoLogger {
    // Hot-patch hook: while it supports a key, the call with that key is handed over to it.
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * The message is passed through unchanged; only the tag is rewritten, and the hook receives
     * the tag without the prefix.
     */
    public  fun logInfo(tag: String, msg: String) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", this, tag, msg)
        } else {
            CacheLogger.info("VideoBase_$tag", msg)
        }
    }

    public  fun logVerbose(tag: String, msg: String) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", this, tag, msg)
        } else {
            CacheLogger.verbose("VideoBase_$tag", msg)
        }
    }

    public  fun logWarning(tag: String, msg: String) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", this, tag, msg)
        } else {
            CacheLogger.warning("VideoBase_$tag", msg)
        }
    }

    public  fun logDebug(tag: String, msg: String) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", this, tag, msg)
        } else {
            CacheLogger.debug("VideoBase_$tag", msg)
        }
    }
}
