/*
 * Builds server requests for films, videos, rankings and lists from caller arguments, sends them,
 * and reports the results through an MtopResultListener. Each static method fills one request
 * object and then takes one of two paths. In the first, it passes the request to e.a inside a
 * ShawshankRequest or DefaultShawshankRequestT, together with a listener and sometimes a
 * CacheProperty and a post interceptor. In the second, it runs the request through
 * DoloresRequestBuilder and wraps the result with MtopResultBinder.bindSuccess and then
 * MtopFailBinder.bindFailListener. fetchFilmList and fetchFilmListForDate both delegate to
 * queryFilmList, and fetchUpcomingFilmList picks its path at run time.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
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
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankResponse;
import com.taobao.movie.shawshank.ShawshankRequest;

import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state beyond the Shawshank instance
 * and the callbacks that each caller passes in.
 */
public class OscarMtopRequests {
  public static void fetchWantedPerformances(
      int reqId,
      Shawshank e,
      String referId,
      String mixId,
      int category,
      int pageIndex,
      String scheduleId,
      int scheduleCount,
      String cityCode,
      String lat,
      String lon,
      boolean fo,
      MtopResultListener<PerformanceModuleVO> callback) {
    // The request fields come from the arguments as follows: lat and lon become latitude and
    // longitude, category goes to pageSize, scheduleId to lastOrderId and scheduleCount to
    // orderBy, and mixId fills both mixUserId and targetMixHavanaId.
    WantedPerformanceListRequest request = new WantedPerformanceListRequest();
    request.latitude = lat;
    request.longitude = lon;
    request.referUserId = referId;
    request.mixUserId = mixId;
    request.pageNo = pageIndex;
    request.pageSize = category;
    request.lastOrderId = scheduleId;
    request.orderBy = scheduleCount;
    request.cityCode = cityCode;
    request.targetMixHavanaId = mixId;
    // The chain is built from the inside out: ofBaseRequest starts it, executeAsync runs it and
    // doOnHitCache attaches an MtopListenerAdapter; then bindSuccess and bindFailListener each
    // wrap the result with callback and their own integer. Unlike the other Dolores calls in this
    // class, no doOnStart adapter, cache property or filter is set. Across the class, each
    // bindFailListener call, each bindSuccess call and each MtopListenerAdapter uses an integer
    // that no other call of the same kind uses.
    MtopFailBinder.bindFailListener(
        callback,
        19,
        MtopResultBinder.bindSuccess(
            callback,
            15,
            DoloresRequestBuilder.ofBaseRequest(request)
                .executeAsync()
                .doOnHitCache(new MtopListenerAdapter(callback, 29))));
  }

  /**
   * Marked deprecated; videoId is the only field filled on the request.
   */
  @Deprecated
  public static void addShowVideoPv(
      int reqId, Shawshank e, String videoId, MtopResultListener<Boolean> callback) {
    AddShowVideoPVRequest request = new AddShowVideoPVRequest();
    request.videoId = videoId;
    // The response goes to AddShowVideoPvListener, which receives callback, rather than through
    // DefaultShawshankRequestT as the simpler fetch methods below do.
    ShawshankRequest<AddShowVideoPVResponse> request1 =
        new ShawshankRequest<AddShowVideoPVResponse>(
            request, AddShowVideoPVResponse.class, true, reqId, new AddShowVideoPvListener(callback));
    // Every Shawshank-path method in this class ends the same way, passing its request and true to
    // e.a.
    e.a(request1, true);
  }

  public static void fetchVideoPayInfo(
      int reqId, Shawshank e, String showId, MtopResultListener<SmartVideoMo> callback) {
    GetVideoPayInfoRequest request = new GetVideoPayInfoRequest();
    request.showId = showId;
    // DefaultShawshankRequestT takes callback directly, so this class does no response shaping
    // here; the same pattern serves the other one-request fetch methods.
    e.a(
        new DefaultShawshankRequestT<>(
            request, GetVideoPayInfoResponse.class, true, reqId, callback),
        true);
  }

  public static void fetchPurchasedVideos(
      int reqId,
      Shawshank e,
      int pageSize,
      int pageIndex,
      boolean cacheEnabled,
      MtopResultListener<List<PurchasedVideoMo>> callback) {
    QueryPurchasedVideoListRequest request = new QueryPurchasedVideoListRequest();
    // pageIndex is sent as pageNum and pageSize as pageSize.
    request.pageNum = pageIndex;
    request.pageSize = pageSize;
    e.a(
        new DefaultShawshankRequestT<>(
            request, QueryPurchasedVideoListResponse.class, true, reqId, callback),
        true);
  }

  public static void fetchTodayBoxOffice(
      int reqId, Shawshank e, MtopResultListener<TodayBoxOfficeMo> callback) {
    TodayBoxOfficeRequest request = new TodayBoxOfficeRequest();
    e.a(
        new DefaultShawshankRequestT<>(
            request, TodayBoxOfficeResponse.class, true, reqId, callback),
        true);
  }

  public static void fetchYoukuBindInfo(
      int reqId, Shawshank e, MtopResultListener<YouKuBindInfo> callback) {
    YoukuBindInfoRequest request = new YoukuBindInfoRequest();
    e.a(
        new DefaultShawshankRequestT<>(
            request, YoukuBindInfoResponse.class, true, reqId, callback),
        true);
  }

  public static void joinFandom(
      int reqId, Shawshank e, String fandomId, MtopResultListener<Boolean> callback) {
    JoinFandomRequest request = new JoinFandomRequest();
    request.fandomId = fandomId;
    e.a(
        new DefaultShawshankRequestT<>(
            request, JoinFandomResponse.class, true, reqId, callback),
        true);
  }

  public static void fetchBlackDiamondRank(
      int reqId, Shawshank e, MtopResultListener<BlackDiamondRankMo> callback) {
    BlackDiamondRankRequest request = new BlackDiamondRankRequest();
    e.a(
        new DefaultShawshankRequestT<>(
            request, BlackDiamondRankResponse.class, true, reqId, callback),
        true);
  }

  public static void fetchCineamEvaluateReply(
      int reqId, Shawshank e, long refId, MtopResultListener<EvaluateReplyVo> callback) {
    CineamEvaluateReplyRequest request = new CineamEvaluateReplyRequest();
    // refId is stored as suggestId.
    request.suggestId = refId;
    // This is the only request in the class built with false as the third constructor argument;
    // every other ShawshankRequest and DefaultShawshankRequestT here passes true.
    e.a(
        new DefaultShawshankRequestT<>(
            request, CineamEvaluateReplyResponse.class, false, reqId, callback),
        true);
  }

  public static void fetchFilmListForDate(
      int reqId,
      Shawshank e,
      String citycode,
      String field,
      String municipalityCode,
      Integer countyCode,
      boolean useCache,
      boolean bl,
      MtopResultListener<FilmListInfo> callback) {
    // Delegates to queryFilmList with the arguments shifted. field lands in queryFilmList's
    // municipalityCode slot and becomes pageCode, and municipalityCode becomes the request field.
    // activityid is null and countyCode becomes isMovieDate. useCache becomes the use-cache
    // switch, and bl becomes the last cache-create argument.
    queryFilmList(reqId, e, citycode, field, null, municipalityCode, countyCode, useCache, bl, callback);
  }

  public static void fetchDoneFilmList(
      int reqId,
      Shawshank e,
      String citycode,
      int municipalityCode,
      String countyCode,
      int locatationId,
      boolean activityId,
      boolean useCache,
      MtopResultListener<WatchedShowMo> callback) {
    // citycode, municipalityCode and countyCode become fieldExcludeOrInclude, pageSize and lastId.
    DoneFilmListRequest request = new DoneFilmListRequest();
    request.fieldExcludeOrInclude = citycode;
    request.pageSize = municipalityCode;
    request.lastId = countyCode;
    ShawshankRequest<DoneFilmListResponse> request1 =
        new ShawshankRequest<DoneFilmListResponse>(
            request, DoneFilmListResponse.class, true, reqId, new DoneFilmListListener(callback));
    // The interceptor edits the response object in place. When returnValue exists and its shows
    // list is non-empty, it normalizes names and calls parse() on each show. On a null returnValue
    // or an empty list it does nothing, and it returns true in every case.
    request1.shawshankPostInterceptor =
        new ShawshankPostInterceptor() {
          @Override
          public boolean process(@NonNull Object object) {
            DoneFilmListResponse response = (DoneFilmListResponse) object;
            if (response.returnValue != null
                && !CollectionUtils6.isEmpty(response.returnValue.shows)) {
              ScoreUtil.normalizeShowListNames(response.returnValue.shows);
              for (int i = 0; i < response.returnValue.shows.size(); ++i)
                response.returnValue.shows.get(i).parse();
            }
            return true;
          }
        };
    e.a(request1, true);
  }

  /**
   * When needsPopulate is false the cache is not used. Entries are keyed per user and kept for 24
   * hours.
   */
  public static void fetchFilmDetail(
      int reqId,
      Shawshank e,
      boolean needsPopulate,
      String showCode,
      String field,
      MtopResultListener<ShowMo> callback) {
    FilmDetailRequest request = new FilmDetailRequest();
    request.showid = showCode;
    request.cityCode = field;
    ShawshankRequest<FilmDetailResponse> request1 =
        new ShawshankRequest<FilmDetailResponse>(
            request, FilmDetailResponse.class, true, reqId, new LoggingShawshankListener<FilmDetailResponse>()
        {
          @Override
          public void onPreExecute() {
            super.onPreExecute();
            // asac is read when the request is about to run rather than when it is built, and it
            // is set before callback.onPreExecute is called.
            request.asac = AsacProvider.getAsac();
            callback.onPreExecute();
          }

          @Override
          public void onSuccess(
              @NonNull ShawshankResponse<FilmDetailResponse> priResponse) {
            super.onSuccess(priResponse);
            // onSuccess reads priResponse.data without a null check, so it relies on a body being
            // present on success; hitCache below checks first.
            ScoreUtil.normalizeShowNames(priResponse.data.returnValue);
            callback.onSuccess(priResponse.data.returnValue);
          }

          @Override
          public void onFail(@NonNull ShawshankResponse<FilmDetailResponse> response) {
            super.onFail(response);
            callback.onFail(
                response.code,
                response.errorCode,
                response.errorMessage);
          }

          @Override
          public void hitCache(
              boolean hit, @NonNull ShawshankResponse<FilmDetailResponse> response) {
            super.hitCache(hit, response);
            // When the cached response or its body is null, callback.hitCache still runs, with a
            // null ShowMo, so callers must accept null here.
            ShowMo mo;
            if (response != null && response.data != null) {
              ScoreUtil.normalizeShowNames(response.data.returnValue);
              mo = response.data.returnValue;
            } else {
              mo = null;
            }
            callback.hitCache(hit, mo);
          }
        });
    CacheProperty cacheProperty =
        new CacheProperty(
            request.getCacheKey(MovieAppInfo.getInstance().getLoginInfo2().userId),
            ExpiredTime.EXPIRED_TIME_24_HOURS,
            true,
            true,
            true);
    // needsPopulate true turns the cache on, and false turns it off.
    cacheProperty.forceRefresh = !needsPopulate;
    request1.setShawshankCacheProperty(cacheProperty);
    request1.setUseWua(true);
    e.a(request1, true);
  }

  public static void fetchFilmList(
      int reqId,
      Shawshank e,
      String citycode,
      String field,
      String municipalityCode,
      boolean useCache,
      boolean bl,
      MtopResultListener<FilmListInfo> callback) {
    // The delegation is the same as in fetchFilmListForDate, except that countyCode is null, so
    // isMovieDate is set to null.
    queryFilmList(reqId, e, citycode, field, null, municipalityCode, null, useCache, bl, callback);
  }

  public static void fetchFilmListByPage(
      int reqId,
      Shawshank e,
      String citycode,
      String field,
      String municipalityCode,
      boolean useCache,
      boolean bl,
      MtopResultListener<FilmListInfo> callback) {
    // Repeats the body of queryFilmList with activityid fixed to null and isMovieDate left at its
    // default. field becomes pageCode and municipalityCode becomes the request field; besides
    // this, only the binder and adapter integers differ.
    FilmListRequest filmListRequest = new FilmListRequest();
    filmListRequest.citycode = citycode;
    filmListRequest.activityid = null;
    filmListRequest.field = municipalityCode;
    filmListRequest.pageCode = field;
    // asac is read once here, while the request is built, unlike fetchFilmDetail, which reads it
    // in onPreExecute.
    filmListRequest.asac = AsacProvider.getAsac();
    // The key joins API_NAME, VERSION, citycode, activityid and field. Java string joining writes
    // a null activityid as the text null, so citycode 330100 with field F yields
    // API_NAME+VERSION+330100nullF. pageCode is not part of the key, so requests that differ only
    // in pageCode share one entry.
    com.alibaba.pictures.dolores.cache.CacheProperty cacheConfig =
        com.alibaba.pictures.dolores.cache.CacheProperty.create(
            filmListRequest.API_NAME,
            filmListRequest.API_NAME
                + filmListRequest.VERSION
                + filmListRequest.citycode
                + filmListRequest.activityid
                + filmListRequest.field,
            ExpiredTime.EXPIRED_TIME_24_HOURS,
            true,
            bl);
    // useCache switches cache use on or off separately from bl, which went into create as its last
    // argument.
    cacheConfig.setUseCache(useCache);
    // The MtopRequestConfig with its first flag set to TRUE is passed to withFilter, as in
    // queryFilmList.
    MtopRequestConfig mtpoRequestConfig = new MtopRequestConfig();
    mtpoRequestConfig.setFirstFlag(Boolean.TRUE);
    MtopFailBinder.bindFailListener(
        callback,
        16,
        MtopResultBinder.bindSuccess(
            callback,
            12,
            DoloresRequestBuilder.ofBaseRequest(filmListRequest)
                .withCallback(cacheConfig)
                .withFilter(mtpoRequestConfig)
                .executeAsync()
                .doOnStart(new MtopListenerAdapter(callback, 23))
                .doOnHitCache(new MtopListenerAdapter(callback, 24))));
  }

  public static void fetchFilmProfileDialogs(
      int reqId,
      Shawshank e,
      String showCode,
      int municipalityCode,
      int countyCode,
      MtopResultListener<FilmProfileItemListInfo<FilmProfileDialogMo>> callback) {
    // showCode is sent as showId, municipalityCode as pageStart and countyCode as pageSize. The
    // other three profile methods fill their requests the same way and differ only in request type
    // and integers.
    FilmDetailProfileDialogRequestV1 requestV1 = new FilmDetailProfileDialogRequestV1();
    requestV1.showId = showCode;
    requestV1.pageStart = municipalityCode;
    requestV1.pageSize = countyCode;
    // No cache property is attached, but doOnHitCache still forwards to callback through an
    // MtopListenerAdapter.
    MtopFailBinder.bindFailListener(
        callback,
        18,
        MtopResultBinder.bindSuccess(
            callback,
            14,
            DoloresRequestBuilder.ofBaseRequest(requestV1)
                .executeAsync()
                .doOnStart(new MtopListenerAdapter(callback, 27))
                .doOnHitCache(new MtopListenerAdapter(callback, 28))));
  }

  public static void fetchFilmProfileGuides(
      int reqId,
      Shawshank e,
      String showCode,
      int municipalityCode,
      int countyCode,
      MtopResultListener<FilmProfileItemListInfo<FilmProfileGuideMo>> callback) {
    FilmDetailProfileGuideRequestV1 requestV1 = new FilmDetailProfileGuideRequestV1();
    requestV1.showId = showCode;
    requestV1.pageStart = municipalityCode;
    requestV1.pageSize = countyCode;
    // Same chain as fetchFilmProfileDialogs; only the request class and the four integers differ.
    MtopFailBinder.bindFailListener(
        callback,
        11,
        MtopResultBinder.bindSuccess(
            callback,
            7,
            DoloresRequestBuilder.ofBaseRequest(requestV1)
                .executeAsync()
                .doOnStart(new MtopListenerAdapter(callback, 13))
                .doOnHitCache(new MtopListenerAdapter(callback, 14))));
  }

  public static void fetchFilmProfileHighlights(
      int reqId,
      Shawshank e,
      String showCode,
      int municipalityCode,
      int countyCode,
      MtopResultListener<FilmProfileItemListInfo<FilmProfileHighlightMo>> callback) {
    FilmDetailProfileHighlightRequestV1 requestV1 =
        new FilmDetailProfileHighlightRequestV1();
    requestV1.showId = showCode;
    requestV1.pageStart = municipalityCode;
    requestV1.pageSize = countyCode;
    // Same chain as the dialog and guide variants, with its own request class and integers.
    MtopFailBinder.bindFailListener(
        callback,
        13,
        MtopResultBinder.bindSuccess(
            callback,
            9,
            DoloresRequestBuilder.ofBaseRequest(requestV1)
                .executeAsync()
                .doOnStart(new MtopListenerAdapter(callback, 17))
                .doOnHitCache(new MtopListenerAdapter(callback, 18))));
  }

  public static void fetchFilmProfilePublishers(
      int reqId,
      Shawshank e,
      String showCode,
      int municipalityCode,
      int countyCode,
      MtopResultListener<FilmProfileItemListInfo<FilmProfilePublisherMo>> callback) {
    FilmDetailProfilePublisherRequestV1 requestV1 =
        new FilmDetailProfilePublisherRequestV1();
    requestV1.showId = showCode;
    requestV1.pageStart = municipalityCode;
    requestV1.pageSize = countyCode;
    // Same chain again, for publisher items.
    MtopFailBinder.bindFailListener(
        callback,
        12,
        MtopResultBinder.bindSuccess(
            callback,
            8,
            DoloresRequestBuilder.ofBaseRequest(requestV1)
                .executeAsync()
                .doOnStart(new MtopListenerAdapter(callback, 15))
                .doOnHitCache(new MtopListenerAdapter(callback, 16))));
  }

  public static void fetchRanking(
      int reqId, Shawshank e, MtopResultListener<ShowRankMo> callback) {
    // RankingRequest is sent with its default fields, since the method takes nothing beyond reqId,
    // e and callback.
    RankingRequest request = new RankingRequest();
    e.a(
        new DefaultShawshankRequestT<>(
            request, RankingResponse.class, true, reqId, callback),
        true);
  }

  public static void queryFilmList(
      int reqId,
      Shawshank e,
      String citycode,
      String municipalityCode,
      String activityid,
      String field,
      Integer countyCode,
      boolean activeFilterCondtion,
      boolean cachePolicy,
      MtopResultListener<FilmListInfo> callback) {
    // municipalityCode fills pageCode, field fills the request field and countyCode fills
    // isMovieDate. countyCode may be null, as fetchFilmList passes.
    FilmListRequest filmListRequest = new FilmListRequest();
    filmListRequest.citycode = citycode;
    filmListRequest.activityid = activityid;
    filmListRequest.isMovieDate = countyCode;
    filmListRequest.field = field;
    filmListRequest.pageCode = municipalityCode;
    filmListRequest.asac = AsacProvider.getAsac();
    // The key leaves out pageCode and isMovieDate, so calls that differ only in those share one
    // entry for 24 hours; cachePolicy goes in as the last create argument.
    com.alibaba.pictures.dolores.cache.CacheProperty cacheConfig =
        com.alibaba.pictures.dolores.cache.CacheProperty.create(
            filmListRequest.API_NAME,
            filmListRequest.API_NAME
                + filmListRequest.VERSION
                + filmListRequest.citycode
                + filmListRequest.activityid
                + filmListRequest.field,
            ExpiredTime.EXPIRED_TIME_24_HOURS,
            true,
            cachePolicy);
    // activeFilterCondtion, not cachePolicy, decides setUseCache; both film list callers pass
    // their useCache here.
    cacheConfig.setUseCache(activeFilterCondtion);
    MtopRequestConfig mtpoRequestConfig = new MtopRequestConfig();
    mtpoRequestConfig.setFirstFlag(Boolean.TRUE);
    MtopFailBinder.bindFailListener(
        callback,
        15,
        MtopResultBinder.bindSuccess(
            callback,
            11,
            DoloresRequestBuilder.ofBaseRequest(filmListRequest)
                .withCallback(cacheConfig)
                .withFilter(mtpoRequestConfig)
                .executeAsync()
                .doOnStart(new MtopListenerAdapter(callback, 21))
                .doOnHitCache(new MtopListenerAdapter(callback, 22))));
  }

  public static void fetchTrailers(
      int reqId,
      Shawshank e,
      String useCache,
      boolean bl,
      String municipalityCode,
      MtopResultListener<ImagesMo> callback,
      int countyCode) {
    // The String parameter useCache is stored as showid, bl as isCat, municipalityCode as field
    // and countyCode as category.
    TrailersRequest trailersRequest = new TrailersRequest();
    trailersRequest.showid = useCache;
    trailersRequest.field = municipalityCode;
    trailersRequest.isCat = bl;
    trailersRequest.category = countyCode;
    // The key comes from getNetCacheUrl() rather than being joined here. This create call takes
    // six arguments and is followed by no setUseCache call, so the caller has no switch over cache
    // use.
    com.alibaba.pictures.dolores.cache.CacheProperty cacheConfig =
        com.alibaba.pictures.dolores.cache.CacheProperty.create(
            trailersRequest.API_NAME,
            trailersRequest.getNetCacheUrl(),
            ExpiredTime.EXPIRED_TIME_24_HOURS,
            true,
            true,
            false);
    MtopFailBinder.bindFailListener(
        callback,
        14,
        MtopResultBinder.bindSuccess(
            callback,
            10,
            DoloresRequestBuilder.ofBaseRequest(trailersRequest)
                .withCallback(cacheConfig)
                .executeAsync()
                .doOnStart(new MtopListenerAdapter(callback, 19))
                .doOnHitCache(new MtopListenerAdapter(callback, 20))));
  }

  public static void fetchShowVideo(
      int reqId,
      Shawshank e,
      String showCode,
      String field,
      MtopResultListener<ShowVideoMo> callback) {
    // No asac, cache property or setUseWua is set here, unlike fetchFilmDetail, and the success
    // value reaches callback without passing through ScoreUtil.
    ShowVideoRequest request = new ShowVideoRequest();
    request.showId = showCode;
    request.cityCode = field;
    ShawshankRequest<ShowVideoResponse> request1 =
        new ShawshankRequest<ShowVideoResponse>(
            request,
            ShowVideoResponse.class,
            true,
            reqId,
            new LoggingShawshankListener<ShowVideoResponse>() {
              @Override
              public void onPreExecute() {
                super.onPreExecute();
                callback.onPreExecute();
              }

              @Override
              public void onSuccess(@NonNull ShawshankResponse<ShowVideoResponse> response) {
                super.onSuccess(response);
                // Reads response.data directly, relying on a body being present on success.
                callback.onSuccess(response.data.returnValue);
              }

              @Override
              public void onFail(
                  @NonNull ShawshankResponse<ShowVideoResponse> response) {
                super.onFail(response);
                callback.onFail(
                    response.code,
                    response.errorCode,
                    response.errorMessage);
              }

              @Override
              public void hitCache(
                  boolean hit, @NonNull ShawshankResponse<ShowVideoResponse> response) {
                super.hitCache(hit, response);
                // only forwarded when the cached response has a body
                if (response != null && response.data != null) {
                  callback.hitCache(hit, response.data.returnValue);
                }
              }
            });
    e.a(request1, true);
  }

  public static void fetchShowsByActivityId(
      int reqId,
      Shawshank e,
      String activityid,
      String field,
      String investorCode,
      boolean needsPopulate,
      boolean cache,
      MtopResultListener<FilmListInfo> callback) {
    GetShowsByActivityIdRequest request = new GetShowsByActivityIdRequest();
    request.activityid = activityid;
    request.field = field;
    // investorCode is stored as cityCode, which is the last part of the cache key below.
    request.cityCode = investorCode;
    ShawshankRequest<FilmListResponse> request1 =
        new ShawshankRequest<FilmListResponse>(
            request, FilmListResponse.class, true, reqId, new LoggingShawshankListener<FilmListResponse>()
        {
          @Override
          public void onPreExecute() {
            super.onPreExecute();
            // As in fetchFilmDetail, asac is filled in just before execution.
            request.asac = AsacProvider.getAsac();
            callback.onPreExecute();
          }

          @Override
          public void onSuccess(
              @NonNull ShawshankResponse<FilmListResponse> response) {
            super.onSuccess(response);
            // Wraps the list in a new FilmListInfo with only filmList set. When returnValue is
            // null, normalization is skipped, but callback still gets the wrapper.
            FilmListInfo listInfo = new FilmListInfo();
            listInfo.filmList = response.data.returnValue;
            if (listInfo.filmList != null) {
              ScoreUtil.normalizeShowListNames(listInfo.filmList);
            }
            callback.onSuccess(listInfo);
          }

          @Override
          public void onFail(@NonNull ShawshankResponse<FilmListResponse> response) {
            super.onFail(response);
            callback.onFail(
                response.code,
                response.errorCode,
                response.errorMessage);
          }

          @Override
          public void hitCache(boolean hit, @NonNull ShawshankResponse<FilmListResponse> response) {
            super.hitCache(hit, response);
            // callback.hitCache runs on a miss too, with a FilmListInfo whose filmList is unset.
            // On a hit, response.data is read without a null check, and the shows also go through
            // clearShowActivities, which onSuccess does not apply.
            FilmListInfo listInfo = new FilmListInfo();
            if (hit) {
              listInfo.filmList = response.data.returnValue;
              if (listInfo.filmList != null) {
                ScoreUtil.normalizeShowListNames(listInfo.filmList);
                ScoreUtil.clearShowActivities(listInfo.filmList);
              }
            }
            callback.hitCache(hit, listInfo);
          }
        });
    // The key is built from activity id, field and cityCode, so each city gets its own entry.
    CacheProperty cacheProperty =
        new CacheProperty(
            request.API_NAME + request.VERSION + request.activityid + request.field + request.cityCode,
            ExpiredTime.EXPIRED_TIME_24_HOURS,
            true,
            cache);
    // As in fetchFilmDetail, needsPopulate true turns the cache on.
    cacheProperty.forceRefresh = !needsPopulate;
    request1.setShawshankCacheProperty(cacheProperty);
    request1.setUseWua(true);
    e.a(request1, true);
  }

  public static void fetchUncommentList(
      int reqId,
      Shawshank e,
      String citycode,
      int municipalityCode,
      String countyCode,
      MtopResultListener<WatchedShowMo> callback) {
    // citycode, municipalityCode and countyCode fill fieldExcludeOrInclude, pageSize and lastId,
    // as in fetchDoneFilmList, but the response is read as a FilmListResponse.
    UncommentListRequest uncommentListRequest = new UncommentListRequest();
    uncommentListRequest.fieldExcludeOrInclude = citycode;
    uncommentListRequest.pageSize = municipalityCode;
    uncommentListRequest.lastId = countyCode;
    ShawshankRequest<FilmListResponse> request1 =
        new ShawshankRequest<FilmListResponse>(
            uncommentListRequest, FilmListResponse.class, true, reqId, new LoggingShawshankListener<FilmListResponse>()
        {
          @Override
          public void onPreExecute() {
            super.onPreExecute();
            callback.onPreExecute();
          }

          @Override
          public void onSuccess(
              @NonNull ShawshankResponse<FilmListResponse> response) {
            super.onSuccess(response);
            // A null body still yields a WatchedShowMo with default count and null shows, and
            // names are normalized only for a non-empty list.
            WatchedShowMo watchedShowMo = new WatchedShowMo();
            if (response.data != null) {
              watchedShowMo.count = response.data.count;
              watchedShowMo.shows = response.data.returnValue;
            }
            if (!CollectionUtils6.isEmpty(watchedShowMo.shows)) {
              ScoreUtil.normalizeShowListNames(watchedShowMo.shows);
            }
            callback.onSuccess(watchedShowMo);
          }

          @Override
          public void onFail(@NonNull ShawshankResponse<FilmListResponse> response) {
            super.onFail(response);
            callback.onFail(
                response.code,
                response.errorCode,
                response.errorMessage);
          }

          @Override
          public void hitCache(boolean hit, @NonNull ShawshankResponse<FilmListResponse> response) {
            super.hitCache(hit, response);
            // callback.hitCache is reached only when hit is true and the cached body is non-null;
            // a miss produces no callback from this handler.
            WatchedShowMo watchedShowMo = new WatchedShowMo();
            if (hit) {
              if (response.data != null) {
                watchedShowMo.count = response.data.count;
                watchedShowMo.shows = response.data.returnValue;
                if (!CollectionUtils6.isEmpty(watchedShowMo.shows)) {
                  ScoreUtil.normalizeShowListNames(watchedShowMo.shows);
                }
                callback.hitCache(hit, watchedShowMo);
              }
            }
          }
        });
    // Normalizes names and calls parse() on each show in the raw response, and returns true in
    // every path; onSuccess and hitCache call normalizeShowListNames on the same list again.
    request1.shawshankPostInterceptor =
        new ShawshankPostInterceptor() {
          @Override
          public boolean process(@NonNull Object object) {
            FilmListResponse response = (FilmListResponse) object;
            if (response.returnValue != null
                && !CollectionUtils6.isEmpty(response.returnValue)) {
              ScoreUtil.normalizeShowListNames(response.returnValue);
              for (int i = 0; i < response.returnValue.size(); ++i)
                response.returnValue.get(i).parse();
            }
            return true;
          }
        };
    e.a(request1, true);
  }

  public static void fetchUpcomingFilmList(
      int reqId,
      Shawshank e,
      String citycode,
      String municipalityCode,
      boolean useCache,
      boolean bl,
      int countyCode,
      int locationId,
      MtopResultListener<FilmListInfo> callback) {
    // citycode fills cityCode, municipalityCode fills fieldExcludeOrInclude, countyCode fills
    // pageIndex and locationId fills pageSize.
    UpcomingFilmListRequest request = new UpcomingFilmListRequest();
    request.cityCode = citycode;
    request.fieldExcludeOrInclude = municipalityCode;
    request.pageIndex = countyCode;
    request.pageSize = locationId;
    // This flag picks the path. When isExpected returns true for UpcomingFilmListSwitch and on,
    // the Dolores chain runs; otherwise a ShawshankRequest with its own listener, interceptor and
    // cache property is built. Both branches use the same cache key.
    boolean upcomingFilmListSwitch = AppEntry.getNotifyGroups().isExpected("UpcomingFilmListSwitch", "on", true);
    if (upcomingFilmListSwitch) {
      // The key is API_NAME + VERSION + cityCode + fieldExcludeOrInclude and leaves out pageIndex
      // and pageSize, so all pages for one city and filter share the entry.
      com.alibaba.pictures.dolores.cache.CacheProperty cacheConfig =
          com.alibaba.pictures.dolores.cache.CacheProperty.create(
              request.API_NAME,
              request.API_NAME
                  + request.VERSION
                  + request.cityCode
                  + request.fieldExcludeOrInclude,
              ExpiredTime.EXPIRED_TIME_24_HOURS,
              true,
              bl);
      // useCache controls cache use here; the other branch applies the same flag as forceRefresh =
      // !useCache.
      cacheConfig.setUseCache(useCache);
      MtopFailBinder.bindFailListener(
          callback,
          17,
          MtopResultBinder.bindSuccess(
              callback,
              13,
              DoloresRequestBuilder.ofBaseRequest(request)
                  .withCallback(cacheConfig)
                  .executeAsync()
                  .doOnStart(new MtopListenerAdapter(callback, 25))
                  .doOnHitCache(new MtopListenerAdapter(callback, 26))));
    } else {
      ShawshankRequest<UpcomingFilmListResponse> request1 =
          new ShawshankRequest<UpcomingFilmListResponse>(
              request,
              UpcomingFilmListResponse.class,
              true,
              reqId,
              new LoggingShawshankListener<UpcomingFilmListResponse>() {
                @Override
                public void onPreExecute() {
                  super.onPreExecute();
                  callback.onPreExecute();
                }

                @Override
                public void onSuccess(
                    @NonNull ShawshankResponse<UpcomingFilmListResponse> response) {
                  super.onSuccess(response);
                  // onSuccess copies four values from returnValue (soonShows, soonShowModule,
                  // count and hotPreviewModule), reading data and returnValue without null checks.
                  FilmListInfo filmListInfo = new FilmListInfo();
                  filmListInfo.filmList = response.data.returnValue.soonShows;
                  filmListInfo.soonShowModule = response.data.returnValue.soonShowModule;
                  filmListInfo.count = response.data.returnValue.count;
                  filmListInfo.hotPreviewModule = response.data.returnValue.hotPreviewModule;
                  if (filmListInfo.filmList != null) {
                    ScoreUtil.normalizeShowListNames(filmListInfo.filmList);
                  }
                  callback.onSuccess(filmListInfo);
                }

                @Override
                public void onFail(
                    @NonNull ShawshankResponse<UpcomingFilmListResponse> response) {
                  super.onFail(response);
                  callback.onFail(
                      response.code,
                      response.errorCode,
                      response.errorMessage);
                }

                @Override
                public void hitCache(
                    boolean hit,
                    @NonNull ShawshankResponse<UpcomingFilmListResponse> response) {
                  super.hitCache(hit, response);
                  // A cache hit copies only soonShows, so count and both modules stay unset; hit
                  // shows also go through clearShowActivities. callback.hitCache runs on a miss
                  // too, with an empty FilmListInfo.
                  FilmListInfo filmListInfo = new FilmListInfo();
                  if (hit) {
                    filmListInfo.filmList = response.data.returnValue.soonShows;
                    if (filmListInfo.filmList != null) {
                      ScoreUtil.normalizeShowListNames(filmListInfo.filmList);
                      ScoreUtil.clearShowActivities(filmListInfo.filmList);
                    }
                  }
                  callback.hitCache(hit, filmListInfo);
                }
              });
      // This interceptor only calls parse() on each soon show and does not normalize names; that
      // is left to onSuccess and hitCache.
      request1.shawshankPostInterceptor =
          new ShawshankPostInterceptor() {
            @Override
            public boolean process(@NonNull Object object) {
              UpcomingFilmListResponse response = (UpcomingFilmListResponse) object;
              if (response.returnValue != null
                  && !CollectionUtils6.isEmpty(response.returnValue.soonShows)) {
                for (int i = 0; i < response.returnValue.soonShows.size(); ++i)
                  response.returnValue.soonShows.get(i).parse();
              }
              return true;
            }
          };
      CacheProperty cacheProperty =
          new CacheProperty(
              request.API_NAME
                  + request.VERSION
                  + request.cityCode
                  + request.fieldExcludeOrInclude,
              ExpiredTime.EXPIRED_TIME_24_HOURS,
              true,
              bl);
      // When useCache is false, forceRefresh is set, which, as in fetchFilmDetail, turns the cache
      // off.
      cacheProperty.forceRefresh = !useCache;
      request1.setShawshankCacheProperty(cacheProperty);
      // No setUseWua call is made here, unlike fetchFilmDetail and fetchShowsByActivityId.
      e.a(request1, true);
    }
  }

  public static void fetchVideoDetail(
      int reqId,
      Shawshank e,
      String showCode,
      String field,
      boolean needsPopulate,
      MtopResultListener<VideoDetailInfo> callback) {
    // showCode is sent as id, field as cityCode and needsPopulate as needRelatedVideo.
    VideoDetailRequest request = new VideoDetailRequest();
    request.id = showCode;
    request.cityCode = field;
    request.needRelatedVideo = needsPopulate;
    e.a(
        new DefaultShawshankRequestT<>(
            request, VideoDetailResponse.class, true, reqId, callback),
        true);
  }

  public static void fetchWantedFilmList(
      int reqId,
      Shawshank e,
      String citycode,
      String municipalityCode,
      int countyCode,
      String locationId,
      int requestType,
      String activityId,
      boolean activeFilterCondtion,
      MtopResultListener<FilmListInfo> callback) {
    // The request fields come from the arguments: citycode to fieldExcludeOrInclude,
    // municipalityCode to referUserId, countyCode to pageSize, locationId to lastId, requestType
    // to orderBy and activityId to cityCode.
    WantedFilmListRequest request = new WantedFilmListRequest();
    request.fieldExcludeOrInclude = citycode;
    request.referUserId = municipalityCode;
    request.pageSize = countyCode;
    request.lastId = locationId;
    request.orderBy = requestType;
    request.cityCode = activityId;
    ShawshankRequest<FilmListResponse> request1 =
        new ShawshankRequest<FilmListResponse>(
            request, FilmListResponse.class, true, reqId, new LoggingShawshankListener<FilmListResponse>()
        {
          @Override
          public void onPreExecute() {
            super.onPreExecute();
            callback.onPreExecute();
          }

          @Override
          public void onSuccess(
              @NonNull ShawshankResponse<FilmListResponse> response) {
            super.onSuccess(response);
            // count and filmList both come from response.data, which is read without a null check
            // on success.
            FilmListInfo filmListInfo = new FilmListInfo();
            filmListInfo.count = response.data.count;
            filmListInfo.filmList = response.data.returnValue;
            if (filmListInfo.filmList != null) {
              ScoreUtil.normalizeShowListNames(filmListInfo.filmList);
            }
            callback.onSuccess(filmListInfo);
          }

          @Override
          public void onFail(@NonNull ShawshankResponse<FilmListResponse> response) {
            super.onFail(response);
            callback.onFail(
                response.code,
                response.errorCode,
                response.errorMessage);
          }

          @Override
          public void hitCache(boolean hit, @NonNull ShawshankResponse<FilmListResponse> response) {
            super.hitCache(hit, response);
            // On a miss, callback.hitCache still runs, with a FilmListInfo whose count and
            // filmList are unset. This request has no cache property or interceptor attached.
            FilmListInfo filmListInfo = new FilmListInfo();
            if (hit) {
              filmListInfo.count = response.data.count;
              filmListInfo.filmList = response.data.returnValue;
              if (filmListInfo.filmList != null) {
                ScoreUtil.normalizeShowListNames(filmListInfo.filmList);
              }
            }
            callback.hitCache(hit, filmListInfo);
          }
        });
    e.a(request1, true);
  }
}
