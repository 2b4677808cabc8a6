/*
 * Static entry points that turn cinema-schedule, favourite-cinema and card-expiry calls into
 * request objects and run them asynchronously through Dolores. Where a listener is given, results
 * reach it through an MtopResultListener. Every method first offers the call to the static
 * instrumentation hook and, if the hook accepts that method's key, returns without running its own
 * body. The two schedule queries and the favourite-cinema query attach an asac token and a
 * RequestConfig with setUseWua(TRUE); the add, remove and card-expiry calls send neither.
 * createFilmScheduleRequest is the shared request builder for the newer schedule query.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.request.RequestConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.AddUserCinemaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorCinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmScheduleByCinemaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmsAndScheduleByCinemaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RemoveUserCinemaRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.UpdateMcardShowExpireRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;

import java.util.ArrayList;

import unnamed.AsacTokenProvider;
import unnamed.AsyncResultHelper;
import unnamed.MtopFailCallback;
import unnamed.MtopListenerBinder;
import unnamed.MtopResultDispatcher;
import unnamed.OnFailCallback2;
import unnamed.OnHitCacheCallback;
import unnamed.OnSuccessCallback;

public class ScheduleBizService {
    /**
     * Instrumentation hook read at the start of every method; while it does not report support for
     * a method's key, that method runs its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Builds the older films-and-schedule request for one cinema and sends it with the given
     * clear-store provider. The listener is bound to the start, failure and success callbacks, and
     * provider is registered as the pre-handle-response action.
     */
    public static void queryFilmAndScheduleByCinema(int bizId, DoloresClearStoreProvider store, PreHandleResponseAction provider, String cinemaId, long activityId, String showId, String cityCode, String externalType, String id, final MtopResultListener<CinemaMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" hands all arguments, in declaration order, to the hook and skips the request
        // entirely.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{bizId, store, provider, cinemaId, activityId, showId, cityCode, externalType, id, listener});
            return;
        }
        FilmsAndScheduleByCinemaRequest request = new FilmsAndScheduleByCinemaRequest();
        request.cinemaId = cinemaId;
        request.activityid = activityId;
        request.showId = showId;
        request.cityCode = cityCode;
        request.fieldExcludeOrInclude = externalType;
        // A null or empty id leaves oriTbOrderId at its default instead of sending an empty value.
        if (!TextUtils.isEmpty(id)) {
            request.oriTbOrderId = id;
        }
        // The asac token is read at call time for each request built here.
        request.asac = AsacTokenProvider.get();

        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setUseWua(Boolean.TRUE);

        // The start, pre-handle and failure hooks are chained onto the Dolores call; the success
        // binding wraps them.
        MtopListenerBinder.bindSuccess(listener, 6,
                Dolores.ofBaseRequest(request)
                        .withClearStoreProvider(store)
                        .withRequestConfig(requestConfig)
                        .executeAsync()
        .doOnStart(new MtopResultDispatcher(listener, 20))
        .doOnPreHandleResponse(provider)
        .doOnFail(new MtopFailCallback(listener, 6)));
    }

    /**
     * Newer schedule-page query. Request fields come from createFilmScheduleRequest, and the call
     * goes through Dolores.ofRequest rather than ofBaseRequest. The chain adds a default cache-hit
     * callback, failure and success callbacks tied to the listener, and provider as the pre-handle
     * action.
     */
    public static void queryFilmAndScheduleByCinemaNew(int bizId, DoloresClearStoreProvider store, final PreHandleResponseAction provider, final String cinemaId, final long activityId, final String showId, final String cityCode, final String id, final String subChannel, final String showVersion, String selectFromOrigin, String cinemaHallName, int modeType, String selectMainVersionCode,String selectDimensionCode, String recommendId, String lat, String lon,final MtopResultListener<SchedulePageResponseViewMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{bizId, store, provider, cinemaId, activityId, showId, cityCode, id, subChannel, showVersion, selectFromOrigin, cinemaHallName, modeType, selectMainVersionCode, selectDimensionCode, recommendId, lat, lon, listener});
            return;
        }
        // Goes through the public builder, so a hook override of key "2" also changes the request
        // sent here.
        FilmScheduleByCinemaRequest request = createFilmScheduleRequest(cinemaId, activityId, showId, cityCode, id, subChannel, showVersion,selectFromOrigin,cinemaHallName,modeType,selectMainVersionCode,selectDimensionCode,recommendId,lat,lon);
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setUseWua(Boolean.TRUE);
        // wrapListener ties the listener to the async result first; the remaining callbacks are
        // chained onto what it returns.
        AsyncResultHelper.wrapListener(listener, 17, Dolores.ofRequest(request)
                .withClearStoreProvider(store)
                .withRequestConfig(requestConfig)
                .executeAsync()).doOnHitCache(OnHitCacheCallback.DEFAULT).doOnFail(new OnFailCallback2(listener, 3)).doOnPreHandleResponse(provider).doOnSuccess(new OnSuccessCallback(listener, 3));
    }

    /**
     * Lists the user's favourite cinemas for cityCode; single is sent as the request's field
     * value.
     */
    public static void queryFavorCinemaByUserId(int bizId, DoloresClearStoreProvider store, String cityCode, String single, final MtopResultListener<ArrayList<CinemaMo>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{bizId, store, cityCode, single, listener});
            return;
        }
        FavorCinemaListRequest request = new FavorCinemaListRequest();
        request.cityCode = cityCode;
        request.field = single;
        request.asac = AsacTokenProvider.get();
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setUseWua(Boolean.TRUE);
        // The nesting fixes the order: wrapListener and the failure callback are attached first,
        // and bindSuccess receives that finished chain as its last argument.
        MtopListenerBinder.bindSuccess(listener, 5,
                AsyncResultHelper.wrapListener(listener, 19, Dolores.ofBaseRequest(request)
                        .withClearStoreProvider(store)
                        .withRequestConfig(requestConfig)
                        .executeAsync()).doOnFail(new MtopFailCallback(listener, 5)));
    }


    /**
     * Adds cinemaId to the user's cinemas. Unlike the query methods, no asac token or
     * RequestConfig is set.
     */
    public static void addUserCinema(int bizId, DoloresClearStoreProvider store, String cinemaId, final MtopResultListener<UpdateUserCinemaInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{bizId, store, cinemaId, listener});
            return;
        }
        AddUserCinemaRequest request = new AddUserCinemaRequest();
        request.cinemaId = cinemaId;
        // The request answers a Boolean; the listener gets it as an UpdateUserCinemaInfo.
        AsyncResultHelper.wrapListener(listener, 16, Dolores.ofBaseRequest(request)
                        .withClearStoreProvider(store)
                        .executeAsync()).doOnFail(new MtopFailCallback(listener, 2)).doOnSuccess(result -> listener.onSuccess(toUpdateUserCinemaInfo(result)));
    }

    /**
     * Mirror of addUserCinema with the remove request; the failure and success handling are the
     * same.
     */
    public static void removeUserCinema(int bizId, DoloresClearStoreProvider store, String cinemaId, final MtopResultListener<UpdateUserCinemaInfo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{bizId, store, cinemaId, listener});
            return;
        }
        RemoveUserCinemaRequest request = new RemoveUserCinemaRequest();
        request.cinemaId = cinemaId;
        AsyncResultHelper.wrapListener(listener, 18, Dolores.ofBaseRequest(request)
                        .withClearStoreProvider(store)
                        .executeAsync()).doOnFail(new MtopFailCallback(listener, 4)).doOnSuccess(result -> listener.onSuccess(toUpdateUserCinemaInfo(result)));
    }

    /**
     * success is true only when result equals Boolean.TRUE. Boolean.TRUE gives true, while
     * Boolean.FALSE, null or a non-Boolean such as the string "true" all give false.
     */
    private static UpdateUserCinemaInfo toUpdateUserCinemaInfo(Object result) {
        UpdateUserCinemaInfo info = new UpdateUserCinemaInfo();
        info.success = Boolean.TRUE.equals(result);
        return info;
    }

    /**
     * 创建放映请求
     *
     */
    public static FilmScheduleByCinemaRequest createFilmScheduleRequest(final String cinemaId, final long activityId, final String showId, final String cityCode, final String enterParam, final String subChannel, final String showVersion,String selectFromOrigin,String cinemaHallName, int modeType, String selectMainVersionCode,String selectDimensionCode, String recommendId, String lat, String lon) {
        // Key "2" returns the hook's object, cast to the request type, in place of building one.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (FilmScheduleByCinemaRequest) surgeon.surgeon$dispatch("2", new Object[]{cinemaId, activityId, showId, cityCode, enterParam, subChannel, showVersion, selectFromOrigin, cinemaHallName, modeType, selectMainVersionCode, selectDimensionCode, recommendId, lat, lon});
        }
        FilmScheduleByCinemaRequest request = new FilmScheduleByCinemaRequest();
        request.cinemaId = cinemaId;
        request.activityId = activityId;
        // Empty strings become null for showId, cityCode, subChannel, showVersion and the version
        // filter, so an empty argument is treated the same as an absent one.
        request.showId = TextUtils.isEmpty(showId) ? null : showId;
        request.cityCode = TextUtils.isEmpty(cityCode) ? null : cityCode;
        request.subChannel = TextUtils.isEmpty(subChannel) ? null : subChannel;
        request.showVersion = TextUtils.isEmpty(showVersion) ? null : showVersion;
        request.versionFilterType = TextUtils.isEmpty(selectFromOrigin) ? null : selectFromOrigin;
        request.isMovieDate = modeType;
        // versionCode, hallTypeCode, latitude and longitude are copied as given, so an empty
        // string stays empty rather than becoming null.
        request.versionCode = selectMainVersionCode;
        request.hallTypeCode = selectDimensionCode;
        request.latitude = lat;
        request.longitude = lon;
        // recommendShowId depends on the main version code, not on recommendId. With
        // selectMainVersionCode "" and recommendId "r1", recommendShowId stays unset.
        if (!TextUtils.isEmpty(selectMainVersionCode)){
            request.recommendShowId = recommendId;
        }
        request.hall = TextUtils.isEmpty(cinemaHallName) ? null : cinemaHallName;
        // Same rule as the older query: the order id is set only when non-empty.
        if (!TextUtils.isEmpty(enterParam)) {
            request.oriTbOrderId = enterParam;
        }
        request.asac = AsacTokenProvider.get();
        return request;
    }

    /**
     * Sends the card-expiry update with commodityId as the mcardId and returns at once. No
     * listener is attached, so neither the result nor a failure reaches the caller.
     */
    public static void clearCardExpirePoint(int bizId, DoloresClearStoreProvider store, String commodityId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{bizId, store, commodityId});
            return;
        }
        UpdateMcardShowExpireRequest request = new UpdateMcardShowExpireRequest();
        request.mcardId = commodityId;
        Dolores.ofBaseRequest(request)
                .withClearStoreProvider(store)
                .executeAsync();
    }

}
