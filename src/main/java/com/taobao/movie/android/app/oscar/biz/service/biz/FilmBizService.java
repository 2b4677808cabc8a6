/*
 * Static helpers that build one film-related network request per call and report the outcome to a
 * caller-supplied MtopResultListener. They use three request styles. In the first, a Dolores chain
 * carries the request, with optional cache and WUA settings, through FeedbackSubscriber hooks and
 * FeedbackCallbackWrapper into ResultDispatcher. In the second, a ShawshankRequest's anonymous
 * ShawshankDefaultListener turns the response into the listener's model, often normalizing person
 * names, and a post-interceptor may parse each decoded show. In the third,
 * DefaultShawshankRequestT is given the listener directly. The class keeps no state, and
 * getUpcomingFilmList picks between the first two styles from a cloud switch.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import androidx.annotation.NonNull;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.cache.CacheProperty;
import com.alibaba.pictures.request.RequestConfig;
import com.taobao.movie.android.app.oscar.biz.mtop.AddShowVideoPVRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.AddShowVideoPVResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.BlackDiamondRankRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.BlackDiamondRankResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateReplyRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateReplyResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DoneFilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DoneFilmListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileDialogRequestV1;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileGuideRequestV1;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileHighlightRequestV1;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfilePublisherRequestV1;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.GetShowsByActivityIdRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.GetVideoPayInfoRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.GetVideoPayInfoResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.JoinFandomRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.JoinFandomResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryPurchasedVideoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryPurchasedVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.RankingRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RankingResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowVideoRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ShowVideoResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.TodayBoxOfficeRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.TodayBoxOfficeResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.TrailersRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.UncommentListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.UpcomingFilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.UpcomingFilmListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.VideoDetailRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.VideoDetailResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.WantedFilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.WantedPerformanceListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.YoukuBindInfoRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.YoukuBindInfoResponse;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.integration.cineamappraise.EvaluateReplyVo;
import com.taobao.movie.android.integration.oscar.model.BlackDiamondRankMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfileGuideMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfileHighlightMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.model.PurchasedVideoMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowRankMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TodayBoxOfficeMo;
import com.taobao.movie.android.integration.oscar.model.VideoDetailInfo;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.integration.oscar.model.YouKuBindInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;

import unnamed.FeedbackCallbackWrapper;
import unnamed.ResultDispatcher;
import unnamed.AsacTokenProvider;
import unnamed.FeedbackSubscriber;

/**
 * Holds no fields, so concurrent calls share nothing here. Each method creates its own request
 * object and listener adapter.
 */
public class FilmBizService {


    /**
     * Loads the city film list with no activity filter through Dolores. It uses the same cache key
     * formula as getFilmByPaging, so it shares an entry with getFilmByPagingNoDate for the same
     * city and field.
     */
    public static void getCityFilmListNoActivity(int requestId, Shawshank shawshank, String cityCode, String pageCode, String field, boolean callBack, boolean useCache, final MtopResultListener<FilmListInfo> listener) {
        FilmListRequest request = new FilmListRequest();
        request.citycode = cityCode;
        // A null activityid still becomes part of the cache key on the next lines. String
        // concatenation writes it as the text null.
        request.activityid = null;
        request.field = field;
        request.pageCode = pageCode;
        // The asac value is read once, while the request is built, not when it later executes.
        request.asac = AsacTokenProvider.getAsac();
        // Key is API_NAME + VERSION + citycode + activityid + field. With citycode "330100" and
        // field "f" it ends in "330100nullf". pageCode is not in the key, so pages that differ
        // only in pageCode share one entry. The useCache flag goes in as the last argument.
        CacheProperty property = CacheProperty.create(request.API_NAME, request.API_NAME + request.VERSION + request.citycode + request.activityid + request.field, ExpiredTime.EXPIRED_TIME_24_HOURS, true, useCache);
        // The callBack parameter, not useCache, decides whether the cache is read first.
        property.setReadCacheFirst(callBack);
        RequestConfig config = new RequestConfig();
        config.setUseWua(Boolean.TRUE);
        // executeAsync is called on the built Dolores request, then doOnStart and doOnHitCache
        // attach FeedbackSubscriber instances made from the listener. The chain is wrapped by
        // FeedbackCallbackWrapper.wrap and handed to ResultDispatcher.dispatch. The integer
        // arguments are specific to this method and differ in every Dolores-based method below.
        ResultDispatcher.dispatch(listener, 16,
                FeedbackCallbackWrapper.wrap(listener, 12,
                        Dolores.ofBaseRequest(request).withCacheProperty(property).withRequestConfig(config).executeAsync().doOnStart(new FeedbackSubscriber(listener, 23)).doOnHitCache(new FeedbackSubscriber(listener, 24)))
        );
    }

    /**
     * Fetches the video information of one show through Shawshank and passes the response's
     * returnValue to the listener unchanged. No cache property is set on this request.
     */
    public static void getShowVideo(int requestId, final Shawshank shawshank, final String showId, String cityCode, final MtopResultListener<ShowVideoMo> listener) {
        ShowVideoRequest request = new ShowVideoRequest();
        request.showId = showId;
        request.cityCode = cityCode;

        ShawshankRequest<ShowVideoResponse> shawshankRequest = new ShawshankRequest<>(request, ShowVideoResponse.class,
                true, requestId,
                new ShawshankDefaultListener<ShowVideoResponse>() {
                    @Override
                    public void hitCache(boolean hit, @NonNull ShawshankResponse<ShowVideoResponse> response) {
                        super.hitCache(hit, response);
                        // A null response or null data ends the callback early, so the listener
                        // gets no hitCache call at all in that case.
                        if (response == null || response.data == null) {
                            return;
                        }
                        listener.hitCache(hit, response.data.returnValue);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<ShowVideoResponse> response) {
                        super.onFail(response);
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<ShowVideoResponse> response) {
                        super.onSuccess(response);
                        // The returnValue is forwarded as is, with no person-name normalization,
                        // unlike the film list methods.
                        listener.onSuccess(response.data.returnValue);
                    }
                });

        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Loads the shows of one activity through Shawshank and wraps the returned list in a
     * FilmListInfo for the listener. The cache key here is built by hand, not by the request.
     */
    public static void getShowsByActivityId(int requestId, Shawshank shawshank, String activityId, String field, String cityCode, boolean isCache, boolean isAutoCacheStored, final MtopResultListener<FilmListInfo> listener) {
        GetShowsByActivityIdRequest request = new GetShowsByActivityIdRequest();
        request.activityid = activityId;
        request.field = field;
        request.cityCode = cityCode;
        ShawshankRequest<FilmListResponse> shawshankRequest = new ShawshankRequest<>(request, FilmListResponse.class,
                true, requestId,
                new ShawshankDefaultListener<FilmListResponse>() {
                    @Override
                    public void hitCache(boolean hit, @NonNull ShawshankResponse<FilmListResponse> response) {
                        super.hitCache(hit, response);
                        FilmListInfo film = new FilmListInfo();
                        // On a cache miss the listener still receives hitCache, but with an empty
                        // FilmListInfo whose filmList is unset.
                        if (hit) {
                            film.filmList = response.data.returnValue;
                            if (film.filmList != null) {
                                OscarBizUtil.normalizeShowListPersonNames(film.filmList);
                                // Extras are cleared only on this cache path. The onSuccess path
                                // below normalizes names but keeps the extras.
                                OscarBizUtil.clearShowExtras(film.filmList);
                            }
                        }
                        listener.hitCache(hit, film);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<FilmListResponse> response) {
                        super.onFail(response);
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        // The asac token is fetched inside onPreExecute, so it reflects the moment
                        // the request starts, not when it was built.
                        request.asac = AsacTokenProvider.getAsac();
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<FilmListResponse> response) {
                        super.onSuccess(response);
                        FilmListInfo film = new FilmListInfo();
                        film.filmList = response.data.returnValue;
                        if (film.filmList != null) {
                            OscarBizUtil.normalizeShowListPersonNames(film.filmList);
                        }
                        listener.onSuccess(film);
                    }
                });
        // The key is built from activityid, field and cityCode, so each city gets its own entry.
        ShawshankCacheProperty shawshankCacheProperty = new ShawshankCacheProperty(
                request.API_NAME + request.VERSION + request.activityid + request.field + request.cityCode, ExpiredTime.EXPIRED_TIME_24_HOURS,
                true,
                isAutoCacheStored);
        // isCache controls reading the cache first. isAutoCacheStored, passed above, is the fourth
        // constructor argument of the cache property.
        shawshankCacheProperty.readCacheFirst = isCache;
        shawshankRequest.setShawshankCacheProperty(shawshankCacheProperty);
        // WUA is turned on for this request, matching the RequestConfig used by the Dolores film
        // list methods.
        shawshankRequest.setUseWua(true);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Shared Dolores implementation behind getFilmByPagingNoDate and getFilmListByDate, which pass
     * null for the activity id. The caller's isMovieDate and pageCode go into the request, but
     * neither is part of the cache key.
     */
    public static void getFilmByPaging(int requestId, Shawshank shawshank, String cityCode, String pageCode, String activityId, String field, Integer isMovieDate, boolean isCache, boolean isAutoCacheStored, final MtopResultListener<FilmListInfo> listener) {
        FilmListRequest request = new FilmListRequest();
        request.citycode = cityCode;
        request.activityid = activityId;
        request.isMovieDate = isMovieDate;
        request.field = field;
        request.pageCode = pageCode;
        request.asac = AsacTokenProvider.getAsac();
        // Key is API_NAME + VERSION + citycode + activityid + field. getFilmListByDate calls with
        // isMovieDate 0 and 1 for the same city and field therefore resolve to the same key and
        // share one cached entry.
        CacheProperty property = CacheProperty.create(request.API_NAME, request.API_NAME + request.VERSION + request.citycode + request.activityid + request.field, ExpiredTime.EXPIRED_TIME_24_HOURS, true, isAutoCacheStored);
        // isCache decides read-cache-first, while isAutoCacheStored is given as the last argument
        // of CacheProperty.create.
        property.setReadCacheFirst(isCache);
        RequestConfig config = new RequestConfig();
        config.setUseWua(Boolean.TRUE);
        // Same chain shape as getCityFilmListNoActivity, with its own integer arguments to the
        // subscribers, wrapper and dispatcher.
        ResultDispatcher.dispatch(listener, 15,
                FeedbackCallbackWrapper.wrap(listener, 11,
                        Dolores.ofBaseRequest(request).withCacheProperty(property).withRequestConfig(config).executeAsync().doOnStart(new FeedbackSubscriber(listener, 21)).doOnHitCache(new FeedbackSubscriber(listener, 22)))
        );
    }


    /**
     * Delegates with activityId and isMovieDate both null, so the request carries neither filter.
     */
    public static void getFilmByPagingNoDate(int requestId, Shawshank shawshank, String cityCode, String pageCode, String field, boolean isCache, boolean isAutoCacheStored, final MtopResultListener<FilmListInfo> listener) {
        getFilmByPaging(requestId, shawshank, cityCode, pageCode, null, field, null, isCache, isAutoCacheStored, listener);
    }

    /**
     * Delegates with a null activityId and the caller's isMovieDate. The date value does not
     * change the cache key.
     */
    public static void getFilmListByDate(int requestId, Shawshank shawshank, String cityCode, String pageCode, String field, Integer isMovieDate, boolean isCache, boolean isAutoCacheStored, final MtopResultListener<FilmListInfo> listener) {
        getFilmByPaging(requestId, shawshank, cityCode, pageCode, null, field, isMovieDate, isCache, isAutoCacheStored, listener);
    }


    /**
     * Loads one show's detail through Shawshank, normalizing person names before the ShowMo
     * reaches the listener. The cache entry is tied to the logged-in user's id.
     */
    public static void getFilmDetail(int requestId, Shawshank shawshank, boolean isCache, String showId, String cityCode, final MtopResultListener<ShowMo> listener) {
        FilmDetailRequest request = new FilmDetailRequest();
        request.showid = showId;
        request.cityCode = cityCode;

        ShawshankRequest<FilmDetailResponse> shawshankRequest = new ShawshankRequest<>(request, FilmDetailResponse.class,
                true, requestId,
                new ShawshankDefaultListener<FilmDetailResponse>() {

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        // The asac token is set just before execution, as in getShowsByActivityId.
                        request.asac = AsacTokenProvider.getAsac();
                        listener.onPreExecute();
                    }

                    @Override
                    public void hitCache(boolean hit, @NonNull ShawshankResponse<FilmDetailResponse> response) {
                        super.hitCache(hit, response);
                        ShowMo show;
                        // A missing response or data yields a hitCache call with a null show
                        // rather than skipping the callback.
                        if (response != null && response.data != null) {
                            show = response.data.returnValue;
                            OscarBizUtil.normalizeShowPersonNames(show);
                        } else {
                            show = null;
                        }
                        listener.hitCache(hit, show);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<FilmDetailResponse> response) {
                        super.onFail(response);
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<FilmDetailResponse> response) {
                        super.onSuccess(response);
                        // Success passes the normalized ShowMo itself. No wrapper object is
                        // created, unlike the list methods.
                        ShowMo showMo = response.data.returnValue;
                        OscarBizUtil.normalizeShowPersonNames(showMo);
                        listener.onSuccess(showMo);
                    }
                });
        // The key comes from the request plus the user id, so each user keeps their own entries.
        ShawshankCacheProperty cacheProperty = new ShawshankCacheProperty(request.getCacheKey(MovieAppInfo.getInstance().getLoginInfo2().userId), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, true);
        // readCacheFirst follows isCache: passing isCache true turns reading the cache first on,
        // and false turns it off.
        cacheProperty.readCacheFirst = isCache;
        shawshankRequest.setShawshankCacheProperty(cacheProperty);
        shawshankRequest.setUseWua(true);
        shawshank.asyncRequest(shawshankRequest, true);
    }


    /**
     * Loads the watched-film list, paged by pageSize and lastId, through Shawshank. The listener
     * receives the WatchedShowMo returnValue after the post-interceptor has prepared it.
     */
    public static void getDoneFilmList(int requestId, Shawshank shawshank, String fieldExcludeOrInclude, int pageSize, String lastId, int useCache, boolean callBack, boolean isAutoCacheStored, final MtopResultListener<WatchedShowMo> listener) {
        DoneFilmListRequest request = new DoneFilmListRequest();
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        request.pageSize = pageSize;
        request.lastId = lastId;


        ShawshankRequest<DoneFilmListResponse> shawshankRequest = new ShawshankRequest<>(request, DoneFilmListResponse.class,
                true, requestId,
                new ShawshankDefaultListener<DoneFilmListResponse>() {
                    @Override
                    public void hitCache(boolean hit, @NonNull ShawshankResponse<DoneFilmListResponse> response) {
                        super.hitCache(hit, response);
                        // When the response or data is null on the cache path, the listener gets
                        // no hitCache call.
                        if (response != null && response.data != null) {
                            listener.hitCache(hit, response.data.returnValue);
                        }
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<DoneFilmListResponse> response) {
                        super.onFail(response);
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<DoneFilmListResponse> response) {
                        super.onSuccess(response);
                        // By this point the post-interceptor has already normalized names and
                        // parsed every show in returnValue.shows.
                        listener.onSuccess(response.data.returnValue);
                    }
                });

        // The post-interceptor receives the decoded response as a plain Object and casts it. It
        // must stay in step with the DoneFilmListResponse class given to the request, or the cast
        // fails.
        shawshankRequest.shawshankPostInterceptor = new ShawshankPostInterceptor() {
            @Override
            public boolean process(@NonNull Object object) {
                DoneFilmListResponse response = (DoneFilmListResponse) object;
                // Skips work when returnValue is null or its show list is empty, so an empty page
                // passes straight through.
                if (response.returnValue != null && !DataUtil.isEmpty(response.returnValue.shows)) {
                    OscarBizUtil.normalizeShowListPersonNames(response.returnValue.shows);
                    for (int i = 0; i < response.returnValue.shows.size(); i++) {
                        // Each show's parse is called in list order after names are normalized. A
                        // show list of 3 items gets 3 parse calls.
                        response.returnValue.shows.get(i).parse();
                    }
                }
                return true;
            }
        };

        shawshank.asyncRequest(shawshankRequest, true);
    }


    /**
     * Watched films not yet commented on, paged by pageSize and lastId. The film list of the
     * response is handed on as a WatchedShowMo. This request sets no cache property.
     */
    public static void getUncommentList(int requestId, Shawshank shawshank, String fieldExcludeOrInclude, int pageSize, String lastId, final MtopResultListener<WatchedShowMo> listener) {
        UncommentListRequest request = new UncommentListRequest();
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        request.pageSize = pageSize;
        request.lastId = lastId;

        // The response class is FilmListResponse, and its count and list are reshaped into
        // WatchedShowMo by toWatchedShowMo.
        ShawshankRequest<FilmListResponse> shawshankRequest = new ShawshankRequest<>(request, FilmListResponse.class,
                true, requestId,
                new ShawshankDefaultListener<FilmListResponse>() {
                    @Override
                    public void hitCache(boolean hit, @NonNull ShawshankResponse<FilmListResponse> response) {
                        super.hitCache(hit, response);
                        if (response != null && response.data != null) {
                            // The conversion is applied only when data is present, so a null
                            // response produces no hitCache call.
                            listener.hitCache(hit, toWatchedShowMo(response.data));
                        }
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<FilmListResponse> response) {
                        super.onFail(response);
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<FilmListResponse> response) {
                        super.onSuccess(response);
                        // response.data goes through toWatchedShowMo, which copies count and the
                        // show list.
                        listener.onSuccess(toWatchedShowMo(response.data));
                    }
                });

        // As for the done-film list: names are normalized and every show parsed on the decoded
        // response.
        shawshankRequest.shawshankPostInterceptor = new ShawshankPostInterceptor() {
            @Override
            public boolean process(@NonNull Object object) {
                FilmListResponse response = (FilmListResponse) object;
                if (!DataUtil.isEmpty(response.returnValue)) {
                    OscarBizUtil.normalizeShowListPersonNames(response.returnValue);
                    for (int i = 0; i < response.returnValue.size(); i++) {
                        response.returnValue.get(i).parse();
                    }
                }
                return true;
            }
        };

        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Copies count and returnValue from a FilmListResponse into a new WatchedShowMo. The list
     * reference is shared with the response, not copied element by element.
     */
    private static WatchedShowMo toWatchedShowMo(FilmListResponse response) {
        WatchedShowMo watchedShowMo = new WatchedShowMo();
        // A null response still yields a WatchedShowMo, with count at its default and shows left
        // null.
        if (response != null) {
            watchedShowMo.count = response.count;
            watchedShowMo.shows = response.returnValue;
        }
        return watchedShowMo;
    }


    /**
     * Loads a user's wanted-film list through Shawshank, paged by pageSize and lastId and ordered
     * by orderBy. The listener gets a FilmListInfo carrying count and the normalized list. No
     * cache property is set.
     */
    public static void getWantedFilmList(int requestId, Shawshank shawshank, String fieldExcludeOrInclude, String referUserId, int pageSize, String lastId, int orderBy, String cityCode, boolean supportHavana, final MtopResultListener<FilmListInfo> listener) {
        WantedFilmListRequest request = new WantedFilmListRequest();
        request.fieldExcludeOrInclude = fieldExcludeOrInclude;
        request.referUserId = referUserId;
        request.pageSize = pageSize;
        request.lastId = lastId;
        request.orderBy = orderBy;
        request.cityCode = cityCode;

        ShawshankRequest<FilmListResponse> shawshankRequest = new ShawshankRequest<>(request, FilmListResponse.class,
                true, requestId,
                new ShawshankDefaultListener<FilmListResponse>() {
                    @Override
                    public void hitCache(boolean hit, @NonNull ShawshankResponse<FilmListResponse> response) {
                        super.hitCache(hit, response);
                        FilmListInfo film = new FilmListInfo();
                        // On a miss the FilmListInfo stays empty, so count keeps its default and
                        // filmList stays null.
                        if (hit) {
                            film.count = response.data.count;
                            film.filmList = response.data.returnValue;
                            if (film.filmList != null) {
                                OscarBizUtil.normalizeShowListPersonNames(film.filmList);
                            }
                        }
                        listener.hitCache(hit, film);
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<FilmListResponse> response) {
                        super.onFail(response);
                        listener.onFail(response.code, response.errorCode, response.errorMessage);
                    }

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        listener.onPreExecute();
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<FilmListResponse> response) {
                        super.onSuccess(response);
                        FilmListInfo film = new FilmListInfo();
                        // count is copied from the response envelope, not computed from the list
                        // size.
                        film.count = response.data.count;
                        film.filmList = response.data.returnValue;
                        if (film.filmList != null) {
                            OscarBizUtil.normalizeShowListPersonNames(film.filmList);
                        }
                        listener.onSuccess(film);
                    }
                });

        shawshank.asyncRequest(shawshankRequest, true);
    }


    /**
     * Loads a user's wanted-performance list through Dolores, paged by pageNo and pageSize with
     * lastOrderId and location. No cache property or request config is attached.
     */
    public static void getWantedPerformanceList(int requestId, Shawshank shawshank, String referUserId, String mixUserId, int pageSize, int pageNo, String lastOrderId, int orderBy, String cityCode, String latitude, String longitude, boolean supportHavana, final MtopResultListener<PerformanceModuleVO> listener) {
        WantedPerformanceListRequest request = new WantedPerformanceListRequest();
        request.latitude = latitude;
        request.longitude = longitude;
        request.referUserId = referUserId;
        request.mixUserId = mixUserId;
        request.pageNo = pageNo;
        request.pageSize = pageSize;
        request.lastOrderId = lastOrderId;
        request.orderBy = orderBy;
        request.cityCode = cityCode;
        // targetMixHavanaId gets the same value as mixUserId, so both request fields always match.
        request.targetMixHavanaId = mixUserId;
        // Only a doOnHitCache subscriber is attached here. Unlike the other Dolores methods, there
        // is no doOnStart hook.
        ResultDispatcher.dispatch(listener, 19,
                FeedbackCallbackWrapper.wrap(listener, 15,
                        Dolores.ofBaseRequest(request).executeAsync().doOnHitCache(new FeedbackSubscriber(listener, 29)))
        );
    }

    /**
     * 增加影片视频PV
     *
     * @param taskId    请求ID
     * @param shawshank Shawshank
     * @param listener  MtopResultListener
     */
    @Deprecated
    public static void addShowVideoPv(int taskId, Shawshank shawshank, String videoId, final MtopResultListener<Boolean> listener) {
        // Only onSuccess is overridden, so the listener's onPreExecute, hitCache and onFail are
        // not called from the other ShawshankDefaultListener callbacks.
        AddShowVideoPVRequest request = new AddShowVideoPVRequest();
        request.videoId = videoId;

        ShawshankRequest<AddShowVideoPVResponse> shawshankRequest = new ShawshankRequest<>(
                request,
                AddShowVideoPVResponse.class,
                true,
                taskId,
                new ShawshankDefaultListener<AddShowVideoPVResponse>() {


                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<AddShowVideoPVResponse> response) {
                        super.onSuccess(response);
                        // With data present the listener receives returnValue. Otherwise it
                        // receives onFail with the response's code, errorCode and errorMessage.
                        if (response != null && response.data != null) {
                            listener.onSuccess(response.data.returnValue);
                        } else {
                            listener.onFail(response.code, response.errorCode, response.errorMessage);
                        }
                    }
                }
        );

        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * 获取视频付费信息
     *
     * @param taskId    请求ID
     * @param shawshank Shawshank
     * @param showId    影片ID
     * @param listener  MtopResultListener
     */
    public static void getVideoPayInfo(int taskId, Shawshank shawshank, String showId, final MtopResultListener<SmartVideoMo> listener) {
        GetVideoPayInfoRequest request = new GetVideoPayInfoRequest();
        request.showId = showId;

        // DefaultShawshankRequestT is given the listener directly, with no adapter or
        // post-interceptor written here.
        DefaultShawshankRequestT<GetVideoPayInfoRequest, GetVideoPayInfoResponse, SmartVideoMo> shawshankRequest = new DefaultShawshankRequestT<>(request, GetVideoPayInfoResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }


    /**
     * Loads one page of purchased videos. The page argument becomes request.pageNum, and the
     * listener is handed straight to DefaultShawshankRequestT.
     */
    public static void getPurchasedVideoList(int taskId, Shawshank shawshank, int pageSize, int page, boolean cache, final MtopResultListener<List<PurchasedVideoMo>> listener) {
        QueryPurchasedVideoListRequest request = new QueryPurchasedVideoListRequest();
        request.pageNum = page;
        request.pageSize = pageSize;

        DefaultShawshankRequestT<QueryPurchasedVideoListRequest, QueryPurchasedVideoListResponse, List<PurchasedVideoMo>> shawshankRequest = new DefaultShawshankRequestT<>(request, QueryPurchasedVideoListResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }



    /**
     * 今天票房
     *
     * @param taskId    请求ID
     * @param shawshank Shawshank
     * @param listener  MtopResultListener
     */
    public static void getTodayBoxOffice(int taskId, Shawshank shawshank, final MtopResultListener<TodayBoxOfficeMo> listener) {
        // The request carries no parameters, so every call sends the same request.
        TodayBoxOfficeRequest request = new TodayBoxOfficeRequest();
        DefaultShawshankRequestT<TodayBoxOfficeRequest, TodayBoxOfficeResponse, TodayBoxOfficeMo>
                shawshankRequest = new DefaultShawshankRequestT<>(request, TodayBoxOfficeResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }


    /**
     * A parameterless request whose result goes to the listener through DefaultShawshankRequestT.
     */
    public static void getYoukuBindInfo(int taskId, Shawshank shawshank, final MtopResultListener<YouKuBindInfo> listener) {
        YoukuBindInfoRequest request = new YoukuBindInfoRequest();
        DefaultShawshankRequestT<YoukuBindInfoRequest, YoukuBindInfoResponse, YouKuBindInfo> shawshankRequest = new DefaultShawshankRequestT<>(request, YoukuBindInfoResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }


    /**
     * Loads one video's detail by videoId and city. needRelatedVideo is forwarded as a request
     * field.
     */
    public static void getShowVideoDetail(final int taskId, Shawshank shawshank, String videoId, String cityCode, boolean needRelatedVideo, final MtopResultListener<VideoDetailInfo> listener) {
        VideoDetailRequest request = new VideoDetailRequest();
        request.id = videoId;
        request.cityCode = cityCode;
        request.needRelatedVideo = needRelatedVideo;

        DefaultShawshankRequestT<VideoDetailRequest, VideoDetailResponse, VideoDetailInfo> shawshankRequest = new DefaultShawshankRequestT<>(request, VideoDetailResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }


    /**
     * Sends the fandomId in a JoinFandomRequest. The Boolean result reaches the listener through
     * DefaultShawshankRequestT.
     */
    public static void joinFandom(int taskId, Shawshank shawshank, String fandomId, final MtopResultListener<Boolean> listener) {
        JoinFandomRequest request = new JoinFandomRequest();
        request.fandomId = fandomId;

        DefaultShawshankRequestT<JoinFandomRequest, JoinFandomResponse, Boolean> shawshankRequest = new DefaultShawshankRequestT<>(request, JoinFandomResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }


    public static void getBlackDiamondRank(int taskId, Shawshank shawshank, final MtopResultListener<BlackDiamondRankMo> listener) {

        // A parameterless request, so the result depends only on the server and the session.
        BlackDiamondRankRequest request = new BlackDiamondRankRequest();

        DefaultShawshankRequestT<BlackDiamondRankRequest, BlackDiamondRankResponse, BlackDiamondRankMo> shawshankRequest = new DefaultShawshankRequestT<>(request, BlackDiamondRankResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    public static void getShowRanking(int taskId, Shawshank shawshank, final MtopResultListener<ShowRankMo> listener) {
        // A parameterless ranking request with the same DefaultShawshankRequestT pattern as the
        // other plain calls.
        RankingRequest request = new RankingRequest();
        DefaultShawshankRequestT<RankingRequest, RankingResponse, ShowRankMo> shawshankRequest = new DefaultShawshankRequestT<>(request, RankingResponse.class, true, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);

    }

    public static void getCineamEvaluateReply(int taskId, Shawshank shawshank, long suggestId, final MtopResultListener<EvaluateReplyVo> listener) {
        CineamEvaluateReplyRequest request = new CineamEvaluateReplyRequest();
        request.suggestId = suggestId;

        // The third constructor argument is false here, while every other DefaultShawshankRequestT
        // call in this class passes true.
        DefaultShawshankRequestT<CineamEvaluateReplyRequest, CineamEvaluateReplyResponse, EvaluateReplyVo> shawshankRequest = new DefaultShawshankRequestT<>(request, CineamEvaluateReplyResponse.class, false, taskId, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * 即将上映影片/热门预告
     *
     * @param taskId    请求ID
     * @param shawshank Shawshank
     * @param cityCode  cityCode
     * @param field     field
     * @param cache     cache
     * @param autoCache autoCache
     * @param listener  MtopResultListener
     */
    public static void getUpcomingFilmList(int taskId, Shawshank shawshank, String cityCode, String field, boolean cache, boolean autoCache, int pageIndex, int pageSize, final MtopResultListener<FilmListInfo> listener) {
        UpcomingFilmListRequest request = new UpcomingFilmListRequest();
        request.cityCode = cityCode;
        request.fieldExcludeOrInclude = field;
        // 分页参数
        request.pageIndex = pageIndex;
        // pageIndex and pageSize are sent with the request, but neither is part of the cache keys
        // built below.
        request.pageSize = pageSize;

        // A cloud config check picks the path. When it passes, the Dolores chain is used;
        // otherwise a ShawshankRequest with its own listener and post-interceptor runs.
        if (Cornerstone.getCloudConfigProxy().isExpected("UpcomingFilmListSwitch", "on", true)) {
            // Key is API_NAME + VERSION + cityCode + fieldExcludeOrInclude. For example, pageIndex
            // 1 and 2 with the same city and field map to one entry.
            CacheProperty cacheProperty = CacheProperty.create(request.API_NAME,
                    request.API_NAME + request.VERSION + request.cityCode + request.fieldExcludeOrInclude,
                    ExpiredTime.EXPIRED_TIME_24_HOURS, true, autoCache);
            // cache controls read-cache-first, and autoCache is the last argument of
            // CacheProperty.create.
            cacheProperty.setReadCacheFirst(cache);
            ResultDispatcher.dispatch(listener, 17,
                    FeedbackCallbackWrapper.wrap(listener, 13,
                            Dolores.ofBaseRequest(request).withCacheProperty(cacheProperty).executeAsync().doOnStart(new FeedbackSubscriber(listener, 25)).doOnHitCache(new FeedbackSubscriber(listener, 26)))
            );
        } else {
            // The listener below reshapes UpcomingFilmListResponse into FilmListInfo, taking the
            // list from returnValue.soonShows.
            ShawshankRequest<UpcomingFilmListResponse> shawshankRequest = new ShawshankRequest<>(request, UpcomingFilmListResponse.class, true, taskId, new ShawshankDefaultListener<UpcomingFilmListResponse>() {
                @Override
                public void hitCache(boolean hit, @NonNull ShawshankResponse<UpcomingFilmListResponse> response) {
                    super.hitCache(hit, response);
                    FilmListInfo filmListInfo = new FilmListInfo();
                    // On a hit only filmList is filled. soonShowModule, count and hotPreviewModule
                    // stay unset on this path.
                    if (hit) {
                        List<ShowMo> shows = response.data.returnValue.soonShows;
                        filmListInfo.filmList = shows;
                        if (filmListInfo.filmList != null) {
                            OscarBizUtil.normalizeShowListPersonNames(filmListInfo.filmList);
                            // Extras are cleared only for cached results. The onSuccess path keeps
                            // them.
                            OscarBizUtil.clearShowExtras(filmListInfo.filmList);
                        }
                    }
                    listener.hitCache(hit, filmListInfo);
                }

                @Override
                public void onFail(@NonNull ShawshankResponse<UpcomingFilmListResponse> response) {
                    super.onFail(response);
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    listener.onPreExecute();
                }

                @Override
                public void onSuccess(@NonNull ShawshankResponse<UpcomingFilmListResponse> response) {
                    super.onSuccess(response);
                    FilmListInfo filmListInfo = new FilmListInfo();
                    List<ShowMo> shows = response.data.returnValue.soonShows;
                    filmListInfo.filmList = shows;
                    // Success also copies the soon-show module, the count and the hot-preview
                    // module from returnValue into FilmListInfo.
                    filmListInfo.soonShowModule = response.data.returnValue.soonShowModule;
                    filmListInfo.count = response.data.returnValue.count;
                    filmListInfo.hotPreviewModule = response.data.returnValue.hotPreviewModule;
                    if (filmListInfo.filmList != null) {
                        OscarBizUtil.normalizeShowListPersonNames(filmListInfo.filmList);
                    }
                    listener.onSuccess(filmListInfo);
                }
            });

            // The interceptor parses each soon show but does not normalize names. Normalization
            // happens later in hitCache or onSuccess.
            shawshankRequest.shawshankPostInterceptor = new ShawshankPostInterceptor() {
                @Override
                public boolean process(@NonNull Object object) {
                    UpcomingFilmListResponse response = (UpcomingFilmListResponse) object;
                    if (response.returnValue != null && !DataUtil.isEmpty(response.returnValue.soonShows)) {
                        for (int i = 0; i < response.returnValue.soonShows.size(); i++) {
                            response.returnValue.soonShows.get(i).parse();
                        }
                    }
                    return true;
                }
            };

            // Uses the same key formula as the Dolores branch, so both branches address the same
            // city-and-field entry.
            ShawshankCacheProperty shawshankCacheProperty =
                    new ShawshankCacheProperty(request.API_NAME + request.VERSION + request.cityCode + request.fieldExcludeOrInclude,
                            ExpiredTime.EXPIRED_TIME_24_HOURS,
                            true,
                            autoCache);
            // cache and autoCache play the same roles as in the Dolores branch.
            shawshankCacheProperty.readCacheFirst = cache;
            shawshankRequest.setShawshankCacheProperty(shawshankCacheProperty);
            shawshank.asyncRequest(shawshankRequest, true);
        }
    }

    /**
     * 得到影戏海报等信息
     *
     * @param taskId    请求ID
     * @param shawshank Shawshank
     * @param showId    影戏的ID
     * @param listener  MtopResultListener
     */
    public static void getTrailers(int taskId, Shawshank shawshank, String showId, boolean isCat, String field, final MtopResultListener<ImagesMo> listener, int category) {
        // Loads poster and trailer data for one show through Dolores, with category, isCat and
        // field sent on the request.
        TrailersRequest request = new TrailersRequest();
        request.showid = showId;
        request.field = field;
        request.isCat = isCat;
        request.category = category;

        // The cache key comes from request.getNetCacheUrl(), so it depends on whatever request
        // fields that method reads. No read-cache-first flag is set here.
        CacheProperty cacheProperty = CacheProperty.create(request.API_NAME, request.getNetCacheUrl(), ExpiredTime.EXPIRED_TIME_24_HOURS, true, true, false);
        // Same Dolores dispatch shape as the film list methods, with this method's own integer
        // arguments.
        ResultDispatcher.dispatch(listener, 14,
                FeedbackCallbackWrapper.wrap(listener, 10,
                        Dolores.ofBaseRequest(request).withCacheProperty(cacheProperty).executeAsync().doOnStart(new FeedbackSubscriber(listener, 19)).doOnHitCache(new FeedbackSubscriber(listener, 20)))
        );
    }

    /**
     * Loads one page of profile highlights for a show, starting at pageStart. No cache property or
     * request config is attached.
     */
    public static void getFilmProfileHighlights(int requestId, Shawshank shawshank, String showId, int pageStart, int pageSize, final MtopResultListener<FilmProfileItemListInfo<FilmProfileHighlightMo>> listener) {

        FilmDetailProfileHighlightRequestV1 request = new FilmDetailProfileHighlightRequestV1();
        request.showId = showId;
        request.pageStart = pageStart;
        request.pageSize = pageSize;

        // The chain attaches both doOnStart and doOnHitCache subscribers before wrapping and
        // dispatch.
        ResultDispatcher.dispatch(listener, 13,
                FeedbackCallbackWrapper.wrap(listener, 9,
                        Dolores.ofBaseRequest(request).executeAsync().doOnStart(new FeedbackSubscriber(listener, 17)).doOnHitCache(new FeedbackSubscriber(listener, 18)))
        );
    }

    /**
     * Same pattern as getFilmProfileHighlights, but for guide items and with its own integer
     * arguments.
     */
    public static void getFilmProfileGuides(int requestId, Shawshank shawshank, String showId, int pageStart, int pageSize, final MtopResultListener<FilmProfileItemListInfo<FilmProfileGuideMo>> listener) {

        FilmDetailProfileGuideRequestV1 request = new FilmDetailProfileGuideRequestV1();
        request.showId = showId;
        request.pageStart = pageStart;
        request.pageSize = pageSize;

        ResultDispatcher.dispatch(listener, 11,
                FeedbackCallbackWrapper.wrap(listener, 7,
                        Dolores.ofBaseRequest(request).executeAsync().doOnStart(new FeedbackSubscriber(listener, 13)).doOnHitCache(new FeedbackSubscriber(listener, 14)))
        );
    }

    /**
     * Same pattern as getFilmProfileHighlights, but for publisher items and with its own integer
     * arguments.
     */
    public static void getFilmProfilePublishers(int requestId, Shawshank shawshank, String showId, int pageStart, int pageSize, final MtopResultListener<FilmProfileItemListInfo<FilmProfilePublisherMo>> listener) {

        FilmDetailProfilePublisherRequestV1 request = new FilmDetailProfilePublisherRequestV1();
        request.showId = showId;
        request.pageStart = pageStart;
        request.pageSize = pageSize;

        ResultDispatcher.dispatch(listener, 12,
                FeedbackCallbackWrapper.wrap(listener, 8,
                        Dolores.ofBaseRequest(request).executeAsync().doOnStart(new FeedbackSubscriber(listener, 15)).doOnHitCache(new FeedbackSubscriber(listener, 16)))
        );
    }

    /**
     * Same pattern as getFilmProfileHighlights, but for dialog items. The listener is typed to
     * FilmProfileDialogMo.
     */
    public static void getFilmProfileDialogs(int requestId, Shawshank shawshank, String showId, int pageStart, int pageSize, final MtopResultListener<FilmProfileItemListInfo<FilmProfileDialogMo>> listener) {

        FilmDetailProfileDialogRequestV1 request = new FilmDetailProfileDialogRequestV1();
        request.showId = showId;
        request.pageStart = pageStart;
        request.pageSize = pageSize;

        ResultDispatcher.dispatch(listener, 18,
                FeedbackCallbackWrapper.wrap(listener, 14,
                        Dolores.ofBaseRequest(request).executeAsync().doOnStart(new FeedbackSubscriber(listener, 27)).doOnHitCache(new FeedbackSubscriber(listener, 28)))
        );
    }


}
