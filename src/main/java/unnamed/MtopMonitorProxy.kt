/*
 * Static facade that relays network request monitoring events to one IMtopMonitor: empty JSON,
 * failures, errors, successes, timing, commit errors and login cancels. setMonitor installs that
 * monitor and replaces any earlier one. Before it runs, monitor is null and every report is
 * dropped without error. Each method first offers its call to the hotpatch dispatcher under a
 * fixed index, with its arguments in declaration order, and only otherwise calls the matching
 * monitor method.
 */
package unnamed

import com.alibaba.pictures.dolores.monitor.IMtopMonitor
import com.alibaba.pictures.dolores.monitor.TimeMonitor
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object MtopMonitorProxy {
    // Hotpatch dispatcher; when it supports a method, the call is forwarded to it.
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
    /**
     * Single shared sink for all report methods. It stays null until setMonitor assigns it
     * locally.
     */
    private var monitor: IMtopMonitor? = null

    @JvmStatic
    fun reportJsonEmpty(api: String?, version: Any?) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "6")) {
            instrument!!.`surgeon$dispatch`("6", arrayOf<Any?>(api, version))
            return
        }
        // The safe call turns the report into a no-op when no monitor is set.
        monitor?.mtopJsonEmpty(api, version)
    }

    @JvmStatic
    fun reportJsonFailure(api: String?, code: String?, msg: Any?, detail: String?) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "5")) {
            instrument!!.`surgeon$dispatch`("5", arrayOf<Any?>(api, code, msg, detail))
            return
        }
        monitor?.mtopJsonFailure(api, code, msg, detail)
    }

    /**
     * BizResponse only types the response object, which is passed on as is. The proxy never reads
     * it.
     */
    @JvmStatic
    fun <BizResponse> reportRequestAndResponse(
        api: String?,
        apiResult2: DoloresResponse<BizResponse>?,
        localSuccess: String?
    ) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "10")) {
            instrument!!.`surgeon$dispatch`("10", arrayOf<Any?>(api, apiResult2, localSuccess))
            return
        }
        monitor?.mtopRequestAndResponse(api, apiResult2, localSuccess)
    }

    /**
     * Takes the same six values as reportResponseFailure, but dispatches under index 4 and reaches
     * mtopResponseError instead.
     */
    @JvmStatic
    fun reportResponseError(
        api: String?,
        errorMsg: String?,
        caseStyle: String?,
        apiResult: String?,
        localApi: String?,
        localMsg: String?
    ) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "4")) {
            instrument!!.`surgeon$dispatch`("4", arrayOf<Any?>(api, errorMsg, caseStyle, apiResult, localApi, localMsg))
            return
        }
        monitor?.mtopResponseError(api, errorMsg,caseStyle,apiResult,localApi,localMsg)
    }

    @JvmStatic
    fun reportResponseFailure(
        api: String?,
        errorMsg: String?,
        caseStyle: String?,
        apiResult: String?,
        localApi: String?,
        localMsg: String?
    ) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "3")) {
            instrument!!.`surgeon$dispatch`("3", arrayOf<Any?>(api, errorMsg, caseStyle, apiResult, localApi, localMsg))
            return
        }
        monitor?.mtopResponseFailure(api, errorMsg,caseStyle,apiResult,localApi,localMsg)
    }

    @JvmStatic
    fun reportResponseSuccess(api: String?, localApi: String?, localMsg: String?) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "7")) {
            instrument!!.`surgeon$dispatch`("7", arrayOf<Any?>(api, localApi, localMsg))
            return
        }
        monitor?.mtopResponseSuccess(api, localApi,localMsg)
    }

    /**
     * timing may be null. It is handed to the monitor without inspection.
     */
    @JvmStatic
    fun reportRequestTime(apiName: String?, apiVersion: String?, timing: TimeMonitor?) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "8")) {
            instrument!!.`surgeon$dispatch`("8", arrayOf<Any?>(apiName, apiVersion, timing))
            return
        }
        monitor?.mtopRequestTime(apiName,apiVersion,timing)
    }

    /**
     * Passes the api, its data, context and reason on in that order.
     */
    @JvmStatic
    fun reportCommitRequestError(api: String?, data: String?, context: String?, reason: String?) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "2")) {
            instrument!!.`surgeon$dispatch`("2", arrayOf<Any?>(api, data, context, reason))
            return
        }
        monitor?.commitRequestError(api, data, context, reason)
    }

    @JvmStatic
    fun reportLoginCancel(api: String?, context: String?) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "9")) {
            instrument!!.`surgeon$dispatch`("9", arrayOf<Any?>(api, context))
            return
        }
        monitor?.mtopLoginCancel(api, context)
    }

    /**
     * When the dispatcher supports index 1, the field is not assigned. Later reports then keep
     * going to the previous monitor, or are dropped if none was set.
     */
    @JvmStatic
    fun setMonitor(mtopMonitor: IMtopMonitor) {
        val instrument = `$surgeonFlag`
        if (InstrumentAPI.support(instrument, "1")) {
            instrument!!.`surgeon$dispatch`("1", arrayOf<Any>(mtopMonitor))
            return
        }
        monitor = mtopMonitor
    }
}
