/*
 * Issues the cinema network calls: a city cinema list, one cinema's detail, a list of cinemas
 * suited to an activity or item, a paged cinema listing and a keyword search. Each public method
 * first reads the $surgeonFlag hook and, if its own id ("1" to "6") is supported, forwards its
 * boxed arguments and stops. Otherwise it fills a request object, builds a Dolores call with the
 * caller's clear-store provider and either a RequestConfig or a one-day CacheProperty, starts it
 * with executeAsync, and chains callbacks that carry start, cache-hit, pre-handle, failure and
 * success events to the caller's MtopResultListener. loadCinemasPage takes its request from
 * buildCinemasPageRequest.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.pictures.dolores.cache.CacheProperty;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.request.RequestConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaDetailRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemasPageRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SearchCinemasPageRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemaMap;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.model.SuitableCinemaMap;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

import unnamed.AsacTokenProvider;
import unnamed.AsyncResultHelper;
import unnamed.MtopFailCallback;
import unnamed.MtopListenerBinder;
import unnamed.MtopResultDispatcher;
import unnamed.OnHitCacheCallback;
import unnamed.OnSuccessCallback;
import unnamed.ResultListeners;

/**
 * Holds only static methods and one static field, so no per-call state is kept between requests;
 * the load and search methods return nothing and report results only through the passed listener,
 * while buildCinemasPageRequest returns its request.
 */
public class CinemaBizService {
    // hot-patch hook: when supported, calls are redirected to the patch
    private static transient ISurgeon $surgeonFlag;

    /**
     * Requests the city's cinema list with no cache property. A null or empty cityCode fails at
     * once through onFail with codes 4 and -1, and no request is sent.
     */
    @Deprecated
    public static void loadCinemaList(int featureCode, PreHandleResponseAction preHandleResponseAction, DoloresClearStoreProvider doloresClearStoreProvider, String cityCode, double longitude, double latitude, String showId, long activityId, String pageCode, String regionName, int support, String showTime, long showDate, String unusedCode, String memberSupport, String brandCode, int pageSize, int pageIndex, String unusedExtra, MtopResultListener<CinemaListInfo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        // A supported id boxes every argument in declaration order, so the patch gets featureCode
        // as an Integer at index 0 and the listener last, and the request below is never built.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{new Integer(featureCode), preHandleResponseAction, doloresClearStoreProvider, cityCode, new Double(longitude), new Double(latitude), showId, new Long(activityId), pageCode, regionName, new Integer(support), showTime, new Long(showDate), unusedCode, memberSupport, brandCode, new Integer(pageSize), new Integer(pageIndex), unusedExtra, mtopResultListener});
            return;
        }
        if (TextUtils.isEmpty(cityCode)) {
            mtopResultListener.onFail(4, -1, "参数错误");
            return;
        }
        // Fields are copied exactly as given, with none of the zero or empty skipping done in
        // buildCinemasPageRequest, so a pageSize of 0 is sent as 0.
        CinemaListRequest cinemaListRequest = new CinemaListRequest();
        cinemaListRequest.cityCode = cityCode;
        cinemaListRequest.longitude = longitude;
        cinemaListRequest.latitude = latitude;
        cinemaListRequest.showId = showId;
        cinemaListRequest.activityid = activityId;
        cinemaListRequest.pageCode = pageCode;
        cinemaListRequest.pageCode = pageCode;
        cinemaListRequest.regionName = regionName;
        cinemaListRequest.support = support;
        cinemaListRequest.showDate = showDate;
        cinemaListRequest.showTime = showTime;
        cinemaListRequest.pageSize = pageSize;
        cinemaListRequest.pageIndex = pageIndex;
        cinemaListRequest.memberSupport = memberSupport;
        cinemaListRequest.brandCode = brandCode;
        // A token is fetched on every call and travels with this request only.
        cinemaListRequest.asac = AsacTokenProvider.getToken();
        RequestConfig requestConfig = new RequestConfig();
        // Each call builds its own RequestConfig, so turning on the Wua flag here touches no other
        // request.
        requestConfig.setUseWua(Boolean.TRUE);
        // The list answers a CinemaMap; the listener gets it inside a CinemaListInfo.
        ResultListeners.addFailureListener(mtopResultListener, 27, Dolores.ofBaseRequest(cinemaListRequest).withClearStoreProvider(doloresClearStoreProvider).withRequestConfig(requestConfig).executeAsync().doOnStart(new MtopResultDispatcher(mtopResultListener, 8)).doOnPreHandleResponse(preHandleResponseAction).doOnSuccess(cinemaMap -> {
            // The cast depends on the call answering a CinemaMap; any other type would throw
            // ClassCastException inside this success callback.
            CinemaListInfo cinemaListInfo = new CinemaListInfo();
            cinemaListInfo.cinemaMap = (CinemaMap) cinemaMap;
            mtopResultListener.onSuccess(cinemaListInfo);
        }));
    }

    /**
     * Fetches one cinema's detail through a cached call with no RequestConfig. There is no empty
     * check on cinemaId, and cacheSwitch is handed to the cache property as its last argument.
     */
    public static void loadCinemaDetail(int featureCode, DoloresClearStoreProvider doloresClearStoreProvider, String cinemaId, boolean cacheSwitch, MtopResultListener<CinemaDetailInfo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{new Integer(featureCode), doloresClearStoreProvider, cinemaId, new Boolean(cacheSwitch), mtopResultListener});
            return;
        }
        CinemaDetailRequest cinemaDetailRequest = new CinemaDetailRequest();
        // The cache key below joins cinemaid, API_NAME, VERSION and field with no separator, so
        // cinemaId "123" gives a key that starts with "123" and runs straight into the API name; a
        // null cinemaId puts "null" at the start, as string concatenation does, and the entry
        // lasts one day.
        cinemaDetailRequest.cinemaid = cinemaId;
        // cache entry kept for one day (86400000 ms)
        CacheProperty cacheProperty = CacheProperty.create(cinemaDetailRequest.API_NAME, cinemaDetailRequest.cinemaid + cinemaDetailRequest.API_NAME + cinemaDetailRequest.VERSION + cinemaDetailRequest.field, 86400000L, true, cacheSwitch);
        // The detail answers a CinemaMo; the listener gets it inside a CinemaDetailInfo.
        ResultListeners.addFailureListener(mtopResultListener, 1, AsyncResultHelper.wrapListener(mtopResultListener, 14, Dolores.ofBaseRequest(cinemaDetailRequest).withClearStoreProvider(doloresClearStoreProvider).withCacheProperty(cacheProperty).executeAsync()).doOnHitCache(new MtopResultDispatcher(mtopResultListener, 15)).doOnSuccess(cinemaMo -> {
            // The listener receives a new wrapper on each success, with the CinemaMo cast from the
            // response in cinemaDetail.
            CinemaDetailInfo cinemaDetailInfo = new CinemaDetailInfo();
            cinemaDetailInfo.cinemaDetail = (CinemaMo) cinemaMo;
            mtopResultListener.onSuccess(cinemaDetailInfo);
        }));
    }

    /**
     * Loads cinemas suited to an activity or item through a cached call. It has the same
     * empty-cityCode guard as loadCinemaList and, unlike loadCinemaDetail, takes a pre-handle
     * action and a cacheOption flag.
     */
    public static void loadSuitableCinemaList(int featureCode, PreHandleResponseAction preHandleResponseAction, DoloresClearStoreProvider doloresClearStoreProvider, String cityCode, double longitude, double latitude, long activityId, long itemId, String field, boolean cacheSwitch, boolean cacheOption, MtopResultListener<SuitableCinemaListInfo> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{new Integer(featureCode), preHandleResponseAction, doloresClearStoreProvider, cityCode, new Double(longitude), new Double(latitude), new Long(activityId), new Long(itemId), field, new Boolean(cacheSwitch), new Boolean(cacheOption), mtopResultListener});
            return;
        }
        if (TextUtils.isEmpty(cityCode)) {
            mtopResultListener.onFail(4, -1, "参数错误");
            return;
        }
        SuitableCinemaListRequest suitableCinemaListRequest = new SuitableCinemaListRequest();
        suitableCinemaListRequest.cityCode = cityCode;
        suitableCinemaListRequest.longitude = longitude;
        suitableCinemaListRequest.latitude = latitude;
        suitableCinemaListRequest.activityid = activityId;
        suitableCinemaListRequest.itemid = itemId;
        // The cache key joins cityCode, itemid and activityid with underscores, then appends
        // API_NAME and VERSION with no separator: cityCode "110100", itemId 5 and activityId 7
        // give "110100_5_7" followed directly by the API name. The field value is sent but is not
        // part of the key.
        suitableCinemaListRequest.field = field;
        // cache entry kept for one day (86400000 ms)
        CacheProperty cacheProperty = CacheProperty.create(suitableCinemaListRequest.API_NAME, suitableCinemaListRequest.cityCode + "_" + suitableCinemaListRequest.itemid + "_" + suitableCinemaListRequest.activityid + suitableCinemaListRequest.API_NAME + suitableCinemaListRequest.VERSION, 86400000L, true, cacheSwitch);
        // cacheOption is set after create and before the property is attached to the call below,
        // so it is already in place when executeAsync runs.
        cacheProperty.cacheOption = cacheOption;
        // The list answers a SuitableCinemaMap; the listener gets it inside a SuitableCinemaListInfo.
        ResultListeners.addFailureListener(mtopResultListener, 29, AsyncResultHelper.wrapListener(mtopResultListener, 10, Dolores.ofBaseRequest(suitableCinemaListRequest).withClearStoreProvider(doloresClearStoreProvider).withCacheProperty(cacheProperty).executeAsync()).doOnHitCache(new MtopResultDispatcher(mtopResultListener, 11)).doOnPreHandleResponse(preHandleResponseAction).doOnSuccess(cinemaMap -> {
            SuitableCinemaListInfo suitableCinemaListInfo = new SuitableCinemaListInfo();
            suitableCinemaListInfo.cinemaMap = (SuitableCinemaMap) cinemaMap;
            mtopResultListener.onSuccess(suitableCinemaListInfo);
        }));
    }

    /**
     * Runs one page of the cinema listing. Failure and success go through MtopFailCallback and
     * OnSuccessCallback, both built with 28, and a cache hit goes to OnHitCacheCallback.DEFAULT
     * rather than to a dispatcher bound to this listener. There is no cityCode guard here.
     */
    public static void loadCinemasPage(int featureCode, PreHandleResponseAction preHandleResponseAction, int pageIndex, CinemasPageParams cinemasPageParams, DoloresClearStoreProvider doloresClearStoreProvider, MtopResultListener<CinemasPageResult> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{new Integer(featureCode), preHandleResponseAction, new Integer(pageIndex), cinemasPageParams, doloresClearStoreProvider, mtopResultListener});
            return;
        }
        // With hook "4" not supported, a null cinemasPageParams throws NullPointerException when
        // the builder reads cityCode, before any request is started.
        CinemasPageRequest cinemasPageRequest = buildCinemasPageRequest(pageIndex, cinemasPageParams);
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setUseWua(Boolean.TRUE);
        AsyncResultHelper.wrapListener(mtopResultListener, 9, Dolores.ofBaseRequest(cinemasPageRequest).withClearStoreProvider(doloresClearStoreProvider).withRequestConfig(requestConfig).executeAsync()).doOnHitCache(OnHitCacheCallback.DEFAULT).doOnPreHandleResponse(preHandleResponseAction).doOnFail(new MtopFailCallback(mtopResultListener, 28)).doOnSuccess(new OnSuccessCallback(mtopResultListener, 28));
    }

    /**
     * Searches cinemas by keyword. From the params it copies only cityCode, location, showId,
     * activityId and pageSize, so filters such as brandCode or sortType that the builder copies
     * are not sent. The keyword is set even when null or empty.
     */
    public static void searchCinemasPage(int featureCode, PreHandleResponseAction preHandleResponseAction, int pageIndex, String keyword, CinemasPageParams cinemasPageParams, DoloresClearStoreProvider doloresClearStoreProvider, MtopResultListener<CinemasPageResult> mtopResultListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{new Integer(featureCode), preHandleResponseAction, new Integer(pageIndex), keyword, cinemasPageParams, doloresClearStoreProvider, mtopResultListener});
            return;
        }
        SearchCinemasPageRequest searchCinemasPageRequest = new SearchCinemasPageRequest();
        searchCinemasPageRequest.cityCode = cinemasPageParams.cityCode;
        searchCinemasPageRequest.longitude = cinemasPageParams.longitude;
        searchCinemasPageRequest.latitude = cinemasPageParams.latitude;
        searchCinemasPageRequest.keyword = keyword;
        // This follows the builder's rule: an empty showId, or an activityId or pageSize of zero,
        // leaves the request's own value in place.
        if (!TextUtils.isEmpty(cinemasPageParams.showId)) {
            searchCinemasPageRequest.showId = cinemasPageParams.showId;
        }
        long activityId = cinemasPageParams.activityId;
        if (activityId != 0) {
            searchCinemasPageRequest.activityId = activityId;
        }
        searchCinemasPageRequest.pageIndex = pageIndex;
        int pageSize = cinemasPageParams.pageSize;
        if (pageSize != 0) {
            searchCinemasPageRequest.pageSize = pageSize;
        }
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setUseWua(Boolean.TRUE);
        // Success reaches the listener through MtopListenerBinder.bindSuccess and failure through
        // ResultListeners.addFailureListener, both built with 0. Cache hits go to the dispatcher
        // built with 13.
        ResultListeners.addFailureListener(mtopResultListener, 0, MtopListenerBinder.bindSuccess(mtopResultListener, 0, AsyncResultHelper.wrapListener(mtopResultListener, 12, Dolores.ofBaseRequest(searchCinemasPageRequest).withClearStoreProvider(doloresClearStoreProvider).withRequestConfig(requestConfig).executeAsync()).doOnHitCache(new MtopResultDispatcher(mtopResultListener, 13)).doOnPreHandleResponse(preHandleResponseAction)));
    }

    /**
     * Turns page params into a CinemasPageRequest without sending it. Strings are copied only when
     * non-null and non-empty, and numbers only when non-zero, so unset params keep whatever
     * default the request declares. pageIndex and scenarioType are always copied.
     */
    public static CinemasPageRequest buildCinemasPageRequest(int pageIndex, CinemasPageParams cinemasPageParams) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            // With id "4" supported, the patch's return value is cast and returned, so anything
            // other than a CinemasPageRequest or null would throw ClassCastException here.
            return (CinemasPageRequest) iSurgeon.surgeon$dispatch("4", new Object[]{new Integer(pageIndex), cinemasPageParams});
        }
        CinemasPageRequest cinemasPageRequest = new CinemasPageRequest();
        cinemasPageRequest.cityCode = cinemasPageParams.cityCode;
        cinemasPageRequest.longitude = cinemasPageParams.longitude;
        cinemasPageRequest.latitude = cinemasPageParams.latitude;
        if (!TextUtils.isEmpty(cinemasPageParams.showId)) {
            cinemasPageRequest.showId = cinemasPageParams.showId;
        }
        long activityId = cinemasPageParams.activityId;
        if (activityId != 0) {
            cinemasPageRequest.activityId = activityId;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.pageCode)) {
            cinemasPageRequest.pageCode = cinemasPageParams.pageCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.regionName)) {
            cinemasPageRequest.regionName = cinemasPageParams.regionName;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.support)) {
            cinemasPageRequest.support = cinemasPageParams.support;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.supportList)) {
            cinemasPageRequest.supportList = cinemasPageParams.supportList;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.memberSupport)) {
            cinemasPageRequest.memberSupport = cinemasPageParams.memberSupport;
        }
        long showDate = cinemasPageParams.showDate;
        if (showDate != 0) {
            cinemasPageRequest.showDate = showDate;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.showTime)) {
            cinemasPageRequest.showTime = cinemasPageParams.showTime;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.sortType)) {
            cinemasPageRequest.sortType = cinemasPageParams.sortType;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.brandCode)) {
            cinemasPageRequest.brandCode = cinemasPageParams.brandCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.externalSupport)) {
            cinemasPageRequest.externalSupport = cinemasPageParams.externalSupport;
        }
        // A true isDateFlow becomes isMovieDate = 1. A false flag leaves isMovieDate untouched
        // rather than writing 0.
        if (cinemasPageParams.isDateFlow) {
            cinemasPageRequest.isMovieDate = 1;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.areaCode)) {
            cinemasPageRequest.areaCode = cinemasPageParams.areaCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.mallCode)) {
            cinemasPageRequest.mallCode = cinemasPageParams.mallCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.subwayCode)) {
            cinemasPageRequest.subwayCode = cinemasPageParams.subwayCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.stationCode)) {
            cinemasPageRequest.stationCode = cinemasPageParams.stationCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.versionCode)) {
            cinemasPageRequest.versionCode = cinemasPageParams.versionCode;
        }
        // The share fields change names here: shareOrderId becomes orderId, and shareOrderType
        // below becomes orderIdType.
        if (!TextUtils.isEmpty(cinemasPageParams.shareOrderId)) {
            cinemasPageRequest.orderId = cinemasPageParams.shareOrderId;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.shareOrderType)) {
            cinemasPageRequest.orderIdType = cinemasPageParams.shareOrderType;
        }
        cinemasPageRequest.pageIndex = pageIndex;
        // For example, pageIndex 2 with pageSize 0 sends page 2 at the request's default size,
        // while pageSize 20 overrides that default.
        int pageSize = cinemasPageParams.pageSize;
        if (pageSize != 0) {
            cinemasPageRequest.pageSize = pageSize;
        }
        // scenarioType is copied whatever its value, so the request always mirrors the params
        // here.
        cinemasPageRequest.scenarioType = cinemasPageParams.scenarioType;
        return cinemasPageRequest;
    }
}
