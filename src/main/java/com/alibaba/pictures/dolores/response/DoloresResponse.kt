/*
 * Holds the fields of a request's answer: gateway code and subCode, status, message, source,
 * extra, the typed business payload, an attachment and a success flag, plus read-only aliases over
 * code, message and status. Every mutable property routes its getter and setter through the
 * companion's hot-patch hook, with a distinct call id per accessor. When the hook supports an id,
 * the stored value is neither read nor written by that accessor. Without the hook, data and
 * isSuccess keep their values in the private fields payload and success, and the rest use their
 * own backing fields.
 */
package com.alibaba.pictures.dolores.response

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

open class DoloresResponse<BizResponse> {

    /**
     * Starts at "-1" rather than null, so an answer whose code was never set reports "-1" through
     * code, returnCode and errorCode.
     */
    var code: String? = "-1"
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "5")) {
                return surgeon!!.`surgeon$dispatch`("5", arrayOf(this)) as String?
            }
            return field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon!!.`surgeon$dispatch`("6", arrayOf(this, value))
                // This return skips the assignment, so when the hook takes the set, the stored
                // code keeps its previous value.
                return
            }
            field = value
        }
    var subCode: String? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "7")) {
                return surgeon!!.`surgeon$dispatch`("7", arrayOf(this)) as String?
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

    /**
     * Defaults to -1 until a status is set, and resultCode reads it through this getter.
     */
    var status: Int = -1
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "9")) {
                // The hook's answer is cast to the non-null Int, so a null answer from the hook
                // throws here rather than returning.
                return surgeon!!.`surgeon$dispatch`("9", arrayOf(this)) as Int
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
    var message: String? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "11")) {
                return surgeon!!.`surgeon$dispatch`("11", arrayOf(this)) as String?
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
    var source: String? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "13")) {
                return surgeon!!.`surgeon$dispatch`("13", arrayOf(this)) as String?
            }
            return field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "14")) {
                surgeon!!.`surgeon$dispatch`("14", arrayOf(this, value))
                return
            }
            field = value
        }
    var extra: Any? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "15")) {
                // No cast is needed because the property is typed Any?, so whatever the hook
                // returns is passed straight through.
                return surgeon!!.`surgeon$dispatch`("15", arrayOf(this))
            }
            return field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon!!.`surgeon$dispatch`("16", arrayOf(this, value))
                return
            }
            field = value
        }

    /**
     * Backs data, which has no backing field of its own, so both the data getter and setter read
     * and write this field when the hook is not active.
     */
    private var payload: BizResponse? = null
    var data: BizResponse?
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "17")) {
                return surgeon!!.`surgeon$dispatch`("17", arrayOf(this)) as BizResponse?
            }
            return payload
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "18")) {
                surgeon!!.`surgeon$dispatch`("18", arrayOf(this, value))
                return
            }
            payload = value
        }
    var attachment: Any? = null
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "19")) {
                return surgeon!!.`surgeon$dispatch`("19", arrayOf(this))
            }
            return field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "20")) {
                surgeon!!.`surgeon$dispatch`("20", arrayOf(this, value))
                return
            }
            field = value
        }

    /**
     * Backs isSuccess and starts false, so a response reads as unsuccessful until isSuccess is set
     * to true.
     */
    private var success: Boolean = false
    var isSuccess: Boolean
        get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "31")) {
                return surgeon!!.`surgeon$dispatch`("31", arrayOf(this)) as Boolean
            }
            return success
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "32")) {
                surgeon!!.`surgeon$dispatch`("32", arrayOf(this, value))
                return
            }
            success = value
        }

    // Has no effect of its own; only the hot-patch hook can act on this call.
    fun setSuccessQuietly(quietValue: Boolean) {
        // The quietValue argument is never written to success on this path, so isSuccess changes
        // only if the hook does it.
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon!!.`surgeon$dispatch`("30", arrayOf(this, quietValue))
        }
    }

    /** The business return code and message of the answer's body, when the server sent them. */
    var bizReturnCode: Int = 0
    var bizReturnMessage: String? = null

    /** The gateway's own answer as received; null when none came back (a network error). */
    var response: Any? = null

    /** A failure's readers: the gateway code and message, and the status as the result code. */
    val returnCode: String?
        get() = code
    /**
     * These aliases call the code, message and status getters rather than the fields, so a hook
     * that answers those ids also decides what the aliases return.
     */
    val returnMessage: String?
        get() = message
    /**
     * errorCode returns the same value as returnCode, since both read code.
     */
    val errorCode: String?
        get() = code
    val errorMsg: String?
        get() = message
    val errorMessage: String?
        get() = message
    /**
     * resultCode exposes the numeric status, not the string code.
     */
    val resultCode: Int
        get() = status
    val resultMsg: String?
        get() = message
    val resultMessage: String?
        get() = message

    /**
     * The accessors in this class check this hook, not the one declared beside the request
     * functions, even though the numeric call ids of the two overlap.
     */
    companion object {
        // Hot-patch hook; when it supports a call id, the call is dispatched to it instead.
        private var surgeonFlag: ISurgeon? = null
    }
}
