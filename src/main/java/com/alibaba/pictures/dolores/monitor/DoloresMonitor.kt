/*
 * Static entry point for reporting network call outcomes: timing, success, JSON parse problems,
 * response errors and failures, login cancellation, and raw request/response pairs. Each
 * @JvmStatic report method first offers the call to the surgeonFlag dispatch under its own key and
 * returns if the dispatch takes it; otherwise it forwards the same arguments unchanged to the
 * IMtopMonitor delegate. Until setDelegate has been called the delegate is null, and every report
 * is dropped silently through the safe call.
 */
package com.alibaba.pictures.dolores.monitor

import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

/**
 * 网络库异常监控
 */
object DoloresMonitor {

    @Transient
    private var surgeonFlag: ISurgeon? = null

    /**
     * Single shared sink for all reports; setDelegate replaces it wholesale, and this object
     * offers no way to set it back to null.
     */
    private var delegate: IMtopMonitor? = null

    /**
     * 接口查询异常
     */
    @JvmStatic
    fun reportRequestError(apiName: String?, apiVersion: String?, requestId: String?, failMessage: String?) {
        // When InstrumentAPI.support accepts key "2" for surgeonFlag, the arguments go to
        // surgeon$dispatch as an array with no receiver, unlike the instance classes, and the
        // delegate is skipped; the other methods repeat this with their own keys.
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(apiName, apiVersion, requestId, failMessage))
            return
        }
        delegate?.commitRequestError(apiName, apiVersion, requestId, failMessage)
    }

    /**
     * 接口请求时间
     */
    @JvmStatic
    fun reportRequestTime(apiName: String?, apiVersion: String?, monitor: TimeMonitor?) {
        // The TimeMonitor is passed through as is, so the delegate reads whatever timestamps the
        // caller set on it, including 0L for any it never set.
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(apiName, apiVersion, monitor))
            return
        }
        delegate?.mtopRequestTime(apiName, apiVersion, monitor)
    }

    /**
     * 接口返回成功
     */
    @JvmStatic
    fun reportResponseSuccess(apiName: String?, apiVersion: String?, requestId: String?) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(apiName, apiVersion, requestId))
            return
        }
        delegate?.mtopResponseSuccess(apiName, apiVersion, requestId)
    }

    /**
     * 接口返回 [DoloresResponse] 为空
     */
    @JvmStatic
    fun reportJsonEmpty(apiName: String?, data: Any?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(apiName, data))
            return
        }
        delegate?.mtopJsonEmpty(apiName, data)
    }

    /**
     * 上报接口请求与返回
     */
    @JvmStatic
    fun <BizResponse> reportRequestAndResponse(apiName: String?, doloresResponse: DoloresResponse<BizResponse>?, responseJson: String?) {
        // The generic BizResponse type is only carried through; doloresResponse and responseJson
        // reach the delegate unchanged, nulls included.
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(apiName, doloresResponse, responseJson))
            return
        }
        delegate?.mtopRequestAndResponse(apiName, doloresResponse, responseJson)
    }

    /**
     * 接口返回 JSON 失败
     */
    @JvmStatic
    fun reportJsonFailure(apiName: String?, apiVersion: String?, data: Any?, failMessage: String?) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(apiName, apiVersion, data, failMessage))
            return
        }
        delegate?.mtopJsonFailure(apiName, apiVersion, data, failMessage)
    }

    /**
     * 接口返回错误
     */
    @JvmStatic
    fun reportResponseError(apiName: String?, apiVersion: String?, httpCode: String?, mtopBizCode: String?, requestId: String?, failMessage: String?) {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(apiName, apiVersion, httpCode, mtopBizCode, requestId, failMessage))
            return
        }
        // reportResponseError and reportResponseFailure take identical parameters and differ only
        // in dispatch key and delegate method, so the caller chooses the category.
        delegate?.mtopResponseError(apiName, apiVersion, httpCode, mtopBizCode, requestId, failMessage)
    }

    /**
     * 接口返回失败
     */
    @JvmStatic
    fun reportResponseFailure(apiName: String?, apiVersion: String?, httpCode: String?, mtopBizCode: String?, requestId: String?, failMessage: String?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(apiName, apiVersion, httpCode, mtopBizCode, requestId, failMessage))
            return
        }
        delegate?.mtopResponseFailure(apiName, apiVersion, httpCode, mtopBizCode, requestId, failMessage)
    }

    /**
     * 设置代理
     */
    @JvmStatic
    fun setDelegate(monitorDelegate: IMtopMonitor) {
        // A later call replaces the earlier delegate; reports already forwarded are not affected.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(monitorDelegate))
            return
        }
        this.delegate = monitorDelegate
    }

    /**
     * 用户取消登录
     */
    @JvmStatic
    fun reportLoginCancel(apiName: String?, requestId: String?) {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(apiName, requestId))
            return
        }
        delegate?.mtopLoginCancel(apiName, requestId)
    }
}
