/*
 * Builds and sends the cinema list, cinema detail, suitable-cinema, paged cinema list and cinema
 * search requests, and routes each answer to a MtopResultListener. Each method first offers its
 * call to the ISurgeon held in $surgeonFlag; if that accepts the method's entry string, it gets
 * all the arguments and the rest of the method is skipped. Otherwise the method fills a request
 * object, adds a MtopRequestConfig filter or a CacheProperty, starts it with
 * DoloresRequestBuilder.executeAsync() and hangs callbacks on the returned task. queryCinemasPage
 * builds its request with createCinemasPageRequest, so both follow one field-copy rule.
 */
package unnamed;

import com.alibaba.pictures.dolores.cache.CacheProperty;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaDetailRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CinemasPageRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SearchCinemasPageRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.model.CinemaMap;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

/**
 * All methods are static, and the only state they share is $surgeonFlag.
 */
public class CinemaRequests {
    /**
     * Read at the start of every method; when InstrumentAPI.support accepts it for that method's
     * entry string, the call goes to surgeon$dispatch instead of the body below.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 电影院列表接口
     */
    @Deprecated
    public static void queryCinemaList(int id, PreHandleResponseAction action,
                                       DoloresClearStoreProvider clearProvider, String cityCode, double longitude, double latitude,
                                       String showId, long activityid, String pageCode, String regionName, int support,
                                       String showTime, long showDate, String sortType, String memberSupport,
                                       String brandCode, int pageSize, int pageIndex, String extInfo, MtopResultListener<CinemaListInfo> listener) {
        // Copied to a local first so the support check and the dispatch use the same instance even
        // if the field changes in between.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new Object[]{id, action, clearProvider, cityCode, longitude, latitude, showId, activityid, pageCode,
                    regionName, support, showTime, showDate, sortType, memberSupport, brandCode, pageSize, pageIndex,
                    extInfo, listener});
            // The dispatched call replaces the whole body, so no request is built here.
            return;
        }
        // A missing city code fails at once with onFail(4, -1, "参数错误") and sends nothing;
        // TextUtils.isEmpty treats null the same as "".
        if (TextUtils.isEmpty(cityCode)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        // Query arguments are copied onto the request field by field.
        CinemaListRequest request = new CinemaListRequest();
        request.cityCode = cityCode;
        request.longitude = longitude;
        request.latitude = latitude;
        request.showId = showId;
        request.activityid = activityid;
        request.pageCode = pageCode;
        request.pageCode = pageCode;
        request.regionName = regionName;
        request.support = support;
        request.showDate = showDate;
        request.showTime = showTime;
        request.pageSize = pageSize;
        request.pageIndex = pageIndex;
        request.memberSupport = memberSupport;
        request.brandCode = brandCode;
        // The asac value is fetched from AsacProvider at call time rather than passed in by the
        // caller.
        request.asac = AsacProvider.getAsac();
        // The filter is marked with setFirstFlag(true) before withFilter takes it;
        // queryCinemasPage and searchCinemasPage set up their filters the same way.
        MtopRequestConfig filter = new MtopRequestConfig();
        filter.setFirstFlag(true);

        // Listeners are attached to the task returned by executeAsync(). The same listener object
        // is handed to every wrapper in the chain. The list answers a CinemaMap; the listener gets
        // it inside a CinemaListInfo.
        MtopFailBinder2.bindFailListener(listener, 27,
                DoloresRequestBuilder
                        .ofBaseRequest(request)
                        .withClearStoreProvider(clearProvider)
                        .withFilter(filter)
                        .executeAsync()
                        .doOnStart(new MtopResultDispatcher(listener, 8))
                        .doOnPreHandleResponse(action)
                        .doOnSuccess(cinemaMap -> {
                            CinemaListInfo info = new CinemaListInfo();
                            // The cast assumes the task answers a CinemaMap and throws
                            // ClassCastException otherwise; each success gets a fresh
                            // CinemaListInfo.
                            info.cinemaMap = (CinemaMap) cinemaMap;
                            listener.onSuccess(info);
                        }));
    }

    /**
     * 电影院详情
     */
    public static void queryCinemaDetail(int id, DoloresClearStoreProvider clearProvider, String cinemaid,
                                         boolean canUseCache, MtopResultListener<CinemaDetailInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{id, clearProvider, cinemaid, canUseCache, listener});
            return;
        }
        // Only the cinema id is set; every other request field keeps its default.
        CinemaDetailRequest request = new CinemaDetailRequest();
        request.cinemaid = cinemaid;

        // The cache key joins cinemaid, API_NAME, VERSION and field with no separator, so cinemaid
        // "12" gives a key of "12" directly followed by the API name, version and field; the
        // caller's canUseCache goes in unchanged as the last argument.
        CacheProperty cacheConfig = CacheProperty.create(request.API_NAME, request.cinemaid + request.API_NAME + request.VERSION + request.field,
                86400000L, true, canUseCache);

        // The detail answers a CinemaMo; the listener gets it inside a CinemaDetailInfo.
        ResultListeners.addFailureListener(listener, 1,
                AsyncResultHelper.wrapListener(listener, 14, DoloresRequestBuilder.ofBaseRequest(request)
                                .withClearStoreProvider(clearProvider)
                                .withCallback(cacheConfig)
                                .executeAsync()
                        ).doOnHitCache(new MtopResultDispatcher(listener, 15)).doOnSuccess(cinemaMo -> {
                            CinemaDetailInfo info = new CinemaDetailInfo();
                            // The cast assumes a CinemaMo answer; a new CinemaDetailInfo is built
                            // for each success.
                            info.cinemaDetail = (CinemaMo) cinemaMo;
                            listener.onSuccess(info);
                        }));

    }

    /**
     * 适用的电影院列表
     */
    public static void querySuitableCinemas(int id, PreHandleResponseAction action,
                                            DoloresClearStoreProvider clearProvider, String cityCode, double longitude, double latitude, long activityid, long itemid,
                                            String field, boolean canUseCache, boolean changeStale, MtopResultListener<SuitableCinemaListInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3",
                    new Object[]{id, action, clearProvider, cityCode, longitude, latitude, activityid, itemid, field,
                    canUseCache, changeStale, listener});
            return;
        }
        // The same empty-city guard as the list query, checked before any request or cache config
        // exists.
        if (TextUtils.isEmpty(cityCode)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }

        // The cache key below reads back from these request fields, so they must be set before
        // CacheProperty.create runs.
        SuitableCinemaListRequest request = new SuitableCinemaListRequest();
        request.cityCode = cityCode;
        request.longitude = longitude;
        request.latitude = latitude;
        request.activityid = activityid;
        request.itemid = itemid;
        request.field = field;

        // The key is cityCode, itemid and activityid joined by underscores, then API_NAME and
        // VERSION; e.g. cityCode "310100", itemid 7, activityid 0 gives "310100_7_0" followed by
        // the API name and version. field is not part of the key, so calls that differ only in
        // field share one entry.
        CacheProperty cacheConfig = CacheProperty.create(request.API_NAME, request.cityCode + "_" + request.itemid + "_" + request.activityid + request.API_NAME + request.VERSION,
                86400000L, true, canUseCache);
        // This must be set on the config before it is passed to withCallback below (the cache option, as
        // CinemaBizService.loadSuitableCinemaList sets it apart from the cache switch).
        cacheConfig.cacheOption = changeStale;
        // Wiring from the inside out: wrapListener tag 10, cache hits to a dispatcher tagged 11,
        // the pre-handle action, then success and failure binders both tagged 29; there is no
        // unwrapping lambda here, so success handling is left to MtopListenerBinder.bindSuccess.
        MtopFailBinder2.bindFailListener(listener, 29, MtopListenerBinder.bindSuccess(listener, 29,
                AsyncResultHelper.wrapListener(listener, 10, DoloresRequestBuilder.ofBaseRequest(request)
                        .withClearStoreProvider(clearProvider)
                        .withCallback(cacheConfig)
                        .executeAsync()
                ).doOnHitCache(new MtopResultDispatcher(listener, 11))
                        .doOnPreHandleResponse(action)));

    }


    /**
     * 构建影院列表请求
     */
    public static CinemasPageRequest createCinemasPageRequest(int pageIndex, CinemasPageParams cinemasPageParams) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (CinemasPageRequest) surgeon.surgeon$dispatch("4", new Object[]{pageIndex, cinemasPageParams});
        }
        // cityCode, longitude, latitude, pageIndex and scenarioType are always copied; every other
        // field is copied only when the source holds a non-empty string or a non-zero number, and
        // otherwise the request keeps its own default.
        CinemasPageRequest request = new CinemasPageRequest();
        request.cityCode = cinemasPageParams.cityCode;
        request.longitude = cinemasPageParams.longitude;
        request.latitude = cinemasPageParams.latitude;
        if (!TextUtils.isEmpty(cinemasPageParams.showId)) {
            request.showId = cinemasPageParams.showId;
        }
        if (cinemasPageParams.activityId != 0) {
            request.activityId = cinemasPageParams.activityId;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.pageCode)) {
            request.pageCode = cinemasPageParams.pageCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.regionName)) {
            request.regionName = cinemasPageParams.regionName;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.support)) {
            request.support = cinemasPageParams.support;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.supportList)) {
            request.supportList = cinemasPageParams.supportList;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.memberSupport)) {
            request.memberSupport = cinemasPageParams.memberSupport;
        }
        if (cinemasPageParams.showDate != 0) {
            request.showDate = cinemasPageParams.showDate;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.showTime)) {
            request.showTime = cinemasPageParams.showTime;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.sortType)) {
            request.sortType = cinemasPageParams.sortType;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.brandCode)) {
            request.brandCode = cinemasPageParams.brandCode;
        }
        if (!TextUtils.isEmpty(cinemasPageParams.externalSupport)) {
            request.externalSupport = cinemasPageParams.externalSupport;
        }

        // When isDateFlow is false, isMovieDate is left untouched rather than set to 0.
        if (cinemasPageParams.isDateFlow) {
            request.isMovieDate = 1;
        }

        if(!TextUtils.isEmpty(cinemasPageParams.areaCode)){
            request.areaCode = cinemasPageParams.areaCode;
        }

        if(!TextUtils.isEmpty(cinemasPageParams.mallCode)){
            request.mallCode = cinemasPageParams.mallCode;
        }

        if(!TextUtils.isEmpty(cinemasPageParams.subwayCode)){
            request.subwayCode = cinemasPageParams.subwayCode;
        }

        if(!TextUtils.isEmpty(cinemasPageParams.stationCode)){
            request.stationCode = cinemasPageParams.stationCode;
        }

        if(!TextUtils.isEmpty(cinemasPageParams.versionCode)){
            request.versionCode = cinemasPageParams.versionCode;
        }
        // The share order id and type are copied under different names, orderId and orderIdType.
        if(!TextUtils.isEmpty(cinemasPageParams.shareOrderId)){
            request.orderId = cinemasPageParams.shareOrderId;
        }

        if(!TextUtils.isEmpty(cinemasPageParams.shareOrderType)){
            request.orderIdType = cinemasPageParams.shareOrderType;
        }

        // pageIndex comes from the argument, not from the params object, so one params object can
        // serve every page.
        request.pageIndex = pageIndex;
        // A pageSize of 0 means unset: e.g. 0 keeps the request default, while 20 sends 20.
        if (cinemasPageParams.pageSize != 0) {
            request.pageSize = cinemasPageParams.pageSize;
        }

        // Copied as is, with no empty or zero check.
        request.scenarioType = cinemasPageParams.scenarioType;

        return request;
    }

    /**
     * 获取影院列表
     */
    public static void queryCinemasPage(int id, PreHandleResponseAction action,int pageIndex, CinemasPageParams cinemasPageParams,
                                        DoloresClearStoreProvider clearProvider,
                                        MtopResultListener<CinemasPageResult> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{id, action, pageIndex, cinemasPageParams, clearProvider, listener});
            return;
        }
        // Uses createCinemasPageRequest, so any field added there also reaches this query.
        CinemasPageRequest request = createCinemasPageRequest(pageIndex, cinemasPageParams);
        MtopRequestConfig filter = new MtopRequestConfig();
        // Same first-flag filter as the list query.
        filter.setFirstFlag(true);

        // Cache hits go to the shared OnHitCacheCallback.INSTANCE rather than to the listener.
        // Failure and success reach the listener through adapters tagged 28.
        AsyncResultHelper.wrapListener(listener, 9, DoloresRequestBuilder
                        .ofBaseRequest(request)
                        .withClearStoreProvider(clearProvider)
                        .withFilter(filter)
                        .executeAsync())
                .doOnHitCache(OnHitCacheCallback.INSTANCE)
                .doOnPreHandleResponse(action)
                .doOnFail(new FailActionAdapter(listener, 28))
                .doOnSuccess(new OnSuccessCallback(listener, 28));
    }
    /**
     * 搜索电影院列表
     */
    public static void searchCinemasPage(int id, PreHandleResponseAction action,int pageIndex, String keyword, CinemasPageParams cinemasPageParams,
                                         DoloresClearStoreProvider clearProvider, MtopResultListener<CinemasPageResult> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{id, action, pageIndex, keyword, cinemasPageParams, clearProvider, listener});
            return;
        }
        // Search copies a narrower set than createCinemasPageRequest: location, keyword, showId,
        // activityId, pageIndex and pageSize; the other CinemasPageParams fields are not sent, and
        // keyword is set even when empty.
        SearchCinemasPageRequest request = new SearchCinemasPageRequest();
        request.cityCode = cinemasPageParams.cityCode;
        request.longitude = cinemasPageParams.longitude;
        request.latitude = cinemasPageParams.latitude;
        request.keyword = keyword;
        if (!TextUtils.isEmpty(cinemasPageParams.showId)) {
            request.showId = cinemasPageParams.showId;
        }
        if (cinemasPageParams.activityId != 0) {
            request.activityId = cinemasPageParams.activityId;
        }
        request.pageIndex = pageIndex;
        // Same zero-means-unset rule for pageSize as in createCinemasPageRequest.
        if (cinemasPageParams.pageSize != 0) {
            request.pageSize = cinemasPageParams.pageSize;
        }
        MtopRequestConfig filter = new MtopRequestConfig();
        filter.setFirstFlag(true);
        // Wiring from the inside out: wrapListener tag 12, cache hits to a dispatcher tagged 13,
        // the pre-handle action, then a success binder and a failure listener, both tagged 0.
        ResultListeners.addFailureListener(listener, 0,
                MtopListenerBinder.bindSuccess(listener, 0,
                        AsyncResultHelper.wrapListener(listener, 12, DoloresRequestBuilder.ofBaseRequest(request)
                                .withClearStoreProvider(clearProvider)
                                .withFilter(filter)
                                .executeAsync()
                        ).doOnHitCache(new MtopResultDispatcher(listener, 13))
                                .doOnPreHandleResponse(action)));
    }
}
