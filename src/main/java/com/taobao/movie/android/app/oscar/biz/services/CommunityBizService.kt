/*
 * Sends the app's community write and read calls: favour toggles, want-to-see status, discussions,
 * comments, comment lists and reply lists, and comment deletion. Each public method fills a
 * request object from loosely typed arguments, dropping or defaulting empty, null or non-numeric
 * values. It then hands the request to DoloresRequestBuilder with the caller's clear-store
 * provider and runs it asynchronously. The start, cache-hit, success and failure callbacks are
 * forwarded to the optional MtopResultListener. The only state is the request built inside each
 * call; isNumeric is the shared check that decides whether a string id is converted to Long or
 * left unset.
 */
package com.taobao.movie.android.app.oscar.biz.services

import android.text.TextUtils
import com.alibaba.pictures.dolores.business.PreHandleResponseAction
import com.alibaba.pictures.dolores.cache.CacheProperty
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider
import com.taobao.movie.android.app.oscar.biz.mtop.AddCommentRequest2
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusUniteRequest
import com.taobao.movie.android.app.oscar.biz.mtop.DeleteCommentRequest2
import com.taobao.movie.android.app.oscar.biz.mtop.QueryGroupCommentsByOptionRequest2
import com.taobao.movie.android.app.oscar.biz.mtop.QueryReplyCommentsRequest
import com.taobao.movie.android.app.oscar.repository.wantsee.request.ChangeShowWantStatusRequest
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.integration.community.biz.mtop.AddDiscussRequest
import com.taobao.movie.android.integration.model.AddDiscussParam
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import unnamed.AppEntry
import unnamed.DoloresRequestBuilder
import unnamed.JsonUtils3
import unnamed.LoginManagerProxy
import unnamed.MtopRequestConfig

/**
 * A stateless singleton, so every method can be called from any caller without setup; the results
 * arrive only through the listener.
 */
object CommunityBizService {

    fun changeFavorStatusUnite(
        provider: DoloresClearStoreProvider?,
        targetId: String?,
        favorType: Int?,
        operationType: Int?,
        pageCode: Int?,
        relationId: String?,
        cityCode: String?,
        videoId: String,
        from: String,
        listener: MtopResultListener<Boolean>?
    ) {
        val mtop = ChangeFavorStatusUniteRequest()
        mtop.targetId = targetId
        // Null Int arguments become 0 here rather than being left unset, so a missing favorType,
        // operationType or pageCode is sent as 0.
        mtop.favorType = favorType ?: 0
        mtop.operationType = operationType ?: 0
        mtop.pageCode = pageCode ?: 0
        mtop.relationId = relationId
        mtop.cityCode = cityCode
        // An empty from or videoId leaves the request's own default in place instead of sending an
        // empty string.
        if (from.isNotEmpty()) {
            mtop.from = from
        }
        if (videoId.isNotEmpty()) {
            mtop.videoId = videoId
        }

        val appConfigProvider = AppEntry.dispatcher.appConfigProvider
        // The asac value is read from the app config provider on each call; if no provider is
        // registered, asac stays null.
        mtop.asac = appConfigProvider?.getAsac()

        val cw = MtopRequestConfig()
        // The write requests changeFavorStatusUnite, addArticleComment2 and deleteComment pass a
        // config with firstFlag set, while the other requests use no filter.
        cw.firstFlag = true

        DoloresRequestBuilder.from(mtop)
            .withClearStoreProvider(provider)
            .withFilter(cw)
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }
            .doOnKTFail {
                // The listener's first two arguments both receive the failure status.
                listener?.onFail(it.status, it.status, it.message)
            }
    }

    @JvmOverloads
    fun changeShowWantStatus(
        provider: DoloresClearStoreProvider?,
        showId: String?,
        operationType: Int?,
        cityCode: String?,
        sendLottery: Int? = 0,
        listener: MtopResultListener<ShowResultIndexMo>?
    ) {
        val mtop = ChangeShowWantStatusRequest()
        mtop.showId = showId;
        mtop.operationType = operationType ?: 0
        mtop.cityCode = cityCode;
        mtop.sendLottery = sendLottery ?: 0
        DoloresRequestBuilder.from(mtop)
            .withClearStoreProvider(provider)
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTHitCache { hitCache, data ->
                if(hitCache && data != null){
                    listener?.hitCache(hitCache, data)
                }
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }
            .doOnKTFail {
                listener?.onFail(it.status, it.status, it.message)
            }
    }

    fun addDiscussion(
        provider: DoloresClearStoreProvider?,
        preHandleResponseAction: PreHandleResponseAction?,
        param: AddDiscussParam?,
        listener: MtopResultListener<Long>?
    ) {
        val mtop = AddDiscussRequest()
        // With a null param the method returns before any request starts, so the listener gets no
        // onPreExecute, success or fail callback.
        if (param == null) {
            return
        }
        mtop.cityCode = param.cityCode
        mtop.content = param.content
        mtop.type = param.type
        if (param.showId != null) {
            mtop.showId = param.showId
        }
        // A subject id of 0 counts as no subject, so subjectId is sent only for a non-null,
        // non-zero id.
        if (param.subject?.id != null && param.subject.id != 0L) {
            mtop.subjectId = param.subject.id
        }
        if (param.discussionAreaId != null) {
            mtop.discussionAreaId = param.discussionAreaId
        }
        // Builds location as "<city>·<title>" when a city name is present, or as the title alone
        // when it is empty; a city name that ends with the suffix loses exactly that last
        // character first.
        if (param.poiItem != null) {
            val sb = StringBuffer()
            var cityName = param.poiItem.cityName
            if (!TextUtils.isEmpty(cityName)) {
                // drop the trailing "city" suffix before joining with the POI title
                if (cityName.endsWith("市")) {
                    cityName = cityName.substring(0, cityName.length - 1)
                }
                sb.append(cityName).append("·")
            }
            mtop.location = sb
                .append(param.poiItem.getTitle())
                .toString();
            // Coordinates are copied only when the POI has a point, so a POI without one still
            // sends its text location.
            if (param.poiItem.getLatLonPoint() != null) {
                mtop.longitude = param.poiItem.getLatLonPoint().getLongitude()
                mtop.latitude = param.poiItem.getLatLonPoint().getLatitude()
            }
        }
        // Images go out as one JSON string, and a null or empty list leaves imageList unset.
        if (!param.images.isNullOrEmpty()) {
            mtop.imageList = JsonUtils3.toJsonString(param.images)
        }
        DoloresRequestBuilder.from(mtop)
            .withClearStoreProvider(provider)
            .executeAsync()
            .doOnPreHandleResponse(preHandleResponseAction)
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }
            .doOnKTFail {
                listener?.onFail(it.status, it.status, it.message)
            }
    }

    fun addArticleComment2(
        provider: DoloresClearStoreProvider?,
        targetId: String?,
        commentType: Int?,
        superId: String?,
        atId: String?,
        atMixUserId: String?,
        content: String?,
        extraId: String?,
        rootId: String?,
        relationId: String?,
        cityCode: String?,
        videoId: String,
        from: String,
        listener: MtopResultListener<String>?
    ) {
        var request = AddCommentRequest2()
        // Any exception while the fields are being copied makes the method return silently, with
        // no request and no listener callback.
        try {
            request.commentType = commentType
            request.content = content
            // String ids become Long only if isNumeric accepts them, so "abc" or "1.5" leaves
            // targetId unset, and the comment is still sent without it.
            if (!targetId.isNullOrEmpty() && isNumeric(targetId)) {
                request.targetId = targetId.toLong()
            }
            if (!superId.isNullOrEmpty() && isNumeric(superId)) {
                request.superId = superId.toLong()
            }
            if (!atId.isNullOrEmpty() && isNumeric(atId)) {
                request.atId = atId.toLong()
            }
            // The remaining string ids are copied as they are, with no numeric check, when they
            // are non-empty.
            if (!atMixUserId.isNullOrEmpty()) {
                request.atMixUserId = atMixUserId
            }
            if (!rootId.isNullOrEmpty()) {
                request.rootId = rootId
            }
            if (!relationId.isNullOrEmpty()) {
                request.relationId = relationId
            }
            if (!cityCode.isNullOrEmpty()) {
                request.cityCode = cityCode
            }
            if (videoId.isNotEmpty()) {
                request.videoId = videoId
            }
            if (from.isNotEmpty()) {
                request.from = from
            }
        } catch (e: Exception) {
            return
        }
        val appConfigProvider = AppEntry.dispatcher.appConfigProvider
        request.asac = appConfigProvider?.getAsac()
        DoloresRequestBuilder.from(request)
            .withClearStoreProvider(provider)
            .withFilter(MtopRequestConfig().apply {
                firstFlag = true
            })
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }
            .doOnKTFail {
                listener?.onFail(it.status, it.status, it.message)
            }
    }

    fun queryArticleCommentList(
        provider: DoloresClearStoreProvider?,
        commentType: Int?,
        targetId: String?,
        topId: String?,
        lastId: String?,
        lastTime: String?,
        bottomReplyIdStr: String?,
        pageSize: Int?,
        useCache: Boolean?,
        tag: String?,
        traceId: String?,
        listener: MtopResultListener<GroupArticleComment2>?
    ) {
        val request = QueryGroupCommentsByOptionRequest2()
        try {
            request.commentType = commentType
            if (!targetId.isNullOrEmpty() && isNumeric(targetId)) {
                request.targetId = targetId.toLong()
            }
            if (!topId.isNullOrEmpty() && isNumeric(topId)) {
                request.topId = topId.toLong()
            }
            if (!lastId.isNullOrEmpty() && isNumeric(lastId)) {
                request.lastId = lastId.toLong()
            }
            if (!lastTime.isNullOrEmpty() && isNumeric(lastTime)) {
                request.lastTime = lastTime.toLong()
            }
            // The traceId argument is what fills the request's rootId, after the same numeric
            // check as the other ids.
            if (!traceId.isNullOrEmpty() && isNumeric(traceId)) {
                request.rootId = traceId.toLong()
            }
            if (!bottomReplyIdStr.isNullOrEmpty()) {
                request.bottomReplyIdStr = bottomReplyIdStr
            }
            // pageSize is copied even when null, leaving the request to send it as unset.
            request.pageSize = pageSize
        } catch (e: Exception) {
            // Unlike addArticleComment2, a failure while building is printed before the silent
            // return.
            e.printStackTrace()
            return
        }
        var callback: CacheProperty? = null
        // Only an explicit true enables the cache; null or false leaves callback null, so
        // withCallback gets no cache property.
        if (useCache == true) {
            // per-user cache kept for 24 hours
            callback = CacheProperty(
                request.getCacheKey(LoginManagerProxy.getUserId()),
                86400000
            )
        }
        // With a cache property, a cached page can reach the listener through hitCache before the
        // network result arrives through onSuccess.
        DoloresRequestBuilder.from(request)
            .withClearStoreProvider(provider)
            .withCallback(callback)
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTHitCache { hitCache, data ->
                if(hitCache && data != null){
                    listener?.hitCache(hitCache, data)
                }
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }
            .doOnKTFail {
                listener?.onFail(it.status, it.status, it.message)
            }
    }

    /**
     * Accepts exactly the strings that String.toLong parses: "-12" and "+5" pass, while "1.5", "
     * 12" and any value beyond the Long range fail.
     */
    fun isNumeric(str: String?): Boolean {
        // Null and empty input return false before parsing, which also lets the compiler treat str
        // as non-null below.
        if (str.isNullOrEmpty()) {
            return false
        }
        val isInteger: Boolean = try {
            str.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
        return isInteger
    }

    fun queryReplyCommentList(
        provider: DoloresClearStoreProvider?,
        commentType: Int?,
        targetId: String?,
        commentId: String?,
        lastId: String?,
        lastTime: String?,
        pageSize: String,
        rootId: String?,
        useCache: Boolean?,
        listener: MtopResultListener<QueryReplyCommentsVO>?
    ) {
        // As in queryArticleCommentList, a non-numeric or empty targetId, commentId, lastId,
        // lastTime or pageSize is left unset, so the query still runs without that field.
        val request = QueryReplyCommentsRequest()
        try {
            request.commentType = commentType
            // Only a null check precedes isNumeric here, which also rejects empty strings, so the
            // result matches the isNullOrEmpty checks used above.
            if (targetId != null && isNumeric(targetId)) {
                request.targetId = targetId.toLong()
            }
            if (commentId != null && isNumeric(commentId)) {
                request.commentId = commentId.toLong()
            }
            if (lastId != null && isNumeric(lastId)) {
                request.lastId = lastId.toLong()
            }
            if (lastTime != null && isNumeric(lastTime)) {
                request.lastTime = lastTime.toLong()
            }
            // pageSize is parsed with toIntOrNull, so "20" sets 20 and "abc" or "" leaves it unset
            // without throwing.
            pageSize.toIntOrNull()?.let { request.pageSize = it }
            // rootId is copied as it is, null included, with no numeric check, unlike in
            // queryArticleCommentList.
            request.rootId = rootId
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        var callback: CacheProperty? = null
        // Same per-user cache rule as the comment list: the key includes the current user id, so
        // one user's cached replies are not returned for another user.
        if (useCache == true) {
            // per-user cache kept for 24 hours
            callback = CacheProperty(
                request.getCacheKey(LoginManagerProxy.getUserId()),
                86400000
            )
        }
        DoloresRequestBuilder.from(request)
            .withClearStoreProvider(provider)
            .withCallback(callback)
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTHitCache { hitCache, data ->
                if (hitCache && data != null) {
                    listener?.hitCache(hitCache, data)
                }
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }
            .doOnKTFail {
                listener?.onFail(it.status, it.status, it.message)
            }
    }

    fun deleteComment(
        provider: DoloresClearStoreProvider?,
        commentType: Int?,
        targetId: String?,
        commentId: Long?,
        ip: String?,
        rootId: String?,
        listener: MtopResultListener<Boolean>?
    ) {
        var request = DeleteCommentRequest2()
        request.commentType = commentType
        // A null commentId is sent as an empty string, and 42 is sent as "42", because the request
        // takes the id as text.
        request.commentId = (commentId ?: "").toString()
        request.targetId = targetId
        request.rootId = rootId

        val appConfigProvider = AppEntry.dispatcher.appConfigProvider
        request.asac = appConfigProvider?.getAsac()

        DoloresRequestBuilder.from(request)
            .withClearStoreProvider(provider)
            .withFilter(MtopRequestConfig().apply {
                firstFlag = true
            })
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }.doOnKTSuccessNull {
                listener?.onSuccess(null)
            }
            .doOnKTFail {
                // Failures report the status in both status slots, as in the other methods.
                listener?.onFail(it.status, it.status, it.message)
            }
    }
}
