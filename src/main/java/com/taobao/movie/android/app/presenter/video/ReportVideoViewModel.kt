/*
 * Turns a ReportPlayMo describing a video play into up to two backend requests: a
 * SmartVideoReportRequest built field by field, and a LocalReportRequest carrying the raw
 * reportDataMap. When the play carries a SmartVideoMo, a "ReportVideoPlay" tracking event is sent
 * first, and that video's trackInfo is copied onto both the model and the request. The optional
 * callback is attached to each dispatched request and runs when that request succeeds, so one call
 * can fire it zero, one or two times.
 */
package com.taobao.movie.android.app.presenter.video

import com.taobao.movie.android.app.oscar.biz.mtop.LocalReportRequest
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoReportRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import unnamed.Logger4
import unnamed.RegionInfoProxy
import unnamed.RequestDispatcher
import unnamed.UtTracker

class ReportVideoViewModel : BaseViewModel() {

    @JvmOverloads
    fun reportPlay(mo: ReportPlayMo<Any>?, function: (() -> Unit)? = null) {
        // A null model sends nothing, and the callback never runs.
        if (mo == null) {
            return
        }
        val request = SmartVideoReportRequest()
        request.cityCode = RegionInfoProxy.INSTANCE.getCityCode()
        request.reportReason = mo.reportReason
        request.isAutoPlay = mo.isAutoPlay
        request.duration = mo.duration
        request.playTime = mo.playTime
        request.title = mo.title
        request.targetId = mo.targetId
        request.feedId = mo.feedId
        request.videoId = mo.videoId
        request.videoIndex = mo.videoIndex
        request.page = mo.page
        request.watchTime = mo.watchTime
        request.videoType = mo.videoType
        request.reportType = mo.reportType
        request.videoSourceCode = mo.videoSourceCode
        request.videoSourceId = mo.videoSourceId
        request.id = mo.id
        request.showId = mo.showId
        request.showName = mo.showName
        request.sessionId = mo.sessionId
        request.networkType = mo.networkType
        request.ignoreSaveRecord = mo.ignoreSaveRecord
        // Optional fields are copied only when set (non-zero, positive or non-empty); otherwise
        // the request keeps its own defaults. For example, a totalPlayTime of 0 is not sent.
        if (mo.relatedType != 0) {
            request.relatedType = mo.relatedType
        }
        if (!mo.tppPage.isNullOrEmpty()) {
            request.tpp_page = mo.tppPage
        }
        if (mo.totalPlayTime > 0) {
            request.totalPlayTime = mo.totalPlayTime
        }
        if (!mo.playFrom.isNullOrEmpty()) {
            request.playFrom = mo.playFrom
        }
        // The type check guards the casts below. Any other smartVideoMo value skips both the
        // tracking event and track_info.
        if (mo.smartVideoMo is SmartVideoMo) {
            UtTracker
                .getInstance()
                .createEvent("ReportVideoPlay")
                .addProperty("scm", (mo.smartVideoMo as SmartVideoMo).scm)
                .addProperty("reportReason", "" + mo.reportReason)
                .addProperty("isAutoPlay", "" + mo.isAutoPlay)
                .addProperty("isAutoPlay", "" + mo.isAutoPlay)
                .addProperty("cityCode", mo.cityCode)
                .addProperty("videoId", mo.videoId)
                .addProperty("title", mo.title)
                .addProperty("page", "" + mo.page)
                .addProperty("targetId", mo.targetId)
                .addProperty("feedId", mo.feedId)
                .addProperty("categoryId", "" + mo.videoType)
                .addProperty("priority", mo.priority)
                .addProperty("distrType", mo.distrType)
                .addProperty("track_info", (mo.smartVideoMo as SmartVideoMo).trackInfo)
                .send()
            // Writing trackInfo back changes the caller's model, not just the request.
            mo.trackInfo = (mo.smartVideoMo as SmartVideoMo).trackInfo
            if (!mo.trackInfo.isNullOrEmpty()) {
                request.track_info = mo.trackInfo
            }
        }


        // With reportReason 1001 the play request is not dispatched. The local report below still
        // goes out if reportDataMap is present.
        if (mo.reportReason != 1001) {
            RequestDispatcher.dispatch(request).doOnKTSuccess {
                function?.invoke()
            }
        }


        // This branch does not depend on the 1001 check, so every model with a reportDataMap
        // produces this request.
        if (mo.reportDataMap != null) {
            Logger4.info("ReportVideoViewModel", "report:" + mo.reportDataMap)
            val request = LocalReportRequest()
            // The list holds exactly one map, the model's reportDataMap.
            val list = mutableListOf<Map<String?, String?>?>()

            list.add(mo.reportDataMap)
            request.bizParamList = list
            request.bizType = "PLAY_DAYU_VIDEO"
            RequestDispatcher.dispatch(request).doOnKTSuccess {
                function?.invoke()
            }
        }
    }

}
