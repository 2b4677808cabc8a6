/*
 * Declares the reporting hooks an implementation receives about mtop calls: request and response
 * pairs, request errors, timing, empty or unparsable JSON, success, error, failure and login
 * cancellation. Most hooks take an API name or version, and several take a trace id so reports can
 * be matched up.
 */
package com.alibaba.pictures.dolores.monitor

import com.alibaba.pictures.dolores.response.DoloresResponse

interface IMtopMonitor {

    /**
     * Generic over the business response type, so one monitor can accept responses of any API.
     */
    fun <BizResponse> mtopRequestAndResponse(
        requestData: String?,
        response: DoloresResponse<BizResponse>?,
        traceId: String?
    )

    fun commitRequestError(
        requestClsName: String?,
        errorCode: String?,
        errorMsg: String?,
        requestData: String?
    )

    fun mtopRequestTime(api: String?, apiVersion: String?, timeMonitor: TimeMonitor?)
    fun mtopJsonEmpty(api: String?, info: Any?)
    fun mtopJsonFailure(api: String?, apiVersion: String?, info: Any?, traceId: String?)
    fun mtopResponseSuccess(api: String?, apiVersion: String?, traceId: String?)
    /**
     * This method shares its parameter list with mtopResponseFailure, so only the choice of method
     * tells the two outcomes apart.
     */
    fun mtopResponseError(
        apiName: String?,
        apiVersion: String?,
        errorCode: String?,
        errorMsg: String?,
        requestData: String?,
        traceId: String?
    )

    fun mtopResponseFailure(
        apiName: String?,
        apiVersion: String?,
        errorCode: String?,
        errorMsg: String?,
        requestData: String?,
        traceId: String?
    )

    fun mtopLoginCancel(apiName: String?, apiVersion: String?)
}
