/*
 * Holds a raw HTTP answer (success flag, status code, content type and body bytes) and decodes the
 * body into a JSONObject on demand. Reading json while it is still null and unparsed calls
 * parseJson. parseJson decodes bodyBytes with a charset, UTF-8 by default, using a double-checked
 * volatile parsed flag under a lock. Without the hook, the decode therefore happens at most once
 * per instance, even if it fails or the body is replaced afterwards. As in the other classes, each
 * accessor first offers its call to the companion's hot-patch hook and skips its own work when the
 * hook supports that id.
 */
package com.alibaba.pictures.dolores.response

import com.alibaba.pictures.dolores.log.log
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Base http response with status code, content type and body
 */
class HttpUrlResponse {

    var success: Boolean? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "11")) {
                return surgeon!!.`surgeon$dispatch`("11", arrayOf(this)) as Boolean?
            }
            return field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "12")) {
                surgeon!!.`surgeon$dispatch`("12", arrayOf(this, value))
                return
            }
            field = value
        }
    /**
     * This property has no backing field, so without the hook it returns null.
     */
    val errorMessage: String?
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "13")) {
                return surgeon!!.`surgeon$dispatch`("13", arrayOf(this)) as String?
            }
            return null
        }
    var statusCode: Int? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "7")) {
                return surgeon!!.`surgeon$dispatch`("7", arrayOf(this)) as Int?
            }
            return field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "8")) {
                surgeon!!.`surgeon$dispatch`("8", arrayOf(this, value))
                return
            }
            field = value
        }
    var contentType: String? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "9")) {
                return surgeon!!.`surgeon$dispatch`("9", arrayOf(this)) as String?
            }
            return field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "10")) {
                surgeon!!.`surgeon$dispatch`("10", arrayOf(this, value))
                return
            }
            field = value
        }
    /**
     * Fixed at false, and cancelled and retryable both start from this value.
     */
    private val cancelledValue: Boolean? = false
    val cancelled: Boolean?
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "15")) {
                return surgeon!!.`surgeon$dispatch`("15", arrayOf(this)) as Boolean?
            }
            return cancelledValue
        }
    /**
     * The initialiser reads cancelledValue, which is declared above and therefore already false
     * when this runs, because property initialisers run in declaration order.
     */
    val retryable: Boolean? = cancelledValue
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "17")) {
                return surgeon!!.`surgeon$dispatch`("17", arrayOf(this)) as Boolean?
            }
            return field
        }
    /**
     * Marked volatile so that the unlocked first check in parseJson sees a true written by another
     * thread inside the lock.
     */
    @Volatile
    private var parsed: Boolean = false
    var json: JSONObject? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "3")) {
                return surgeon!!.`surgeon$dispatch`("3", arrayOf(this)) as JSONObject?
            }
            // Parse the body lazily on first access
            if (field == null && !parsed) {
                // This lazy path uses the default UTF-8 charset, and a caller needing another
                // charset has to call parseJson with it before reading json.
                parseJson()
            }
            return field
        }
        /**
         * Only parseJson assigns json, so callers supply content through body rather than through
         * a ready-made object.
         */
        private set
    /**
     * parseJson reads this field directly, which bypasses the hook on the body getter.
     */
    private var bodyBytes: ByteArray? = null
    var body: ByteArray?
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "5")) {
                return surgeon!!.`surgeon$dispatch`("5", arrayOf(this)) as ByteArray?
            }
            return bodyBytes
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf(this, value))
                return
            }
            bodyBytes = value
        }

    fun parseJson(charset: Charset = Charset.forName("UTF-8")) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon!!.`surgeon$dispatch`("19", arrayOf(this, charset))
            return
        }
        // This is a double check. The outer test avoids taking the lock once parsing is done, and
        // the inner test stops a second thread that waited on the lock from decoding the body
        // again.
        if (!parsed) {
            synchronized(this) {
                if (!parsed) {
                    // A null body decodes nothing, yet parsed is still set, so json stays null
                    // even if a body is assigned later.
                    bodyBytes?.let {
                        try {
                            val str = String(it, charset)
                            json = JSONObject(str)
                        } catch (e: Exception) {
                            log("HttpUrlResponse", "parseJsonByte:${e.message}")
                        }
                    }
                    // The flag is set whether or not decoding succeeded, so later reads of json
                    // never retry the parse.
                    parsed = true
                }
            }
        }
    }


    /**
     * This hook is separate from the ones in the other response and request files, so the call ids
     * here are checked against this instance only.
     */
    companion object {
        // Hot-patch hook; when it supports a call id, the call is dispatched to it instead.
        private var surgeonFlag: ISurgeon? = null
    }
}
