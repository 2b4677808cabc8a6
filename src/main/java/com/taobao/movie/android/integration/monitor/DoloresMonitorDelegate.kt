/*
 * Adapts the Dolores network library's IMtopMonitor callbacks to the app's monitoring. Most
 * callbacks are forwarded unchanged to the injected MovieMtopMonitor. Request errors and request
 * timings instead each get a new monitor point, which is filled in and then released. No state is
 * kept between calls, so each callback is handled on its own.
 */
package com.taobao.movie.android.integration.monitor

import android.text.TextUtils
import com.alibaba.pictures.dolores.monitor.IMtopMonitor
import com.alibaba.pictures.dolores.monitor.TimeMonitor
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.sdk.infrastructure.monitor.business.DoloresMtopTimeMonitor
import unnamed.StringBuilderFactory

class DoloresMonitorDelegate(private val movieMtopMonitor: MovieMtopMonitor) : IMtopMonitor {

    override fun commitRequestError(request: String?, errorCode: String?, errorMsg: String?, retCode: String?) {
        // Example: request "a", errorCode null and errorMsg "m" append a┋-┋m┋ after the builder's
        // start; null or empty fields become "-" so every field keeps its position.
        val sb = StringBuilderFactory.createBuilder("┋")
                .append(if (request == null || request.length == 0) "-" else request).append("┋")
                .append(if (TextUtils.isEmpty(errorCode)) "-" else errorCode).append("┋")
                .append(if (TextUtils.isEmpty(errorMsg)) "-" else errorMsg).append("┋")
        val monitor = TPPGeneralMonitorPoint()
        val tags = HashMap<String, String>()
        // The tag falls back to "unknown" for a null request, while the message above uses "-" for
        // null or empty.
        tags["request"] = request ?: "unknown"
        monitor.setExtral(tags)
        monitor.bizMsg = sb.toString()
        monitor.bizCode = "1940014"
        // release() is called only after the extra tags, message and code are all set.
        monitor.release()
    }

    override fun <BizResponse> mtopRequestAndResponse(bizScene: String?, result: DoloresResponse<BizResponse>?, bizCode: String?) {
        // do nothing
    }

    override fun mtopJsonEmpty(apiName: String?, data: Any?) {
        movieMtopMonitor.mtopJsonEmpty(apiName, data)
    }

    override fun mtopJsonFailure(apiName: String?, retCode: String?, data: Any?, retMsg: String?) {
        // Only data and retMsg are passed on; apiName and retCode are not forwarded.
        movieMtopMonitor.mtopJsonFailure(data, retMsg)
    }

    override fun mtopLoginCancel(bizScene: String?, bizCode: String?) {
        movieMtopMonitor.mtopLoginCancel(bizScene, bizCode)
    }

    override fun mtopRequestTime(bizScene: String?, bizCode: String?, timeStats: TimeMonitor?) {
        // A fresh monitor per call carries the scene, code and timing stats into release().
        val monitor = DoloresMtopTimeMonitor().apply {
            this.bizScene = bizScene
            this.bizCode = bizCode
            this.timeMonitor = timeStats
        }
        monitor.release()
    }

    // mtop 接口返回错误
    override fun mtopResponseError(bizScene: String?, bizCode: String?, retCode: String?, retMsg: String?, traceId: String?, errorDetail: String?) {
        movieMtopMonitor.mtopResponseError(bizScene, bizCode, retCode, retMsg, traceId, errorDetail)
    }

    //mtop 接口返回未知错误吗
    override fun mtopResponseFailure(bizScene: String?, bizCode: String?, retCode: String?, retMsg: String?, traceId: String?, errorDetail: String?) {
        movieMtopMonitor.mtopResponseFailure(bizScene, bizCode, retCode, retMsg, traceId, errorDetail)
    }

    override fun mtopResponseSuccess(bizScene: String?, bizCode: String?, data: String?) {
        movieMtopMonitor.mtopResponseSuccess(bizScene, bizCode, data)
    }

}
